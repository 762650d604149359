/*
 * Member injector for ConnectServiceRecoveryFeedbackActivity: each injectMembers call takes a
 * value from the AuthBuilder provider's get and assigns it to the activity's mAuthBuilder field.
 * The constructor is private, so instances come only from create. The static injectMAuthBuilder
 * does the field assignment alone, so it can be called directly with an AuthBuilder already in
 * hand.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.recovery.feedback.ConnectServiceRecoveryFeedbackActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecoveryFeedbackActivityInjector implements MembersInjector<ConnectServiceRecoveryFeedbackActivity> {
    private final Provider<AuthBuilder> mAuthBuilderProvider;

    private RecoveryFeedbackActivityInjector(Provider<AuthBuilder> mAuthBuilderProvider) {
        this.mAuthBuilderProvider = mAuthBuilderProvider;
    }

    public static MembersInjector<ConnectServiceRecoveryFeedbackActivity> create(Provider<AuthBuilder> mAuthBuilderProvider) {
        return new RecoveryFeedbackActivityInjector(mAuthBuilderProvider);
    }

    @Override
    public void injectMembers(ConnectServiceRecoveryFeedbackActivity instance) {
        injectMAuthBuilder(instance, mAuthBuilderProvider.get());
    }

    public static void injectMAuthBuilder(ConnectServiceRecoveryFeedbackActivity activity, AuthBuilder mAuthBuilder) {
        activity.mAuthBuilder = mAuthBuilder;
    }
}
