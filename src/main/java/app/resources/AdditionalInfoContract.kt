/*
 * Declares the view, presenter and router interfaces through which the additional-info screen gets
 * a fragment built for a username.
 */
package app.resources

import androidx.fragment.app.Fragment

class AdditionalInfoContract {

    interface AdditionalInfoView : BaseView2<AdditionalInfoPresenter> {
        fun getUsername(): String?
    }

    interface AdditionalInfoPresenter : BaseView {
        fun getFragment(): Fragment
    }

    interface AdditionalInfoRouter : BaseCmdFactory {
        fun getAdditionalFragment(username: String?): Fragment
    }

}
