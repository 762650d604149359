/*
 * Maps the failure given to the error screen to a message, while the title is the same for every
 * failure. A null error gives the default text, anything other than a RetrofitException gives the
 * no-connection text, and a RetrofitException is sorted by the status code in its details.
 */
package com.meldalio.oneapp.core.components.codebasederror;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity;
import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * Error screen whose message follows the HTTP status of the failure: a failure without a status
 * is taken for a missing connection.
 */
public class CodeBasedErrorScreen extends BaseErrorActivity {
    @Override
    protected void inject() {
        ((CoreComponent) ComponentContainer.get()).injectCodeBasedErrorScreen(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.error_code_title;
    }

    @Override
    protected int getMessageRes(Throwable error) {
        if (error == null) {
            return R.string.error_default_message;
        }
        if (!(error instanceof RetrofitException)) {
            return R.string.error_no_internet_message;
        }
        int status = ((RetrofitException) error).getDetails().statusCode;
        // For example, 401, or a 403 from UnAuthorizedAccessException, shows the unauthorised
        // text, 503 shows the unavailable text, and 400 or 409 fall through to the default.
        if (status == 401 || status == 403) {
            return R.string.error_unauthorised_message;
        }
        if (status == 404) {
            return R.string.error_code_not_found_message;
        }
        if (status >= 500) {
            return R.string.error_service_unavailable_message;
        }
        return R.string.error_default_message;
    }
}
