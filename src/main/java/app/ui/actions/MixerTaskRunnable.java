/*
 * Runs one of nine tasks on a stored target, chosen by the action number given at construction;
 * any value outside 0 to 7 reaches the default branch. Case 1 builds a SoundPool for a scratch
 * controller and loads two sounds into it, storing their ids on the controller. Case 5 collapses a
 * toolbar's expanded action view.
 */
package app.ui.actions;

import app.audio.listeners.ScratchController;
import app.audio.listeners.SoundLoadListener;

import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.appcompat.widget.Toolbar;

import com.applovin.impl.a2_2;
import com.applovin.impl.e5_2;
import com.applovin.impl.l8_2;

import cynevex.djmixerplayer.remixsong.bassbooster.Activity.NewMixerActivity;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.SearchActivity_guli;

import media.MediaTask;

import yads.ov2;
import yads.qv2;
import yads.tk2;

public final class MixerTaskRunnable implements Runnable{

	public final int action;

	public final Object target;

    public MixerTaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

	@Override
	public void run() {
		switch (action) {
			// The activity registers itself as its own search view's query listener.
			case 0:{
				((SearchActivity_guli) target).searchView.setOnQueryTextListener(
						((SearchActivity_guli) target));
				break;
			}
			case 1:{
				ScratchController controller = (ScratchController) target;
				// The game usage and sonification content type are applied to the pool, which
				// plays at most four streams at once.
				AudioAttributes attrs = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
				controller.soundPool = new SoundPool.Builder()
				.setMaxStreams(4)
				.setAudioAttributes(attrs)
				.build();

				if (controller.soundPool != null) {
					controller.soundPool.setOnLoadCompleteListener(
							new SoundLoadListener(controller));
				}
				NewMixerActivity activity = controller.activity;
				// The id that load returns is stored, or 0 when there is no pool.
				controller.scratchSoundId =
						(controller.soundPool != null)
								? controller.soundPool.load(activity, 2131886092, 1)
								: 0;

				// Optional raw resource; a missing one or a failure yields 0
				Object raw;
				try {
					// getIdentifier returns 0 when the package has no raw resource of that name,
					// which skips the load.
					int identifier = activity.getResources().getIdentifier("vinyl_crackle", "raw", activity.getPackageName());
					int load;
					if (identifier != 0 && controller.soundPool != null) {
						load = controller.soundPool.load(activity, identifier, 1);
					} else {
						load = 0;
					}
					raw = load;
				} catch (Throwable e) {
					// Any throwable is wrapped as a Kotlin Result failure. The next line turns
					// that failure into 0, so startSoundId is 0 on error as well as when the
					// resource is absent.
					raw = kotlin.ResultKt.createFailure(e);
				}
				if (raw instanceof kotlin.Result.Failure) raw = 0;
				controller.startSoundId = ((Number) raw).intValue();
				break;
			}
			case 2:
				a2_2.E(
						((a2_2) target));
				break;
			case 3:
				e5_2.b(
				(e5_2) target);
				break;
			case 4:
				l8_2.c(
				(l8_2) target);
				break;
			case 5:
				// The action view is collapsed only when one is expanded. Otherwise nothing happens.
				if (((Toolbar) target).hasExpandedActionView()) {
					((Toolbar) target).collapseActionView();
				}
				break;
			case 6:
				((MediaTask) target).process();
				break;
			case 7:
				ov2.a(
				(qv2) target);
				break;
			default:
				tk2.c((tk2) target);
				break;
	        }
	}
	
}
