/*
 * Gives a transfer card that only inflates its layout into itself. It ignores the host, does
 * nothing on destroy and always reports a null value.
 */
package app.resources

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.meldalio.oneapp.serviceinterface.data.IDataTransferCard
import com.meldalio.oneapp.serviceinterface.data.IDataTransferHost

class EmptyTransferCard(context: Context) : LinearLayout(context), IDataTransferCard {

    init {
        View.inflate(context, R.layout.EMPTY_TRANSFER_CARD, this)
    }

    override fun setHost(host: IDataTransferHost?) {
        //ignore
    }

    override fun getValue(): Any? = null

    override fun destroyView() {
        //ignore
    }
}
