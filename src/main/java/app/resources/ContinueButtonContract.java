package app.resources;

/**
 * A payment form's continue button: the listeners the form reports its state to.
 */
public interface ContinueButtonContract {

    interface ContinueEnabledListener {
        void onEnabledChanged(boolean enabled);
    }

    interface LoadingStateListener {
        void onLoadingChanged(boolean loading);
    }

    interface AutoSelectCompleteListener {
        void onAutoSelectComplete(boolean complete);
    }
}
