// Stand-in for the PremiumHelper library's R class, which can't be had here: its view ids are the app's.
package com.zipoapps.premiumhelper;

public final class R {
    public static final class id {
        public static final int toolbar = cynevex.djmixerplayer.remixsong.bassbooster.R.id.toolbar;
        public static final int category_recycler_view = cynevex.djmixerplayer.remixsong.bassbooster.R.id.category_recycler_view;
    }
}
