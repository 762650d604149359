package app.resources;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentPresenter;

import io.reactivex.functions.Action;

/**
 * Completion of the automatic login attempt: the result was already routed, so nothing is left
 * to do. Shared through INSTANCE.
 */
public final class AutomaticLoginCompleteAction implements Action {
    public static final AutomaticLoginCompleteAction INSTANCE = new AutomaticLoginCompleteAction();

    private AutomaticLoginCompleteAction() {
    }

    @Override
    public final void run() {
        HeaderEnrichmentPresenter.doNothing();
    }
}
