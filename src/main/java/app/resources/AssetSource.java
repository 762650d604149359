/*
 * Declares how asset lists are loaded from a consent stream as an RxJava Observable, and defines
 * AssetLists, which holds two ServiceItem2 lists.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import io.reactivex.Observable;

public abstract interface AssetSource {

    Observable<AssetSource.AssetLists> loadAssets(ConsentStream<StreamData<AssetSource.AssetLists>> paramConsentStream, boolean paramBoolean);

    public final class AssetLists {
        public final List<ServiceItem2> primaryItems;
        public final List<ServiceItem2> secondaryItems;

        /**
         * Stores the given lists as passed, nulls included, so later changes to those lists show
         * through the final fields.
         */
        public AssetLists(List<ServiceItem2> primary, List<ServiceItem2> secondary) {
            this.primaryItems = primary;
            this.secondaryItems = secondary;
        }
    }
}
