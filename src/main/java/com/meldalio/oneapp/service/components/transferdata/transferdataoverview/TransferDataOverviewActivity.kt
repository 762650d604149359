/*
 * Shows a service's data transfers from the ExistingBuckets the presenter passes to showBuckets: a
 * header with available and total data, one row for each transfer, and a button for a new one. The
 * presenter reads the service through getServiceId. A row opens the edit screen with an intent
 * from ServiceBuilder.createTransferSummaryIntent, built from that row's bucket. The button opens
 * NewTransferActivity with the product and the whole ExistingBuckets.
 */
package com.meldalio.oneapp.service.components.transferdata.transferdataoverview

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.resources.ComponentContainer
import app.resources.ServiceScreenVisitor
import app.resources.ServiceBuilder
import app.resources.ServiceUtil
import app.resources.TransferDataOverviewPresenter
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.service.components.transferdata.newtransfer.NewTransferActivity
import com.meldalio.oneapp.service.data.entities.service.Product
import com.meldalio.oneapp.serviceinterface.data.ExistingBuckets

/**
 * The data transfers of a service (extras serviceId, serviceName), opened from its manage screen:
 * what is left to share, each transfer (a click changes it) and a new transfer.
 */
class TransferDataOverviewActivity : BaseActivity<TransferDataOverviewPresenter>(), TransferDataOverviewPresenter.View {

    lateinit var mServiceBuilder: ServiceBuilder

    override fun initPresenter() {
        (ComponentContainer.get() as ServiceScreenVisitor).open(this)
        setPresenter(mServiceBuilder.createTransferDataOverviewPresenter(this))
    }

    override fun setView() {
        setContentView(R.layout.transfer_data_overview)
        setTitle(R.string.transfer_data_title)
    }

    /**
     * The service id extra is required; without it the !! throws NullPointerException.
     */
    override fun getServiceId(): String = intent.getStringExtra(EXTRA_SERVICE_ID)!!

    /**
     * Builds a new Product on each access from the id and name extras; the name is null when it
     * was not passed.
     */
    private val product: Product
        get() = Product(getServiceId(), intent.getStringExtra(EXTRA_SERVICE_NAME))

    override fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.transfer_data_loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError() {
        // Only shows the error view. Loading and any rows already shown are left as they are.
        findViewById<View>(R.id.transfer_data_error).visibility = View.VISIBLE
    }

    override fun showBuckets(buckets: ExistingBuckets) {
        // Hides an earlier error first, so a successful reload clears it.
        findViewById<View>(R.id.transfer_data_error).visibility = View.GONE
        findViewById<TextView>(R.id.transfer_data_header).text = getString(R.string.transfer_data_available,
            ServiceUtil.presentable(buckets.dataPack.available), ServiceUtil.presentable(buckets.dataPack.total))
        val list = findViewById<LinearLayout>(R.id.transfer_data_list)
        // Clearing first makes a repeated call replace the rows rather than add to them.
        list.removeAllViews()
        // A null bucket list gives no rows, but the header and the button are still set.
        for (bucket in buckets.buckets.orEmpty()) {
            val row = TextView(this)
            // Recurring transfers use their own string. Example: a recurring bucket gives
            // transfer_data_item_recurring filled with the recipient's name and the presentable
            // amount.
            row.text = getString(if (bucket.isRecurring) R.string.transfer_data_item_recurring else R.string.transfer_data_item,
                bucket.recipient.name, ServiceUtil.presentable(bucket.amount))
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener {
                // The lambda captures this bucket and this ExistingBuckets, so a tap opens the
                // transfer with the values of the render that made the row.
                startActivity(mServiceBuilder.createTransferSummaryIntent(this, buckets.id, product, bucket.recipient,
                    buckets.dataRange, buckets.dataPack, bucket.amount, bucket.id, bucket.isRecurring))
            }
            list.addView(row)
        }
        // Set again on each showBuckets, so the new transfer gets the latest buckets.
        findViewById<View>(R.id.transfer_data_button).setOnClickListener {
            startActivity(Intent(this, NewTransferActivity::class.java)
                .putExtra(NewTransferActivity.EXTRA_PRODUCT, product)
                .putExtra(NewTransferActivity.EXTRA_BUCKETS, buckets))
        }
    }

    override fun getViewContext(): Context = this

    companion object {
        const val EXTRA_SERVICE_ID = "serviceId"
        const val EXTRA_SERVICE_NAME = "serviceName"
    }
}
