/*
 * Robolectric tests that drive the audio samples screen and check its fragment's adapter, preview
 * player and selected index. Each test first runs HostMedia.install and grants every permission
 * PermissionUtils requires; the last test denies them instead to reach the redirect. open()
 * reaches the screen the way a user does: it replays the intent that the main screen's card click
 * recorded. Row helpers lay out the RecyclerView at a fixed size before looking up view holders.
 * Searches only set the search field's text, and the tests rely on that text change to refilter
 * the list.
 */
package cynevex.djmixerplayer.remixsong.bassbooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.media.SampleAdapter;
import app.models.MixerEvent;
import app.playback.PermissionUtils;
import app.player.AudioSamplesFragment;
import com.zipoapps.premium.base.startLikePro.StartLikeProActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import cynevex.djmixerplayer.remixsong.bassbooster.HostMedia;
import cynevex.djmixerplayer.remixsong.bassbooster.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The audio samples screen: list, search, sort, preview, premium gate, mix. */
@RunWith(RobolectricTestRunner.class)
public class AudioSamplesActivityTest {
    /**
     * The application is shared by the permission shadows and by the expected android.resource
     * URI, which needs the package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostMedia.install();
        shadowOf(app).grantPermissions(PermissionUtils.requiredPermissions());
    }

    /** Opens the screen as the app does: the main screen's mix-of-the-day card. */
    private AudioSamplesActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mix_of_day).performClick();
        // The click only records the started intent, so building the activity from it gives the
        // screen the same extras as a real launch.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AudioSamplesActivity.class, intent).setup().get();
    }

    private static AudioSamplesFragment fragment(AudioSamplesActivity a) {
        // The cast fails if anything other than AudioSamplesFragment sits in fragment_container.
        return (AudioSamplesFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> names(AudioSamplesActivity a) {
        List<String> names = new ArrayList<>();
        // The adapter's samples hold raw objects in display order, so each is cast to MixerEvent
        // to read its name.
        for (Object m : fragment(a).adapter.samples) names.add(((MixerEvent) m).name);
        return names;
    }

    private static void search(AudioSamplesActivity a, String query) {
        ((EditText) a.findViewById(R.id.searchInput)).setText(query);
    }

    /** A view of the list's first row, laid out as it is now. */
    private static View inFirstRow(AudioSamplesActivity a, int id) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Without an exact 1080x1920 measure and layout, no view holder exists,
        // findViewHolderForAdapterPosition returns null and the next call throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static void clickInFirstRow(AudioSamplesActivity a, int id) {
        inFirstRow(a, id).performClick();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void listsTheSamplesPreviewsAFreeOneAndMixesIt() {
        AudioSamplesActivity samples = open();
        // The unfiltered list holds all 12 samples.
        assertEquals(12, fragment(samples).adapter.getItemCount());

        search(samples, "disco");
        // btnMore starts the preview, and selectedIndex holds the sample's raw resource id rather
        // than its list position.
        clickInFirstRow(samples, R.id.btnMore);
        assertTrue(fragment(samples).player.isPlaying());
        assertEquals(R.raw.disco_mix, fragment(samples).selectedIndex);

        // Mixing releases the preview player, leaving it null, and then opens the mixer with the
        // sample as the left deck's preload.
        clickInFirstRow(samples, R.id.btnMix);
        assertNull(fragment(samples).player);
        Intent mixer = next(samples);
        assertEquals(NewMixerActivity.class.getName(), mixer.getComponent().getClassName());
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.disco_mix,
                mixer.getStringExtra("extra_preload_left_audio_path"));
        assertEquals("Disco Mix", mixer.getStringExtra("extra_preload_left_audio_name"));
    }

    @Test
    public void searchNarrowsIgnoringCaseAndTheTitleReversesTheOrder() {
        AudioSamplesActivity samples = open();
        List<String> ascending = names(samples);
        List<String> sorted = new ArrayList<>(ascending);
        // The default order is ascending and case-insensitive, so a copy sorted that way must
        // equal it.
        Collections.sort(sorted, String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, ascending);

        search(samples, "jazz");
        assertEquals(List.of("Jazzy Jazz"), names(samples));
        // The search is cleared first so that the reversed order is checked against the full list.
        search(samples, "");
        // Tapping the title flips the sort to descending.
        samples.findViewById(R.id.titleText).performClick();
        Collections.reverse(sorted);
        assertEquals(sorted, names(samples));

        // "GROOVE" matches despite its case. Both results stay in the descending order from the
        // title tap, and the search icon flips them back to ascending.
        search(samples, "GROOVE");
        assertEquals(List.of("Sunny Groove", "Cowboy Groove"), names(samples));
        samples.findViewById(R.id.searchIcon).performClick();
        assertEquals(List.of("Cowboy Groove", "Sunny Groove"), names(samples));
    }

    @Test
    public void premiumSamplesOpenTheOfferUntilPaid() {
        // The controller is kept so that pause and resume can be run later. It is built without an
        // intent, unlike open().
        ActivityController<AudioSamplesActivity> controller =
                Robolectric.buildActivity(AudioSamplesActivity.class).setup();
        AudioSamplesActivity samples = controller.get();
        search(samples, "jazz");
        // The premium row shows its preview button even while the user has not paid.
        assertEquals(View.VISIBLE, inFirstRow(samples, R.id.btnPreview).getVisibility());
        for (int id : new int[]{R.id.btnMore, R.id.btnMix, R.id.btnPreview}) {
            clickInFirstRow(samples, id);
            // Each click starts the offer once, and next() consumes that intent, so every loop
            // pass checks its own launch.
            Intent offer = next(samples);
            assertEquals(StartLikeProActivity.class.getName(), offer.getComponent().getClassName());
            assertEquals("SOURCE_AUDIO_SAMPLES", offer.getStringExtra("source"));
        }
        // While gated, none of the three buttons created a preview player.
        assertNull(fragment(samples).player);

        PremiumHelper.getInstance().d.setHasActivePurchase(true);
        // Pausing and resuming lets the screen see the purchase before the next click, which then
        // previews normally.
        controller.pause().resume();
        clickInFirstRow(samples, R.id.btnMore);
        assertTrue(fragment(samples).player.isPlaying());
    }

    @Test
    public void leavesForTheMainScreenWhenAPermissionIsMissing() {
        // With the permissions denied, setup starts the main screen and finishes this one.
        shadowOf(app).denyPermissions(PermissionUtils.requiredPermissions());
        AudioSamplesActivity samples = Robolectric.buildActivity(AudioSamplesActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(samples).getComponent().getClassName());
        assertTrue(samples.isFinishing());
    }
}
