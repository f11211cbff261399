/*
 * A single Runnable that switches on a kind code to run one of ten actions against its stored
 * target, so varied work can be posted to a handler or executor without a separate class for each.
 * The target's type must match the kind: kinds 0 to 8 each cast to a different class, and every
 * other value falls to the default branch, which casts to zb2.
 */
package app.ads;

import work.CoroutineWorker;

import com.applovin.impl.h0_2;
import com.applovin.impl.l4_2;
import com.vungle.ads.internal.executor.f_2;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import cynevex.djmixerplayer.remixsong.bassbooster.Music.ui_pvmapp.activities_guli.AlbumDetailActivity_guli;

import io.appmetrica.analytics.impl.u1_2;

import yads.jm;
import yads.qp2;
import yads.zb2;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                return;
            case 1:
                {
                    AlbumDetailActivity_guli albumDetailActivity_guli = (AlbumDetailActivity_guli) this.target;
                    // Shifts the offset target by the negative of the activity's scrollOffset, so
                    // a scrollOffset of 40 moves it by -40.
                    albumDetailActivity_guli.offsetTarget.offsetBy(-albumDetailActivity_guli.scrollOffset);
                    return;
                }
            case 2:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 3:
                h0_2.l((h0_2) this.target);
                return;
            case 4:
                l4_2.s((l4_2) this.target);
                return;
            case 5:
                f_2.c((f_2) this.target);
                return;
            case 6:
                ((u1_2) this.target).e();
                return;
            case 7:
                jm.c((jm) this.target);
                return;
            case 8:
                ((qp2) this.target).b();
                return;
            // Any kind above 8 or below 0 lands here.
            default:
                zb2.a((zb2) this.target);
                return;
        }
    }
}
