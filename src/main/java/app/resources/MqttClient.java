package app.resources;

/**
 * Client of the central logging over MQTT, built by the core module.
 */
public class MqttClient {

    public MqttClient() {
    }
}
