/*
 * CountDownTimer used as an open-ended stopwatch; the activity owns the seconds counter, so
 * counting continues across timer restarts unless recordSeconds is reset.
 */
package ui;

import android.os.CountDownTimer;

import cynevex.djmixerplayer.remixsong.bassbooster.beatepack.CNX_DrumActivity;

import java.util.Locale;

/**
 * Kind 0: the drum screen's recording clock. Each second it shows activity.recordSeconds as mm:ss
 * in timerText, then counts one more second; the first tick comes at start and shows 00:00.
 */
public final class RecordingTimer extends CountDownTimer {
    public final CNX_DrumActivity activity;

    public RecordingTimer(CNX_DrumActivity activity, int kind) {
        // Integer.MAX_VALUE ms is about 24.8 days, so onFinish is effectively never reached.
        super(Integer.MAX_VALUE, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the value, then increments it; for example, 75 shows 01:15.
        int seconds = activity.recordSeconds++;
        activity.timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
    }
}
