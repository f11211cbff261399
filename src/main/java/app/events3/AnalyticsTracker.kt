/*
 * Base for analytics back ends: subclasses receive user properties, screen views, Bundle-parameter
 * events, ad events and purchase events, and may override onAppStart, whose default does nothing.
 */
package app.events3

import analytics.TrackedEvent
import android.os.Bundle
import cynevex.djmixerplayer.remixsong.bassbooster.Activity.MyApplication

abstract class AnalyticsTracker {
    companion object {
        /**
         * Three user-property keys shared by all subclasses through the companion.
         */
        val propertyNames = listOf("isForegroundSession", "days_since_install", "occurrence")
    }
    abstract fun onUserProperty(key: String, value: String)
    abstract fun onScreenView(name: String)
    abstract fun onEventWithParams(bundle: Bundle, eventName: String)
    abstract fun onAdEvent(adState: TrackedEvent)
    abstract fun onPurchaseEvent(eventParams: TrackedEvent)
    open fun onAppStart(app: MyApplication, foreground: Boolean) {
    }
}
