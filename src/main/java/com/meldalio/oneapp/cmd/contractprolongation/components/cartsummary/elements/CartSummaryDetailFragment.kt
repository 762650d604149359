/*
 * Shows, in a single text view, the name of the product passed under the
 * CartSummaryDetailFragment.product argument; no presenter stands behind it.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.elements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.BaseView
import app.resources.ServiceFilter
import com.meldalio.oneapp.core.base.BaseFragment

/**
 * The cart summary's detail: the product of the cart passed in its arguments.
 */
class CartSummaryDetailFragment : BaseFragment<BaseView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                // A missing bundle, key or name leaves the text empty, and a value of another type
                // makes the cast throw.
                text = (arguments?.getSerializable("CartSummaryDetailFragment.product") as ServiceFilter?)?.name
            }

    override fun initPresenter() {}
}
