package com.meldalio.oneapp.auth.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.RestoredCmd;

public class AuthDeeplinkModule {


    /**
     * Bare login link: the intent carries no extras, so the receiving screen sees neither the
     * general deeplink flag nor any method flag, unlike every other auth link in this class.
     */
    @DeepLink("telekom://auth/login")
    public static RestoredCmd LandingScreenDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        // The command starts empty and is returned with exactly one intent in its intents list.
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/login/msisdn")
    public static RestoredCmd msisdnLoginDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Msisdn", true);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/login/email")
    public static RestoredCmd emailLoginDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Email", true);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/login/username")
    public static RestoredCmd usernameLoginDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Username", true);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/login/facebook")
    public static RestoredCmd facebookLoginDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Facebook", true);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/register")
    public static RestoredCmd registerationDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Register", true);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/register/phone")
    public static RestoredCmd registerationPhoneDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Register", true);
        intent.putExtra("param.PhoneDeeplink", true);
        cmd.intents.add(intent);
        return cmd;
    }

    @DeepLink("telekom://auth/register/email")
    public static RestoredCmd registerationEmailDeeplink(Context c) {
        ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies();
        RestoredCmd cmd = RestoredCmd.create(c);
        Intent intent = AuthBuilder.buildIntent(c);
        intent.putExtra("Param.Deeplink", true);
        intent.putExtra("Param.Deeplink.Register", true);
        intent.putExtra("param.EmailDeeplink", true);
        cmd.intents.add(intent);
        return cmd;
    }

    /**
     * Unlike the auth links, this command, intents included, comes entirely from the component
     * dependencies.
     */
    @DeepLink("telekom://services/connect")
    public static RestoredCmd connectServicesDeeplink(Context c) {
        return ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies().connectServicesCmd(c);
    }

    @DeepLink("telekom://services/connect/{type}")
    public static RestoredCmd connectServiceDeeplink(Context c, Bundle args) {
        String type = args.getString("type");
        return ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies().connectServiceCmd(c, type);
    }

    @DeepLink("telekom://additional_credentials")
    public static RestoredCmd additionalCredentialsDeeplink(Context c) {
        return ((AuthComponentInjector) ComponentContainer.get()).getComponentDependencies().additionalCredentialsCmd(c);
    }

}
