package com.meldalio.oneapp.core.components.baseerror;

import app.resources.BaseCmdFactory;
import app.resources.BaseView2;
import app.resources.MvpPresenter;

/**
 * The error screens: the view shows a failure, the presenter answers the screen that opened it.
 */
public final class ErrorScreenContract {
    private ErrorScreenContract() {
    }

    public interface View extends BaseView2<Presenter> {
        /**
         * Shows the failure; null when the screen was opened with a command only.
         */
        void showError(Throwable error);

        void setRetryVisible(boolean visible);
    }

    public interface Presenter extends MvpPresenter {
        void onRetry();

        /**
         * The user left the screen with its close button or with back.
         */
        void onClose();

        void onRestart();
    }

    public interface Router extends BaseCmdFactory {
        /**
         * Closes the error screen; retried tells the opening screen whether the user retried.
         */
        void close(boolean retried);

        /**
         * Starts the app again from its first screen.
         */
        void restartApp();

        /**
         * True when no other screen of the app lies below the error screen.
         */
        boolean isLastScreen();
    }
}
