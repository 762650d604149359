package app.resources;

import com.google.gson.JsonSyntaxException;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.api.exception.UnAuthorizedAccessException;
import com.meldalio.oneapp.core.api.model.ErrorResponse;
import com.meldalio.oneapp.core.api.model.PermissionErrorResponse;

import dagger.Lazy;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.HttpException;

/**
 * Wraps whatever adapter the delegate factory returns, so every reactive return type gets typed
 * HTTP errors and SSL failure reporting.
 */
public final class ErrorHandlingCallAdapterFactory extends ApiCallAdapter.Factory {
    /**
     * The no-arg constructor leaves this null, and get dereferences it, so it has to be assigned
     * before get runs.
     */
    protected Lazy<AnalyticsTracker> analyticsLazy;
    private final ApiCallAdapter.Factory delegate;

    protected ErrorHandlingCallAdapterFactory() {
        this.delegate = new DefaultApiCallAdapterFactory();
    }

    public ErrorHandlingCallAdapterFactory(ApiCallAdapter.Factory apiCallAdapterFactory, Lazy<AnalyticsTracker> lazy) {
        this.delegate = apiCallAdapterFactory;
        this.analyticsLazy = lazy;
    }

    @Override
    public final ApiCallAdapter<?, ?> get(Type type, Annotation[] annotationArr, ApiContract apiContract) {
        // A null here means the delegate cannot handle this return type. Passing null on lets
        // other factories be asked.
        ApiCallAdapter<?, ?> adapter = this.delegate.get(type, annotationArr, apiContract);
        if (adapter == null) {
            return null;
        }
        // dagger's Lazy creates the tracker on the first get and returns the same one afterward.
        return new ErrorHandlingCallAdapter(adapter, apiContract, this.analyticsLazy.get());
    }

    protected static final class ErrorHandlingCallAdapter<R> implements ApiCallAdapter<R, Object> {
        private final AnalyticsTracker analytics;
        private final ApiCallAdapter<R, ?> delegate;
        private final ApiContract retrofit;

        public ErrorHandlingCallAdapter(ApiCallAdapter<R, ?> apiCallAdapter, ApiContract apiContract, AnalyticsTracker analyticsTracker) {
            this.delegate = apiCallAdapter;
            this.retrofit = apiContract;
            this.analytics = analyticsTracker;
        }

        @Override
        public final Type responseType() {
            return this.delegate.responseType();
        }

        // Wraps each reactive type so HTTP errors become typed exceptions and SSL failures are reported.
        @Override
        public final Object adapt(ApiCall<R> apiCall) {
            Object adapted = this.delegate.adapt(apiCall);
            // The URL is captured once per adapted call and becomes the analytics label for SSL
            // failures.
            String httpUrl = apiCall.request().url().toString();
            // The delegate must return a non-null object, since its class is checked. Types are
            // tried in order, and anything unmatched falls through to the Completable check.
            if (RxObservable.class.isAssignableFrom(adapted.getClass())) {
                // Each item maps to a one-element source, either just or error, so unbounded
                // concurrency only affects how many of these may be in flight.
                RxObservable observableFlatMap = ((RxObservable) adapted).flatMap(new FlowableHttpErrorMapper(this), Integer.MAX_VALUE, RxObservable.bufferSize());
                FlowableErrorReporter flowableErrorReporter = new FlowableErrorReporter(this, httpUrl);
                RxConsumer consumer = EmptyCallbacks.emptyConsumer();
                RxAction action = EmptyCallbacks.EMPTY_ACTION;
                // The arguments are onNext, onError, onComplete and onAfterTerminate. Only the
                // error slot does work.
                RxObservable observableReported = observableFlatMap.doOnEach(consumer, flowableErrorReporter, action, action);
                // mapException leaves non-HTTP throwables unchanged, so mapping again here only
                // changes HttpExceptions raised upstream of the flatMap. Reporting runs first and
                // sees the original SSLException.
                FlowableResumeFunction flowableResumeFunction = new FlowableResumeFunction(this);
                RxPreconditions.requireNonNull(flowableResumeFunction, "resumeFunction is null");
                ObservableOnErrorResume observableOnErrorResume = new ObservableOnErrorResume<>(observableReported, flowableResumeFunction);
                // Assembly hooks are applied as RxJava's own operators apply them. Returning the
                // bare operator would bypass globally installed hooks.
                RxFunction function = RxHooks.onObservableAssembly;
                if (function != null) {
                    return (RxObservable) RxHooks.apply(function, observableOnErrorResume);
                }
                return observableOnErrorResume;
            }
            if (RxFlowable.class.isAssignableFrom(adapted.getClass())) {
                // Flowable flatMap caps concurrency and prefetch at the buffer size, keeping
                // backpressure bounded.
                RxFlowable flowableFlatMap = ((RxFlowable) adapted).flatMap(new SingleHttpErrorMapper(this), RxFlowable.bufferSize(), RxFlowable.bufferSize());
                SingleErrorReporter singleErrorReporter = new SingleErrorReporter(this, httpUrl);
                RxConsumer consumer = EmptyCallbacks.emptyConsumer();
                RxAction action = EmptyCallbacks.EMPTY_ACTION;
                RxFlowable flowableReported = flowableFlatMap.doOnEach(consumer, singleErrorReporter, action, action);
                SingleResumeFunction singleResumeFunction = new SingleResumeFunction(this);
                RxPreconditions.requireNonNull(singleResumeFunction, "resumeFunction is null");
                FlowableOnErrorResume flowableOnErrorResume = new FlowableOnErrorResume<>(flowableReported, singleResumeFunction);
                RxFunction function = RxHooks.onFlowableAssembly;
                if (function != null) {
                    return (RxFlowable) RxHooks.apply(function, flowableOnErrorResume);
                }
                return flowableOnErrorResume;
            }
            if (RxMaybe.class.isAssignableFrom(adapted.getClass())) {
                RxMaybe maybe = (RxMaybe) adapted;
                MaybeHttpErrorMapper maybeHttpErrorMapper = new MaybeHttpErrorMapper(this);
                RxPreconditions.requireNonNull(maybeHttpErrorMapper, "mapper is null");
                // The hook is applied after each hand-built operator, matching what the library's
                // own factory methods do.
                RxMaybe maybeMap = new MaybeMap<>(maybe, maybeHttpErrorMapper);
                RxFunction function = RxHooks.onMaybeAssembly;
                // Only errors trigger the SSL report. Successful values pass untouched.
                RxMaybe maybeReported = (function != null ? (RxMaybe) RxHooks.apply(function, maybeMap) : maybeMap).doOnError(new MaybeErrorReporter(this, httpUrl));
                MaybeResumeFunction maybeResumeFunction = new MaybeResumeFunction(this);
                RxPreconditions.requireNonNull(maybeResumeFunction, "resumeFunction is null");
                MaybeOnErrorResume maybeOnErrorResume = new MaybeOnErrorResume<>(maybeReported, maybeResumeFunction);
                RxFunction function2 = RxHooks.onMaybeAssembly;
                if (function2 != null) {
                    return (RxMaybe) RxHooks.apply(function2, maybeOnErrorResume);
                }
                return maybeOnErrorResume;
            }
            if (RxSingle.class.isAssignableFrom(adapted.getClass())) {
                RxSingle single = (RxSingle) adapted;
                SingleBodyMapper singleBodyMapper = new SingleBodyMapper(this);
                RxPreconditions.requireNonNull(singleBodyMapper, "mapper is null");
                RxSingle singleMap = new SingleMap<>(single, singleBodyMapper);
                RxFunction function = RxHooks.onSingleAssembly;
                RxSingle singleMapped = function != null ? (RxSingle) RxHooks.apply(function, singleMap) : singleMap;
                CompletableErrorReporter completableErrorReporter = new CompletableErrorReporter(this, httpUrl);
                RxPreconditions.requireNonNull(completableErrorReporter, "onError is null");
                RxSingle singleDoOnError = new SingleDoOnError<>(singleMapped, completableErrorReporter);
                RxFunction function2 = RxHooks.onSingleAssembly;
                RxSingle singleReported = function2 != null ? (RxSingle) RxHooks.apply(function2, singleDoOnError) : singleDoOnError;
                CompletableResumeFunction completableResumeFunction = new CompletableResumeFunction(this);
                RxPreconditions.requireNonNull(completableResumeFunction, "resumeFunctionInCaseOfError is null");
                SingleOnErrorResume singleOnErrorResume = new SingleOnErrorResume<>(singleReported, completableResumeFunction);
                RxFunction function3 = RxHooks.onSingleAssembly;
                if (function3 != null) {
                    return (RxSingle) RxHooks.apply(function3, singleOnErrorResume);
                }
                return singleOnErrorResume;
            }
            // Completable is checked last. Any other return type fails fast with its class in the
            // message.
            if (!RxCompletable.class.isAssignableFrom(adapted.getClass())) {
                throw new IllegalArgumentException("Unexpected call adapter return type: " + adapted.getClass());
            }
            RxCompletable completable = (RxCompletable) adapted;
            ObservableErrorReporter observableErrorReporter = new ObservableErrorReporter(this, httpUrl);
            RxConsumer consumer = EmptyCallbacks.emptyConsumer();
            RxAction action = EmptyCallbacks.EMPTY_ACTION;
            RxAction action2 = EmptyCallbacks.EMPTY_ACTION;
            // The callbacks are onSubscribe, onError, onComplete, onTerminate, onAfterTerminate
            // and onDispose. Only the error slot does work.
            RxCompletable completableReported = completable.doOnLifecycle(consumer, observableErrorReporter, action, action, action2, action2);
            ObservableErrorMapper observableErrorMapper = new ObservableErrorMapper(this);
            RxPreconditions.requireNonNull(observableErrorMapper, "errorMapper is null");
            CompletableOnErrorResume completableOnErrorResume = new CompletableOnErrorResume(completableReported, observableErrorMapper);
            RxFunction function = RxHooks.onCompletableAssembly;
            if (function != null) {
                return (RxCompletable) RxHooks.apply(function, completableOnErrorResume);
            }
            return completableOnErrorResume;
        }

        // Turns an HTTP error into a typed API exception parsed from the error body.
        final Throwable mapException(Throwable th) {
            // Any throwable that is not an HttpException is returned as is.
            if (th instanceof HttpException) {
                HttpException httpException = (HttpException) th;
                PermissionErrorResponse permissionErrorResponse = null;
                ErrorResponse errorResponse;
                try {
                    ApiResponse apiResponse = httpException.response;
                    if (apiResponse != null && apiResponse.errorBody != null) {
                        // Buffering the body and then cloning the buffer lets it be parsed here
                        // while the original error body stays unread for whoever holds the
                        // HttpException.
                        apiResponse.errorBody.source().request(apiResponse.errorBody.contentLength());
                        Buffer buffer = apiResponse.errorBody.source().buffer().clone();
                        ResponseBody create = ResponseBody.create(apiResponse.errorBody.contentType(), apiResponse.errorBody.contentLength(), buffer);
                        // A 403 is parsed as a PermissionErrorResponse, and every other code as an
                        // ErrorResponse.
                        if (httpException.code != 403) {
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
                    AppLogger.logError(e3);
                    errorResponse = null;
                }
                if (permissionErrorResponse != null) {
                    // The constant-first equals also covers a null code, which ends up as a
                    // RetrofitException.
                    if ("PERMISSION_USER_ERROR".equals(permissionErrorResponse.getCode())) {
                        th = new UnAuthorizedAccessException(permissionErrorResponse, httpException);
                        AppLogger.log("Parsed as PermissionErrorResponse, treated as PermissionErrorResponse");
                        AppLogger.log("PERMISSION_USER_ERROR");
                    } else {
                        th = new RetrofitException(permissionErrorResponse, httpException);
                        AppLogger.log("Parsed as PermissionErrorResponse, treated as RetrofitException");
                    }
                } else {
                    // errorResponse is null when there is no error body, reading failed, or a 403
                    // could not be parsed.
                    th = new RetrofitException(errorResponse, httpException);
                    AppLogger.log("Parsed as RetrofitException, treated as RetrofitException");
                }
            }
            return th;
        }

        // Reports SSL failures, such as pinning mismatches, to analytics.
        final void reportSslFailure(String str, Throwable th) {
            // Subclasses such as handshake and peer-verification failures match too. Every other
            // error is ignored.
            if (th instanceof SSLException) {
                AnalyticsTracker analyticsTracker = this.analytics;
                AnalyticsEvent event = AnalyticsEvent.create();
                event.params.put("label", str);
                // A null message is stored as an empty string, so the message parameter is never
                // null.
                event.params.put("message", th.getMessage() == null ? "" : th.getMessage());
                // The simple class name tells the SSLException subclasses apart in analytics.
                event.params.put("type", th.getClass().getSimpleName());
                analyticsTracker.trackEvent("Security", "ssl_pinning_failure", event);
            }
        }
    }
}
