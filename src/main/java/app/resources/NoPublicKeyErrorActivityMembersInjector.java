package app.resources;

import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;

import dagger.MembersInjector;

public final class NoPublicKeyErrorActivityMembersInjector implements MembersInjector<NoPublicKeyErrorActivity> {

    public static void injectAuthBuilder(NoPublicKeyErrorActivity instance, AuthBuilder authBuilder) {
        // Direct field write used by injection; a later call replaces the value.
        instance.mBuilder = authBuilder;
    }
}
