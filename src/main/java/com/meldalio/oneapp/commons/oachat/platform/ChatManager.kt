/*
 * Wraps a single chat handler, built for either the Genesys or the Avaya backend, behind the
 * IChatClient contract and keeps one shared instance per process. Each command method runs its
 * handler call on the RxJava io scheduler, delivers completion on the Android main thread and
 * keeps the subscription in one CompositeDisposable, so the command returns before the handler has
 * done its work. Replies flow the other way: connect registers listeners on the handler, and those
 * listeners push (ResponseMethod, payload) pairs into a BehaviorSubject that callers read through
 * responseStream. No listener is registered until connect has run, so no handler reply reaches
 * that stream before then.
 */
package com.meldalio.oneapp.commons.oachat.platform

import android.content.Context

import com.google.gson.Gson
import com.meldalio.oneapp.commons.oachat.cometd.avaya.AvayaChatHandler
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.GenesysChatHandler
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat as IAvayaChatSettings
import com.meldalio.oneapp.commons.oachat.core.IChatClient
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat as IGenesysChatSettings
import com.meldalio.oneapp.commons.oachat.core.IMessage

import java.util.concurrent.Callable

import kotlin.Pair

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so the two build functions in the companion are the only way to
 * create one; mResponseStream is the single channel that every handler callback feeds.
 */
class ChatManager private constructor(
        private val mChatHandler: IChatHandler,
        private val mResponseStream: BehaviorSubject<Pair<ResponseMethod, Any?>>) : IChatClient {

    /**
     * Holds the Disposable of every command call, one per call, so all dispatched calls can be
     * disposed as a group.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun connect(connectParameters: ConnectParameters) {
        // The message callbacks are gathered into one object so the same instance can go to
        // whichever handler type is present below; each callback emits on the thread the handler
        // calls it from, with no switch to the main thread.
        val iMessage = object : IMessage {
            override fun onMessageReceived(method: ResponseMethod, message: Any) {
                mResponseStream.onNext(Pair(method, message))
            }

            // Errors carry no method of their own, so they are tagged ResponseMethod.ERROR, and
            // the payload is whatever object the handler passed.
            override fun onMessageError(exception: Any) {
                mResponseStream.onNext(Pair(ResponseMethod.ERROR, exception))
            }

            // Acks share the stream with messages, and the payload is the IAck itself, so
            // subscribers must check the payload type as well as the method.
            override fun onAck(method: ResponseMethod, ack: IAck) {
                mResponseStream.onNext(Pair(method, ack))
            }

        }
        // File callbacks are registered for every handler type, unlike the message listener;
        // downloads and uploads get fixed methods, while onError forwards the method the handler
        // supplies, so the handler decides which method a file error is reported under.
        mChatHandler.addFileClientListener(object : IFileMessage {

            override fun onFileDownloaded(fileRes: FileDownloadRes) {
                mResponseStream.onNext(Pair(ResponseMethod.FILE_DOWNLOAD, fileRes))
            }

            override fun onFileUploaded(fileRes: FileUploadRes) {
                mResponseStream.onNext(Pair(ResponseMethod.FILE_UPLOAD, fileRes))
            }

            override fun onError(method: ResponseMethod, error: FileRes) {
                mResponseStream.onNext(Pair(method, error))
            }

        })
        // Message-listener registration differs by backend, so the concrete handler type selects
        // the call, and smart casting inside each branch gives access to the backend-specific
        // method.
        if (mChatHandler is GenesysChatHandler) {
            mChatHandler.addGenesysMessageListener(iMessage)
        }
        if (mChatHandler is AvayaChatHandler) {
            mChatHandler.addAvayaMessageListener(iMessage)
        }
        // Wraps the handler call, moves it onto the two schedulers and applies the assembly hook after each step.
        val source = Completable.fromCallable(Callable { mChatHandler.connect(connectParameters) })
        // The handler call inside fromCallable does not run when it is built above; it runs only
        // once subscribe() below is reached, on an io thread, so connect returns before the
        // connection attempt finishes, and the callable's result is discarded by Completable.
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        // Together with the observe step below, this builds the same chain that
        // subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) builds, assembly
        // hooks included.
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        // The hook's result is cast back to Completable, so a hook must return the same type it receives.
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        // Only the terminal signal moves to the main thread here, since the chain has no
        // downstream work besides the empty subscribe.
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        // subscribe() with no callbacks drops success, and an exception thrown by the handler call
        // goes to RxJavaPlugins.onError rather than into mResponseStream; the returned Disposable
        // is stored so this call can be disposed with the rest.
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * Same dispatch as connect: userInfo is captured by the lambda and handed to the handler on an
     * io thread, and any reply arrives later through mResponseStream once connect has registered
     * the listeners.
     */
    override fun startChat(userInfo: UserInfo) {
        val source = Completable.fromCallable(Callable { mChatHandler.startChat(userInfo) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * Each call gets its own subscription and io worker, so two quick sendMessage calls run
     * independently and may reach the handler in either order.
     */
    override fun sendMessage(message: String, identifier: String) {
        val source = Completable.fromCallable(Callable { mChatHandler.sendMessage(message, identifier) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * The attachment is typed Any and is passed through unchanged to the handler.
     */
    override fun sendAttachment(attachment: Any, isBot: Boolean) {
        val source = Completable.fromCallable(Callable { mChatHandler.sendAttachment(attachment, isBot) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    override fun sendUrl(url: String) {
        val source = Completable.fromCallable(Callable { mChatHandler.sendUrl(url) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    override fun startTyping(message: String) {
        val source = Completable.fromCallable(Callable { mChatHandler.startTyping(message) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * Start and stop typing are separate dispatches, so a stopTyping issued right after
     * startTyping can run first on the io pool.
     */
    override fun stopTyping(message: String) {
        val source = Completable.fromCallable(Callable { mChatHandler.stopTyping(message) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    override fun readReceipt(transcriptPos: Int) {
        val source = Completable.fromCallable(Callable { mChatHandler.readReceipt(transcriptPos) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * A null transcriptPos is forwarded to the handler unchanged.
     */
    override fun requestNotifications(userInfo: UserInfo, transcriptPos: Int?) {
        val source = Completable.fromCallable(Callable { mChatHandler.requestNotifications(userInfo, transcriptPos) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * abort is a nullable Boolean, and null is passed through rather than mapped to true or false.
     */
    override fun disconnectChat(abort: Boolean?) {
        val source = Completable.fromCallable(Callable { mChatHandler.disconnectChat(abort) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * Nothing here resets the singleton or the subject, so after termination the BehaviorSubject
     * still holds the last pair and replays it to the next subscriber.
     */
    override fun terminateChat(andDisconnectConn: Boolean, aicCommand: String) {
        val source = Completable.fromCallable(Callable { mChatHandler.terminateChat(andDisconnectConn, aicCommand) })
        val subscribeScheduler = Schedulers.io()
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null")
        val subscribedOn: Completable = CompletableSubscribeOn(source, subscribeScheduler)
        val subscribeHook = RxJavaPlugins.getOnCompletableAssembly()
        val hookedSubscribedOn = if (subscribeHook != null) RxJavaPlugins.onAssembly(subscribedOn) as Completable else subscribedOn
        val observeScheduler = AndroidSchedulers.mainThread()
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null")
        val observedOn: Completable = CompletableObserveOn(hookedSubscribedOn, observeScheduler)
        val observeHook = RxJavaPlugins.getOnCompletableAssembly()
        mCompositeDisposable.add((if (observeHook != null) RxJavaPlugins.onAssembly(observedOn) as Completable else observedOn).subscribe())
    }

    /**
     * Unlike the command methods, these queries call the handler directly on the caller's thread
     * and return its answer synchronously.
     */
    override fun connectionTransport(): Int {
        return mChatHandler.connectionTransport()
    }

    override fun cometDConnected(): Boolean {
        return mChatHandler.cometDConnected()
    }

    /**
     * Returns the subject itself, not a read-only view; a BehaviorSubject replays its latest pair
     * to each new subscriber, so a screen that subscribes after an ERROR pair was emitted receives
     * that ERROR pair first.
     */
    override fun responseStream(): BehaviorSubject<Pair<ResponseMethod, Any?>> {
        return mResponseStream
    }

    override fun chatIdentifier(): String {
        return mChatHandler.chatIdentifier()
    }

    /**
     * Also called directly on the caller's thread, without the io and main-thread scheduling that
     * the command methods use.
     */
    override fun fetchAttachment(fileId: String, fileName: String, localOnly: Boolean) {
        mChatHandler.fetchAttachment(fileId, fileName, localOnly)
    }

    companion object {

        @Volatile
        private var instance: ChatManager? = null

        /**
         * Both getInstance overloads share this one instance field, so only the first call builds;
         * if the Genesys overload runs first, a later Avaya call returns the Genesys-backed
         * manager and ignores its arguments, and the reverse also holds. The second null check
         * inside synchronized stops two threads that both saw null from building twice.
         */
        fun getInstance(context: Context, debug: Boolean, gson: Gson, genesysChatSettings: IGenesysChatSettings): ChatManager =
                instance ?: synchronized(this) {
                    instance ?: build(context, debug, gson, genesysChatSettings).also { instance = it }
                }

        /**
         * Each build creates a fresh, empty BehaviorSubject, so subscribers get no replayed pair
         * until a listener has emitted one.
         */
        private fun build(context: Context, debug: Boolean, gson: Gson, genesysChatSettings: IGenesysChatSettings): ChatManager {
            val responseStream = BehaviorSubject.create<Pair<ResponseMethod, Any?>>()
            val iChatHandler = GenesysChatHandler(context, debug, gson, genesysChatSettings)
            return ChatManager(iChatHandler, responseStream)
        }

        /**
         * Mirror of the Genesys overload, locking on the same companion object and filling the
         * same field.
         */
        fun getInstance(context: Context, debug: Boolean, gson: Gson, avayaChatSettings: IAvayaChatSettings): ChatManager =
                instance ?: synchronized(this) {
                    instance ?: build(context, debug, gson, avayaChatSettings).also { instance = it }
                }

        private fun build(context: Context, debug: Boolean, gson: Gson, avayaChatSettings: IAvayaChatSettings): ChatManager {
            val responseStream = BehaviorSubject.create<Pair<ResponseMethod, Any?>>()
            val iChatHandler = AvayaChatHandler(context, debug, gson, avayaChatSettings)
            return ChatManager(iChatHandler, responseStream)
        }

    }
}
