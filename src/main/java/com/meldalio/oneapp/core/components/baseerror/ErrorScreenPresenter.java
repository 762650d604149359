package com.meldalio.oneapp.core.components.baseerror;

import android.content.Intent;

import com.meldalio.oneapp.core.base.Action;
import com.meldalio.oneapp.core.base.BaseActivity;

import java.io.Serializable;

import app.resources.BackCallbackRegistry;
import app.resources.BaseInteractor;
import app.resources.BasePresenter;
import app.resources.ErrorClassSubjectHolder;
import app.resources.ErrorDispatcher;
import io.reactivex.subjects.PublishSubject;

/**
 * Answers the screen that opened an error screen. The launch extras name the subject the
 * opener waits on (an item means retry, completion means the user left), the back action to
 * perform on the opener and the subject that learns which error screen was shown.
 */
public final class ErrorScreenPresenter
        extends BasePresenter<ErrorScreenContract.View, ErrorScreenContract.Router, BaseInteractor<ErrorScreenContract.Presenter>>
        implements ErrorScreenContract.Presenter {
    public static final String EXTRA_COMMAND = "BaseErrorActivity.Command";
    public static final String EXTRA_SUBJECT_IDENTIFIER = "BaseErrorActivity.SubjectIdentifier";
    public static final String EXTRA_THROWABLE = "BaseErrorActivity.Throwable";
    public static final String EXTRA_RETRYABLE = "BaseErrorActivity.Retryable";
    public static final String EXTRA_BACK_BUTTON_CALLBACK = "BaseErrorActivity.BackButtonCallbackIdentifier";
    public static final String EXTRA_ERROR_CLASS_SUBJECT = "BaseErrorActivity.ErrorClassSubjectIdentifier";
    public static final String EXTRA_USE_INTENT_FACTORY = "Param.UseIntentFactory";
    /**
     * Command of a launch that shows a failure; the other command (2) opens the screen alone.
     */
    public static final int COMMAND_SHOW_ERROR = 1;
    static final String ACTION_CLOSE_HOST = "Action.CloseHost";
    static final String ACTION_RESET_HOST = "Action.ResetHost";

    private final Intent launch;
    private final Class<?> screenClass;
    private PublishSubject<Object> answer;
    private BackCallbackRegistry.BackCallback backCallback;
    private boolean answered;

    public ErrorScreenPresenter(ErrorScreenContract.View view, ErrorScreenContract.Router router, Intent launch) {
        super(view, router, new BaseInteractor<>());
        this.launch = launch;
        this.screenClass = view.getClass();
    }

    @Override
    public void onCreate() {
        answer = ErrorDispatcher.takeSubject(launch.getStringExtra(EXTRA_SUBJECT_IDENTIFIER));
        backCallback = BackCallbackRegistry.getInstance().take(launch.getStringExtra(EXTRA_BACK_BUTTON_CALLBACK));
        String errorClassIdentifier = launch.getStringExtra(EXTRA_ERROR_CLASS_SUBJECT);
        if (errorClassIdentifier != null && ErrorClassSubjectHolder.instance != null) {
            PublishSubject<Class<?>> errorClass = ErrorClassSubjectHolder.instance.take(errorClassIdentifier);
            if (errorClass != null) {
                errorClass.onNext(screenClass);
            }
        }
        boolean showsError = launch.getIntExtra(EXTRA_COMMAND, COMMAND_SHOW_ERROR) == COMMAND_SHOW_ERROR;
        Serializable error = showsError ? launch.getSerializableExtra(EXTRA_THROWABLE) : null;
        mView.showError(error instanceof Throwable ? (Throwable) error : null);
        mView.setRetryVisible(answer != null && launch.getBooleanExtra(EXTRA_RETRYABLE, false));
    }

    /**
     * Leaving the screen without an answer counts as leaving it.
     */
    @Override
    public void onDestroy() {
        if (!answered && answer != null) {
            answered = true;
            answer.onComplete();
        }
    }

    @Override
    public void onRetry() {
        answered = true;
        if (answer != null) {
            answer.onNext(Boolean.TRUE);
            answer.onComplete();
        }
        mRouter.close(true);
    }

    /**
     * Performs the opener's back action, tells the opener the user left, and closes the screen.
     * Launched with Param.UseIntentFactory as the app's only screen, it starts the app again.
     */
    @Override
    public void onClose() {
        answered = true;
        if (backCallback != null) {
            BaseActivity<?> host = backCallback.getHost();
            String action = backCallback.action.getName();
            if (host != null && ACTION_CLOSE_HOST.equals(action)) {
                host.setCloseHost(true);
            } else if (host != null && ACTION_RESET_HOST.equals(action)) {
                host.resetHost(true);
            }
        }
        if (answer != null) {
            answer.onComplete();
        }
        if (usesIntentFactory() && mRouter.isLastScreen()) {
            mRouter.restartApp();
        } else {
            mRouter.close(false);
        }
    }

    /**
     * Starts the app again; the opener is told the user left.
     */
    @Override
    public void onRestart() {
        answered = true;
        if (answer != null) {
            answer.onComplete();
        }
        mRouter.restartApp();
    }

    /**
     * Whether leaving the screen as the app's last screen starts the app again through the
     * application's restart intents, rather than closing the app.
     */
    private boolean usesIntentFactory() {
        return launch.getBooleanExtra(EXTRA_USE_INTENT_FACTORY, false);
    }
}
