/*
 * Builds and shows two dialogs on the given activity, one for recording a voice note and one for
 * playing audio from a URL. Both take the same steps: create the Dialog, drop its title, set a
 * white window background, set the layout, wire the views, show it. Each then returns the shown
 * dialog so the caller can dismiss it later.
 */
package com.garvavia.osamaTahas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;

public class MyDialogs {
    public static Dialog voiceNoteDialog(final Activity context, OnRecordListener listener) {
        final Dialog dialog = new Dialog(context);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setContentView(R.layout.dialog_voice_note);


        final RecordView recordView = dialog.findViewById(R.id.record_view);
        RecordButton recordButton = dialog.findViewById(R.id.record_button);
        // The caller's listener goes on the RecordView rather than the button, so the recording
        // callbacks reach the caller through the view.
        recordButton.setRecordView(recordView);
        recordView.setOnRecordListener(listener);
        recordButton.setOnRecordClickListener(new OnRecordClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "RECORD BUTTON CLICKED", Toast.LENGTH_SHORT).show();
                Log.e("RecordButton", "RECORD BUTTON CLICKED");

            }
        });
        recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                Log.e("RecordView", "Basket Animation Finished");
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Callback for passing a title text and a body text back to a caller.
     */
    public interface OnTextBack {
        void onText(String titleText, String bodyText);
    }

    public static Dialog playVoice(final Activity activity, String audioUrl) {
        final Dialog dialog = new Dialog(activity);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setContentView(R.layout.dialog_play_voice);

        final AudioSenseiPlayerView audio_player = dialog.findViewById(R.id.audio_player);
       audio_player.setAudioTarget(audioUrl);

        // Only cancelling, by the back key or cancel(), stops playback. Android does not call an
        // OnCancelListener on a plain dismiss(), so a caller that dismisses the returned dialog
        // leaves the player running.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                audio_player.stop();
            }
        });
        dialog.show();

        return dialog;
    }

}
