package com.meldalio.oneapp.dashboard.dashboard.appupdate

import android.view.View

/**
 * The button of the update information dialog.
 */
internal class UpdateButtonClickListener(private val fragment: AppUpdateInfoDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.presenter.onButtonClick()
    }
}
