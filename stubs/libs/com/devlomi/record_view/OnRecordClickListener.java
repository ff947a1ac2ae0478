// Stand-in for com.devlomi.record-view (not served by any registry here): a tap on a RecordButton
// that has no RecordView.
package com.devlomi.record_view;

import android.view.View;

public interface OnRecordClickListener {
    void onClick(View v);
}
