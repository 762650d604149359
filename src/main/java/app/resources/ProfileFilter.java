package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import io.reactivex.functions.Predicate;

/**
 * The profile states a profile screen acts on: loading, a failure, or a loaded profile. Pending
 * states and results without a profile are left out.
 */
final class ProfileFilter implements Predicate<StreamData<?>> {
    public static final ProfileFilter INSTANCE = new ProfileFilter();

    private ProfileFilter() {
    }

    @Override
    public boolean test(StreamData<?> state) {
        switch (state.getStatus()) {
            case LOADING:
            case ERROR:
                return true;
            case SUCCESS:
                return state.getData() != null;
            default:
                return false;
        }
    }
}
