package app.resources;

/**
 * The update information dialog: its button closes it, and the information, shown once, is
 * dropped from the session.
 */
public final class AppUpdateInfoPresenter extends BasePresenter<AppUpdateInfoContract.View, BaseCmdFactory, BaseInteractor<?>>
        implements AppUpdateInfoContract.Presenter {
    private final SessionVariables sessionVariables;

    public AppUpdateInfoPresenter(AppUpdateInfoContract.View view, SessionVariables sessionVariables) {
        super(view);
        this.sessionVariables = sessionVariables;
    }

    @Override
    public void onButtonClick() {
        sessionVariables.setAppUpdateInfo(null);
        mView.closeDialog();
    }
}
