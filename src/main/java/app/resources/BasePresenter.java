package app.resources;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screen presenters. Holds the view, router and interactor, hands itself to the
 * interactor, and follows the lifecycle of the screen it is bound to: each lifecycle event calls
 * the matching callback, and DESTROY disposes every subscription added to
 * {@link #mCompositeDisposable}.
 *
 * @param <V> view
 * @param <R> router
 * @param <I> interactor
 */
public abstract class BasePresenter<V, R, I> implements MvpPresenter {
    public V mView;
    public R mRouter;
    public I mInteractor;
    /**
     * The form of a screen with input fields, built by the presenter when its screen is created.
     */
    public FormValidator mForm;
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public Observable<LifecycleEvent> mLifecycleObservable;
    private Disposable mLifecycleDisposable;

    public BasePresenter(V view) {
        this(view, null, null);
    }

    public BasePresenter(V view, R router) {
        this(view, router, null);
    }

    @SuppressWarnings("unchecked")
    public BasePresenter(V view, R router, I interactor) {
        this.mView = view;
        this.mRouter = router;
        this.mInteractor = interactor;
        if (interactor instanceof Interactor) {
            ((Interactor<Object>) interactor).setPresenter(this);
        }
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        if (mLifecycleDisposable != null) {
            mLifecycleDisposable.dispose();
        }
        mLifecycleObservable = lifecycle;
        mLifecycleDisposable = lifecycle.subscribe(this::dispatchLifecycleEvent);
    }

    /**
     * Stops following the lifecycle of the screen: later lifecycle events no longer reach the
     * callbacks.
     */
    public void detachFromLifecycle() {
        if (mLifecycleDisposable != null) {
            mLifecycleDisposable.dispose();
            mLifecycleDisposable = null;
        }
    }

    private void dispatchLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case CREATE:
                onCreate();
                break;
            case START:
                onStart();
                break;
            case RESUME:
                onResume();
                break;
            case PAUSE:
                onPause();
                break;
            case STOP:
                onStop();
                break;
            case DESTROY:
                onDestroy();
                mCompositeDisposable.clear();
                if (mLifecycleDisposable != null) {
                    mLifecycleDisposable.dispose();
                    mLifecycleDisposable = null;
                }
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    public void destroyInteractor() {
        if (mInteractor instanceof Interactor) {
            ((Interactor<?>) mInteractor).destroy();
        }
    }

    /**
     * Screens behind the app lock override this to start the lock verification when needed.
     */
    @Override
    public void checkPasscodeNeeded() {
    }

    /**
     * Screens that show sensitive data return true, and their view then blocks screenshots and
     * screen recording.
     */
    @Override
    public boolean isScreenshotOrRecordingDisabled() {
        return false;
    }

    /**
     * Opens the link with a VIEW intent from the view's context. An empty link, or one no app can
     * open, is logged and ignored.
     */
    @Override
    public void openUrl(String url) {
        if (url == null || url.isEmpty() || !(mView instanceof BaseView2)) {
            return;
        }
        Context context = ((BaseView2<?>) mView).getViewContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("BasePresenter", "No activity for " + url, e);
        }
    }

    /**
     * Text to show for a failed request: the message of the API's error body, "" when the body
     * has none, and null for failures that carry no API error.
     */
    public String getErrorMessage(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            ErrorResponse errorResponse = ((RetrofitException) throwable).errorResponse;
            if (errorResponse != null) {
                String message = errorResponse.getMessage();
                return message == null ? "" : message;
            }
        }
        return null;
    }

    /**
     * The sheet or dialog showing this presenter's view was dismissed: its subscriptions end.
     */
    @Override
    public void onDismiss() {
        mCompositeDisposable.clear();
    }
}
