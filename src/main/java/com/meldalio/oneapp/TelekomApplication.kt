/*
 * Boots the application process. It builds and installs the dependency graph, fills the injected
 * fields, and registers the text setters that localize custom widgets. Then onCreate sets up crash
 * reporting, WorkManager, the MoEngage SDK, push listeners, a config topic subscription and the
 * analytics streams. The companion object holds static helpers used as callbacks from those
 * streams, plus factories that bind one widget attribute to one setter on a view.
 * attachBaseContext runs before onCreate and may switch off a provider component, and no injected
 * field may be read until initDependencies has run near the top of onCreate.
 */
package com.meldalio.oneapp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.meldalio.oneapp.appratinginterface.utils.IAppRatingDisplayManager
import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings
import com.meldalio.oneapp.cmsinterface.ICmsDataManager
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppCreditCardEditText
import com.meldalio.oneapp.core.widgets.AppCvvEditText
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.core.widgets.AppExpiryDateEditText
import com.meldalio.oneapp.core.widgets.AppSpinner
import com.meldalio.oneapp.core.widgets.AppTimePickerView
import com.meldalio.oneapp.core.widgets.ListItemWithHeaderAndFooter
import com.meldalio.oneapp.core.widgets.MultiColumnListItem
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException
import com.meldalio.oneapp.di.AppModule
import com.meldalio.oneapp.launcher.components.launcher.LauncherActivity
import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity
import com.meldalio.oneapp.service.elements.ButtonRowView
import com.meldalio.telekomme.R
import dagger.Lazy
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.util.Arrays
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import kotlin.math.sqrt
import app.resources.AnalyticsEvent
import app.resources.AnalyticsManager
import app.resources.ApiStream
import app.resources.AppComponent
import app.resources.AppComponentFactory
import app.resources.AttributeTrackingPreferences
import app.resources.AuthService
import app.resources.ComponentContainer
import app.resources.CoreGlobalPrefs
import app.resources.DeviceServices
import app.resources.ErrorMapperFactory
import app.resources.FeatureFlags
import app.resources.ForegroundDetector
import app.resources.AuthCompleteListener
import app.resources.AppRouteIntentsProvider
import com.google.android.gms.tasks.OnCompleteListener
import app.resources.HashProfileUtil
import app.resources.HashTool
import app.resources.InFlightCmsSettingsProvider
import app.resources.InFlightSteering
import app.resources.InstallationUtil
import app.resources.LanguageService
import app.resources.Logger
import app.resources.PhoneNumberTool
import app.resources.PushTokenDataManager
import app.resources.StringRules
import app.resources.TextResolver
import app.resources.TextSetterBootstrap
import app.resources.TextSetterRegistry
import app.resources.ThemeUtil
import app.resources.ViewDiagnosticsAction
import app.resources.ViewTextSetter
import com.moengage.core.DataCenter
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.model.AppStatus
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.firebase.listener.FirebaseEventListener
import com.moengage.hms.pushkit.MoEPushKitHelper
import com.moengage.hms.pushkit.listener.TokenAvailableListener
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.schedulers.Schedulers
import androidx.work.Configuration as WorkConfiguration
import androidx.work.WorkManager
import androidx.appcompat.app.AppCompatDelegate

open class TelekomApplication : CoreApplication() {

    @Inject
    lateinit var attributeTrackingPreferences: AttributeTrackingPreferences

    @Inject
    lateinit var hashTool: HashTool

    @Inject
    lateinit var mAnalytics: Lazy<AnalyticsManager>

    @Inject
    lateinit var mApiStream: ApiStream

    @Inject
    lateinit var mAppRatingDisplayManager: IAppRatingDisplayManager

    @Inject
    lateinit var mAuthService: Lazy<AuthService>

    @Inject
    lateinit var mCmsDataManager: ICmsDataManager

    @Inject
    lateinit var mCoreGlobalPrefs: Lazy<CoreGlobalPrefs>

    @Inject
    lateinit var mHashProfileUtil: HashProfileUtil

    @Inject
    lateinit var mInFlightCmsSettingsProviderLazy: Lazy<InFlightCmsSettingsProvider>

    @Inject
    lateinit var mInFlightSteering: InFlightSteering

    @Inject
    lateinit var mInstallationUtil: InstallationUtil

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mPhoneNumberTool: PhoneNumberTool

    @Inject
    lateinit var mPushTokenDataManager: PushTokenDataManager

    @Inject
    lateinit var mThemeUtil: Lazy<ThemeUtil>

    /**
     * The three floats below are shared state of the shake detector and are read and written only
     * inside onSensorChanged: the latest magnitude, a decaying sum of magnitude changes, and the
     * magnitude from the previous event.
     */
    private var currentAcceleration: Float = 0.toFloat()
    private var smoothedDelta: Float = 0.toFloat()
    private var lastAcceleration: Float = 0.toFloat()

    // Shake detection: offers the diagnostics view on the current activity
    private val accelerometerListener = object : SensorEventListener {
        // The magnitude of the acceleration vector includes gravity, so a phone at rest reads
        // about 9.8. The change since the last event is added to smoothedDelta after that value
        // loses 10 percent, so slow drift fades while a sharp jolt builds up.
        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // The previous magnitude is saved before it is overwritten, so delta compares two
            // consecutive events.
            lastAcceleration = currentAcceleration
            currentAcceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
            val delta = currentAcceleration - lastAcceleration
            smoothedDelta = smoothedDelta * 0.9f + delta
            // Trace: the first event at rest gives delta 9.8 and smoothedDelta 9.8, which is under
            // 12, so nothing is shown. A jump from 9.8 to 25 gives delta 15.2, and 9.8 × 0.9 +
            // 15.2 = 24.02, so the snackbar appears.
            if (smoothedDelta > 12.0f) {
                // When the tracker reports no current activity, the shake is ignored.
                val activity: Activity? = (ComponentContainer.get() as AppComponent).getActivityLifecycleTracker().currentActivity
                if (activity != null) {
                    val panelSnackbar = AppSnackbar(activity.findViewById<View>(android.R.id.content),
                            "View Diagnostics", 0)
                    panelSnackbar.setAction("Show", ViewDiagnosticsAction(activity))
                    panelSnackbar.show()
                }
            }
        }

        // Accuracy changes are ignored; detection depends only on the values in each event.
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that Rx errors raised during the rest of startup reach handleRxError rather
        // than RxJava's default path, which hands them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { handleRxError(it) }
        // This must come before every line that reads an injected field or calls
        // ComponentContainer.get(), because it installs the component and runs injection.
        initDependencies()
        // mEnvironment comes from CoreApplication, and StringRules receives its country code
        // together with the injected phone number tool.
        StringRules.configure(mEnvironment.getCountryCode(), mPhoneNumberTool)
        Logger.info("Application starting")

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(mEnvironment.isCrashlyticsEnabled())
        crashlytics.setCustomKey("x-request-session-id", mEnvironment.getSessionId())
        // Trace: with GMS missing and HMS present, the key is "HMS". With GMS present it is "GMS"
        // whether or not HMS is there, and with neither it is also "GMS".
        crashlytics.setCustomKey("mobile_services_used",
                (if (!DeviceServices.isGmsAvailable(this) && DeviceServices.isHmsAvailable(this))
                    DeviceServices.MobileService.HMS
                else DeviceServices.MobileService.GMS).name)
        // The installation id arrives asynchronously, and a failure goes to handleRxError instead
        // of crashing startup.
        mInstallationUtil.id.subscribe({ setCrashlyticsInstallId(crashlytics, it) }, { handleRxError(it) })
        // Registering the tracker here lets the shake detector, the visibility stream and the
        // stack count stream see activities from the first activity on.
        registerActivityLifecycleCallbacks((ComponentContainer.get() as AppComponent).getActivityLifecycleTracker())

        val workConfigBuilder = WorkConfiguration.Builder()
        workConfigBuilder.setWorkerFactory((ComponentContainer.get() as AppComponent).getWorkerFactory())
        workConfigBuilder.setMinimumLoggingLevel(4)
        // WorkManager.initialize throws if WorkManager is already initialized, so this must run
        // once per process. The component's worker factory lets workers be built with their
        // dependencies.
        WorkManager.initialize(this, workConfigBuilder.build())

        // The builder collects the notification, in-app, Push Kit and data center settings, and
        // none of them take effect until MoEngage.initialise below.
        val moEngageInstance = MoEngage.Builder(this, getAppConfig().getMoEngageAppId())
        val notificationConfig = NotificationConfig()
        notificationConfig.notificationColor = R.color.magenta
        moEngageInstance.configureNotificationMetaData(notificationConfig)
        // In-app messages are kept off the error, launcher and screen lock verification
        // activities.
        val inAppOptOutActivities: MutableSet<Class<*>> = HashSet()
        inAppOptOutActivities.add(BaseErrorActivity::class.java)
        inAppOptOutActivities.add(LauncherActivity::class.java)
        inAppOptOutActivities.add(ScreenLockVerificationActivity::class.java)
        moEngageInstance.configureInApps(InAppConfig(inAppOptOutActivities))

        // Push Kit is configured only when HMS is available.
        if (DeviceServices.isHmsAvailable(this)) {
            moEngageInstance.configurePushKit(PushKitConfig(true))
        }

        getAppConfig()
        // Without the secondary data center flag, the builder keeps its default data center.
        if (getAppConfig().isSecondaryDataCenterEnabled()) {
            moEngageInstance.setDataCenter(DataCenter.DATA_CENTER_2)
        }

        // When the CMS analytics settings are null or the flag is off, location services are left
        // as they are.
        val analyticsSettings: IAnalyticsSettings? = mCmsDataManager.getAnalyticsSettings()
        if (analyticsSettings != null && analyticsSettings.isEnableMoengageLocationServices()) {
            attributeTrackingPreferences.enableLocationServices()
        }

        // Changes made to the builder after this point would not reach the SDK.
        MoEngage.initialise(moEngageInstance.build())

        Logger.info("initMoEngage - > mPrefs.isExistingMoengageUser() : "
                + mPrefs.preferences.getBoolean("MoengageExistingUser", false)
        )

        // A TokenRefreshException while reading the MSISDN is treated as having no number, so
        // startup continues without a MoEngage unique id.
        val msisdn: String? = try {
            mAuthService.get().getMsisdn()
        } catch (tre: TokenRefreshException) {
            null
        }

        if (msisdn != null) {
            // Only the value returned by mHashProfileUtil.hash is handed to MoEngage.
            MoEHelper.getInstance(this).setUniqueId(mHashProfileUtil.hash(msisdn))
        }

        // The run block lets return@run leave early while onCreate continues. Trace: if the flag
        // is unset and an MSISDN is known, both flags are set and the block ends. If the flag is
        // unset and there is no MSISDN, the install or update status is reported, the flag is set
        // and the listener is registered. If the flag is already set, ReturningUser is set and the
        // listener is registered.
        run {
            if (!mPrefs.preferences.getBoolean("MoengageExistingUser", false)) {
                if (!msisdn.isNullOrEmpty()) {
                    mPrefs.preferences.putBoolean("MoengageExistingUser", true)
                    mGlobalPrefs.preferences.putBoolean("ReturningUser", true)
                    // A known user on a new installation skips the push listener registration below
                    return@run
                }
                val inst = MoEHelper.getInstance(this)
                // A fresh install is reported as INSTALL and anything else as UPDATE. Because the
                // flag is set on the next line, this status is sent only on the first run that
                // reaches here.
                val iType = if (mInstallationUtil.isFreshInstall()) AppStatus.INSTALL else AppStatus.UPDATE
                inst.setAppStatus(iType)
                mPrefs.preferences.putBoolean("MoengageExistingUser", true)
            } else {
                mGlobalPrefs.preferences.putBoolean("ReturningUser", true)
            }

            // GMS is checked first, so a device that has both services registers only with the
            // Firebase helper.
            if (DeviceServices.isGmsAvailable(this)) {
                val firebaseEventInstance = MoEFireBaseHelper.getInstance()
                // The injected manager must also implement FirebaseEventListener here and
                // TokenAvailableListener below, or the cast throws ClassCastException and
                // onCreate fails.
                val listener = mPushTokenDataManager as FirebaseEventListener
                firebaseEventInstance.addListener(listener)
            } else if (DeviceServices.isHmsAvailable(this)) {
                val pushKitInstance = MoEPushKitHelper.getInstance()
                val listener = mPushTokenDataManager as TokenAvailableListener
                pushKitInstance.listeners.add(listener)
            }
        }

        try {
            // The topic is built from the environment, so an app name "one" in environment "prod"
            // subscribes to "cms-one-prod-config".
            val topic = "cms-${mEnvironment.getAppName()}-${mEnvironment.getEnvironmentName()}-config"
            Logger.info("Subscription started with topic %s", topic)
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener(AuthCompleteListener(topic) as OnCompleteListener<Void>)
        } catch (e: Exception) {
            // A failure is written to the Crashlytics log, not recorded as an exception, and
            // startup goes on.
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.log("Error while subscribeCmsConfigUpdateTopic : ${e.message}")
        }

        val analyticsInstance: IAnalyticsSettings? = mCmsDataManager.getAnalyticsSettings()
        if (analyticsInstance != null) {
            analyticsInstance.isEnableAdform()
        }

        // The rating manager is told about this start once per onCreate.
        mAppRatingDisplayManager.handleAppStartEvent()

        (ComponentContainer.get() as AppComponent).getActivityLifecycleTracker().appVisibilitySubject
                .map { createVisibilityPair(it) }
                .subscribe { logAppVisibility(this, it) }

        (ComponentContainer.get() as AppComponent).getActivityLifecycleTracker().activityStackCountSubject
                .doOnNext { logActivityStackCount(it) }
                .filter { isBackStackEmpty(it) }
                .subscribe { logBackStackEmpty(this, it) }

        // The installation id Single is turned into an Observable through onAssembly, so
        // registered assembly hooks apply. It is then mapped to credentials on the emitting
        // thread, and onCredentials runs on the io scheduler.
        val installationIdSync = (ComponentContainer.get() as AppComponent).getInstallationIdSync()
        RxJavaPlugins.onAssembly(SingleToObservable(installationIdSync.mInstallationUtil.id))
                .map { installationIdSync.toCredentials(it) }
                .observeOn(Schedulers.io())
                .subscribe { installationIdSync.onCredentials(it) }

        // In-flight steering starts only after the component, prefs, MoEngage and the streams
        // above are in place.
        mInFlightSteering.start()
        // The night mode is applied last, and this get() creates the lazily injected theme util.
        AppCompatDelegate.setDefaultNightMode(mThemeUtil.get().getNightMode())
    }

    @SuppressLint("CheckResult")
    final override fun onSessionRefresh() {
        super.onSessionRefresh()
        FirebaseCrashlytics.getInstance().setCustomKey("x-request-session-id", mEnvironment.getSessionId())
        mInstallationUtil.id.subscribe({ setInstallId(it) }, { handleRxError(it) })
    }

    private fun registerWidgetBindings() {
        // Initialized before the registry is built, because the resolver below calls
        // mLanguageService.getText for every lookup.
        mLanguageService.initialize(this)
        val registry = TextSetterRegistry()
        // Registering the same widget class and attribute twice is reported instead of passing
        // silently.
        registry.logDuplicates = true
        // Each resolver lookup goes through getLocalizedText, so every widget's text comes from
        // the language service.
        registry.textResolver = TextResolver { id -> getLocalizedText(this, id) }
        // Each addSetter pairs one widget class with one attribute and a factory that turns a view
        // instance into a TextSink. A class can appear once per attribute; for example, AppSpinner
        // has three entries, for label, error and emptyText. The finished registry is handed to
        // TextSetterBootstrap.
        TextSetterBootstrap.install(registry
                .addSetter(AppEditText::class.java, ViewTextSetter<AppEditText>(
                        R.attr.label) { createEditTextLabelSetter(it) })
                .addSetter(AppEditText::class.java, ViewTextSetter<AppEditText>(
                        android.R.attr.hint) { createEditTextHintSetter(it) })
                .addSetter(AppCreditCardEditText::class.java, ViewTextSetter<AppCreditCardEditText>(
                        R.attr.label) { createCreditCardLabelSetter(it) })
                .addSetter(AppCreditCardEditText::class.java, ViewTextSetter<AppCreditCardEditText>(
                        android.R.attr.hint) { createCreditCardHintSetter(it) })
                .addSetter(AppExpiryDateEditText::class.java, ViewTextSetter<AppExpiryDateEditText>(
                        R.attr.label) { createExpiryDateLabelSetter(it) })
                .addSetter(AppExpiryDateEditText::class.java, ViewTextSetter<AppExpiryDateEditText>(
                        android.R.attr.hint) { createExpiryDateHintSetter(it) })
                .addSetter(AppCvvEditText::class.java, ViewTextSetter<AppCvvEditText>(
                        R.attr.label) { createCvvLabelSetter(it) })
                .addSetter(AppCvvEditText::class.java, ViewTextSetter<AppCvvEditText>(
                        android.R.attr.hint) { createCvvHintSetter(it) })
                .addSetter(ListItemWithHeaderAndFooter::class.java, ViewTextSetter<ListItemWithHeaderAndFooter>(
                        R.attr.titleText) { createListItemTitleSetter(it) })
                .addSetter(ListItemWithHeaderAndFooter::class.java, ViewTextSetter<ListItemWithHeaderAndFooter>(
                        R.attr.valueText) { createListItemValueSetter(it) })
                .addSetter(ListItemWithHeaderAndFooter::class.java, ViewTextSetter<ListItemWithHeaderAndFooter>(
                        R.attr.subValueText) { createListItemSubValueSetter(it) })
                .addSetter(MultiColumnListItem::class.java, ViewTextSetter<MultiColumnListItem>(
                        R.attr.leftValueText) { createMultiColumnLeftValueSetter(it) })
                .addSetter(MultiColumnListItem::class.java, ViewTextSetter<MultiColumnListItem>(
                        R.attr.leftSubvalueText) { createMultiColumnLeftSubvalueSetter(it) })
                .addSetter(MultiColumnListItem::class.java, ViewTextSetter<MultiColumnListItem>(
                        R.attr.rightValueLabelText) { createMultiColumnRightValueLabelSetter(it) })
                .addSetter(MultiColumnListItem::class.java, ViewTextSetter<MultiColumnListItem>(
                        R.attr.rightValueText) { createMultiColumnRightValueSetter(it) })
                .addSetter(MultiColumnListItem::class.java, ViewTextSetter<MultiColumnListItem>(
                        R.attr.rightSubvalueText) { createMultiColumnRightSubvalueSetter(it) })
                .addSetter(SubmitButton::class.java, ViewTextSetter<SubmitButton>(
                        android.R.attr.text) { createSubmitButtonTextSetter(it) })
                .addSetter(ButtonRowView::class.java, ViewTextSetter<ButtonRowView>(
                        R.attr.label_text) { createButtonRowLabelSetter(it) })
                .addSetter(ButtonRowView::class.java, ViewTextSetter<ButtonRowView>(
                        R.attr.button_text) { createButtonRowButtonTextSetter(it) })
                .addSetter(AppSpinner::class.java, ViewTextSetter<AppSpinner>(
                        R.attr.label) { createSpinnerLabelSetter(it) })
                .addSetter(AppSpinner::class.java, ViewTextSetter<AppSpinner>(
                        R.attr.error) { createSpinnerErrorSetter(it) })
                .addSetter(AppSpinner::class.java, ViewTextSetter<AppSpinner>(
                        R.attr.emptyText) { createSpinnerEmptyTextSetter(it) })
                .addSetter(AppButton::class.java, ViewTextSetter<AppButton>(
                        android.R.attr.text) { createAppButtonTextSetter(it) })
                .addSetter(AppFullBottomSheetToolbar::class.java, ViewTextSetter<AppFullBottomSheetToolbar>(
                        com.facebook.login.R.attr.title) { createToolbarTitleSetter(it) })
                .addSetter(AppTimePickerView::class.java, ViewTextSetter<AppTimePickerView>(
                        R.attr.label) { createTimePickerLabelSetter(it) })
        )
    }

    @SuppressLint("CheckResult")
    final override fun initDependencies() {
        // Runs from onCreate right after the Rx handler is set, and everything after it depends on
        // the component it installs.
        val builder = AppComponentFactory.Builder()
        builder.appModule = AppModule(this)
        // After install, ComponentContainer.get() returns this component for the rest of the
        // process. The casts to AppComponent throughout this class assume that type is what was
        // built.
        ComponentContainer.install(builder.build())
        (ComponentContainer.get() as AppComponent).inject(this)
        // Gives the error mapping code a provider it can ask for restart intents.
        ErrorMapperFactory.setRestartIntentsProvider(AppRouteIntentsProvider(this))
        // This must run after inject, because the bindings read mLanguageService.
        registerWidgetBindings()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        Logger.debug("TelekomApplication : onConfigurationChanged")
        // Forwards the change so the language service can react, for example to a new locale.
        mLanguageService.onConfigurationChanged(this)
    }

    public override fun attachBaseContext(context: Context) {
        // This runs before onCreate, so none of the injected fields are available here.
        super.attachBaseContext(context)
        // Outside the Huawei builds the AppGallery Connect init provider is switched off
        if (!FeatureFlags.IS_HUAWEI_BUILD
                && !Arrays.asList(*FeatureFlags.HUAWEI_FLAVORS).contains("meProduction".toLowerCase(Locale.ROOT))) {
            // Trace: on a non-Huawei build the provider is disabled, unless HUAWEI_FLAVORS
            // contains the lowercased literal "meproduction". DONT_KILL_APP keeps the running
            // process alive, and the package manager keeps the disabled state across restarts.
            val agConnectProvider = ComponentName(context,
                    "com.huawei.agconnect.core.provider.AGConnectInitializeProvider")
            context.packageManager
                    .setComponentEnabledSetting(agConnectProvider,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }

    /**
     * These five methods are implemented in the native library loaded by the companion
     * initializer, and three of them take a flavor string.
     */
    external fun getNativeInitVector(): String
    external fun getNativeEvdeDexPrivateKey(flavor: String): String
    external fun getNativePrivateKey(flavor: String): String
    external fun getNativePublicKey(flavor: String): String
    external fun getNativeSecretKey(): String

    companion object {
        init {
            // The companion initializer runs when TelekomApplication is initialized, so the
            // library is loaded before any instance can call the external methods. If the library
            // cannot be loaded, the class fails to initialize.
            System.loadLibrary("keys")
        }

        /**
         * Global RxJava error handler; undeliverable errors are swallowed instead of crashing the app.
         */
        @JvmStatic
        fun handleRxError(e: Throwable) {
            // RxJava wraps an error in UndeliverableException when it arrives after its subscriber
            // is gone.
            if (e is UndeliverableException) {
                e.cause
            } else {
                // Any other error is logged and recorded in Crashlytics as non-fatal, and the
                // process keeps running.
                Logger.info("Rx error: %s", e.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JvmStatic
        fun setInstallId(installationID: String) {
            // Sets the same "install-id" key as setCrashlyticsInstallId, using the shared
            // Crashlytics instance instead of one passed in.
            FirebaseCrashlytics.getInstance().setCustomKey("install-id", installationID)
        }

        @JvmStatic
        fun logSubscriptionSuccess(topic: String, task: Task<*>) {
            // The topic is logged together with the task's isSuccessful value, so a failed
            // subscription also produces this line, ending in false.
            Logger.info("Subscription to $topic is successful - ${task.isSuccessful}")
        }

        /**
         * Pairs the visibility mode with the current host, or "EMPTY_STACK" when no host is known.
         */
        @JvmStatic
        fun createVisibilityPair(mode: ForegroundDetector.Mode): Pair<ForegroundDetector.Mode, String> {
            // peek reads the top of the host stack without removing it, so after pushing "A" and
            // then "B" the host is "B". An empty stack yields the label "EMPTY_STACK".
            val host = if (!ForegroundDetector.getHostStack().empty())
                ForegroundDetector.getHostStack().peek() as String
            else "EMPTY_STACK"
            return Pair(mode, host)
        }

        @JvmStatic
        fun logAppVisibility(application: TelekomApplication, pair: Pair<*, *>) {
            Logger.debug("getAppVisibilitySubject() Mode : %s - Host : %s", pair.first, pair.second)
            // onCreate feeds this from the visibility stream, after createVisibilityPair. Only
            // FOREGROUND and BACKGROUND produce an analytics event, and any other mode is only
            // logged.
            val label = when (pair.first) {
                ForegroundDetector.Mode.FOREGROUND -> "App is now in foreground"
                ForegroundDetector.Mode.BACKGROUND -> "App is now in background"
                else -> null
            }
            if (label != null) {
                val analytics = application.mAnalytics.get()
                val event = AnalyticsEvent.create()
                // The casts depend on the pair coming from createVisibilityPair, with a mode first
                // and a String host second.
                val mode = (pair.first as ForegroundDetector.Mode).name
                event.properties.put("mode", mode)
                val host = pair.second as String
                event.properties.put("host", host)
                analytics.trackEvent("AppTrace", label, event, 4)
            }
        }

        @JvmStatic
        fun logActivityStackCount(count: Int?) {
            // onCreate logs every stack count here, before filtering.
            Logger.debug("getActivityStackCountSubject() : %d", count)
        }

        @JvmStatic
        fun isBackStackEmpty(count: Int): Boolean {
            // Serves as onCreate's filter, letting only a count of zero through to
            // logBackStackEmpty.
            return count == 0
        }

        @JvmStatic
        fun logBackStackEmpty(application: TelekomApplication, count: Int) {
            val analytics = application.mAnalytics.get()
            val event = AnalyticsEvent.create()
            // When reached through onCreate's filter, the count recorded here is "0".
            event.properties.put("count", count.toString())
            analytics.trackEvent("AppTrace", "Application back stack is empty", event, 4)
        }

        @JvmStatic
        fun setCrashlyticsInstallId(crashlytics: FirebaseCrashlytics, installId: String) {
            crashlytics.setCustomKey("install-id", installId)
        }

        @JvmStatic
        fun getLocalizedText(application: TelekomApplication, id: Int): CharSequence {
            // Used as the registry's TextResolver, so every bound widget reads its text through
            // mLanguageService.
            return application.mLanguageService.getText(id)
        }

        @JvmStatic
        fun createEditTextLabelSetter(text: AppEditText): ViewTextSetter.TextSink {
            // Each factory below captures one view and returns a sink that writes resolved text
            // into a single setter on it. The registry calls the factory for each view instance,
            // so the sink never outlives the view it captured.
            return ViewTextSetter.TextSink { text.setLabel(it) }
        }

        @JvmStatic
        fun createEditTextHintSetter(text: AppEditText): ViewTextSetter.TextSink {
            // The hint sink is separate from the label sink, so the two attributes are localized
            // independently.
            return ViewTextSetter.TextSink { text.setHint(it) }
        }

        @JvmStatic
        fun createCreditCardLabelSetter(text: AppCreditCardEditText): ViewTextSetter.TextSink {
            // Same label and hint pattern as AppEditText, for the credit card field.
            return ViewTextSetter.TextSink { text.setLabel(it) }
        }

        @JvmStatic
        fun createCreditCardHintSetter(text: AppCreditCardEditText): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { text.setHint(it) }
        }

        @JvmStatic
        fun createExpiryDateLabelSetter(text: AppExpiryDateEditText): ViewTextSetter.TextSink {
            // Label sink for the expiry date field; its hint sink follows.
            return ViewTextSetter.TextSink { text.setLabel(it) }
        }

        @JvmStatic
        fun createExpiryDateHintSetter(text: AppExpiryDateEditText): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { text.setHint(it) }
        }

        @JvmStatic
        fun createCvvLabelSetter(text: AppCvvEditText): ViewTextSetter.TextSink {
            // Label sink for the CVV field; its hint sink follows.
            return ViewTextSetter.TextSink { text.setLabel(it) }
        }

        @JvmStatic
        fun createCvvHintSetter(text: AppCvvEditText): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { text.setHint(it) }
        }

        @JvmStatic
        fun createListItemTitleSetter(footer: ListItemWithHeaderAndFooter): ViewTextSetter.TextSink {
            // The three list item factories write to the title, value and sub-value slots of the
            // same view.
            return ViewTextSetter.TextSink { footer.setTitleText(it) }
        }

        @JvmStatic
        fun createListItemValueSetter(footer: ListItemWithHeaderAndFooter): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { footer.setValueText(it) }
        }

        @JvmStatic
        fun createListItemSubValueSetter(footer: ListItemWithHeaderAndFooter): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { footer.setSubValueText(it) }
        }

        @JvmStatic
        fun createMultiColumnLeftValueSetter(item: MultiColumnListItem): ViewTextSetter.TextSink {
            // The five multi-column factories each target one text slot: left value, left
            // sub-value, right value label, right value and right sub-value.
            return ViewTextSetter.TextSink { item.setLeftValueText(it) }
        }

        @JvmStatic
        fun createMultiColumnLeftSubvalueSetter(item: MultiColumnListItem): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { item.setLeftSubvalueText(it) }
        }

        @JvmStatic
        fun createMultiColumnRightValueLabelSetter(item: MultiColumnListItem): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { item.setRightValueLabelText(it) }
        }

        @JvmStatic
        fun createMultiColumnRightValueSetter(item: MultiColumnListItem): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { item.setRightValueText(it) }
        }

        @JvmStatic
        fun createMultiColumnRightSubvalueSetter(item: MultiColumnListItem): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { item.setRightSubvalueText(it) }
        }

        @JvmStatic
        fun createSubmitButtonTextSetter(button: SubmitButton): ViewTextSetter.TextSink {
            // Bound to android.R.attr.text, so a SubmitButton's standard text attribute is
            // localized.
            return ViewTextSetter.TextSink { button.setText(it) }
        }

        @JvmStatic
        fun createButtonRowLabelSetter(view: ButtonRowView): ViewTextSetter.TextSink {
            // A ButtonRowView has two sinks, one for its label text and one for its button text.
            return ViewTextSetter.TextSink { view.setLabelText(it) }
        }

        @JvmStatic
        fun createButtonRowButtonTextSetter(view: ButtonRowView): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { view.setButtonText(it) }
        }

        @JvmStatic
        fun createSpinnerLabelSetter(spinner: AppSpinner): ViewTextSetter.TextSink {
            // An AppSpinner has three sinks: label, error and empty text.
            return ViewTextSetter.TextSink { spinner.setLabel(it) }
        }

        @JvmStatic
        fun createSpinnerErrorSetter(spinner: AppSpinner): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { spinner.setError(it) }
        }

        @JvmStatic
        fun createSpinnerEmptyTextSetter(spinner: AppSpinner): ViewTextSetter.TextSink {
            return ViewTextSetter.TextSink { spinner.setEmptyText(it) }
        }

        @JvmStatic
        fun createAppButtonTextSetter(button: AppButton): ViewTextSetter.TextSink {
            // Bound to android.R.attr.text, like SubmitButton.
            return ViewTextSetter.TextSink { button.setText(it) }
        }

        @JvmStatic
        fun createToolbarTitleSetter(toolbar: AppFullBottomSheetToolbar): ViewTextSetter.TextSink {
            // The toolbar's title attribute is written through setTitle.
            return ViewTextSetter.TextSink { toolbar.setTitle(it) }
        }

        @JvmStatic
        fun createTimePickerLabelSetter(view: AppTimePickerView): ViewTextSetter.TextSink {
            // The time picker has only a label sink.
            return ViewTextSetter.TextSink { view.setLabel(it) }
        }

        @JvmStatic
        fun createLauncherIntents(application: TelekomApplication): Array<Intent> {
            // Returns a single launcher intent. setFlags replaces any flags the router already
            // set, leaving only FLAG_ACTIVITY_CLEAR_TOP.
            return arrayOf(
                    (ComponentContainer
                            .get() as AppComponent)
                            .getLauncherRouter()
                            .createLauncherIntent(application)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }
}
