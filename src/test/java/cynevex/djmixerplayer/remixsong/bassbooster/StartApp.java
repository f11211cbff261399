/*
 * Runs the real app inside Robolectric as a command-line viewer. start() sets up media, launches
 * one activity, then alternates clicks with follow(), and finally prints and draws whatever screen
 * the chain ended on. follow() drains the intents each screen started, launching activities and
 * answering permission requests. launch() and allow() both idle the main looper after acting, so
 * posted work has run before follow() looks for the next started intent. The local activity always
 * holds the last launched screen, and clicks and the screenshot go to it.
 */
package cynevex.djmixerplayer.remixsong.bassbooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: "mvn -Pstart test" runs only this. Starts the app as Android does (the manifest's Application, then its
 * launcher activity, or -Dactivity=class) with the host's media parts (HostMedia) and the audio files of the folder
 * -Dmedia=folder in the device's Music folder, follows each activity the shown screen starts on its own, answers its
 * permission requests as a user who taps Allow, clicks the views
 * named by -Dclick=id1,id2 (following what each click starts), prints the visible texts and saves a PNG of the screen it
 * ends on (-Dscreenshot=path, default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        HostMedia.install();
        putMedia(System.getProperty("media", ""));
        // Runs after putMedia, so the copied files are already in the Music folder when the
        // service is bound.
        HostMedia.bindMusicService();
        String start = System.getProperty("activity", "");
        // Without -Dactivity the manifest's launcher intent is used; getLaunchIntentForPackage
        // returns null when no activity declares MAIN/LAUNCHER, which is reported next.
        Intent intent = start.isEmpty()
                ? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
                : new Intent().setClassName(ctx, start);
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Activity activity = follow(launch(intent));
        // An empty -Dclick splits into one empty string, which the loop skips, so no click is
        // made.
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) continue;
            // The id name is resolved against the app's own package resources, so only ids the app
            // declares can be clicked.
            View view = activity.findViewById(ctx.getResources().getIdentifier(id, "id", ctx.getPackageName()));
            if (view == null) throw new AssertionError("no view @id/" + id + " on " + activity.getClass().getName());
            System.out.println("CLICK @id/" + id);
            view.performClick();
            // Idling lets work the click posted run, so follow() sees any activity or permission
            // request the click started.
            ShadowLooper.idleMainLooper();
            activity = follow(activity);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        printTexts(root);
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try {
            // The size comes from the laid-out decor view: at xhdpi (2 px a dp) the 360x640 dp
            // screen of @Config gives a 720x1280 bitmap.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out);
        } catch (Throwable t) { // native graphics may be missing on this machine
            System.out.println("no screenshot: " + t);
        }
    }

    /** Copies the audio files of folder (-Dmedia) into the device's Music folder, where the MediaStore finds them. */
    private static void putMedia(String folder) throws java.io.IOException {
        // An empty property, or a path listFiles cannot read as a directory, leaves files null and
        // copies nothing.
        File[] files = folder.isEmpty() ? null : new File(folder).listFiles();
        if (files == null) return;
        File music = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        for (File f : files) {
            // Only plain files whose names mimeType recognises are copied; subfolders and other
            // files are skipped.
            if (f.isFile() && host.MediaStoreProvider.mimeType(f.getName()) != null) {
                java.nio.file.Files.copy(f.toPath(), new File(music, f.getName()).toPath());
                System.out.println("MEDIA " + f.getName());
            }
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("START " + cls.getName());
        // setup() takes the activity through create, start, resume and becoming visible before any
        // click.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Starts, in turn, each activity that the shown one started on its own, and answers each permission request it makes
     * as a user who taps Allow.
     */
    private static Activity follow(Activity activity) throws Exception {
        Intent next;
        // getNextStartedActivity removes intents one at a time. The loop ends when none remain or
        // on an intent with no component, which stays unhandled.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Permission requests arrive as started intents with this action; they are answered in
            // place and the current activity does not change.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                allow(activity, next);
            } else if (next.getComponent() != null) {
                // The launched activity becomes current, so its own started intents are followed
                // on the next rounds.
                activity = launch(next);
            } else {
                break;
            }
        }
        return activity;
    }

    /** Grants the requested permissions and hands the activity the result, as the system's dialog does on Allow. */
    private static void allow(Activity activity, Intent request) {
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("ALLOW " + String.join(", ", permissions));
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        // One PERMISSION_GRANTED for each requested name, in the same order as the names.
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The result is delivered as the answer to the request intent itself, so the activity's
        // permission callback runs.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        ShadowLooper.idleMainLooper();
    }

    private static void printTexts(View view) {
        // Walks the tree depth first in child order. isShown is false under any hidden parent, so
        // whole hidden branches are skipped, and empty texts print nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  TEXT " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
