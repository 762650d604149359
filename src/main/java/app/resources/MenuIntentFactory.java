/*
 * Builds the Intents that open each app section from a Context, with overloads that take
 * clearStack, plus one variant built from a shortcut menu item instead of a Context.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

public interface MenuIntentFactory {
  Intent createDashboardIntent(Context context);

  Intent createBillingIntent(Context context);

  Intent createTopUpIntent(Context context);

  Intent createHelpIntent(Context context);

  /**
   * The clearStack overloads let the caller decide whether the target starts a fresh stack; the
   * one-argument forms leave that to the implementation.
   */
  Intent createHelpIntent(Context context, boolean clearStack);

  Intent createMoreIntent(Context context);

  Intent createMoreIntent(Context context, boolean clearStack);

  Intent createOverviewIntent(Context context);

  Intent createOverviewIntent(Context context, boolean clearStack);

  Intent createSettingsIntent(Context context);

  Intent createSettingsIntent(Context context, boolean clearStack);

  Intent createSupportIntent(Context context);

  Intent createSupportIntent(Context context, boolean clearStack);

  /**
   * Takes no Context, so the implementation must supply whatever the Intent needs on its own.
   */
  Intent createIntentFor(ShortcutMenuItem item);

  Intent createProfileIntent(Context context);

  Intent createHomeIntent(Context context);

  /**
   * The home gateway of the user's home; clearStack opens it as the root of a new task.
   */
  Intent createIntent(Context context, boolean clearStack);
}
