/*
 * Renders one call sequence row from a RowModel. bind shows or hides the container, fills the
 * title and description, and rewires the checkbox. bindRow checks the box when the sequence is
 * ACTIVE and, by RowStatus, shows either the checkbox or a progress bar. A later user toggle is
 * sent to the presenter given through setPresenter and restyles the title.
 */
package app.resources

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

/**
 * Row for one call sequence, filled from a RowModel by bind.
 */
class CallSequenceRowView(context:Context) : LinearLayout(context),Bindable {

    /**
     * Null until setPresenter is called, so checkbox toggles before that are not reported to
     * anything.
     */
    private var presenter: CallSequenceContracts.CallSequenceView? = null
    override fun bind(model: Any?) {

        (model as RowModel?)?.let { newModel ->

            findViewById<View>(R.id.container).visibility = if (!newModel.hidden) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.title).let {
                it.text = newModel.sequence.name
            }

            findViewById<AppCheckbox>(R.id.image_select).let{
                // Old listeners from an earlier bind are cleared first, and the new one is added
                // only after bindRow sets the checked state. Each bind therefore leaves a single
                // listener tied to the current model.
                it.checkedChangeListeners.clear()
                bindRow(newModel.status,newModel.sequence)
                it.checkedChangeListeners.add(CompoundButton.OnCheckedChangeListener { _, state ->
                    presenter?.setSequenceActive(newModel.sequence,state)
                    updateTitleStyle(state,newModel.status)
                })
            }

            findViewById<TextView>(R.id.description).setText(newModel.sequence.description)

            // An empty description hides the field; for example, "" has length 0 and gives GONE.
            findViewById<TextView>(R.id.description).visibility = if (newModel.sequence.description.length > 0) View.VISIBLE else View.GONE

        }


    }


    override fun getItemType(): Int {

        // Every row reports item type 0.
        return 0

    }

    override fun setListener(listener: BaseItem.ItemState?) {


    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    init {
        // Inflated at construction so that the findViewById calls in bind find the children.
        inflate(context,R.layout.call_sequence_row,this)
    }


    private fun bindRow(status : RowStatus,sequence: CallSequence) {
        // Any state other than ACTIVE leaves the checkbox unchecked.
        val active = sequence.state == ValueAddedService.State.ACTIVE

        findViewById<AppCheckbox>(R.id.image_select).setChecked(active)
        updateTitleStyle(active,status)
        when(status) {

            // LOADING leaves the checkbox's enabled flag as it was, and setProgressVisible hides
            // the checkbox behind the progress bar.
            RowStatus.LOADING -> {
                setProgressVisible(true)
            }
            RowStatus.ENABLED -> {
                findViewById<AppCheckbox>(R.id.image_select).setEnabled(true)
                setProgressVisible(false)
            }
            RowStatus.DISABLED -> {
                findViewById<AppCheckbox>(R.id.image_select).setEnabled(false)
                setProgressVisible(false)
            }
        }
    }

    fun updateTitleStyle(active:Boolean,status:RowStatus?) {
        // The typeface follows the active state for any status.

       if (active) {
           findViewById<TextView>(R.id.title).typeface = Typeface.create("sans-serif-medium",Typeface.NORMAL)

       } else {

           findViewById<TextView>(R.id.title).typeface = Typeface.create("sans-serif",Typeface.NORMAL)

       }

    }

    /**
     * The progress bar and the checkbox are shown one at a time: true shows the progress bar and
     * hides the checkbox.
     */
    private fun setProgressVisible(loading:Boolean) {
        findViewById<AppProgressBar>(R.id.progress).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<AppCheckbox>(R.id.image_select).visibility = if (loading) View.GONE else View.VISIBLE
    }

    fun setPresenter(presenter: CallSequenceContracts.CallSequenceView) {
        this.presenter = presenter
    }


    class  RowModel(val status: RowStatus,val sequence: CallSequence,val hidden: Boolean)



    enum class RowStatus {
        LOADING,
        DISABLED,
        ENABLED
    }


}
