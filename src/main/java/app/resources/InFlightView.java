/*
 * Screen contract: set or stream InFlightStatus, show or hide content, show progress, dismiss.
 */
package app.resources;

public interface InFlightView {
    void setState(InFlightStatus status);

    StateStream<InFlightStatus> getStateStream();

    void showContent();

    void hideContent();

    void dismiss();


    void showProgress(boolean show);
}
