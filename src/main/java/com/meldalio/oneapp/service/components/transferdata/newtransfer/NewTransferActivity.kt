/*
 * Lists the recipients a new transfer can go to as plain text rows, one for each item the
 * presenter passes in. A tap on a row hands that recipient to the presenter's selectRecipient. The
 * presenter reads its inputs through the getters: the product, the buckets the overview screen put
 * under EXTRA_BUCKETS, a selection and a recurrence. The spinner and the button are hidden at
 * setup, and setNextEnabled only changes the button's enabled state, so rows are the visible way
 * to choose.
 */
package com.meldalio.oneapp.service.components.transferdata.newtransfer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.resources.BaseItem
import app.resources.ComponentContainer
import app.resources.ServiceScreenVisitor
import app.resources.RecipientContract
import app.resources.ServiceBuilder
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.serviceinterface.data.Recipient
import java.io.Serializable

/**
 * The recipients a new transfer from the data-share bucket (extra buckets) can go to; a click on
 * one opens the transfer to it.
 */
class NewTransferActivity : BaseActivity<RecipientContract.RecipientPresenter>(), RecipientContract.RecipientView {

    /**
     * Read in initPresenter right after render(this); reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mServiceBuilder: ServiceBuilder

    override fun initPresenter() {
        (ComponentContainer.get() as ServiceScreenVisitor).render(this)
        setPresenter(mServiceBuilder.createRecipientPresenter(this))
    }

    override fun setView() {
        // Uses the overview screen's layout, so the spinner and the button are hidden here.
        setContentView(R.layout.transfer_data_overview)
        setTitle(R.string.transfer_data_recipient)
        findViewById<View>(R.id.transfer_data_loading).visibility = View.GONE
        findViewById<View>(R.id.transfer_data_button).visibility = View.GONE
    }

    override fun getRecipientSelection(): Serializable? = intent.getSerializableExtra(EXTRA_SELECTED)

    override fun getRecipientData(): Serializable? = intent.getSerializableExtra(EXTRA_BUCKETS)

    override fun getRecurrenceData(): Serializable? = intent.getSerializableExtra(EXTRA_RECURRING)

    override fun getProduct(): Product? = intent.getSerializableExtra(EXTRA_PRODUCT) as Product?

    override fun setCards(descriptorCards: List<BaseItem<*>>?) {
        // Clearing first makes each call replace the rows. A null list leaves the list empty.
        findViewById<LinearLayout>(R.id.transfer_data_list).removeAllViews()
        descriptorCards?.forEach { addRecipientCard(it) }
    }

    override fun addRecipientCard(descriptorCard: BaseItem<*>?) {
        // A null item throws NullPointerException here, and data that is not a Recipient throws
        // ClassCastException.
        val recipient = descriptorCard!!.data as Recipient
        val row = TextView(this)
        row.text = getString(R.string.transfer_data_item, recipient.name, recipient.id)
        row.setPadding(0, 24, 0, 24)
        // A disabled row does not react to taps, though it is still shown.
        row.isEnabled = descriptorCard.isEnabled
        row.setOnClickListener { mPresenter.selectRecipient(recipient) }
        findViewById<LinearLayout>(R.id.transfer_data_list).addView(row)
    }

    override fun onNextClicked() {
        // Selects the recipient the presenter already holds again; does nothing when it holds
        // none.
        mPresenter.getSelectedRecipient()?.let { mPresenter.selectRecipient(it) }
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        findViewById<View>(R.id.transfer_data_button).isEnabled = isEnabled
    }

    /**
     * The screen has no search field, so there is never search text.
     */
    override fun getSearchText(): String? = null

    override fun showNoRecipients() {
        findViewById<TextView>(R.id.transfer_data_header).setText(R.string.transfer_data_no_recipients)
    }

    override fun showRecipients() {
        // Clears the "no recipients" text that showNoRecipients may have set.
        findViewById<TextView>(R.id.transfer_data_header).text = null
    }

    override fun getViewContext(): Context = this

    companion object {
        const val EXTRA_PRODUCT = "product"
        const val EXTRA_BUCKETS = "buckets"
        const val EXTRA_SELECTED = "selected"
        const val EXTRA_RECURRING = "recurring"
    }
}
