/*
 * Handles play/pause on a sample card by toggling the adapter's selected resource id and the
 * fragment's MediaPlayer. Premium samples open the offer screen instead. A tap on the sample that
 * is already playing stops it. A tap on any other sample stops the current player, creates a new
 * one and starts it. The fragment's selectedIndex and the adapter's selectedPosition are updated
 * so the row shows the pause icon and the playing indicator.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import app.models.MixerEvent;
import app.player.AudioSamplesFragment;
import app.player.PlaybackCompletionListener;
import app.playback.AnalyticsHelper;

public final class SamplePreviewClickListener implements View.OnClickListener {
    public final SampleAdapter adapter;
    public final boolean sourceAudio;
    public final MixerEvent sample;

    public SamplePreviewClickListener(SampleAdapter adapter, boolean sourceAudio, MixerEvent sample) {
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
        int prev = sampleAdapter.selectedPosition;
        int resId = sample.resId;

        // in preview list, highlight current sample and play its audio
        if (resId == prev) {
            if (prev != -1) {
                sampleAdapter.selectedPosition = -1;
                sampleAdapter.notifyDataSetChanged();
            }
        } else {
            sampleAdapter.selectedPosition = resId;
            if (prev != resId) {
                sampleAdapter.notifyDataSetChanged();
            }
        }

        // A second tap on the sample the fragment is playing only stops playback, giving the pause
        // half of the toggle.
        if (sampleFragment.player != null && sampleFragment.selectedIndex == resId) {
            sampleFragment.stopPlayback();
            return;
        }

        // stop playback for previous sample
        sampleFragment.stopPlayback();

        // setup new player for resource id
        sampleFragment.player = MediaPlayer.create(sampleFragment.requireContext(), resId);
        if (sampleFragment.player != null) {
            sampleFragment.selectedIndex = resId;
            SampleAdapter fragmentAdapter = sampleFragment.adapter;
            if (fragmentAdapter != null) {
                int preSelectedPosition = fragmentAdapter.selectedPosition;
                // The fragment's own adapter reference is given the same selection;
                // notifyDataSetChanged runs only when its value changed.
                fragmentAdapter.selectedPosition = resId;

                // notify item changed
                if (preSelectedPosition != resId) {
                    fragmentAdapter.notifyDataSetChanged();
                }
            }
            // play it
            sampleFragment.player.setOnCompletionListener(new PlaybackCompletionListener(sampleFragment));
            sampleFragment.player.start();
            AnalyticsHelper.trackEvent("sample_previewed");
        }
    }
}
