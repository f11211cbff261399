/*
 * Runs one action on target, chosen by caseId. Target must have the type that case casts to, or
 * run() throws ClassCastException. Any caseId outside 0 to 11 takes the last branch.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui

import app.sidesheet.HiddenMembers
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import com.applovin.impl.f6_2
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.firebase.messaging.FirebaseMessaging
import com.vungle.ads.internal.presenter.e_2
import com.yandex.div.core.view2.Div2View
import disposables.Disposable
import ads.AdHelper
import yads.ob3
import yads.s61
import yads.uj
import yads.vg_2
import yads.wg_2

/**
 * Runnable that dispatches to one of several actions selected by [caseId].
 */
class SwitchRunnable(val target: Any?, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val view = target as AndroidComposeView
                // The flag is cleared before the event check, so it stays cleared even when the
                // check throws.
                HiddenMembers.set(view, "hoverExitReceived", false)
                // A missing stored event throws NullPointerException.
                val event = (HiddenMembers.get(view, "previousMotionEvent") as MotionEvent?)!!
                val action = event.getActionMasked()
                // Any other action means the event was replaced.
                if (action != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                // Members are addressed by name strings, so the compiler cannot check that they
                // exist on the view.
                HiddenMembers.call(view, "sendMotionEvent-8iAsVTc", event)
                return
            }
            1 -> {
                (target as Disposable).dispose()
                return
            }
            2 -> {
                val self = target as FirebaseMessaging
                val fcm = self.f
                var restart: Boolean = fcm.a()
                // self.f() runs only when fcm.a() returns true; otherwise this case does nothing.
                if (!restart) { return }
                self.f()
                return
            }
            3 -> {
                AdHelper.execute(target as AdHelper)
                return
            }
            4 -> {
                f6_2.g(target as f6_2)
                return
            }
            5 -> {
                k.j(target as k)
                return
            }
            6 -> {
                AppLovinNativeAdImpl.g(target as AppLovinNativeAdImpl)
                return
            }
            7 -> {
                e_2.a(target as e_2)
                return
            }
            8 -> {
                Div2View.a(target as Div2View)
                return
            }
            9 -> {
                ob3.a(target as ob3)
                return
            }
            10 -> {
                s61.a(target as s61)
                return
            }
            11 -> {
                (target as uj).b()
            }
            else -> {
                // Every caseId other than 0 to 11, including negatives, reaches this branch, so
                // target must be a vg_2.
                wg_2.a(target as vg_2)
                return
            }
        }
    }
}

