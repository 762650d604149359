package app.resources;

import com.meldalio.oneapp.auth.components.recovery.feedback.ConnectServiceRecoveryFeedbackActivity;

import dagger.MembersInjector;

public final class RecoveryFeedbackActivityInjector implements MembersInjector<ConnectServiceRecoveryFeedbackActivity> {
    /**
     * Direct field write, so mAuthBuilder must stay public on the activity.
     */
    public static void injectMAuthBuilder(ConnectServiceRecoveryFeedbackActivity activity, AuthBuilder mAuthBuilder) {
        activity.mAuthBuilder = mAuthBuilder;
    }
}
