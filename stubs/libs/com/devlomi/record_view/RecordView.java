// Stand-in for com.devlomi.record-view (not served by any registry here): shows how long the
// RecordButton has been held and reports start, finish with the length, cancel and
// less-than-a-second to its OnRecordListener.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class RecordView extends TextView {
    private OnRecordListener onRecordListener;
    private OnBasketAnimationEnd onBasketAnimationEnd;
    private long startTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd onBasketAnimationEnd) {
        this.onBasketAnimationEnd = onBasketAnimationEnd;
    }

    void onActionDown() {
        startTime = SystemClock.elapsedRealtime();
        tick.run();
        if (onRecordListener != null)
            onRecordListener.onStart();
    }

    void onActionUp() {
        removeCallbacks(tick);
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (onRecordListener == null)
            return;
        if (recordTime < 1000)
            onRecordListener.onLessThanSecond();
        else
            onRecordListener.onFinish(recordTime);
    }

    void onActionCancel() {
        removeCallbacks(tick);
        if (onRecordListener != null)
            onRecordListener.onCancel();
        // This stub calls the basket listener at once, whereas the library calls it when its
        // basket animation ends.
        if (onBasketAnimationEnd != null)
            onBasketAnimationEnd.onAnimationEnd();
    }
}
