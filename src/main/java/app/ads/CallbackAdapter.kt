/*
 * Lets one object stand in for several unrelated callback interfaces: each override casts captured
 * to the type it expects and passes it to a single call. Only apply and invoke look at caseId; the
 * other overrides ignore it. A captured value or input of the wrong type for the chosen case fails
 * with ClassCastException when the callback runs, not when the object is built.
 */
package app.ads

import android.app.Activity
import android.content.Context
import androidx.preference.Preference
import com.applovin.impl.h5_2
import com.applovin.impl.mediation.f_2
import com.applovin.impl.s4_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapter.MaxAdapter
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.zipoapps.premiumhelper.d_2
import f2.H_2
import f2.w_2
import i2.k
import j0.i_2
import j0.p_2
import o2.P_2
import p2.b_2
import yads.ce2
import yads.e73
import yads.me2
import yads.mf1
import yads.sx0
import yads.wy0
import yads.zn0

/**
 * Shared callback whose behaviour is chosen by [caseId]; [captured] is the object it works on.
 */
class CallbackAdapter(@JvmField val captured: Any?, @JvmField val caseId: Int) :
    HeightCalculatorFactory.MeasureTabHeightFn, Preference.OnPreferenceClickListener,
    MaxAdapter.OnCompletionListener, s.a_2, i_2, k.a_2, wy0, mf1 {

    /**
     * source is ignored and caseId is fixed at 8, so invoke takes the branch that only reads the
     * listener's class.
     */
    constructor(source: b_2.a_2, captured: List<*>) : this(captured, 8)

    /**
     * Only 3 and 4 have their own branches here; any other caseId, including those meant for
     * invoke, falls to the sx0 cast.
     */
    override fun apply(input: Any?): Any? {
        return when (caseId) {
            3 -> com.applovin.impl.sdk.ad.b_2.F(captured as com.applovin.impl.sdk.ad.b_2, input as h5_2)
            4 -> AppLovinNativeAdImpl.d(captured as AppLovinNativeAdImpl, input as h5_2)
            else -> (captured as sx0).a(input as e73)
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // The value is thrown away; the line only evaluates d_2.a_2.a().J.
        d_2.a_2.a().J.javaClass
        val context = captured as Context
        val activity = context as? Activity
        if (activity != null) {
            d_2.a_2.a().l(activity)
        }
        // Returns true even when captured is not an Activity and l is never called, so the click
        // always counts as handled.
        return true
    }

    override fun e(value: Double): Double {
        return j0.e_2.b(captured as p_2, value)
    }

    override fun invoke(listener: Any?) {
        when (caseId) {
            6 -> (listener as w_2.b_2).y((captured as P_2).i.d)
            7 -> (listener as w_2.b_2).onVideoSizeChanged(captured as H_2)
            // This branch makes no call and only reads the listener's class.
            8 -> (listener as b_2).javaClass
            else -> zn0.g(captured as ce2, listener as me2)
        }
    }

    override fun onCompletion(status: MaxAdapter.InitializationStatus?, message: String?) {
        f_2.b(captured as s4_2, status, message)
    }
}
