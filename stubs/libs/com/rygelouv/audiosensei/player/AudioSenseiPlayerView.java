// Stand-in for com.rygelouv:audiosensei (not served by any registry here): plays its audio target
// with MediaPlayer as soon as it is set, and shows what it is playing.
package com.rygelouv.audiosensei.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

public class AudioSenseiPlayerView extends TextView {
    private MediaPlayer mediaPlayer;

    public AudioSenseiPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioTarget(String url) {
        stop();
        setText(Uri.parse(url).getLastPathSegment());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setText(e.getMessage());
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
