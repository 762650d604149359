package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.calllist.CallList;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The call list's requests (ServiceApi manageServices/...): a billing account's cycles, and the
 * pages of a service's calls, whose states go to the repository's callListStream. The nonce of the
 * PIN the user confirmed goes in X-OTP; the category is the line (MSISDN) asked for, the status
 * where the calls were made (location).
 */
public class CallListService {
    private final ProfileRepository repository;

    public CallListService(ProfileRepository repository) {
        this.repository = repository;
    }

    public Single<BillingCyclesResponse> getBillingCycles(String billingAccountId, int cycleCount) {
        return Single.defer(() -> repository.apiInterface.getBillingCycles(billingAccountId, cycleCount));
    }

    public void fetchBillingCyclePage(String productId, String category, String nonce, String direction, String type, String status,
                                      String billingCycleId, int page, int size, boolean forceRefresh) {
        publish(Single.defer(() -> forceRefresh
                ? repository.apiInterface.getCallUsagesByBillingCycleOtp(nonce, productId, category, type, direction, status, billingCycleId, page, size, false)
                : repository.apiInterface.getCallUsagesByBillingCycle(nonce, productId, category, type, direction, status, billingCycleId, page, size, false)), page);
    }

    public void fetchCallListPage(String productId, String category, String nonce, String direction, String type, String status,
                                  int month, int year, int page, boolean forceRefresh) {
        publish(Single.defer(() -> forceRefresh
                ? repository.apiInterface.getCallUsagesMonthlyNoCache(nonce, productId, category, type, direction, status, month, year, page, false)
                : repository.apiInterface.getCallUsagesMonthly(nonce, productId, category, type, direction, status, month, year, page, false)), page);
    }

    /** Sends the page's loading, then its calls or its error, keyed by the page. */
    private void publish(Single<CallList> request, int page) {
        repository.callListStream.onNext(StreamDataWithMeta.loading(ProfileRepository.CALL_LIST_KEY, page));
        request.subscribeOn(Schedulers.io()).subscribe(
                callList -> repository.callListStream.onNext(StreamDataWithMeta.just(ProfileRepository.CALL_LIST_KEY, callList, page)),
                error -> repository.callListStream.onNext(StreamDataWithMeta.error(ProfileRepository.CALL_LIST_KEY, error, page)));
    }
}
