/*
 * Static state with no instances; uris starts as null and count as 0 until a caller sets them.
 */
package mediastore;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Tracks waiting for the user's delete confirmation (request 49231): their uris and how many.
 */
public final class PendingMediaDeletes {
    public static ArrayList<Uri> uris;
    public static int count;

    private PendingMediaDeletes() {
    }
}
