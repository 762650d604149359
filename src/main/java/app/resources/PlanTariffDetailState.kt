package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.HashMap

/**
 * The tariff detail screen's shared state: the product shown, its price break-down, and the tariffs
 * loaded so far (by tariff id), which a later screen for the same tariff shows at once.
 */
class PlanTariffDetailState {
    val productSource: Subject<StreamData<ServiceFilter>> = BehaviorSubject.create()
    val detailSubject: Subject<StreamData<Pair<ServiceFilter?, ServiceFilter.PriceBreakDown?>>> = BehaviorSubject.create()
    val tariffSource: Subject<StreamData<ServiceFilter>> = PublishSubject.create()
    private val tariffs = HashMap<String?, ServiceFilter>()

    @Synchronized
    fun putTariff(tariff: Tariff, detail: ServiceFilter) {
        tariffs[tariff.id] = detail
    }

    @Synchronized
    fun tariffOf(tariff: Tariff): ServiceFilter? = tariffs[tariff.id]

    /** Emits the tariff already loaded, or loading while it is not. */
    class TariffLoader(private val state: PlanTariffDetailState, private val tariff: Tariff) : ObservableOnSubscribe<StreamData<ServiceFilter>> {
        override fun subscribe(emitter: ObservableEmitter<StreamData<ServiceFilter>>) {
            val detail = state.tariffOf(tariff)
            emitter.onNext(if (detail != null) StreamData.just(detail) else StreamData.loading())
            emitter.onComplete()
        }
    }
}
