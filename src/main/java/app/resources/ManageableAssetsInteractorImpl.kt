/*
 * Subscribes to the profile stream when init is called and forwards each update to the presenter.
 * A success hands over the profile's manageable assets and bundles, an error asks for the error
 * state, and any other status is ignored.
 */
package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.service.data.entities.profile.Profile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ManageableAssetsInteractorImpl(private val dataSource: ProfileRepository) : BaseInteractor<ManageableAssetsContract.ManageableAssetsPresenter>(), ManageableAssetsContract.ManageableAssetsInteractor  {

    override fun init() {
        super.init()
        // Stream work runs on the io scheduler and results arrive on the main thread, where the
        // presenter touches views; the subscription is held in mCompositeDisposable.
        mCompositeDisposable.add(dataSource.profileStream.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    when(it.status){
                        StreamData.Status.SUCCESS -> (it.data as Profile).apply {
                            mPresenter.showAssets(manageableAssets, bundles)
                        }

                        StreamData.Status.ERROR -> mPresenter.showError()

                        else -> {
                        }
                    }
                }))
    }
}
