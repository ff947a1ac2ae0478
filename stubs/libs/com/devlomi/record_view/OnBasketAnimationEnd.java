// Stand-in for com.devlomi.record-view (not served by any registry here): called once a cancelled
// recording has been thrown away.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {
    void onAnimationEnd();
}
