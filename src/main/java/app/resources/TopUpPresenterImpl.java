/*
 * Runs the top-up screen: onStart loads offers, payment methods and the loyalty method in
 * parallel, and the setters then keep the chosen number, amount and method for onContinue.
 * onContinue builds a loyalty or paid request from that state, so those setters must have run
 * first. Each topUp overload shows loading and runs its request through run, and the static
 * helpers show the outcome. The loyalty and voucher paths attach earned points only when onStart's
 * loyalty load has set mLoyaltyMethod.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyPointsWrapper;
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper;
import com.meldalio.oneapp.payment.api.request.JuvoTopUpRequest;
import com.meldalio.oneapp.payment.api.request.LoyaltyTopUpRequest;
import com.meldalio.oneapp.payment.api.request.TopUpRequest;
import com.meldalio.oneapp.payment.api.request.VoucherTopUpRequest;
import com.meldalio.oneapp.payment.api.response.PaymentResponse;
import com.meldalio.oneapp.payment.api.response.TrnDirectParamsInfo;
import com.meldalio.oneapp.payment.data.entity.JuvoPaymentMethod;
import com.meldalio.oneapp.payment.data.entity.LoyaltyPaymentMethod;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The top-up: the number, the amount and the payment method chosen, and the top-up itself over the
 * payment API. A voucher or loyalty top-up is made at once, and the loyalty points it earned are
 * fetched and shown with it; a paid one goes to the payment provider.
 */
public class TopUpPresenterImpl implements TopUpContracts.TopUpPresenter {
    /** The purpose under which a top-up's loyalty points are earned. */
    public static final String PURPOSE = "topUp";
    /**
     * The view receives every loading, result and error call, always on the main thread because
     * run observes there.
     */
    private final TopUpContracts.TopUpView mView;
    private final PaymentApi mApi;
    private final LoyaltyDataService mLoyaltyDataService;
    /**
     * Holds every request subscription; onTopUpComplete clears it, cancelling any that are still
     * pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private String mPhoneNumber;
    private String mContactName;
    /**
     * Set from the provider's params before the transfer starts, and reported later on a Juvo
     * success.
     */
    private String mReference;
    private Money mAmount;
    private MethodItem mMethod;
    /**
     * Stays null until the loyalty methods load; while it is null, withLoyaltyPoints adds no
     * points.
     */
    private LoyaltyPaymentMethod mLoyaltyMethod;

    public TopUpPresenterImpl(TopUpContracts.TopUpView view, ApiService api, LoyaltyDataService loyaltyDataService) {
        this.mView = view;
        this.mApi = api.apiInterface;
        this.mLoyaltyDataService = loyaltyDataService;
    }

    /**
     * Does the work on the io scheduler and delivers results on the main thread, keeping the
     * Disposable so clearing mDisposables can cancel the request.
     */
    private <T> void run(Single<T> request, io.reactivex.functions.Consumer<? super T> onSuccess,
                         io.reactivex.functions.Consumer<? super Throwable> onError) {
        mDisposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError));
    }

    /** Loads the amounts, plans and payment methods, and the user's loyalty points. */
    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        // Only the offers request's success hides this loader; the methods and loyalty loads never
        // touch it.
        mView.showLoading();
        run(mApi.getTopUpOffers(), offers -> {
            mView.hideLoading();
            mView.showOffers(offers);
        }, new ErrorConsumer7(this));
        run(mApi.getTopUpMethods().map(ListMapper.INSTANCE), new ResultListConsumer(this), new ErrorConsumer7(this));
        // A failed loyalty load is ignored, so mLoyaltyMethod stays null and later top-ups simply
        // go without points.
        run(mApi.getLoyaltyMethods().map(FirstLoyaltyMethodMapper.INSTANCE), new LoyaltyMethodConsumer(this), Functions.emptyConsumer());
    }

    @Override
    public void setPhoneNumber(String phoneNumber, String contactName) {
        mPhoneNumber = phoneNumber;
        mContactName = contactName;
    }

    public void setAmount(Money amount) {
        mAmount = amount;
    }

    public void setMethod(MethodItem method) {
        mMethod = method;
    }

    public Money getAmount() {
        return mAmount;
    }

    public MethodItem getMethod() {
        return mMethod;
    }

    /** The summary's top-up: paid with loyalty points, or through the payment provider. */
    @Override
    public void onContinue() {
        // Needs setMethod and setAmount to have run, because a null mMethod or mAmount throws
        // here.
        if (mMethod.getType() == PaymentMethodType.LOYALTY) {
            topUp(new LoyaltyTopUpRequest(mPhoneNumber, mAmount.getValue(), mAmount.getUnit()));
        } else {
            // The request carries the method type as its enum name, for example CARD becomes
            // "CARD".
            topUp(new TopUpRequest(mPhoneNumber, mAmount.getValue(), mAmount.getUnit(), mMethod.getType().name()));
        }
    }

    @Override
    public void topUp(TopUpRequest request) {
        mView.showLoading();
        run(mApi.topUp(request).map(new ResponseMapper(this)), new TrnParamsConsumer(this), new ThrowableConsumer3(this));
    }

    @Override
    public void topUp(LoyaltyTopUpRequest request) {
        mView.showLoading();
        // After the top-up answers, flatMap looks up the points it earned and wraps the answer
        // with them before it reaches the consumer.
        run(mApi.topUpLoyalty(request).flatMap(response -> withLoyaltyPoints(response, new LoyaltyWrapperMapper(response))),
                new ResponseConsumerC(this), this::showError);
    }

    @Override
    public void topUp(VoucherTopUpRequest request) {
        mView.showLoading();
        // The voucher answer goes through a flat map that can add earned points before the result
        // is shown.
        run(mApi.topUpVoucher(request).flatMap(new ResponseFlatMapper(this)), new ResponseConsumerB(this), new ThrowableConsumerB(this));
    }

    @Override
    public void retryTopUp(TopUpRequest request) {
        // Sends the same request again through the paid path, with a fresh loading state.
        topUp(request);
    }

    @Override
    public void topUpJuvo(JuvoTopUpRequest request, JuvoPaymentMethod method, CreditProfile profile) {
        mView.showLoading();
        run(mApi.topUpJuvo(request), new JuvoPaymentResponseConsumer(this, profile, method), new JuvoPaymentErrorConsumer(this, profile, method));
    }

    @Override
    public void onTopUpComplete() {
        // clear disposes the pending subscriptions but leaves the container usable, so a later
        // top-up can still add requests.
        mDisposables.clear();
    }

    @Override
    public void setPaymentReference(String reference) {
        mReference = reference;
    }

    /**
     * Hides the loader first, so an error never leaves the spinner running.
     */
    private void showError(Throwable error) {
        mView.hideLoading();
        mView.showError(error);
    }

    /**
     * The loyalty points a top-up made at once earned, paired with its answer by the mapper; the
     * answer passes on as it is when it is an error or the user is no loyalty member.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Single<Response<PaymentResponse>> withLoyaltyPoints(Response<PaymentResponse> response, io.reactivex.functions.Function mapper) {
        String memberId = mLoyaltyMethod == null ? null : mLoyaltyMethod.getMemberId();
        // Skips the points lookup for a failed answer, a non-member, or an answer with no
        // transaction id. For example, a 400 answer passes through unchanged, while a 200 with
        // transaction "T1" and a member id queries loyaltyEarned.
        if (!response.isSuccessful() || memberId == null || response.body().getTransactionId() == null) {
            return Single.just(response);
        }
        // The mapper joins the points to this same response, so the Single still yields the
        // top-up's answer.
        return mLoyaltyDataService.loyaltyEarned(memberId, response.body().getTransactionId(), PURPOSE).map(mapper);
    }

    /** The balance a top-up made at once left on the number. */
    private boolean showResult(Response<PaymentResponse> response) {
        // Returns false after showing an HttpException for a failed answer, so callers show their
        // result only when it is true.
        mView.hideLoading();
        if (!response.isSuccessful()) {
            mView.showError(new HttpException(response));
            return false;
        }
        mView.showAccountDetail(new AccountDetail(mPhoneNumber, response.body().getBalance()));
        return true;
    }

    /** The payment methods the app knows. */
    static List<MethodItem> access$6500(List<MethodItem> methods) {
        List<MethodItem> known = new ArrayList<>();
        for (MethodItem method : methods) {
            // Drops methods whose type is null. For example, from three methods, one with a null
            // type, two are returned.
            if (method.getType() != null) {
                known.add(method);
            }
        }
        return known;
    }

    static void access$6600(TopUpPresenterImpl presenter, List<MethodItem> methods) {
        presenter.mView.showPaymentMethods(methods);
    }

    static void access$6700(TopUpPresenterImpl presenter, Throwable error) {
        presenter.showError(error);
    }

    static void access$7100(TopUpPresenterImpl presenter, LoyaltyPaymentMethod method) {
        // Stores the method before showing it, because withLoyaltyPoints reads its member id on
        // later top-ups.
        presenter.mLoyaltyMethod = method;
        presenter.mView.showLoyaltyMethod(method);
    }

    static TrnDirectParamsInfo access$5400(TopUpPresenterImpl presenter, Response<TrnDirectParamsInfo> response) {
        if (!response.isSuccessful()) {
            // Throwing turns a failed answer into the Single's error, so the error consumer shows
            // it instead of the params path.
            throw new HttpException(response);
        }
        return response.body();
    }

    /** The provider takes the payment of the top-up under its reference. */
    static void access$6400(TopUpPresenterImpl presenter, TrnDirectParamsInfo params) {
        presenter.mView.hideLoading();
        // Keeps the reference before starting the transfer, because the Juvo success reports
        // mReference later.
        presenter.setPaymentReference(params.getReference());
        presenter.mView.startTransfer(params);
    }

    static void access$5500(TopUpPresenterImpl presenter, Throwable error) {
        presenter.showError(error);
    }

    static void access$7500(TopUpPresenterImpl presenter, Response<PaymentResponse> response) {
        if (presenter.showResult(response)) {
            // The first argument, true, marks a voucher result. The loyalty points are null when
            // the lookup was skipped.
            presenter.mView.showVoucherResult(true, presenter.mPhoneNumber, response.body().getVoucherPackage(), response.body().getLoyaltyPoints(),
                    PaymentMethodType.VOUCHER.name(), null);
        }
    }

    /** A refused voucher is the voucher top-up's error; a redeemed one goes on with the points it earned. */
    static Single<Response<PaymentResponse>> access$7200(TopUpPresenterImpl presenter, Response<PaymentResponse> response) {
        if (!response.isSuccessful()) {
            // A refused voucher ends the chain here as an HttpException, so no points are looked
            // up for it.
            throw new HttpException(response);
        }
        return presenter.withLoyaltyPoints(response, new LoyaltyPointsMapper(response));
    }

    /** The loyalty points earned go with the top-up's answer. */
    static Response<PaymentResponse> access$7000(Response<PaymentResponse> response, LoyaltyPointsWrapper loyaltyPoints) {
        // Changes the body in place and returns the same response, so the answer keeps its status
        // and headers.
        response.body().setLoyaltyPoints(loyaltyPoints);
        return response;
    }

    /** The loyalty side of a top-up paid with points goes with its answer. */
    static Response<PaymentResponse> access$7900(Response<PaymentResponse> response, LoyaltyWrapper loyalty) {
        // The cast requires that the loyalty side really is a LoyaltyPointsWrapper.
        response.body().setLoyaltyPoints((LoyaltyPointsWrapper) loyalty);
        return response;
    }

    static void access$7300(TopUpPresenterImpl presenter, Throwable error) {
        presenter.showError(error);
    }

    static void access$7800(TopUpPresenterImpl presenter, Response<PaymentResponse> response) {
        if (presenter.showResult(response)) {
            // false marks a loyalty-paid result, which has no voucher package to show.
            presenter.mView.showVoucherResult(false, presenter.mPhoneNumber, null, response.body().getLoyaltyPoints(),
                    PaymentMethodType.LOYALTY.name(), null);
        }
    }

    static void access$6200(TopUpPresenterImpl presenter, CreditProfile profile, JuvoPaymentMethod method, Response<PaymentResponse> response) {
        presenter.mView.hideLoading();
        // A failed Juvo answer goes to the Juvo error view along with its profile and method, not
        // to the general error.
        if (!response.isSuccessful()) {
            presenter.mView.showJuvoError(new HttpException(response), profile, method);
            return;
        }
        presenter.mView.showAccountDetail(new AccountDetail(presenter.mPhoneNumber, response.body().getBalance()));
        // Shows the new balance before the success, using the reference saved from the provider
        // params.
        presenter.mView.showJuvoSuccess(presenter.mReference, profile, method, null);
    }

    static void access$6100(TopUpPresenterImpl presenter, CreditProfile profile, JuvoPaymentMethod method, Throwable error) {
        // Like the response path, this hides the loader before showing the Juvo error.
        presenter.mView.hideLoading();
        presenter.mView.showJuvoError(error, profile, method);
    }
}
