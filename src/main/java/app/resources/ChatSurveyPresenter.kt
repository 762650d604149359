/*
 * Drives the chat and survey screen: each method starts one RxJava request or stream on the io
 * scheduler, switches results to the main thread and hands them to mPresenter's show or prepare
 * methods. Every subscription is added to mCompositeDisposable, so it lives until that container
 * is cleared. The chat controller comes through a dagger Lazy, so it is only created when a method
 * first calls get(). Failed network calls are only logged, except restoreSession, which tells
 * mPresenter, and the two state streams, which pass errors to showChatError.
 */
package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions.identity
import io.reactivex.schedulers.Schedulers.io

class ChatSurveyPresenter(
    private val lazySessionManager: Lazy<LiveChatController>,
    private val navigator: AccountSelection,
    private val serviceModelStream: IServiceModelStream,
    private val chatRepository: ChatRepository
) : BaseInteractor<ChatContract.ChatPresenter>(), ChatContract.ChatPresenterView {

    override fun init() {
        super.init()
        // Profile updates pass through mPresenter.forceReload before reaching StreamDataConsumer.
        mCompositeDisposable.add(serviceModelStream.silentIProfileStream
            .subscribeOn(io())
            .compose(mPresenter.forceReload())
            .observeOn(mainThread())
            .subscribe(StreamDataConsumer(), InitErrorConsumer))
    }

    override fun setupChat() {
        lazySessionManager.get().chatClient().connect(ConnectParameters(null))
    }

    /** The controller forgets the chat it last had; the next one starts afresh. */
    override fun disconnect() {
        lazySessionManager.get().setChatState(LiveChatController.ChatStatus.IDLE)
    }

    override fun startTyping() {
        lazySessionManager.get().chatClient().startTyping("")
    }

    /** What the chat is opened with: the channel and the user's details. */
    private var initPayload: InitializePayload? = null

    override fun setInitPayload(payload: InitializePayload) {
        initPayload = payload
    }

    override fun closeSession() {
        mPresenter.resetView()
        navigator.close()
    }

    override fun loadCampaign(chatIdentifier: String, campaignIdentifierValue: String, initializeUrl: String) {
        // The fetch result is cast to Single<CampaignData> and turned into a survey by
        // CampaignMapper before mPresenter sees it.
        mCompositeDisposable.add((chatRepository.apiInterface.fetchCampaign(chatIdentifier, campaignIdentifierValue, initializeUrl) as Single<CampaignData>)
            .map(CampaignMapper(chatRepository))
            .subscribeOn(io())
            .compose(mPresenter.loadCampaignTransformer)
            .observeOn(mainThread())
            .subscribe({
                // The same mapped survey goes to showSurvey, bindSurvey and prepareSurvey, in that
                // order.
                ErrorLogger.logFormatted("OAChat: Survey $it")
                mPresenter.showSurvey(it, 1)
                mPresenter.bindSurvey(it)
                mPresenter.prepareSurvey(it)
            }, CampaignFailureConsumer()))
    }

    override fun submitSurvey(chatToken: String, initializeUrl: String, surveyAnswers: SurveyAnswers) {
        // On success only onSurveySubmitted is called, and the response itself is ignored.
        mCompositeDisposable.add((chatRepository.apiInterface.submitSurvey(chatToken, initializeUrl, surveyAnswers) as Single<Any>)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ mPresenter.onSurveySubmitted() }, SurveySubmitFailureConsumer())
        )
    }

    override fun initializeSession(payload: StartChatPayload) {
        // The initialize response is wrapped in a UserSession; the optional second request runs
        // only after initialize succeeds, and a failure of either call ends in
        // InitSessionFailureConsumer.
        mCompositeDisposable.add(chatRepository.apiInterface.initialize(payload.jwtAuth, payload.initializeUrl, payload.initializePayload)
            .flatMap { initializeResponse ->
                val userSession = UserSession(initializeResponse, 2)

                // With a chat identifier, the fetched response message is stored on the session
                // before it is emitted. Without one, the session is emitted with responseMessage
                // left as UserSession sets it.
                if (payload.chatIdentifier != null) {
                    return@flatMap chatRepository.apiInterface.fetchResponseMessage(payload.chatIdentifier, payload.getUserUrl)
                        .flatMap { responseMessage ->
                            userSession.responseMessage = responseMessage
                            return@flatMap Single.just(userSession)
                        }
                }
                Single.just(userSession)
            }
            .subscribeOn(io())
            .compose(mPresenter.initializeTransformer)
            .observeOn(mainThread())
            .subscribe({
                ErrorLogger.logFormatted("OAChat: getUser $it")
                mPresenter.showUser(it)
            }, InitSessionFailureConsumer()))
    }

    override fun restoreSession(sessionId: String) {
        // Any error is turned into showRestoreError, and the throwable itself is dropped.
        mCompositeDisposable.add((chatRepository.apiInterface.fetchSession(sessionId) as Single<ChatSessionData>)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                Consumer { mPresenter.showSessionData(it) },
                Consumer { mPresenter.showRestoreError() }
            ))
    }

    override fun loadPrimaryService(profile: IProfile) {
        // Only the primary service's name is shown, together with the profile passed in, not one
        // read from the stream.
        mCompositeDisposable.add(serviceModelStream.getPrimaryService(true)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe({ primaryService ->
                mPresenter.showPrimaryService(
                    profile,
                    primaryService.name
                )
            }, PrimaryServiceErrorConsumer))
    }

    override fun observeChatState() {
        mCompositeDisposable.add(lazySessionManager.get().chatStateStream()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                Consumer { mPresenter.showChatState(it) }
                , Consumer { mPresenter.showChatError(it) })
        )
    }

    override fun observeSession() {
        // map(identity()) passes each session state through unchanged. Session and chat states
        // both end in showChatState, and their errors in showChatError, so the view cannot tell
        // the two streams apart.
        mCompositeDisposable.add(lazySessionManager.get().sessionStateStream()
            .map(identity())
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribe(
                Consumer { mPresenter.showChatState(it) }
                , Consumer { mPresenter.showChatError(it) })
        )
    }

    private inner class StreamDataConsumer : Consumer<StreamData<*>> {
        /**
         * mPresenter is read anew for each value. LOADING clears the view, SUCCESS casts the data
         * to IProfile and shows it, and any other status is ignored.
         */
        override fun accept(profileStreamData: StreamData<*>) {
            val context = mPresenter
            if (profileStreamData.hasStatus(StreamData.Status.LOADING)) {
                context.resetView()
            } else if (profileStreamData.hasStatus(StreamData.Status.SUCCESS)) {
                context.showProfile(profileStreamData.data as IProfile)
            }
        }
    }

    private object InitErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Logs the throwable itself, whereas the campaign, survey and session consumers below
            // log it as text inside a message.
            ErrorLogger.log(throwable)
        }
    }

    private class CampaignFailureConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLogger.log("OAChat: Campaign API Failure:: $throwable")
        }
    }

    private object PrimaryServiceErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLogger.log(throwable)
        }
    }

    private class SurveySubmitFailureConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLogger.log("OAChat: PostChatSurvey could not be submitted. Error: $throwable")
        }
    }

    private class InitSessionFailureConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLogger.log("OAChat: InitializeAndCheckPreviousSession Failure:: $throwable")
        }
    }

}
