/*
 * Answers a retry by starting NotImplementedActivity from BaseRouter's mContext, with "greenfield"
 * passed as the EXTRA_COMPONENT_NAME extra.
 */
package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity

class RetryRouterImpl(context: Context) : BaseRouter(context), RetryContract.RetryRouter {

    override fun showNotImplemented() {
        mContext.startActivity(Intent(mContext, NotImplementedActivity::class.java)
                .putExtra(NotImplementedActivity.EXTRA_COMPONENT_NAME, "greenfield"))
    }


}
