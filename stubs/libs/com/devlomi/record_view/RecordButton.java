// Stand-in for com.devlomi.record-view (not served by any registry here): the button that is held
// to record; it reports press and release to its RecordView.
package com.devlomi.record_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class RecordButton extends ImageView {
    private RecordView recordView;
    private OnRecordClickListener onRecordClickListener;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.onRecordClickListener = onRecordClickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null) {
            if (event.getAction() == MotionEvent.ACTION_UP && onRecordClickListener != null)
                onRecordClickListener.onClick(this);
            return true;
        }
        // ACTION_MOVE is ignored here, so sliding never cancels; the library's RecordButton passes
        // moves to its RecordView, which cancels after a slide.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                recordView.onActionDown();
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                recordView.onActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                recordView.onActionCancel();
                break;
        }
        return true;
    }
}
