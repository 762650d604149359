/*
 * Presents an info screen for an error response whose code matches one of the legacy app messages
 * in the global settings. The constructor reads the error response from the view and keeps the
 * first matching message. onCreate then either closes the screen when nothing matched, or fills in
 * the title, the description, the download button's visibility and the login/registration state.
 * The three click handlers route to the landing, builder or service screen, and send an analytics
 * event only for WEB_PORTAL messages.
 */
package app.resources;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.LegacyAppMessage;

import java.util.Iterator;

public final class LegacyAppMessagePresenterImpl
    extends BasePresenter<LegacyAppMessageContract.LegacyAppMessageView, LegacyAppMessageContract.LegacyAppMessageRouter, ContractView>
    implements LegacyAppMessageContract.LegacyAppMessagePresenter {
    private final IGlobalSettings globalSettings;
    private final IAuthSettings authSettings;
    private final AnalyticsTracker2 analyticsTracker;
    private final LegacyAppMessage legacyMessage;

    public LegacyAppMessagePresenterImpl(LegacyAppMessageContract.LegacyAppMessageView view, LegacyAppMessageContract.LegacyAppMessageRouter router, IGlobalSettings settings, IAuthSettings settings1, AnalyticsTracker2 analyticsTracker1) {
        super(view, router, null);
        globalSettings = settings;
        authSettings = settings1;
        analyticsTracker = analyticsTracker1;
        // Matching happens once, here in the constructor, so the view must already hold its error
        // response; a later change to that response is not seen.
        ErrorResponse response = mView.getErrorResponse();
        LegacyAppMessage message;
        // The first match wins: with messages A (id 1) and B (id 2) and a response carrying code
        // 2, A is skipped by continue, B is stored, and return leaves before the null assignment
        // below.
        for (Iterator<LegacyAppMessage> iterator = globalSettings.getLegacyAppMessages().iterator(); iterator.hasNext();) {
            message = iterator.next();
            if (!response.hasCode(message.getId())) {
                continue;
            }
            legacyMessage = message;
            return;
        }

        // Reached only when no message matched, including when the settings list is empty;
        // onCreate reads null as "close the screen".
        legacyMessage = null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // With no matching message, the code is logged as a warning and the view finishes, so none
        // of the setters run.
        if (legacyMessage == null) {
            Logger3.warn("Could not find message for error code '%s', finishing", new Object[]{mView.getErrorResponse().getCode()});
            mView.finish();
            return;
        } else {
            mView.setTitle(legacyMessage.getName());
            mView.setDescription(legacyMessage.getDescription());
            // The download button is shown only when the message's URL is non-empty.
            mView.setDownloadVisible(!StringUtils.isEmpty(legacyMessage.getUrl()));
            // The login/registration state follows the auth settings' registration flag.
            mView.setLoginRegState(authSettings.isRegistrationEnabled());
            return;
        }
    }

    @Override
    public final void onLoginClicked() {
        mRouter.openLandingScreen();
        // Navigation always happens; the event is tracked without parameters, and only for
        // WEB_PORTAL messages.
        if (legacyMessage.getType() == LegacyAppMessage.Type.WEB_PORTAL) {
            analyticsTracker.track("proceed_to_login", null);
        }
    }

    @Override
    public final void onRegisterClicked() {
        mRouter.openBuilderScreen();
        if (legacyMessage.getType() == LegacyAppMessage.Type.WEB_PORTAL) {
            analyticsTracker.track("proceed_to_registration", null);
        }
    }

    @Override
    public final void onDownloadClicked() {
        mRouter.openServiceScreen(legacyMessage.getUrl());
        // The event is built and labelled with the URL even when the type check below skips
        // tracking it.
        AnalyticsEvent event = AnalyticsEvent.create();
        String url = legacyMessage.getUrl();
        event.params.put("label", url);
        if (legacyMessage.getType() == LegacyAppMessage.Type.WEB_PORTAL) {
            analyticsTracker.track("open_portal", event);
        }
    }

    @Override
    public final String getErrorMessage(Throwable e) {
        // There are three outcomes: null when e is not a RetrofitException or has no
        // errorResponse; "" when that response's message is null or empty; otherwise the message
        // itself. For example, a message of "Expired" returns "Expired".
        boolean flag = true;
        if (e instanceof RetrofitException) {
            RetrofitException e1 = (RetrofitException) e;
            if (e1.errorResponse != null) {
                String s = e1.errorResponse.getMessage();
                if (s != null && !s.isEmpty()) {
                    flag = false;
                }
                if (flag) {
                    return "";
                } else {
                    return e1.errorResponse.getMessage();
                }
            }
        }
        return null;
    }
}
