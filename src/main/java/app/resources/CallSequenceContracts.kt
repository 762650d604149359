/*
 * Declares the contracts shared by the call sequence screen. CallSequenceDetailPresenter
 * implements ServiceStatePresenter and talks to a CallSequenceView through its mPresenter field.
 * CallSequenceRowView keeps a CallSequenceView and reports checkbox changes to it.
 * CallSequencePresenter is typed over CallSequenceView, and ServiceStatePresenter is bound to it
 * as well.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequenceDetail
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import java.util.ArrayList

class CallSequenceContracts {

    interface CallSequencePresenter : BaseView2<CallSequenceView> {
        fun setInProgress(busy: Boolean)
        fun showLoading(loading: Boolean)
        fun showItems(consents: java.util.ArrayList<BaseItem<*>>)
        fun showError(messageIds: String)
        fun loadSequences()
        fun getSequenceNumber() : String
        fun validateNumbers(value: ArrayList<String>) : Boolean
        fun showRowStatus(status: CallSequenceRowView.RowStatus, sequence: CallSequence)
    }

      interface CallSequenceView : MvpPresenter {
          fun setSequenceActive(sequence: CallSequence,active: Boolean)
          fun showSequence(sequence: CallSequence)
          fun navigateBack()
          fun showServiceState(state: ValueAddedService.State,id: String)
          fun showDetail(detail: CallSequenceDetail)
          fun getServiceId() : String
          /**
           * CallSequenceDetailPresenter.init applies this with compose to the detail stream,
           * before each item reaches showDetail.
           */
          fun getDetailTransformer(): ConsentStream<CallSequenceDetail>
        }

      interface ServiceStatePresenter : MvpInteractor<CallSequenceView> {
          fun changeServiceState(id: String, state : ValueAddedService.State)
      }

}
