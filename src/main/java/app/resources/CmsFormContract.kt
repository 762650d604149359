/*
 * Declares the interfaces that let the address form's data source, presenter and view work
 * together. The data source makes the network calls and hands results to the presenter. The
 * presenter tracks form changes and drives the view's loading, submit and dismiss state. The view
 * supplies its form state and field events in return.
 */
package app.resources

import com.meldalio.oneapp.core.components.cmsform.CmsFormView
import io.reactivex.Observable
import io.reactivex.Single

class CmsFormContract {
    interface DataSource: BaseDataSource<Presenter> {
        fun queryAddresses(objectId: String, query: String): Single<AddressResponse>
        fun saveAddress(objectId: String, address: Address)
        fun updateAddress(objectId: String, addressId: String)
    }

    interface Presenter: MvpPresenter {
        fun onItemChanged(item: FormItem, id: Int)
        val request: AddressRequest
        /**
         * These are the transformers that AddressAutoCompletePresenter composes into the save and
         * lookup results before the presenter callbacks run.
         */
        val selectionStream: ConsentStream<Address>
        val addressStream: ConsentStream<AddressResponse>
        val formModel: CmsFormModel
        fun onLoadError()
        fun onAddressLoaded(address: AddressResponse)
        fun onBackPressed()
        fun onSubmit()
        fun onClear()
        fun fetchAddress(query: String): Single<AddressResponse>
    }

    interface View2: BaseView2<Presenter> {
        fun setForm(form: CmsFormView)
        fun dismissBottomSheet()
        fun setLoading(loading: Boolean)
        fun setSubmitEnabled(enabled: Boolean)
        val title: String
        val titleRes: Int
        fun observeFields(): Observable<LifecycleEvent>
        val formState: FormState
        val addressSection: CmdHandler
        fun showContent()
    }
}
