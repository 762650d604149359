package com.meldalio.oneapp.auth.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkResult;

/**
 * Receives the auth deep links (telekom://auth/..., telekom://services/connect[/{type}],
 * telekom://additional_credentials) and opens the screens their AuthDeeplinkModule route names.
 * It shows nothing itself: it dispatches and finishes. A link it cannot serve opens the app's start
 * instead.
 */
public class AuthDeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkResult result = new AuthDeepLinkDelegate(new AuthDeeplinkModuleLoader()).dispatchFrom(this);
        if (!result.isSuccessful()) {
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                startActivity(start);
            }
        }
        finish();
    }
}
