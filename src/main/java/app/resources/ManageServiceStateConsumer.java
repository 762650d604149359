/*
 * RxJava consumer that ignores the emitted item and calls
 * ManageServiceDetailsController.access$5400 on the captured controller for every emission.
 */
package app.resources;

import io.reactivex.functions.Consumer;

final class ManageServiceStateConsumer implements Consumer {
    private final ManageServiceDetailsController owner;

    public ManageServiceStateConsumer(ManageServiceDetailsController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void accept(Object item) {
        ManageServiceDetailsController.access$5400(this.owner);
    }
}
