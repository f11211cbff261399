// Stand-in for the PremiumHelper library's activity watcher (it tracks the app's activities for its ads and analytics),
// which can't be had here: it watches nothing.
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import premium.PremiumAction

class ActivityLifecycleWatcher(
    val activity: Activity,
    val className: String?,
    val action: PremiumAction
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
