/*
 * Publishes a failed notification action submit to the shipment details stream, tagged with the
 * combined notification and action id key used when loading was set.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Consumer;

final class SubmitErrorConsumer implements Consumer<Throwable> {

    private final NotificationRepository repository;
    private final String key;

    SubmitErrorConsumer(NotificationRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public void accept(Throwable throwable) {
        repository.streams.setShipmentDetails(StreamData.error(key, throwable));
    }
}
