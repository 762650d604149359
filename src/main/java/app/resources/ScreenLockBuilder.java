package app.resources;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the screens of the app lock; ScreenLockFactory implements it.
 */
public interface ScreenLockBuilder {
    /**
     * The screen where the user sets up, changes or removes the app lock.
     */
    Intent createManageScreenLockIntent(Context context);

    /**
     * The same screen, opened to set the profile PIN.
     */
    Intent createProfilePinIntent(Context context);
}
