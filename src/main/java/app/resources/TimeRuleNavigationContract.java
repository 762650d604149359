/*
 * Contract for the time rule navigation screen: the view can be titled, subtitled and finished,
 * and the router returns to the home gateway.
 */
package app.resources;

public final class TimeRuleNavigationContract
{
    public interface TimeRuleNavigationView extends MvpPresenter.MvpView<TimeRuleNavigationTarget>
    {
        void finish();
        CharSequence getTitle();
        void setTitle(CharSequence title);
        void setSubtitle(CharSequence subtitle);
    }

    public interface TimeRuleNavigationRouter extends BaseContract.Router
    {
        void openHomeGateway();
    }
}
