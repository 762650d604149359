package app.resources;

import io.reactivex.functions.Consumer;

/**
 * Error handler of the pass that stores each consent's value on the device
 * (BaseConsentPresenter2.notifyConsentsChanged): a failure there is only logged.
 */
final class ConsentErrorConsumer implements Consumer<Throwable> {
    static final ConsentErrorConsumer INSTANCE = new ConsentErrorConsumer();

    private ConsentErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger3.log(throwable);
    }
}
