/*
 * Consumer that ignores the emitted value and calls PlanLoader.refresh on the held loader, so any
 * emission triggers a refresh.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class RefreshConsumer3 implements Consumer {
    private final PlanLoader planLoader;

    public RefreshConsumer3(PlanLoader planLoader) {
        this.planLoader = planLoader;
    }

    @Override
    public final void accept(Object obj) {
        PlanLoader.refresh(this.planLoader);
    }
}
