package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/** The payment period card's streams: the offer with its instalments, and its price details. */
class InstallmentStreams {
    val tariffStream: Subject<StreamData<ServiceFilter>> = BehaviorSubject.create()
    val detailsStream: Subject<StreamData<Pair<ServiceFilter, ServiceFilter.PriceBreakDown?>>> = BehaviorSubject.create()
}
