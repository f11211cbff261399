/*
 * Main music screen built on the sliding music panel base. It colours the status bar, puts a
 * LibraryFragment_guli into the fragment container on a fresh start, and notes that in shared
 * preferences. Back closes the activity outright. onActivityResult finishes a media-delete flow
 * whose state lives in the static PendingMediaDeletes fields. On denial, those fields are reset
 * and an error toast is shown. On approval, API 30 and above only notifies observers and reports
 * the stored count, while API 29 deletes each stored Uri itself and then reports how many rows
 * went.
 */
package cynevex.djmixerplayer.remixsong.bassbooster;

import mediastore.PendingMediaDeletes;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.base_guli.AbsSlidingMusicPanelActivity_guli;
import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.fragments.mainactivity.library_guli.LibraryFragment_guli;

import app.colors.ContextColors;

import java.util.ArrayList;

public class MusicMainActivity extends AbsSlidingMusicPanelActivity_guli
{
    public SharedPreferences prefs;

    @Override
    public final View getMainContentView() {
        return createContentView(2131558448);
    }

    @Override
    public final void onBackPressed() {
        // Calling finish() instead of the default handling means back never pops the back stack
        // entry added in onCreate; the whole activity closes.
        finish();
    }

    /**
     * Builds the library fragment with empty param1 and param2 arguments on the first creation.
     * It then records "MusicFragment" under "SET FREGMENT" in MySharedPref.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        int color = ContextColors.getColor(this, R.color.background_color);
        // The status bar colour is read from resources through ContextColors on every creation,
        // including recreations.
        window.setStatusBarColor(color);

        // Opened before the early return below, so prefs is set on recreation as well.
        prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // A recreated activity gets its library fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        LibraryFragment_guli libraryFragment = new LibraryFragment_guli();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        libraryFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fragment_container before adding the library
        // fragment.
        transaction.replace(R.id.fragment_container, libraryFragment);
        // A new transaction allows back stack entries unless disallowAddToBackStack was called on
        // it, which this method does not do, so the else branch is the path taken.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        } else {
            transaction.addToBackStack(null);
            // commitAllowingStateLoss does not throw if the state was already saved, but the
            // change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            // commit() writes synchronously and returns whether it succeeded, and that result is
            // ignored here.
            prefs.edit().putString("SET FREGMENT", "MusicFragment").commit();
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The base class receives every result first, including this delete request.
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the media delete confirmation request
        if (requestCode == 49231) {
            // Any code other than RESULT_OK, including RESULT_CANCELED, counts as a denial.
            if (resultCode != android.app.Activity.RESULT_OK) {
                // user denied confirmation dialog
                PendingMediaDeletes.uris = null;
                PendingMediaDeletes.count = 0;
                Toast.makeText(this,
                        R.string.ipv_error_deleting,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            final ContentResolver cr = getContentResolver();

            if (Build.VERSION.SDK_INT >= 30) {
                cr.notifyChange(Uri.parse("content://media"), null);

                // The count is read and then zeroed, so a repeated result cannot report the same
                // deletions twice. For example, a stored 3 shows the plural string for 3 and
                // leaves the count at 0.
                final int deleted = PendingMediaDeletes.count;
                PendingMediaDeletes.count = 0;

                if (deleted > 0) {
                    Toast.makeText(this,
                            getResources().getQuantityString(
                                    R.plurals.NNNtracksDeleted, deleted, deleted),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Deletion confirmed without a recorded count
                    Toast.makeText(this,
                            getString(R.string.ipv_files_deleted_unknown_count),
                            Toast.LENGTH_SHORT).show();
                }
            }
            else {

                // Only API 29 retries each stored Uri through ContentResolver.delete; lower
                // versions, or a null list, go straight to the generic reset below.
                if (Build.VERSION.SDK_INT == 29 && PendingMediaDeletes.uris != null) {
                    final ArrayList<Uri> uris = PendingMediaDeletes.uris;

                    int deleted = 0;

                    // An empty list also skips this block and reaches the generic reset.
                    if (uris != null && !uris.isEmpty()) {
                        for (Uri u : uris) {
                            try {
                                // delete returns the number of rows removed, and only positive
                                // results are added, so three Uris returning 1, 0 and 1 give
                                // deleted = 2.
                                int res = cr.delete(u, null, null);
                                if (res > 0) {
                                    deleted += res;
                                }
                            } catch (Exception e) {
                                // A failing Uri is logged and skipped, so the remaining ones are
                                // still tried.
                                android.util.Log.e("MusicUtils", "Delete retry failed: " + u, e);
                            }
                        }

                        PendingMediaDeletes.uris = null;
                        PendingMediaDeletes.count = 0;

                        // Observers are notified after the state is cleared so that a reload sees
                        // the final media set.
                        cr.notifyChange(Uri.parse("content://media"), null);

                        if (deleted > 0) {
                            Toast.makeText(
                                    this,
                                    getResources().getQuantityString(
                                            R.plurals.NNNtracksDeleted,
                                            deleted,
                                            deleted),
                                    Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            // When no rows were removed, a plain "completed" toast replaces the
                            // count.
                            Toast.makeText(
                                    this,
                                    R.string.completed,
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                        // Returning here skips the generic reset and the unknown-count toast
                        // below.
                        return;
                    }
                }
                // Reached below API 29, or on API 29 with no stored Uris: the state is reset and a
                // toast without a count is shown.
                PendingMediaDeletes.uris = null;
                PendingMediaDeletes.count = 0;

                cr.notifyChange(Uri.parse("content://media"), null);

                Toast.makeText(
                        this,
                        getString(R.string.ipv_files_deleted_unknown_count),
                        Toast.LENGTH_SHORT
                ).show();
            }
            }
        }
    }
