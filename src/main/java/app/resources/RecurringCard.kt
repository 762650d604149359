/*
 * Gives a transfer card holding one checkbox, whose checked state is the card's value and can be
 * preset when the card is built.
 */
package app.resources

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.serviceinterface.data.IDataTransferCard
import com.meldalio.oneapp.serviceinterface.data.IDataTransferHost

class RecurringCard : FrameLayout, IDataTransferCard {
    private var recurring: Boolean? = null
    private var host: IDataTransferHost? = null

    /**
     * recurring is still null here, so this constructor always starts with the checkbox unchecked.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.RECURRING_CARD, this)
        findViewById<AppCheckbox>(R.id.RECURRING_CHECKBOX).setChecked(recurring ?: false)
    }

    constructor(context: Context, isRecurring: Boolean?) : super(context) {
        recurring = isRecurring
        View.inflate(context, R.layout.RECURRING_CARD, this)
        findViewById<AppCheckbox>(R.id.RECURRING_CHECKBOX).setChecked(recurring ?: false)
    }

    override fun setHost(host: IDataTransferHost) {
        this.host = host
    }

    /**
     * Reads the checkbox on each call rather than the recurring field, so a change made by the
     * user is returned.
     */
    override fun getValue(): Any? {
        return findViewById<AppCheckbox>(R.id.RECURRING_CHECKBOX).checked
    }

    override fun destroyView() {
        //ignore
    }
}
