package app.resources;

import javax.inject.Inject;

/**
 * The app's listener for marketing push messages, registered before each push is handed to the
 * push SDK.
 */
public class MessageListener {

    @Inject
    public MessageListener() {
    }
}
