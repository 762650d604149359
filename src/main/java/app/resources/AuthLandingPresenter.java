package app.resources;

/**
 * Presenter of the auth landing. Without the RSA public key of the CMS auth settings no password
 * can be sent, so the landing gives way to the no-public-key error; otherwise it opens the
 * sign-in screen a deep link asks for, or the login method selector.
 */
public final class AuthLandingPresenter extends BasePresenter<AuthLandingContract.View, AuthLandingContract.Router, Void>
        implements AuthLandingContract.Presenter {
    private final AuthBuilder authBuilder;

    public AuthLandingPresenter(AuthLandingContract.View view, AuthLandingContract.Router router, AuthBuilder authBuilder) {
        super(view, router);
        this.authBuilder = authBuilder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (authBuilder.authCipherTool == null) {
            mRouter.openNoPublicKeyError();
            mView.finish();
            return;
        }
        // A recreated landing keeps the screen the fragment manager restored.
        if (!mView.isEmpty()) {
            return;
        }
        if (mView.hasFlag("Param.Deeplink")) {
            if (mView.hasFlag("Param.Deeplink.Username")) {
                mRouter.openLoginForm();
                return;
            }
            if (mView.hasFlag("Param.Deeplink.Email")) {
                mRouter.openOtpLogin(true);
                return;
            }
            if (mView.hasFlag("Param.Deeplink.Msisdn")) {
                mRouter.openOtpLogin(false);
                return;
            }
            if (mView.hasFlag("Param.Deeplink.Register")) {
                mRouter.openRegistration();
                return;
            }
        }
        // The Facebook link, like the plain login link, lands on the selector, where the
        // Facebook sign-in starts.
        mRouter.openLoginMethodSelector(mView.hasFlag("Param.AutoLogin"));
    }
}
