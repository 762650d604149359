/*
 * Runs payment-method requests for a PaymentMethodView held in mPresenter: set default, delete,
 * add, and adding a new card after a 3-D Secure lookup. Each request shows loading, subscribes the
 * API call on the io scheduler, and observes it on the Android main thread. It then applies a
 * transformer taken from the view and reports success or failure through small callback objects
 * that hold this presenter. The account id and payment labels are read synchronously from the
 * AccountSelection's current values. The public card fields are not set by the constructor;
 * addCard needs threeDsService assigned first.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.view.View;

import com.braintreepayments.api.models.PaymentMethodNonce;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest;
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.resources.PaymentMethodContract.PaymentMethodPresenter;
import app.resources.PaymentMethodContract.PaymentMethodView;

public final class PaymentMethodPresenterImpl extends BaseInteractor<PaymentMethodView> implements PaymentMethodPresenter {
	/**
	 * Its repository.apiInterface supplies the set-default, delete and add calls.
	 */
	protected PaymentPresenter dataManager;
	/**
	 * Supplies the account id and payment labels as values already held.
	 */
	protected AccountSelection resourceManager;
	/** The 3-D Secure lookup of a new card. */
	public ThreeDsService threeDsService;
	/**
	 * The screen the cards are shown on, its card views, the card being removed and the step the
	 * flow is on.
	 */
	public CardHost paymentPresenter;
	public PaymentHostView creditCardView;
	public PaymentHostView paymentMethodView;
	public PaymentHostView cardListView;
	public Object selectedCardView;
	public PaymentStep step;

	/** Where the cards are shown. */
	public interface CardHost {
		void setProgressVisible(boolean visible);

		void removeCard(View card);

		void showCardList(boolean visible, View cardList);
	}

	/**
	 * Only the data and account sources are set here; mPresenter is inherited, and the public card
	 * fields stay null until assigned.
	 */
	public PaymentMethodPresenterImpl(PaymentPresenter dataManager, AccountSelection resourceManager) {
		this.dataManager = dataManager;
		this.resourceManager = resourceManager;
	}

	@Override
	@SuppressLint("CheckResult")
	public void setDefaultPaymentMethod(String paymentId, MakePaymentMethodDefault request) {
		// Loading is shown before the chain is built, so a failing transformer lookup below leaves
		// it showing.
		this.mPresenter.showLoading();
		Completable call = this.dataManager.repository.apiInterface.setDefaultPaymentMethod(paymentId, request);
		Scheduler ioScheduler = Schedulers.io();
		ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
		// subscribeOn(io): the network call runs off the main thread.
		Completable subscribeOn = new CompletableSubscribeOn(call, ioScheduler);
		// Each operator passes through the global assembly hook, if one is set
		Function subscribeHook = RxJavaPlugins.getOnCompletableAssembly();
		Completable subscribed = subscribeHook != null ? RxJavaPlugins.onAssembly((Completable) subscribeOn) : subscribeOn;
		Scheduler mainScheduler = AndroidSchedulers.mainThread();
		ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
		// observeOn(main): results arrive on the Android main thread, so the callbacks may touch
		// views.
		Completable observeOn = new CompletableObserveOn(subscribed, mainScheduler);
		Function observeHook = RxJavaPlugins.getOnCompletableAssembly();
		Completable observed = observeHook != null ? RxJavaPlugins.onAssembly((Completable) observeOn) : observeOn;
		// The view's form stream becomes a CompletableTransformer; null throws
		// NullPointerException ("transformer is null") before any request is sent, and a
		// non-transformer throws ClassCastException. Completion goes to DefaultSetAction, errors
		// to PaymentMethodErrorConsumer, and the returned Disposable is discarded.
		Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getPaymentMethodForm(), "transformer is null")).apply(observed))
				.subscribe(new DefaultSetAction(this), new PaymentMethodErrorConsumer(this));
	}

	@Override
	@SuppressLint("CheckResult")
	public void deletePaymentMethod(String paymentId) {
		this.mPresenter.showLoading();
		// Same io-then-main chain as setDefaultPaymentMethod; only the API call, transformer and
		// callbacks differ.
		Completable call = this.dataManager.repository.apiInterface.deletePaymentMethod(paymentId);
		Scheduler ioScheduler = Schedulers.io();
		ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
		Completable subscribeOn = new CompletableSubscribeOn(call, ioScheduler);
		Function subscribeHook = RxJavaPlugins.getOnCompletableAssembly();
		Completable subscribed = subscribeHook != null ? RxJavaPlugins.onAssembly((Completable) subscribeOn) : subscribeOn;
		Scheduler mainScheduler = AndroidSchedulers.mainThread();
		ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
		Completable observeOn = new CompletableObserveOn(subscribed, mainScheduler);
		Function observeHook = RxJavaPlugins.getOnCompletableAssembly();
		Completable observed = observeHook != null ? RxJavaPlugins.onAssembly((Completable) observeOn) : observeOn;
		// Here the view's getAccountId() stream is the transformer; success only hides loading,
		// and failures go to showRequestError.
		Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.getAccountId(), "transformer is null")).apply(observed))
				.subscribe(new HideLoadingAction(this), new DeletePaymentMethodErrorConsumer(this));
	}

	@Override
	@SuppressLint("CheckResult")
	public void addPaymentMethod(PaymentMethodRequest paymentMethodRequest) {
		this.mPresenter.showLoading();
		// The API interface is cast to PaymentApi to reach addPaymentMethod, which returns a
		// Single rather than a Completable.
		Single call = ((PaymentApi) this.dataManager.repository.apiInterface).addPaymentMethod(paymentMethodRequest);
		Scheduler ioScheduler = Schedulers.io();
		ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
		Single subscribeOn = new SingleSubscribeOn<>(call, ioScheduler);
		Function subscribeHook = RxJavaPlugins.getOnSingleAssembly();
		Single subscribed = subscribeHook != null ? RxJavaPlugins.onAssembly((Single) subscribeOn) : subscribeOn;
		Scheduler mainScheduler = AndroidSchedulers.mainThread();
		ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
		Single observeOn = new SingleObserveOn<>(subscribed, mainScheduler);
		Function observeHook = RxJavaPlugins.getOnSingleAssembly();
		Single observed = observeHook != null ? RxJavaPlugins.onAssembly((Single) observeOn) : observeOn;
		ShowErrorMessageConsumer onError = new ShowErrorMessageConsumer(this);
		ObjectHelper.requireNonNull(onError, "onError is null");
		// doOnError shows the error message, then the error travels on to the transformer and
		// subscriber.
		Single doOnError = new SingleDoOnError<>(observed, onError);
		Function errorHook = RxJavaPlugins.getOnSingleAssembly();
		Single withErrorHandler = errorHook != null ? RxJavaPlugins.onAssembly((Single) doOnError) : doOnError;
		// Success goes to PaymentMethodDeletedAction, which drops the emitted value and calls
		// onPaymentMethodDeleted on the view.
		Single.wrap(((SingleTransformer) ObjectHelper.requireNonNull(((PaymentMethodView) this.mPresenter).getPaymentMethodRequest(), "transformer is null")).apply(withErrorHandler))
				.subscribe(new PaymentMethodDeletedAction(this), new ShowRequestErrorConsumer(this));
	}

	/**
	 * The deleted card's view leaves the screen: after the selected (default) card the flow goes
	 * back to the method selection, after another card to the first open view.
	 */
	public void onCardDeleted(boolean selected) {
		(selected ? new RemoveSelectedCardTask(this) : new RemoveCardTask(this)).run();
	}

	/** A new card: its nonce's 3-D Secure lookup first; whatever it answers, the card is sent. */
	@SuppressLint("CheckResult")
	public void addCard(PaymentMethodRequestWrapper wrapper, PaymentMethodNonce nonce) {
		// Loading stays up across the lookup and the add request that follows.
		this.mPresenter.showLoading();
		// Only the nonce string is sent to the lookup, off the main thread. PaymentNonceCallback
		// keeps the wrapper, this presenter and the nonce for the next step, and lookup failures
		// go to showErrorMessage.
		this.threeDsService.determineThreeDs(new DetermineThreeDsRequest(nonce.getNonce()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PaymentNonceCallback<>(wrapper, this, nonce), new ShowRequestErrorConsumer(this));
	}

	/**
	 * Sends the wrapper's request through addPaymentMethod, which shows loading again and runs the
	 * full add chain.
	 */
	static void sendPaymentNonce(PaymentMethodPresenterImpl presenter, PaymentMethodRequestWrapper wrapper) {
		presenter.addPaymentMethod(wrapper.getPaymentMethodRequest());
	}

	@Override
	public String getAccountId() {
		// The held value is cast to String; it is read as it is now, with no wait for an update.
		return (String) this.resourceManager.accountId().getValue();
	}

	@Override
	public Pair<String, String> getPaymentLabels() {
		return (Pair) this.resourceManager.paymentLabels().getValue();
	}
}
