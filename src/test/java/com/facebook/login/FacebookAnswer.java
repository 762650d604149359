package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

/**
 * What Facebook's sign-in screen hands back to the app, for tests: there is no Facebook here, so
 * the test answers the screen's request itself. In this package, as the SDK's result is built by
 * package-private factories.
 */
public final class FacebookAnswer {

    private FacebookAnswer() {
    }

    /** The result of a sign-in that Facebook confirmed for the user with this token. */
    public static Intent signedIn(Intent started, String userId, String token) {
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), userId, request.getPermissions(),
                null, null, AccessTokenSource.TEST_USER, null, null, null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
    }
}
