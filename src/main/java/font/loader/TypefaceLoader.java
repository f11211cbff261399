/*
 * Builds typefaces for a font family from font provider query results and caches them by family
 * name in an LRU cache. getFontSync checks the cache, queries FontFamilyFetcher, reduces the query
 * status and per-font codes to one result code, then creates a Typeface through
 * TypefaceFactory.impl and caches it only on success. The static lock and pendingCallbacks map are
 * read by PendingCallbackDispatcher, which takes queued callbacks out under that lock.
 * buildRequestKey turns a request list and style into one string key.
 */
package font.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;
import graphics.TypefaceFactory;
import graphics.TypefaceFactoryImpl;

public final class TypefaceLoader {
    /**
     * The capacity of 16 counts entries, since LruCache's default sizeOf is 1 per entry.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>> pendingCallbacks;

    /**
     * Joins each request as family-style with semicolons between them; e.g. families A and B with
     * style 1 give A-1;B-1.
     */
    public static String buildRequestKey(int style, List requests) {
        StringBuilder builder = new StringBuilder();
        int index = 0;

        for (int count = requests.size(); index < count; ++index) {
            FontRequest request = (FontRequest) requests.get(index);
            builder.append(request.family);
            builder.append("-");
            builder.append(style);
            if (index < requests.size() - 1) {
                builder.append(";");
            }
        }

        return builder.toString();
    }

    /**
     * Returns the cached typeface if present; otherwise -1 when the provider package is not found,
     * the reduced nonzero query code, or -3 when typeface creation returns null.
     */
    public static TypefaceResult getFontSync(String familyName, Context context, List<FontRequest> requests, int style) {
        // The outer trace section is closed in the finally at the end, so every return path ends
        // it.
        Trace.beginSection("getFontSync");
        try {
            Typeface cached = typefaceCache.get(familyName);
            if (cached != null) {
                return new TypefaceResult(cached);
            }

            FontCatalog.FontQueryResult queryResult;
            try {
                queryResult = FontFamilyFetcher.dispatchQuery(context, requests);
            } catch (PackageManager.NameNotFoundException e) {
                return new TypefaceResult(-1);
            }

            int type = queryResult.type;
            List fonts = queryResult.builder;

            // Reduce the query status and the per-font result codes to one result code
            int code;
            // Type 0 gives 1 when the first font array is null or empty, otherwise the first
            // nonzero per-font code, with any negative code mapped to -3; e.g. codes {0, 2, -1}
            // give 2 and {0, -5} give -3.
            if (type == 0) {
                FontCatalog.FontInfo[] infos = (FontCatalog.FontInfo[]) fonts.get(0);
                if (infos == null || infos.length == 0) {
                    code = 1;
                } else {
                    code = 0;
                    for (FontCatalog.FontInfo info : infos) {
                        int infoCode = info.resultCode;
                        if (infoCode != 0) {
                            code = infoCode < 0 ? -3 : infoCode;
                            break;
                        }
                    }
                }
            } else if (type == 1) {
                code = -2;
            } else {
                code = -3;
            }

            if (code != 0) {
                return new TypefaceResult(code);
            }

            Typeface typeface;
            // Several font arrays go through the fallback builder only on API 29 and up; on older
            // devices only the first array is used.
            if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                TypefaceFactoryImpl impl = TypefaceFactory.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

                // The finally ends this inner trace section even if creation throws, keeping it
                // nested inside the outer one.
                try {
                    typeface = impl.createFromFontInfoWithFallback(context, fonts, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontCatalog.FontInfo[] infos = (FontCatalog.FontInfo[]) fonts.get(0);
                TypefaceFactoryImpl impl = TypefaceFactory.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");

                try {
                    typeface = impl.createFromFontInfo(context, infos, style);
                } finally {
                    Trace.endSection();
                }
            }

            // Failures are not cached, so the next call for the same family queries again.
            if (typeface != null) {
                typefaceCache.put(familyName, typeface);
                return new TypefaceResult(typeface);
            }

            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }

    static {
        // With 0 core threads, at most 1 thread and an unbounded deque, tasks run one at a time in
        // submission order, and an idle thread ends after 10000 ms.
        FontThreadFactory threadFactory = new FontThreadFactory();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(), threadFactory);
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        lock = new Object();
        pendingCallbacks = new SimpleArrayMap<>();
    }

    /**
     * Pairs a typeface with result code 0, or a null typeface with the code given.
     */
    public static final class TypefaceResult {
        public final Typeface typeface;
        public final int resultCode;

        public TypefaceResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }
}
