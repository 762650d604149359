/*
 * Marker actions type for the time rule navigation presenter; it adds no methods.
 */
package app.resources;

public interface TimeRuleNavigationTarget extends MvpPresenter.MvpActions
{
}
