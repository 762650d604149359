/*
 * Declares the contracts for a CMS form screen: a screen, its presenter and its interactor, given
 * here only as method signatures with no behaviour. Going by the signatures, the screen hosts the
 * form view and holds the cart id and a cart lifecycle observable. The presenter exposes form
 * state and values and can fill or clear the form, while the interactor loads the form and sends
 * personal details to a cart.
 */
package app.resources

import com.meldalio.oneapp.core.components.cmsform.CmsFormView
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.Observable

class CmsFormContract2 {
    interface CmsFormScreen : BaseView2<CmsFormPresenter> {
        fun attachFormView(formView: CmsFormView)
        fun onFormLoaded()
        /**
         * isValid is nullable, so implementations have to handle an unknown validity as well as
         * true and false.
         */
        fun onValidityChanged(isValid: Boolean?)
        fun onRetry()
        fun getCartId(): String?
        fun setCartId(cartId: String)
        fun getCartObservable(): Observable<LifecycleEvent>
        fun getFormKey(): String?
        fun setCartEnabled(enabled: Boolean)
        fun setFormVisible(visible: Boolean)
    }

    interface CmsFormPresenter : MvpPresenter {
        fun getFormId(): String?
        fun getCmsFormView(): CmsFormView?
        fun showForm()
        fun showRetry()
        fun isFormValid(): Boolean
        fun getFormObservable(): ValueSource<FormValues>?
        fun getFormData(): PersonalDetails?
        fun getCartDetails(): CartDetails?
        fun getProductDetails(): ProductDetails?
        fun notifyCartUpdated()
        fun setProductDetails(extraDetails: ProductDetails)
        fun isLoading(): Boolean
        fun setProgressVisible(visible: Boolean)
        fun getProfile(): IProfile?
        fun hideCmsForm()
        fun setFormValues(formValues: FormValues)
        fun setFormEnabled(enabled: Boolean)
        /**
         * Every field except readOnly is a nullable String passed by position, so swapping two
         * arguments still compiles; callers must keep this exact order.
         */
        fun fillForm(street: String?, streetNumber: String?, addition: String?, zipCode: String?, forename: String?, surname: String?, gender: String?, nationality: String?, salutation: String?, birthDay: String?, phoneNumber: String?, email: String?, city: String?, readOnly: Boolean)
        fun clearForm()
        fun showConfirmation()
    }

    interface CmsFormInteractor : Interactor<CmsFormPresenter> {
        fun loadForm()
        /**
         * The cart id is non-null here, but the screen's getCartId returns a nullable value, so
         * callers must resolve it before calling.
         */
        fun addToCart(cartId: String, request: PersonalInfoUpdate)
    }
}
