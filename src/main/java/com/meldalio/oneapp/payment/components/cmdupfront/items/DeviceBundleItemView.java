package com.meldalio.oneapp.payment.components.cmdupfront.items;

import app.resources.LanguageService;

/**
 * The first commit holds only this name, in PaymentComponent's inject(DeviceBundleItemView), and the
 * field that DeviceBundleItemViewInjector sets.
 */
public class DeviceBundleItemView {
    public LanguageService mLanguageService;
}
