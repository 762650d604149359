/*
 * Filter for the support form's profile stream that lets through only items with SUCCESS status
 * and non-null data.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import io.reactivex.functions.Predicate;

final class StreamDataSuccessPredicate implements Predicate<StreamData<IProfile>> {
    public static final StreamDataSuccessPredicate INSTANCE = new StreamDataSuccessPredicate();

    @Override
    public boolean test(StreamData<IProfile> profileStreamData) {
        // The null check lets ProfileConsumer call getData().getId() without a guard.
        return (profileStreamData.getStatus() == StreamData.Status.SUCCESS) && (profileStreamData.getData() != null);
    }
}
