/*
 * Declares how other modules build help and support navigation. Methods that take a Context return
 * Intents for screens such as the ticket list, ticket detail, subcategories and ticket-closed
 * confirmation. The other methods return fragments. Payloads are passed as Serializable values or,
 * for the landing fragment, a Bundle.
 */
package com.meldalio.oneapp.helpandsupportinterface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldalio.oneapp.core.base.BaseFragment;

import java.io.Serializable;

import app.resources.HomeFragment;

public interface IHelpAndSupportBuilder {
    Intent provideShowAllTicketScreen(Context context, Serializable data);

    Intent provideSubCategoryScreen(Context context, String category, boolean flag);

    Intent provideSubCategoryScreen(Context context, boolean flag, Serializable data, CharSequence title);

    BaseFragment provideSupportFormScreen();

    Intent provideTicketCloseSuccessScreen(Context context);

    Intent provideTicketDetailScreen(Context context, Serializable ticket);

    HomeFragment provideLandingFragment(Bundle arguments);

    BaseFragment provideServiceSelectorFragment();

    BaseFragment provideNotificationChannelScreen(Serializable data);

    BaseFragment provideEditContactScreen(Serializable contact);
}
