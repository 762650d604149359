package com.meldalio.oneapp.cmd.contractprolongation.components.success

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources.R

/**
 * The end of the buy-contract flow: the order placed (or the contract already prolonged) for the
 * service, with its description, order id and tracking number.
 */
class PlanSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cmd_plan_success)
        setTitle(if (intent.getBooleanExtra("extra.isAlreadyProlonged", false)) R.string.cmd_already_prolonged else R.string.cmd_success_title)
        findViewById<TextView>(R.id.cmd_success_description).text = intent.getStringExtra("extra.description")
        findViewById<TextView>(R.id.cmd_success_order).text = getString(R.string.cmd_success_order,
                intent.getStringExtra("extra.orderId"), intent.getStringExtra("extra.orderTrackingNumber"),
                intent.getStringExtra("extra.msisdn"))
    }
}
