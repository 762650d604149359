package app.resources;

import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;

import dagger.MembersInjector;

public final class EnterPinInjector implements MembersInjector<BaseEnterPinActivity> {
    /**
     * Assigns the builder straight into the activity field, with no null check.
     */
    public static void injectAuthBuilder(BaseEnterPinActivity instance, AuthBuilder authBuilder) {
        instance.mAuthBuilder = authBuilder;
    }
}
