/*
 * Hosts the cards of one data transfer in a vertical list above a single action button, and leaves
 * every decision to a presenter built for the transfer id extra. The presenter drives the screen
 * through the view callbacks below: it adds, removes, swaps and animates cards, sets the button's
 * state and text, fills the header and message text, and shows loading and error. The transfer's
 * inputs (range, pack, product, recipient, starting amount, bucket, recurrence) are read again
 * from the launching intent's extras each time they are asked for. Only the category id is written
 * back into that intent.
 */
package com.meldalio.oneapp.service.components.transferdata.edittransfer

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.resources.ComponentContainer
import app.resources.ServiceScreenVisitor
import app.resources.LifecycleAwareView
import app.resources.LifecycleEvent
import app.resources.ServiceBuilder
import app.resources.ServiceUtil
import app.resources.TransferDataContract
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.serviceinterface.data.Bucket
import com.meldalio.oneapp.serviceinterface.data.DataPack
import com.meldalio.oneapp.serviceinterface.data.DataRange
import com.meldalio.oneapp.serviceinterface.data.DataUnit
import com.meldalio.oneapp.serviceinterface.data.IDataTransferCard
import com.meldalio.oneapp.serviceinterface.data.Recipient
import java.io.Serializable

/**
 * A new or changed transfer of data to a recipient: the cards of the transfer (amount, recurring)
 * and the button that sends it. Opened by ServiceBuilder.createTransferSummaryIntent.
 */
class DataTransferHostActivity : BaseActivity<TransferDataContract.TransferDataPresenter>(), TransferDataContract.TransferDataView {

    /**
     * Read in initPresenter right after the container's render(this) call; reading it while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var mServiceBuilder: ServiceBuilder

    /**
     * Looked up on every access instead of being cached, so it works only after setContentView in
     * setView.
     */
    private val cards: LinearLayout
        get() = findViewById(R.id.transfer_data_list)

    override fun initPresenter() {
        (ComponentContainer.get() as ServiceScreenVisitor).render(this)
        // The transfer id extra is required: without it the !! throws NullPointerException before
        // any presenter exists.
        setPresenter(mServiceBuilder.createTransferDataPresenter(this, intent.getStringExtra(EXTRA_TRANSFER_ID)!!))
    }

    override fun setView() {
        setContentView(R.layout.transfer_data_host)
        setTitle(R.string.transfer_data_title)
        // setLoading(false) hides the spinner and also enables the button, so the screen starts
        // ready to submit.
        hideLoading()
        // Taps are only forwarded; the presenter decides what submitting does.
        findViewById<View>(R.id.transfer_data_button).setOnClickListener { mPresenter.onSubmitClicked() }
    }

    override fun getViewContext(): Context = this

    /** The card joins the transfer: it is told of this host and follows the screen from its creation on. */
    override fun addCard(dataCard: View) {
        (dataCard as IDataTransferCard).setHost(this)
        // The cast above throws ClassCastException for any view that is not an IDataTransferCard.
        // The host is set before the card is attached.
        cards.addView(dataCard)
        (dataCard as? LifecycleAwareView)?.bindToLifecycle(lifecycleObservable.startWith(LifecycleEvent.CREATE))
    }

    /**
     * Only IDataTransferCard views are accepted, and the card's destroyView runs before it leaves
     * the list.
     */
    override fun removeCard(dataCard: View) {
        (dataCard as IDataTransferCard).destroyView()
        cards.removeView(dataCard)
    }

    override fun swapCards(original: View, replacement: View) {
        // The index is taken before the removal, because removing shifts later children down.
        // Example with [A, B, C] and B swapped for D: the index is 1, removal gives [A, C],
        // addCard appends to give [A, C, D], and the re-add at 1 gives [A, D, C]. If the original
        // is not in the list, the index is -1 and addView puts the replacement at the end.
        val index = cards.indexOfChild(original)
        removeCard(original)
        // Going through addCard gives the replacement its host and lifecycle binding before it is
        // moved to the saved slot.
        addCard(replacement)
        cards.removeView(replacement)
        cards.addView(replacement, index)
    }

    override fun clearCards() {
        // Always removes child 0, since the indexes shift after each removal. Every child passes
        // through removeCard, so each must be an IDataTransferCard.
        while (cards.childCount > 0) removeCard(cards.getChildAt(0))
    }

    /**
     * Counts every child, while getDataCardCount below counts only the IDataTransferCard children.
     */
    override fun getCardCount(): Int = cards.childCount

    override fun getDataCardCount(): Int = (0 until cards.childCount).count { cards.getChildAt(it) is IDataTransferCard }

    override fun showCard(cardView: View) {
        cardView.visibility = View.VISIBLE
    }

    override fun hideCard(cardView: View) {
        cardView.visibility = View.GONE
    }

    override fun animateCardOut(offset: Int, animatorListener: Animator.AnimatorListener) {
        // Moves the whole list container, not one card, by offset pixels on the Y axis. The
        // listener learns when the move ends.
        cards.animate().translationY(offset.toFloat()).setListener(animatorListener).start()
    }

    override fun initInTransition(inCard: View) {
        // Alpha is set to 0 first so the fade starts from invisible, even for a card that was
        // shown before.
        inCard.alpha = 0f
        inCard.animate().alpha(1f).start()
    }

    override fun initOutTransition(outCard: View) {
        // Leaves the card at alpha 0 while it stays in the layout; hiding or removing it is up to
        // the caller.
        outCard.animate().alpha(0f).start()
    }

    override fun scrollToTop() {
        cards.scrollTo(0, 0)
    }

    /**
     * The screen has one button, so primary and plain enabling act on the same view.
     */
    override fun setPrimaryButtonEnabled(enabled: Boolean) = setButtonEnabled(enabled)

    override fun setButtonEnabled(enabled: Boolean) {
        findViewById<View>(R.id.transfer_data_button).isEnabled = enabled
    }

    override fun setButtonText(text: CharSequence) {
        findViewById<Button>(R.id.transfer_data_button).text = text
    }

    override fun setNextVisible(visible: Boolean) {
        // GONE also takes the button out of the layout. setSecondaryVisible below acts on this
        // same button.
        findViewById<View>(R.id.transfer_data_button).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSecondaryVisible(visible: Boolean) = setNextVisible(visible)

    override fun setHeader(text: CharSequence) {
        findViewById<TextView>(R.id.transfer_data_header).text = text
    }

    /**
     * The subtitle, the header and the selected unit all share one TextView, so the last call
     * wins.
     */
    override fun setSubtitle(text: CharSequence) = setHeader(text)

    override fun setMessage(text: CharSequence) {
        // The error TextView doubles as the message line, and setNote and setFooter write to it
        // too. showError later replaces its text with the fixed error string.
        val message = findViewById<TextView>(R.id.transfer_data_error)
        message.text = text
        message.visibility = View.VISIBLE
    }

    override fun setNote(text: CharSequence) = setMessage(text)

    override fun setFooter(text: CharSequence) = setMessage(text)

    override fun setSelectedUnit(unit: DataUnit) = setHeader(ServiceUtil.presentable(unit))

    override fun setCheckboxChecked(checked: Boolean) {
        // When the layout has no view with this id, findViewById returns null and the call does
        // nothing.
        findViewById<android.widget.CompoundButton>(R.id.RECURRING_CHECKBOX)?.isChecked = checked
    }

    override fun showError() {
        findViewById<TextView>(R.id.transfer_data_error).setText(R.string.transfer_data_error)
        findViewById<View>(R.id.transfer_data_error).visibility = View.VISIBLE
    }

    override fun hideError() {
        findViewById<View>(R.id.transfer_data_error).visibility = View.GONE
    }

    override fun setLoading(isLoading: Boolean) {
        findViewById<View>(R.id.transfer_data_loading).visibility = if (isLoading) View.VISIBLE else View.GONE
        // While loading the button is disabled, so it cannot be submitted twice. Ending the load
        // re-enables it, whatever an earlier setButtonEnabled(false) did.
        setButtonEnabled(!isLoading)
    }

    override fun showLoading() = setLoading(true)

    override fun hideLoading() = setLoading(false)

    override fun showContent() {
        hideLoading()
        hideError()
    }

    override fun resetForm() {
        // Rebuilds the activity from its intent, so the form starts again from the extras.
        recreate()
    }

    /**
     * An absent extra gives null. An extra of another type throws ClassCastException at the cast.
     */
    override fun getDataRange(): DataRange? = intent.getSerializableExtra(EXTRA_RANGE) as DataRange?

    override fun getDataPack(): DataPack? = intent.getSerializableExtra(EXTRA_PACK) as DataPack?

    override fun getProduct(): Product? = intent.getSerializableExtra(EXTRA_PRODUCT) as Product?

    override fun getRecipient(): Recipient? = intent.getSerializableExtra(EXTRA_RECIPIENT) as Recipient?

    override fun getRecipientName(): String = getRecipient()?.name.orEmpty()

    /** The amount the transfer starts from. */
    override fun getPendingData(): Serializable? = intent.getSerializableExtra(EXTRA_SELECTED)

    /** The id of the transfer being changed, empty for a new one. */
    override fun getSavedState(): Serializable? = intent.getSerializableExtra(EXTRA_BUCKET_ID)

    /**
     * Returned untyped; the presenter decides how to read it.
     */
    override fun getRecurrence(): Serializable? = intent.getSerializableExtra(EXTRA_RECURRING)

    override fun getBucket(): Bucket? = intent.getSerializableExtra(EXTRA_BUCKET) as Bucket?

    override fun getSelectedIndex(): Int = getDataRange()?.values?.indexOf((getPendingData() as DataUnit).value.toInt()) ?: -1

    /**
     * Gives an empty string when no category was launched with or set.
     */
    override fun getCategoryId(): String = intent.getStringExtra(EXTRA_CATEGORY_ID).orEmpty()

    override fun setCategory(id: String) {
        // Writes into this activity's intent, so later getCategoryId calls return the new id.
        intent.putExtra(EXTRA_CATEGORY_ID, id)
    }

    companion object {
        /**
         * Keys of the extras the getters read; an intent that opens this screen has to use the
         * same keys.
         */
        const val EXTRA_TRANSFER_ID = "transferId"
        const val EXTRA_PRODUCT = "product"
        const val EXTRA_RECIPIENT = "recipient"
        const val EXTRA_RANGE = "range"
        const val EXTRA_PACK = "pack"
        const val EXTRA_SELECTED = "selected"
        const val EXTRA_BUCKET_ID = "bucketId"
        const val EXTRA_RECURRING = "recurring"
        const val EXTRA_BUCKET = "bucket"
        const val EXTRA_CATEGORY_ID = "categoryId"
    }
}
