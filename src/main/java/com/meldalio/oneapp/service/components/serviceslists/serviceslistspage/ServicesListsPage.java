package com.meldalio.oneapp.service.components.serviceslists.serviceslistspage;

import app.resources.LanguageService;
import app.resources.NameFormatter;
import app.resources.RecipientIntents;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's visit(ServicesListsPage), and
 * the fields that ServicesListsPageInjector sets.
 */
public class ServicesListsPage {
    public RecipientIntents mBuilder;
    public NameFormatter mPhoneNumberTool;
    public LanguageService mLanguageService;
}
