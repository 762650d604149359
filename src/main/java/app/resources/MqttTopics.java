package app.resources;

import javax.inject.Inject;

/**
 * The MQTT topics of the central logging client.
 */
public class MqttTopics {

    @Inject
    public MqttTopics() {
    }
}
