/*
 * Outcome of one chain task: BuoyRequestChain moves on after onSuccess and stops after onFailure.
 */
package app.resources;

public interface RequestCallback {
    void onFailure(int errorCode, String data);

    void onSuccess(int errorCode, String data);
}
