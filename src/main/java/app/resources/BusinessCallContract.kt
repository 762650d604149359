/*
 * Declares the contracts for the business-call screen: a marker factory, a view that the presenter
 * reads the service id and response stream from and pushes results into, a presenter that loads
 * and saves detail responses, and a fragment view exposing the form, schedule and day controls.
 * BusinessCallDetailPresenter is the shown implementation of BusinessCallPresenter, and it drives
 * a BusinessCallView.
 */
package app.resources

import android.view.ViewParent
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse
import com.meldalio.oneapp.service.data.entities.managebusinesscalls.WeekDay
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceStateRule
import com.meldalio.oneapp.serviceinterface.data.entities.service.VasService

class BusinessCallContract {

    interface BusinessCallMarker : BaseCmdFactory

    /**
     * The presenter reads serviceId and detailStream from this view before each request, then
     * hands the response to displayDetail after a load or to setDetail after a save.
     */
    interface BusinessCallView : BaseView {
        fun refreshDetail()
        fun displayDetail(detail: ManageBusinessCallDetailResponse)
        fun setSaveEnabled (enabled:Boolean)
        /**
         * Applied with compose to every request in BusinessCallDetailPresenter, so whatever it
         * does to the stream also applies to both load and save.
         */
        val detailStream:ConsentStream<ManageBusinessCallDetailResponse>
        val serviceId:String
        fun setAllDaysSelected (selected:Boolean)
        fun setDetail(detail: ManageBusinessCallDetailResponse?)
        fun setDayEnabled (weekDay: WeekDay,enabled:Boolean)
        fun hasSelectedDays(selectedDays: List<WeekDay>?): Boolean
    }

    interface BusinessCallPresenter: ViewPresenter<BusinessCallView> {
        fun loadBusinessCallDetail(detail:ManageBusinessCallDetailResponse)
        fun saveBusinessCallDetail(newDetail:ManageBusinessCallDetailResponse)
    }
    /**
     * Exposes the form fields, validation, time range and per-day controls that the screen reads
     * and updates.
     */
    interface BusinessCallFragmentView : BaseView2<BusinessCallView> {
        fun showLoading()
        fun showTitle(title: CharSequence)
        fun isValid(): Boolean
        fun clearErrors()
        fun setTimeRange(startTime: Pair<Int, Int>, endTime: Pair<Int, Int>)
        fun setRecurring(recurring: Boolean)
        fun setWeekDays(weekDays: List<WeekDay>)
        fun setSaveEnabled(enabled:Boolean)
        fun showTimeRange (startTime: Pair<Int, Int>, endTime: Pair<Int, Int>)
        fun getDialogHost(): FormInput
        fun getPhoneNumber(): String
        fun getDescription(): String
        val adapter: Countdown
        val serviceStateRule: ServiceStateRule?
        val vasService: VasService?
        fun getTitle(): String
        fun getDaysParent(): ViewParent
        fun getSaveButton(): AppButton
        fun showDetail(detail: ManageBusinessCallDetailResponse?)
        val scheduleAdapter: Countdown
        fun clearDaysError()
        fun showDaysError(message: CharSequence)
        fun setDaysEnabled(enabled: Boolean)
    }

}
