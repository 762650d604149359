package com.meldalio.oneapp.homegatewayinterface;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.base.BaseDialogFragment;

import app.resources.BaseMvpFragment;

/**
 * Builds home-gateway screens for other modules. Full screens come back as Intents for the caller
 * to start; sheets and dialogs come back unshown.
 */
public interface IHomeGatewayBuilder {

    Intent provideHomeGatewayIntent(Context context, boolean clearStack);

    BaseMvpFragment<?> provideProtectionInfoFragment(CharSequence title, CharSequence description, boolean fromThreatDetail);

    BaseDialogFragment<?> provideAllowWebsiteDialogFragment(Context context, String homeId, String threatId);
}
