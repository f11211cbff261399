/*
 * Handles the mix button on a sample card. Premium samples open the offer screen and stop there.
 * Otherwise the click is tracked. In mix mode the sample is handed back through the fragment's
 * sendResult. Otherwise a mixer screen opens with the sample preloaded as its left audio, given as
 * a resource URI and a display name.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import app.models.MixerEvent;
import app.player.AudioSamplesFragment;
import app.playback.AnalyticsHelper;
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity;

public final class SampleMixClickListener implements View.OnClickListener {
    public final SampleAdapter adapter;
    /**
     * Holds the row's hasPreview value; true means the sample is premium and previews are not
     * hidden.
     */
    public final boolean sourceAudio;
    public final MixerEvent sample;

    public SampleMixClickListener(SampleAdapter adapter, boolean sourceAudio, MixerEvent sample) {
        this.adapter = adapter;
        this.sourceAudio = sourceAudio;
        this.sample = sample;
    }

    @Override
    public final void onClick(View view) {
        SampleAdapter sampleAdapter = this.adapter;
        AudioSamplesFragment sampleFragment = sampleAdapter.fragment;
        if (sourceAudio) {
            AnalyticsHelper.showOfferScreen(sampleFragment.requireActivity(), "SOURCE_AUDIO_SAMPLES");
            return;
        }
        AnalyticsHelper.trackEvent("mix_this_sample");

        if (sampleAdapter.mixMode) {
            sampleFragment.sendResult(sample);
        } else {
            AnalyticsHelper.trackEvent("sample_selected");
            // The fragment's stopPlayback runs before the mixer screen is started.
            sampleFragment.stopPlayback();
            // set the left audio file
            Intent intent = new Intent(sampleFragment.requireContext(), NewMixerActivity.class);
            // Same android.resource URI form the adapter uses to read durations.
            intent.putExtra("extra_preload_left_audio_path", "android.resource://" + sampleFragment.requireContext().getPackageName() + "/" + sample.resId);
            intent.putExtra("extra_preload_left_audio_name", sample.name);
            sampleFragment.startActivity(intent);
        }
    }
}
