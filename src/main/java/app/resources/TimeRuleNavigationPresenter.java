/*
 * Presenter that sets the navigation screen's title and subtitle when created. On close, it opens
 * the home gateway and then finishes the view.
 */
package app.resources;

public final class TimeRuleNavigationPresenter
        extends BasePresenter<TimeRuleNavigationContract.TimeRuleNavigationView, TimeRuleNavigationContract.TimeRuleNavigationRouter, Interactor<?>>
        implements TimeRuleNavigationTarget
{
    protected final LanguageService languageService;

    public TimeRuleNavigationPresenter(final TimeRuleNavigationContract.TimeRuleNavigationView view,
                                       final TimeRuleNavigationContract.TimeRuleNavigationRouter router,
                                       final LanguageService languageService)
    {
        super(view, router);
        this.languageService = languageService;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // A null title becomes an empty string; a title the view already has is set back
        // unchanged.
        mView.setTitle(mView.getTitle() != null ? mView.getTitle() : "");
        mView.setSubtitle(languageService.getString(R.string.hgw_time_rule_end_subtitle, new Object[0]));
    }

    @Override
    public void onCloseClicked()
    {
        // The home gateway is started before the current screen finishes.
        mRouter.openHomeGateway();
        mView.finish();
    }
}
