package app.resources;

import android.content.Context;

/**
 * Router of the contact view of help: opens the help screens through the builder.
 */
public class ContactRouter extends BaseRouter {
    protected final HelpAndSupportBuilderImpl builder;

    public ContactRouter(Context context, HelpAndSupportBuilderImpl builder) {
        super(context);
        this.builder = builder;
    }
}
