package app.resources;

import android.os.Bundle;

final class ApiConnectionCallbacks implements ClientConnection.ConnectionCallbacks {

    private final ApiClient apiClient;

    ApiConnectionCallbacks(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public boolean isConnected() {
        // Connection state always comes from the wrapped client.
        return apiClient.isConnected();
    }

    @Override
    public Bundle getConnectionHint() {
        // No connection hint is ever supplied.
        return null;
    }
}
