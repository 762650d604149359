package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.service.data.entities.profile.Profile
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Finds the home-gateway products of the user's services: the profile names the services, and the
 * service API maps their product ids to the home-gateway products they include.
 */
class HgwItemInteractor(
        private val profileRepository: ProfileRepository,
        private val serviceApi: ServiceApi
) : BaseInteractor<HgwItemContract.Presenter>(), HgwItemContract.Interactor {

    override fun loadProducts() {
        mCompositeDisposable.add(profileRepository.profileStream
                .filter { it.status == StreamData.Status.SUCCESS }
                .take(1)
                .map { (it.data as Profile).manageableAssets as List<IManageableAsset> }
                .filter { it.isNotEmpty() }
                .flatMap { assets ->
                    serviceApi.getHgwProductMappings(assets.joinToString(",") { it.id })
                            .map { mappings -> pair(assets, mappings) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mPresenter.onProductsLoaded(it) }, { Logger.error(it) }))
    }

    /**
     * Each mapping with the service whose product it maps; mappings of products the user has no
     * service for are left out.
     */
    private fun pair(assets: List<IManageableAsset>, mappings: List<HgwProductMapping>): List<Pair<IManageableAsset, HgwProductMapping>> =
            mappings.mapNotNull { mapping ->
                assets.firstOrNull { it.id == mapping.productId }?.let { Pair(it, mapping) }
            }
}
