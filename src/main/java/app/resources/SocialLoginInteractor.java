package app.resources;

import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import javax.security.auth.login.LoginException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app sign-in with the Facebook account signed in on the device (AuthPresenter
 * loginWithFacebook), then the loading of the profile's services and the profile. A sign-in the
 * server answers without a session, or with an account that may not sign in yet, is reported as
 * failed.
 */
public final class SocialLoginInteractor extends BaseInteractor<SocialLoginContract.Presenter> implements SocialLoginContract.Interactor {
    private final AuthPresenter authPresenter;
    private final AssetSource assetSource;
    private final AccountSelection accountSelection;
    private final AuthPreferences authPreferences;
    private final IAuthSettingsProvider authSettingsProvider;

    public SocialLoginInteractor(AuthPresenter authPresenter, AssetSource assetSource, AccountSelection accountSelection,
                                 AuthPreferences authPreferences, IAuthSettingsProvider authSettingsProvider) {
        this.authPresenter = authPresenter;
        this.assetSource = assetSource;
        this.accountSelection = accountSelection;
        this.authPreferences = authPreferences;
        this.authSettingsProvider = authSettingsProvider;
    }

    @Override
    public void login() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || token.isExpired()) {
            mPresenter.onLoginFailed("No Facebook session");
            return;
        }
        Single<LoginResult> login = authPresenter.loginWithFacebook(token.getUserId(), token.getToken())
                .compose(mPresenter.createErrorTask())
                .compose(mPresenter.createLoginTask());
        mCompositeDisposable.add(login
                .flatMap(result -> {
                    if (result == LoginResult.FAILURE || result == LoginResult.ACCESS_RESTRICTED) {
                        return Single.<AssetSource.AssetLists>error(new LoginException(result.name()));
                    }
                    // The profile is loaded with the services, as isProfileIncomplete reads it.
                    return assetSource.loadAssets(mPresenter.createDataTask(), true).firstOrError()
                            .flatMap(lists -> accountSelection.loadAccounts().map(accounts -> lists));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter::onCredentialsReceived, error -> {
                    Logger3.logError(error);
                    String message = mPresenter.getErrorMessage(error);
                    mPresenter.onLoginFailed(message != null ? message : String.valueOf(error.getMessage()));
                }));
    }

    @Override
    public Uri getProfileImage(int width, int height) {
        Profile profile = Profile.getCurrentProfile();
        return profile == null ? null : profile.getProfilePictureUri(width, height);
    }

    @Override
    public String getProfileName() {
        Profile profile = Profile.getCurrentProfile();
        return profile == null ? "" : profile.getName();
    }

    /**
     * The address of the Facebook profile, which tells the user whose account this is; "" when
     * Facebook gave none.
     */
    @Override
    public String getProfileDescription() {
        Profile profile = Profile.getCurrentProfile();
        Uri link = profile == null ? null : profile.getLinkUri();
        return link == null ? "" : link.toString();
    }

    /**
     * A profile made by a Facebook sign-in has no e-mail address of its own; when the CMS asks
     * for missing credentials and the user has not skipped that, the profile is incomplete.
     */
    @Override
    public boolean isProfileIncomplete() {
        if (!authSettingsProvider.getAuthSettings().isSetMissingPasswordEnabled() || authPreferences.isSetPasswordSkipped()) {
            return false;
        }
        IProfile profile = accountSelection.getSelectedProfile();
        return profile != null && (profile.getEmail() == null || profile.getEmail().isEmpty());
    }
}
