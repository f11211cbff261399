/*
 * Static entry points, callable from Java, that route happy moments, named events, lifecycle
 * registration and the offer screen to the object returned by d_2.a_2.a().
 */
package app.playback

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.d_2
import lifecycle.ActivityLifecycleWatcher
import premium.PremiumAction

internal object AnalyticsHelper {
    @JvmStatic
    fun trackHappyMoment(activity: AppCompatActivity, duration: Int) {
        xg.a_2.a.a("onHappyMoment: Activity=%s", activity.javaClass.simpleName)
        // The -1 and duration arguments are passed through unchanged.
        d_2.a_2.a().h(activity, -1, duration)
    }

    @JvmStatic
    fun trackEvent(eventName: String) {
        val ph = d_2.a_2.a()
        ph.m.s(eventName)
    }

    @JvmStatic
    fun registerActivityTracking(activity: AppCompatActivity) {
        val ph = d_2.a_2.a()
        ph.s.h = true
        val buyActivity = PremiumAction(ph, 1)
        // qualifiedName is null for local or anonymous classes, so the watcher can receive null
        // here.
        val packageName = activity.javaClass.kotlin.qualifiedName
        // Registered on the Application, so the watcher gets callbacks for every activity of the
        // app, not only this one.
        activity.application.registerActivityLifecycleCallbacks(
            ActivityLifecycleWatcher(activity, packageName, buyActivity)
        )
    }

    @JvmStatic
    fun showOfferScreen(activity: Activity, source: String) {
        d_2.a_2.a()
            .H.g(activity, source)
    }
}
