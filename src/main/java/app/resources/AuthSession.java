package app.resources;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point of the auth feature, bound to AuthBuilder by AuthModule.provideAuthHandler and
 * handed to the launcher, home and logout screens.
 */
public interface AuthSession {

    /**
     * The signed-out entry, the auth landing, as the root of a new task.
     */
    Intent createWelcomeIntent(Context context);

    /**
     * Gives a logout view its presenter.
     */
    void attachLogoutView(LogoutContract.View2 view);
}
