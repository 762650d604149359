/*
 * Publishes the ShipmentOrderDetails returned by a notification action submit to the shipment
 * details stream under the same combined key, replacing its loading state, on the main thread.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.notification.data.entity.ShipmentOrderDetails;

import io.reactivex.functions.Consumer;

final class SubmitSuccessConsumer implements Consumer<ShipmentOrderDetails> {

    private final NotificationRepository repository;
    private final String key;

    SubmitSuccessConsumer(NotificationRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public void accept(ShipmentOrderDetails details) {
        repository.streams.setShipmentDetails(StreamData.just(key, details));
    }
}
