package app.resources

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import dagger.Lazy

/** What the live chat screen's presenter, interactor and router are built with. */
class LiveChatBuilder(
        val mAppConfig: AppEnvironment,
        val mUserRepository: Lazy<LiveChatController>,
        val mHttpClient: AccountSelection,
        val mServiceModelStream: IServiceModelStream,
        val mChatRepository: ChatRepository,
        val mLanguageService: LanguageService,
        val mAppNavigator: DateFormatUtil,
        val mAnalyticsManager: AnalyticsTracker,
        val mHelpAndSupportSettingsProvider: IHelpAndSupportSettingsProvider,
        val mDateFormatter: ChatPreferences,
        val mFileManager: NameFormatter,
        val mLazyProfileManager: Lazy<AnalyticsTracker2>,
        val mMessageMapper: LiveChatConfig,
        val mCoreSettings: ContextualHelpProvider,
        val mImageLoader: CmsSource,
        val mLazyNotificationManager: Lazy<AvayaChatStore>)
