/*
 * Loads and deletes a time rule through the CapabilityMapper. Loaded details go back to the view
 * held in mPresenter, which comes from BaseInteractor.
 */
package app.resources

import app.resources.TimeRuleContract.TimeRuleDetailPresenter
import app.resources.TimeRuleContract.TimeRuleDetailView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TimeRuleDetailPresenterImpl(private val dataManager: CapabilityMapper) : BaseInteractor<TimeRuleDetailView>(), TimeRuleDetailPresenter {
    override fun loadRuleDetail(homeId: String, ruleId: String, createNew: Boolean) {
        // The fetch runs on the io scheduler and results arrive on the main thread. Errors are
        // only logged, so the view gets no failure callback here.
        dataManager.getTimeRuleDetail(homeId, ruleId)
                .compose(mPresenter.getRuleObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timeRuleDetailResponse ->
                    mPresenter.onRuleSaved(timeRuleDetailResponse, createNew)
                }, TimeRuleDetailErrorHandler)
    }
    override fun deleteRule(homeId: String, ruleId: String, deviceTags: List<String>) {
       // ruleId comes before homeId here, unlike in this method's own parameters.
       dataManager.deleteTimeRule(ruleId, homeId, deviceTags)
    }
}
