// Stand-in for com.devlomi.record-view (not served by any registry here): what a RecordView
// reports about a recording.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime);

    void onLessThanSecond();
}
