/*
 * Shows the onboarding retry screen. The injected builder builds the retry contract for this
 * fragment. The submit button calls the presenter's onRetry, and the toolbar navigation goes
 * through BackClickListener to navigateBack. The view interface gives the presenter the onboarding
 * image view and the translated header as title text.
 */
package com.meldalio.oneapp.auth.components.greenfield.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar
import app.resources.AuthBuilder
import app.resources.AuthComponentInjector
import app.resources.AuthR
import com.meldalio.oneapp.core.base.BaseFragment
import app.resources.RetryContract
import app.resources.ServiceLocator
import javax.inject.Inject

class OnboardingFragment : BaseFragment<RetryContract.RetryPresenter>(), RetryContract.RetryView {

    @Inject
    internal lateinit var mBuilder: AuthBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AuthR.layout.fragmentOnboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<OnboardingToolbar>(AuthR.id.toolbar)
                .setNavigationOnClickListener(BackClickListener(this))

        requireView().findViewById<SubmitButton>(AuthR.id.submitButton).setOnClickListener{
            mPresenter.onRetry()
        }
    }

    override fun initPresenter() {
        (ServiceLocator.get() as AuthComponentInjector).inject(this)
        // Must follow injection, since mBuilder is lateinit.
        mBuilder.buildRetryContract(this)
    }

    override fun getImageView(): View {
        // requireView throws IllegalStateException if this is called before the view exists or
        // after it is destroyed.
        return requireView().findViewById<ImageView>(AuthR.id.imageOnboarding)
    }

    override fun getTitleText(): CharSequence =
            mLanguageService.t(AuthR.string.onboardingHeader)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
