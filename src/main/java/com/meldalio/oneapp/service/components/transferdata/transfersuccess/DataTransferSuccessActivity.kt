/*
 * Confirms that a data transfer is set up by showing the message extra in the header, and its
 * button closes the screen. It needs no builder: a PlainScreenPresenter is made directly after the
 * container's open(this).
 */
package com.meldalio.oneapp.service.components.transferdata.transfersuccess

import android.widget.TextView
import app.R
import app.resources.ComponentContainer
import app.resources.ServiceScreenVisitor
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.components.PlainScreenPresenter

/**
 * Tells that a data transfer is set up (extra message); Done closes it.
 */
class DataTransferSuccessActivity : BaseActivity<PlainScreenPresenter>() {

    override fun initPresenter() {
        (ComponentContainer.get() as ServiceScreenVisitor).open(this)
        setPresenter(PlainScreenPresenter(this))
    }

    override fun setView() {
        setContentView(R.layout.transfer_data_success)
        setTitle(R.string.transfer_data_title)
        // Without the extra, the text is null and the header stays empty.
        findViewById<TextView>(R.id.transfer_data_header).text = intent.getStringExtra(EXTRA_MESSAGE)
        // finish() returns to whatever screen lies below this one in the task.
        findViewById<TextView>(R.id.transfer_data_button).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_MESSAGE = "message"
    }
}
