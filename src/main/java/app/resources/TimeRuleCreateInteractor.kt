/*
 * Declares an interactor that casts its CapabilityMapper to IHgwDataManager and implements
 * TimeRuleNameContract.Actions.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager

internal class TimeRuleCreateInteractor(dataManager: CapabilityMapper) : BaseTimeRuleDataPresenter<TimeRuleListPresenter>(dataManager as IHgwDataManager), TimeRuleNameContract.Actions
