/*
 * Sends toolbar navigation clicks to the onboarding fragment's navigateBack, ignoring the clicked
 * view.
 */
package com.meldalio.oneapp.auth.components.greenfield.onboarding

import android.view.View

internal class BackClickListener(private val fragment: OnboardingFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.navigateBack()
}
