package app.resources;

import com.meldalio.oneapp.auth.components.logout.LogoutView;

import dagger.MembersInjector;

public final class LogoutViewMembersInjector implements MembersInjector<LogoutView> {

    public static void injectAuthBuilder(LogoutView instance, AuthSession authBuilder) {
        // Plain field assignment for dependency injection; nothing is checked.
        instance.mAuthBuilder = authBuilder;
    }

}
