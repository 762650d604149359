package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the help category tree loaded last and the asset the help is shown for, for every help
 * screen to follow.
 */
@ComponentScope
public class HelpAndSupportRepository {
    public final BehaviorSubject<StreamData<HelpAndSupportCategoryResponse>> categoriesSubject = BehaviorSubject.create();
    public final BehaviorSubject<AssetSelection<IManageableAsset>> assetSubject = BehaviorSubject.create();
}
