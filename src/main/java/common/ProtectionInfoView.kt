package common

import android.view.View
import app.resources.ProtectionInfoContract

/**
 * The protection info sheet: a title and text about one kind of protection, with a close button.
 * Its views are looked up once and kept until the view is destroyed.
 */
interface ProtectionInfoView : ProtectionInfoContract.Presenter {

    fun setCloseListener(closeButtonListener: View.OnClickListener)

    fun getViewById(id: Int): View?

    fun clearViewCache()
}
