/*
 * Carries out the error screen's navigation on the Activity held in its context. close sets
 * RESULT_OK after a retry and RESULT_CANCELED otherwise, then finishes the screen. restartApp
 * starts the restart intents, with the first one clearing the task, and then finishes every
 * activity of the affinity.
 */
package com.meldalio.oneapp.core.components.baseerror;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.resources.BaseRouter;
import app.resources.ErrorMapperFactory;

public final class ErrorScreenRouter extends BaseRouter implements ErrorScreenContract.Router {
    public ErrorScreenRouter(Context context) {
        super(context);
    }

    @Override
    public void close(boolean retried) {
        Activity activity = (Activity) mContext;
        activity.setResult(retried ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void restartApp() {
        restartApp(mContext);
    }

    /**
     * Replaces the whole task with the restart intents the application installed.
     */
    public static void restartApp(Context context) {
        Intent[] intents = ErrorMapperFactory.getRestartIntents();
        // When no restart intents are installed, nothing is started, but an activity context still
        // finishes its affinity.
        if (intents.length > 0) {
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivities(intents);
        }
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    @Override
    public boolean isLastScreen() {
        return ((Activity) mContext).isTaskRoot();
    }
}
