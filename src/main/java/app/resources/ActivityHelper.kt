package app.resources

import com.meldalio.oneapp.core.base.BaseActivity

/**
 * Helpers for screens that track one activity under several states, such as the tabs of a pager.
 */
object ActivityHelper {

    /**
     * Reports the activity's screen to analytics again, as when it was opened.
     */
    @JvmStatic
    fun trackActivity(activity: BaseActivity<*>) {
        activity.logScreenName()
    }
}
