/*
 * Wraps the RxJava call adapters Retrofit builds so that failed HTTP calls surface as typed API
 * exceptions and SSL failures are logged to analytics. get asks a delegate factory for an adapter
 * and, when it gets one, wraps it with the Retrofit instance and an analytics tracker. adapt lets
 * the delegate build the reactive call, then by its runtime type adds up to three stages: an item
 * mapping step, an error reporter bound to the request URL that calls reportSslFailure, and a
 * resume step that replaces the error with mapException's result. The Completable branch has no
 * item step.
 */
package app.resources;

import com.google.gson.JsonSyntaxException;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.exception.UnAuthorizedAccessException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.core.api.model.PermissionErrorResponse;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.flowable.FlowableOnErrorNext;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * dagger.Lazy defers creating the tracker until its first get and returns that same tracker
     * afterwards, so every adapter built by this factory shares one.
     */
    protected Lazy<AnalyticsTracker> analyticsLazy;
    private final CallAdapter.Factory delegate;

    /**
     * Uses a plain RxJava2CallAdapterFactory as the delegate; analyticsLazy is not assigned here.
     */
    protected ErrorHandlingCallAdapterFactory() {
        this.delegate = RxJava2CallAdapterFactory.create();
    }

    public ErrorHandlingCallAdapterFactory(CallAdapter.Factory apiCallAdapterFactory, Lazy<AnalyticsTracker> lazy) {
        this.delegate = apiCallAdapterFactory;
        this.analyticsLazy = lazy;
    }

    /**
     * Returning null when the delegate has no adapter for the return type tells Retrofit to try
     * its next factory; otherwise each service method gets its own wrapper sharing this factory's
     * tracker.
     */
    @Override
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit apiContract) {
        CallAdapter<?, ?> adapter = this.delegate.get(type, annotationArr, apiContract);
        if (adapter == null) {
            return null;
        }
        return new ErrorHandlingCallAdapter(adapter, apiContract, this.analyticsLazy.get());
    }

    /**
     * Holds the delegate adapter, the Retrofit instance whose converters parse error bodies in
     * mapException, and the tracker used by reportSslFailure; the helper callbacks built in adapt
     * all call back into this object.
     */
    protected static final class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {
        private final AnalyticsTracker analytics;
        private final CallAdapter<R, ?> delegate;
        private final Retrofit retrofit;

        public ErrorHandlingCallAdapter(CallAdapter<R, ?> apiCallAdapter, Retrofit apiContract, AnalyticsTracker analyticsTracker) {
            this.delegate = apiCallAdapter;
            this.retrofit = apiContract;
            this.analytics = analyticsTracker;
        }

        /**
         * Reports the delegate's type unchanged, so Retrofit converts response bodies exactly as
         * it would without this wrapper.
         */
        @Override
        public final Type responseType() {
            return this.delegate.responseType();
        }

        // Wraps each reactive type so HTTP errors become typed exceptions and SSL failures are reported.
        @Override
        public final Object adapt(Call<R> apiCall) {
            Object adapted = this.delegate.adapt(apiCall);
            // Read once when the call is adapted, so every SSL event from this stream carries the
            // same URL label, taken from the Call's request.
            String httpUrl = apiCall.request().url().toString();
            // Types are tested against the runtime class in the order Observable, Flowable, Maybe,
            // Single, Completable; the first match wins, and anything else ends in the
            // IllegalArgumentException below.
            if (Observable.class.isAssignableFrom(adapted.getClass())) {
                // flatMap with delayErrors false and no concurrency limit: a failed Response
                // emitted by the delegate becomes an error from FlowableHttpErrorMapper, which
                // ends the stream at once.
                Observable observableFlatMap = ((Observable) adapted).flatMap(new FlowableHttpErrorMapper(this), false, Integer.MAX_VALUE, Observable.bufferSize());
                FlowableErrorReporter flowableErrorReporter = new FlowableErrorReporter(this, httpUrl);
                Consumer consumer = Functions.emptyConsumer();
                Action action = Functions.EMPTY_ACTION;
                // doOnError is doOnEach with these empty onNext, onComplete and onAfterTerminate
                // callbacks. Only the error slot does work.
                Observable observableReported = observableFlatMap.doOnError(flowableErrorReporter);
                FlowableResumeFunction flowableResumeFunction = new FlowableResumeFunction(this);
                ObjectHelper.requireNonNull(flowableResumeFunction, "resumeFunction is null");
                // allowFatal false sends every Throwable, Errors included, to
                // FlowableResumeFunction. An error already mapped by the flatMap step is not an
                // HttpException, so mapException returns it unchanged and it is not wrapped twice.
                ObservableOnErrorNext observableOnErrorResume = new ObservableOnErrorNext<>(observableReported, flowableResumeFunction, false);
                // The operator is built by its constructor rather than an operator method, so the
                // global assembly hook is applied by hand here only when one is registered;
                // without a hook the operator is returned as is.
                Function function = RxJavaPlugins.getOnObservableAssembly();
                if (function != null) {
                    return RxJavaPlugins.onAssembly((Observable) observableOnErrorResume);
                }
                return observableOnErrorResume;
            }
            if (Flowable.class.isAssignableFrom(adapted.getClass())) {
                // Same shape as the Observable branch, but concurrency and prefetch are both
                // capped at Flowable.bufferSize.
                Flowable flowableFlatMap = ((Flowable) adapted).flatMap(new SingleHttpErrorMapper(this), false, Flowable.bufferSize(), Flowable.bufferSize());
                SingleErrorReporter singleErrorReporter = new SingleErrorReporter(this, httpUrl);
                Consumer consumer = Functions.emptyConsumer();
                Action action = Functions.EMPTY_ACTION;
                Flowable flowableReported = flowableFlatMap.doOnError(singleErrorReporter);
                SingleResumeFunction singleResumeFunction = new SingleResumeFunction(this);
                ObjectHelper.requireNonNull(singleResumeFunction, "resumeFunction is null");
                // allowFatal false again, so every Throwable reaches SingleResumeFunction.
                FlowableOnErrorNext flowableOnErrorResume = new FlowableOnErrorNext<>(flowableReported, singleResumeFunction, false);
                Function function = RxJavaPlugins.getOnFlowableAssembly();
                if (function != null) {
                    return RxJavaPlugins.onAssembly((Flowable) flowableOnErrorResume);
                }
                return flowableOnErrorResume;
            }
            if (Maybe.class.isAssignableFrom(adapted.getClass())) {
                Maybe maybe = (Maybe) adapted;
                MaybeHttpErrorMapper maybeHttpErrorMapper = new MaybeHttpErrorMapper(this);
                ObjectHelper.requireNonNull(maybeHttpErrorMapper, "mapper is null");
                // MaybeMap is created directly, so the next statement applies the assembly hook
                // itself before attaching MaybeErrorReporter.
                Maybe maybeMap = new MaybeMap<>(maybe, maybeHttpErrorMapper);
                Function function = RxJavaPlugins.getOnMaybeAssembly();
                Maybe maybeReported = (function != null ? RxJavaPlugins.onAssembly((Maybe) maybeMap) : maybeMap).doOnError(new MaybeErrorReporter(this, httpUrl));
                MaybeResumeFunction maybeResumeFunction = new MaybeResumeFunction(this);
                ObjectHelper.requireNonNull(maybeResumeFunction, "resumeFunction is null");
                // allowFatal true, unlike the Observable and Flowable branches: only Exception
                // subclasses reach MaybeResumeFunction, while a Throwable that is not an
                // Exception, such as an Error, goes downstream unmapped.
                MaybeOnErrorNext maybeOnErrorResume = new MaybeOnErrorNext<>(maybeReported, maybeResumeFunction, true);
                Function function2 = RxJavaPlugins.getOnMaybeAssembly();
                if (function2 != null) {
                    return RxJavaPlugins.onAssembly((Maybe) maybeOnErrorResume);
                }
                return maybeOnErrorResume;
            }
            if (Single.class.isAssignableFrom(adapted.getClass())) {
                Single single = (Single) adapted;
                SingleBodyMapper singleBodyMapper = new SingleBodyMapper(this);
                ObjectHelper.requireNonNull(singleBodyMapper, "mapper is null");
                Single singleMap = new SingleMap<>(single, singleBodyMapper);
                Function function = RxJavaPlugins.getOnSingleAssembly();
                Single singleMapped = function != null ? RxJavaPlugins.onAssembly((Single) singleMap) : singleMap;
                CompletableErrorReporter completableErrorReporter = new CompletableErrorReporter(this, httpUrl);
                ObjectHelper.requireNonNull(completableErrorReporter, "onError is null");
                Single singleDoOnError = new SingleDoOnError<>(singleMapped, completableErrorReporter);
                Function function2 = RxJavaPlugins.getOnSingleAssembly();
                Single singleReported = function2 != null ? RxJavaPlugins.onAssembly((Single) singleDoOnError) : singleDoOnError;
                CompletableResumeFunction completableResumeFunction = new CompletableResumeFunction(this);
                ObjectHelper.requireNonNull(completableResumeFunction, "resumeFunctionInCaseOfError is null");
                // SingleResumeNext hands every error to CompletableResumeFunction, which replaces
                // it with mapException's result.
                SingleResumeNext singleOnErrorResume = new SingleResumeNext<>(singleReported, completableResumeFunction);
                Function function3 = RxJavaPlugins.getOnSingleAssembly();
                if (function3 != null) {
                    return RxJavaPlugins.onAssembly((Single) singleOnErrorResume);
                }
                return singleOnErrorResume;
            }
            // Completable is the last accepted type; any other adapted object is rejected here,
            // with its class in the message.
            if (!Completable.class.isAssignableFrom(adapted.getClass())) {
                throw new IllegalArgumentException("Unexpected call adapter return type: " + adapted.getClass());
            }
            Completable completable = (Completable) adapted;
            ObservableErrorReporter observableErrorReporter = new ObservableErrorReporter(this, httpUrl);
            Consumer consumer = Functions.emptyConsumer();
            Action action = Functions.EMPTY_ACTION;
            Action action2 = Functions.EMPTY_ACTION;
            // doOnError is doOnLifecycle with these empty onSubscribe, onComplete, onTerminate,
            // onAfterTerminate and onDispose callbacks. Only the error slot does work.
            Completable completableReported = completable.doOnError(observableErrorReporter);
            // A Completable emits no items, so there is no Response step; only errors raised by
            // the call reach ObservableErrorMapper.
            ObservableErrorMapper observableErrorMapper = new ObservableErrorMapper(this);
            ObjectHelper.requireNonNull(observableErrorMapper, "errorMapper is null");
            CompletableResumeNext completableOnErrorResume = new CompletableResumeNext(completableReported, observableErrorMapper);
            Function function = RxJavaPlugins.getOnCompletableAssembly();
            if (function != null) {
                return RxJavaPlugins.onAssembly((Completable) completableOnErrorResume);
            }
            return completableOnErrorResume;
        }

        // Turns an HTTP error into a typed API exception parsed from the error body.
        final Throwable mapException(Throwable th) {
            // Anything other than an HttpException skips this block and is returned unchanged,
            // which lets the resume steps run this on errors the item step has already mapped.
            if (th instanceof HttpException) {
                HttpException httpException = (HttpException) th;
                PermissionErrorResponse permissionErrorResponse = null;
                ErrorResponse errorResponse;
                try {
                    Response apiResponse = httpException.response();
                    if (apiResponse != null && apiResponse.errorBody() != null) {
                        // request asks the source to buffer the body, and the buffer clone copies
                        // those bytes, so parsing the copy leaves the original error body unread
                        // for any later reader of the HttpException.
                        apiResponse.errorBody().source().request(apiResponse.errorBody().contentLength());
                        Buffer buffer = apiResponse.errorBody().source().buffer().clone();
                        ResponseBody create = ResponseBody.create(apiResponse.errorBody().contentType(), apiResponse.errorBody().contentLength(), buffer);
                        // Status 403 is parsed as PermissionErrorResponse, where a JSON syntax
                        // failure is logged and leaves both results null; every other status is
                        // parsed as ErrorResponse.
                        if (httpException.code() != 403) {
                            errorResponse = (ErrorResponse) this.retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]).convert(create);
                        } else {
                            try {
                                permissionErrorResponse = (PermissionErrorResponse) this.retrofit.responseBodyConverter(PermissionErrorResponse.class, new Annotation[0]).convert(create);
                                errorResponse = null;
                            } catch (JsonSyntaxException e2) {
                                AppLogger.logError(e2);
                                errorResponse = null;
                            }
                        }
                    } else {
                        errorResponse = null;
                    }
                } catch (IOException e3) {
                    // An I/O failure while reading or converting the body is logged, and the
                    // HttpException is still wrapped below, with a null error response.
                    AppLogger.logError(e3);
                    errorResponse = null;
                }
                // Outcome: a 403 whose code is PERMISSION_USER_ERROR becomes
                // UnAuthorizedAccessException; a 403 with another or null code becomes
                // RetrofitException holding the permission response; every other case becomes
                // RetrofitException holding the parsed ErrorResponse or null. For example a 403
                // body that fails to parse leaves permissionErrorResponse null, so it takes the
                // last path with a null response.
                if (permissionErrorResponse != null) {
                    if ("PERMISSION_USER_ERROR".equals(permissionErrorResponse.getCode())) {
                        th = new UnAuthorizedAccessException(permissionErrorResponse, httpException);
                        AppLogger.log("Parsed as PermissionErrorResponse, treated as PermissionErrorResponse");
                        AppLogger.log("PERMISSION_USER_ERROR");
                    } else {
                        th = new RetrofitException(permissionErrorResponse, httpException);
                        AppLogger.log("Parsed as PermissionErrorResponse, treated as RetrofitException");
                    }
                } else {
                    th = new RetrofitException(errorResponse, httpException);
                    AppLogger.log("Parsed as RetrofitException, treated as RetrofitException");
                }
            }
            return th;
        }

        // Reports SSL failures, such as pinning mismatches, to analytics.
        final void reportSslFailure(String str, Throwable th) {
            // Only SSLException and its subclasses are reported; other errors do nothing here. For
            // example an SSLPeerUnverifiedException with a null message yields label set to the
            // URL, message set to the empty string and type set to SSLPeerUnverifiedException,
            // passed to trackEvent with Security and ssl_pinning_failure.
            if (th instanceof SSLException) {
                AnalyticsTracker analyticsTracker = this.analytics;
                AnalyticsEvent event = AnalyticsEvent.create();
                event.params.put("label", str);
                event.params.put("message", th.getMessage() == null ? "" : th.getMessage());
                event.params.put("type", th.getClass().getSimpleName());
                analyticsTracker.trackEvent("Security", "ssl_pinning_failure", event);
            }
        }
    }
}
