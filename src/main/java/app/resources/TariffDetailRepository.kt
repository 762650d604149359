package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.schedulers.Schedulers

/**
 * Loads the tariffs of the tariff detail screen through ProlongationApi into its shared state.
 */
class TariffDetailRepository(val source: ApiRepository<ProlongationApi>, private val state: PlanTariffDetailState) {

    /** Loads the tariff again; loading, then the tariff or the error, go to the state's tariffSource. */
    fun refreshTariff(tariff: Tariff) {
        state.tariffSource.onNext(StreamData.loading())
        source.apiInterface.fetchTariffs(tariff)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    state.putTariff(tariff, it)
                    state.tariffSource.onNext(StreamData.just(it))
                }, { state.tariffSource.onNext(StreamData.error(it)) })
    }
}
