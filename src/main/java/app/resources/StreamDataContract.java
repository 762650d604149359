package app.resources;

/**
 * A view that shows one stream of loads, and the presenter that follows the stream for it.
 */
public final class StreamDataContract {
    private StreamDataContract() {
    }

    public interface View {
        void setLoading(boolean loading);

        void showData(Object data);

        void showError();
    }

    public interface Presenter extends Interactor<View> {
    }
}
