/*
 * Keeps the app's CMS configuration, its translation updates, a logging config file, the central
 * CMS access token and in-flight credentials, storing most of the state in injected preference
 * stores. The parsed config is cached in cmsConfig and loaded on demand by getCmsConfig, from the
 * store or else from a bundled raw resource. Config updates fetch a JSON diff, apply it to the
 * stored config JSON and save the result, either as the live config or as a temp copy that
 * copyTempConfig later promotes. getApiToken serves the stored central token while it is fresh and
 * otherwise goes through fetchCmsToken, whose lock, tokenRefreshing flag and deferredToken subject
 * let concurrent callers share one refresh. In-flight credentials and eligibility windows are
 * stored as epoch-millisecond strings and pushed to the user attributes manager after each change.
 */
package app.resources

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.meldalio.oneapp.authinterface.cms.IAuthSettings
import com.meldalio.oneapp.bannerinterface.IBannerDataManager
import com.meldalio.oneapp.cms.data.api.response.InFlightCredential
import com.meldalio.oneapp.cms.data.api.response.TokenResponse
import com.meldalio.oneapp.cms.data.entity.CmsConfig
import com.meldalio.oneapp.cmsinterface.IAnalyticsSettings
import com.meldalio.oneapp.cmsinterface.ICmsDataManager
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat
import com.meldalio.oneapp.cmsinterface.cmsFormResponse.CmsFormResponse
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.cms.ICampaignSettings
import com.meldalio.oneapp.core.utils.preferences.model.TranslationDiff
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.google.gson.GsonBuilder
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.StringReader
import javax.inject.Inject

/**
 * Implementation of CMS data manager handling configuration and token storage
 */
open class CmsDataManagerImpl @Inject
/**
 * Dependencies wrapped in dagger Lazy are only created on their first get() call, so the ones
 * reached only from token or in-flight paths are not built just by constructing this class.
 */
constructor(
        protected val context: Context,
        protected val configStore: ConfigStore,
        protected val cmsConfigApi: Lazy<CmsConfigApi>,
        protected val appSettings: AppEnvironment,
        protected val localeProvider: Lazy<LanguageService>,
        protected val monitoringStore: Prefs,
        protected val cacheManager: CacheManager,
        protected val userSession: SessionManager,
        protected val connectivityChecker: AnalyticsTracker,
        protected val analyticsTracker: Lazy<AnalyticsTracker2>,
        protected val appLifecycle: ActivityStack,
        protected val inFlightApiProvider: Lazy<InFlightApiProvider>,
        protected val profileManager: Lazy<AccountSelection>,
        protected val preferences: TokenProvider,
        protected val bannerDataManager: Lazy<IBannerDataManager>,
        protected val cmsSettingsProvider: Lazy<InFlightSettingsSource>,
        protected val cmsApiProvider: Lazy<CmsApiProvider>,
        protected val inFlightManager: Lazy<InFlightView>,
        protected val userAttributesManager: Lazy<ConsentPreferences>,
        protected val landingManager: Lazy<LandingManager>,
        protected val tokenRefresher: Lazy<ServiceLocator>) : ICmsDataManager {

    // Cms configuration
    @JvmField
    protected var cmsConfig: CmsConfig? = null

    // Set to true by fetchCmsToken when a refresh starts, and set back to false by the refresh's
    // success mapping and by getApiToken's success and error handlers. It is read inside a
    // synchronized block but written from Rx callbacks outside it, which is why it is volatile.
    @Volatile
    protected var tokenRefreshing = false

    // Emits the access token to callers waiting for an ongoing token refresh
    protected val deferredToken: BehaviorSubject<String> = BehaviorSubject.create()

    // Lenient Gson, used to parse both the diffed config and the bundled default config and to log
    // the cached config as JSON.
    protected var gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        // Lenient mode makes the parser accept JSON that is not strictly well formed, such as
        // unquoted names or single-quoted strings.
        gsonBuilder.setLenient()
        gson = gsonBuilder.create()
    }

    // Returns false when the config has no auth section; getAuthSettings itself throws if no
    // config can be loaded at all.
    override fun isRegistrationEnabled(): Boolean {
        val registration = getAuthSettings()
        return registration != null && registration.isRegistrationEnabled
    }

    override fun isInFlightEnabled(): Boolean = landingManager.get().isInFlightEnabled

    // Checks only that the key exists; the stored user name is not read.
    override fun hasInFlightUserName(): Boolean = preferences.mPrefs.contains("Preference.IN_FLIGHT_USER_NAME")

    @SuppressLint("CheckResult")
    override fun updateAppMetaConfigs(latestVersion: Int): Observable<Boolean> {
        // Decides whether a config diff is needed and emits true once, whether or not the diff
        // succeeds; diff failures are only logged. The baseline is the saved diff version, or the
        // loaded config's own version when none is saved. For example, a saved diff version of -1,
        // a config version of 12 and latestVersion 15 give 12 < 15, so a diff is fetched;
        // latestVersion 12 would skip it.
        return Flowable.create<Boolean>({ emitter ->
            var diffVersion = configStore.getDiffVersion(appSettings.cmsConfigKey)
            Logger.debug("Config diff version in preference for  : " + appSettings.cmsConfigKey + " is : " + diffVersion)
            // -1 is the store's value for "no diff version saved yet"; getCmsConfig()!! throws if
            // no config can be loaded.
            if (diffVersion == -1) {
                diffVersion = getCmsConfig()!!.version
            }
            Logger.warn("Config diff version to compare : $diffVersion with latest : $latestVersion")
            val storedVersion = configStore.load(appSettings.cmsConfigKey).version
            val tracker = analyticsTracker.get()
            val event = AnalyticsEvent.create()
            event.params.put("app_startup_config_version", latestVersion.toString())
            event.params.put("diff_config_version", diffVersion.toString())
            event.params.put("stored_config_version", storedVersion.toString())
            tracker.trackEvent("AppTrace", "AppStartupConfig Success", event)

            // Kept so that the emitter's disposable below can cancel the running diff request; it
            // stays null when no update starts.
            val disposable: Disposable?
            if (diffVersion < latestVersion) {
                disposable = updateDiffCmsConfig(false, latestVersion)
                        .toCompletable()
                        .subscribe({ emitter.onNext(true) }, { e ->
                            emitter.onNext(true)
                            Logger.error(e)
                            Logger.warn("Config diff update failed")
                        })
            } else {
                Logger.warn("Config diff not required")
                val currentStoredVersion = configStore.load(appSettings.cmsConfigKey).version
                val notRequiredTracker = analyticsTracker.get()
                val notRequiredEvent = AnalyticsEvent.create()
                notRequiredEvent.params.put("app_startup_config_version", latestVersion.toString())
                notRequiredEvent.params.put("diff_config_version", diffVersion.toString())
                notRequiredEvent.params.put("stored_config_version", currentStoredVersion.toString())
                notRequiredTracker.trackEvent("AppTrace", "Config Diff Update Not Required", notRequiredEvent)
                emitter.onNext(true)
                disposable = null
            }

            // Disposing the emitter also disposes a running config diff update
            emitter.setDisposable(object : Disposable {
                // Does nothing when no update was started.
                override fun dispose() {
                    disposable?.dispose()
                }

                override fun isDisposed(): Boolean {
                    // Reports false when no update was started, because there is nothing to
                    // dispose.
                    return disposable != null && disposable.isDisposed
                }
            })
        }, BackpressureStrategy.LATEST).toObservable()
    }

    // For a RetrofitException the event gets a label from putErrorDetails and a status from the
    // API error code; for any other error the label is the exception message.
    override fun updateAppMetaConfigsFailed(e: Throwable) {
        val event = AnalyticsEvent.create()
        if (e is RetrofitException) {
            putErrorDetails(event, e)
            event.params.put("status", e.error?.code)
        } else {
            event.params.put("label", e.message)
        }
        analyticsTracker.get().trackEvent("AppTrace", "AppStartupConfig Failed", event)
    }

    override fun loadCentralisedLoggingConfig(): Observable<String> {
        // fromCallable defers the file read until subscription. Under RxJava 2 a null result, such
        // as a failed read, reaches the subscriber as an error rather than as a value.
        return Observable.fromCallable<String> {
            //If there's a configuration in the store (from a previous download), attempt to load it
            val apiMonitorConfigPath = monitoringStore.prefs.getString("ApMonitorConfigPath", "")
            // An empty path means no logging config has been downloaded yet.
            if (apiMonitorConfigPath.isEmpty()) {
                //default fallback config
                readDefaultLoggingConfig()
            } else {
                readFileContent(apiMonitorConfigPath)
            }
        }
    }

    override fun updateCentralisedLoggingCmsConfig(timestamp: Long): Single<String> {
        // Downloads the raw logging config and passes its text to storeCentralisedLoggingConfig,
        // which saves it and returns the same text as this Single's value.
        return cmsConfigApi.get().fetchLoggingConfig()
                .map { responseBody ->
                    return@map responseBody.string()
                }.map {
                    return@map storeCentralisedLoggingConfig(timestamp, it)
                }

    }

    // Overwrites the same file in the app's files directory on each call. A failed write is only
    // logged, but the path and timestamp are still saved and the text is still returned, so later
    // loads may read an old or missing file.
    internal fun storeCentralisedLoggingConfig(timestamp: Long, configuration: String): String {
        val cmsFileName = "apiMonitoring.json"
        Logger.debug("loadCentralisedLoggingConfig : " + configuration)
        // getFilesDir is not expected to return null; if it does, the RuntimeException fails the
        // calling Single.
        val storeFile = File(context.filesDir
                ?: throw RuntimeException("Cache dir not available in device"), cmsFileName)

        try {
            BufferedWriter(FileWriter(storeFile)).use { writer ->
                writer.write(configuration)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }

        //Store configuration path
        monitoringStore.prefs.putString("ApMonitorConfigPath", storeFile.absolutePath)
        // The timestamp is stored next to the path so that other code can compare it with later
        // downloads.
        monitoringStore.prefs.putLong("ApMonitorConfigTimestamp", timestamp)
        return configuration
    }

    // Fetches the config diff, applies it to the stored config JSON and parses the result into a
    // CmsConfig. The diff must be strictly newer than the stored config: stored 12 with diff 15 is
    // applied, while a diff of 12 or lower is an error. On success the diff version is saved. With
    // reinit false the config is saved as the live config and the application is told to reload;
    // with reinit true it is saved as a temp copy for copyTempConfig.
    override fun updateDiffCmsConfig(reinit: Boolean, lastModified: Int?): Single<CmsConfig> {
        return cmsConfigApi.get()
                .fetchConfig(appSettings.cmsConfigKey)
                .map<CmsConfig> { diffConfig ->
                    val version = configStore.load(appSettings.cmsConfigKey).version
                    Logger.info("Config diff - Current Config version $version")
                    val currentConfig = configStore.loadJson(appSettings.cmsConfigKey)
                    Logger.info("Config diff - Current Config$currentConfig")
                    // The diff body must be a JSON object with an integer "version" field, or this
                    // map throws and the Single fails.
                    val diffVersion = diffConfig.asJsonObject.get("version").asInt
                    Logger.info("Config diff - Diff Config version $diffVersion")
                    val tracker = analyticsTracker.get()
                    val event = AnalyticsEvent.create()
                    // lastModified must not be null; a null value throws here and fails the Single
                    // before the diff is applied.
                    event.params.put("app_startup_config_version", lastModified!!.toString())
                    event.params.put("diff_config_version", diffVersion.toString())
                    event.params.put("stored_config_version", version.toString())
                    tracker.trackEvent("AppTrace", "Config Diff Update", event)
                    // An equal version counts as not newer and is rejected.
                    if (diffVersion <= version) {
                        analyticsTracker.get().trackEvent("AppTrace", "Diff version is smaller than stored config version", null)
                        throw RuntimeException("Diff version is not greater than stored config version")
                    }
                    // Applies the diff to the full stored config JSON; the result is parsed with
                    // the lenient Gson below.
                    val modifiedConfig = ConfigDiffUtil.applyDiff(currentConfig, diffConfig.asJsonObject.toString())
                    Logger.info("Config diff - Modified config$modifiedConfig")
                    val typeToken = object : TypeToken<CmsConfig>() {

                    }.type
                    // Under RxJava 2 a null result from map fails the Single, so a diff that
                    // cannot be applied ends in doOnError rather than in doOnSuccess.
                    if (modifiedConfig != null) gson.fromJson<CmsConfig>(StringReader(modifiedConfig), typeToken) else null
                }
                .doOnError { e ->
                    val event = AnalyticsEvent.create()
                    // Only tracks the failure; the error still reaches the subscriber.
                    if (e is RetrofitException) {
                        putErrorDetails(event, e)
                        event.params.put("status", e.error?.code)
                    } else {
                        event.params.put("label", e.message)
                    }
                    analyticsTracker.get().trackEvent("AppTrace", "Config Diff Update Failed", event)
                }
                .doOnSuccess { config ->
                    Logger.info("Config diff - is value stored in prefs " + configStore.saveDiffVersion(appSettings.cmsConfigKey, config.version))
                    Logger.info("Config diff - version stored in prefs for  : " + appSettings.cmsConfigKey + " is : " + configStore.getDiffVersion(appSettings.cmsConfigKey))
                    if (!reinit) {
                        // This saves only to the store; the in-memory cmsConfig changes only if
                        // the application's reload reaches clearCmsConfigCache or
                        // loadStoredConfig.
                        val stored = configStore.save(appSettings.cmsConfigKey, config)
                        val version = configStore.load(appSettings.cmsConfigKey).version
                        val tracker = analyticsTracker.get()
                        val event = AnalyticsEvent.create()
                        event.params.put("stored_config_version", version.toString())
                        tracker.trackEvent("AppTrace", "Config Preference Updated", event)
                        Logger.info("Config diff - is CMS config data stored in prefs $stored")
                        (context.applicationContext as CoreApplication).reloadCmsConfig()
                        CoreApplication.notifyConfigChanged()
                    } else {
                        // Temp storage keeps the live config untouched until copyTempConfig is
                        // called.
                        configStore.saveTemp(appSettings.cmsConfigKey, config)
                    }
                }
    }

    // Makes the next getCmsConfig call load the config from the store again.
    override fun clearCmsConfigCache() {
        cmsConfig = null
    }

    /**
     * Stores the temp configuration as the standard configuration
     */
    override fun copyTempConfig() {
        // The cached cmsConfig is not touched here, so the in-memory config stays as it was until
        // the cache is cleared or the stored config is loaded again.
        Logger.info("RTC : copying temp config")
        val tempConfig = configStore.loadTemp(appSettings.cmsConfigKey)
        configStore.save(appSettings.cmsConfigKey, tempConfig)
    }

    /**
     * Load the standard stored config, falls back to the default config resource
     */
    override fun loadStoredConfig() {
        Logger.info("RTC : loading stored config")

        //If there's a configuration in the store (from a previous download), attempt to load it
        val storedConfig = if (configStore.has(appSettings.cmsConfigKey)) {
                configStore.load(appSettings.cmsConfigKey)
            //Otherwise fallback to default resource
        } else {
            // If the default cannot be read, null is returned and cmsConfig keeps its old value.
            // If that value is null, getCmsConfig returns null and the callers that use !! throw.
            val defaultCmsConfig = loadDefaultConfig()
            configStore.save(appSettings.cmsConfigKey, defaultCmsConfig)
            defaultCmsConfig
        }

        //If a config is found, use it
        if (storedConfig != null) cmsConfig = storedConfig

    }

    // Reads and parses the bundled default config. An IOException is logged and gives null, but a
    // Gson parse failure is a runtime exception and reaches the caller.
    private fun loadDefaultConfig(): CmsConfig? {
        try {
            val configFileContent = StreamUtils.readString(context.resources.openRawResource(R.raw.cms_default_config))
            val typeToken = object : TypeToken<CmsConfig>() {

            }.type
            return if (configFileContent != null) gson.fromJson<CmsConfig>(StringReader(configFileContent), typeToken) else null
        } catch (e: IOException) {
            Logger.error(e)
            return null
        }

    }

    // Returns the bundled default logging config text, or null if the resource cannot be read.
    internal fun readDefaultLoggingConfig(): String? {
        try {
            return StreamUtils.readString(context.resources.openRawResource(R.raw.logging_default_config))
        } catch (e: IOException) {
            Logger.error(e)
            return null
        }
    }

    // The baseline is the saved translation version, or the config's translation version when none
    // is saved (-1). For example, saved -1, config 3 and translationVersion 5 give 5 > 3, so
    // translations are fetched; 3 or less completes at once. The new version is saved only after a
    // successful fetch, so a failed fetch is retried on the next call.
    override fun updateTranslationDiffs(translationVersion: Int): Completable {
        val storedTranslationVersion = configStore.translationVersion
        val lastTranslationVersion = if (storedTranslationVersion != -1)
            storedTranslationVersion
        else
            getCmsConfig()!!.translationVersion

        if (translationVersion > lastTranslationVersion) {
            return cmsConfigApi.get().fetchTranslations(appSettings.cmsConfigKey)
                        .doOnSuccess { translations ->
                            configStore.translationVersion = translationVersion
                            configStore.saveTranslationDiff(TranslationDiff(appSettings.cmsConfigKey, translations))
                            configStore.setTranslationDiffAvailable(true)
                            // The cache is cleared and the locale service is flagged so that the
                            // new translations are used instead of any cached text.
                            cacheManager.clear()
                            localeProvider.get().setTranslationsChanged(true)
                        }
                    .toCompletable()
        } else {
            return Completable.complete()
        }
    }

    override fun hasLandedWithPermission(): Boolean {
        return landingManager.get().hasLandedWithPermission()
    }

    // Requires the key to exist and to hold a non-empty string.
    override fun hasCentralAccessToken(): Boolean {
        return preferences.mPrefs.contains("Preferences.CENTRAL_ACCESS_TOKEN")
                && !preferences.mPrefs.getString("Preferences.CENTRAL_ACCESS_TOKEN", "").isNullOrEmpty()
    }

    // Removes only the access token; its expiry and the refresh token stay in the preferences.
    override fun removeCentralAccessToken() {
        preferences.mPrefs.remove("Preferences.CENTRAL_ACCESS_TOKEN")
    }

    @SuppressLint("CheckResult")
    override fun generateInFlightCredential() {
        // Both blockingGet calls run on the calling thread while the request is built, before
        // subscribeOn takes effect, so this method blocks until the campaign parameters and the
        // session setting are available.
        val fetchSingle = (inFlightApiProvider.get().apiInterface as InFlightApi).fetchCredential(
                appSettings.baseLiveChatUrl,
                appSettings.getAppId(),
                bannerDataManager.get().getCampaignParameters(ICampaignSettings.CampaignSource.DPS, IBannerDataManager.TargetPage.OVERVIEW).blockingGet() as JsonElement,
                userSession.setting.blockingGet() as String)

        // Fire and forget: the credential is stored on the main thread, and no result is returned
        // to the caller.
        fetchSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { credential -> storeInFlightCredential(credential) }
    }

    @SuppressLint("CheckResult")
    override fun getInFlightCredential(): Single<Boolean> {
        // Same request as generateInFlightCredential, including the blocking reads on the calling
        // thread, but the caller receives true once the credential has been stored.
        val fetchSingle = (inFlightApiProvider.get().apiInterface as InFlightApi).fetchCredential(
                appSettings.baseLiveChatUrl,
                appSettings.getAppId(),
                bannerDataManager.get().getCampaignParameters(ICampaignSettings.CampaignSource.DPS, IBannerDataManager.TargetPage.OVERVIEW).blockingGet() as JsonElement,
                userSession.setting.blockingGet() as String)

        return fetchSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { credential -> storeInFlightCredential(credential) }
                .map { true }
    }

    // Counts as expired from 60 seconds before the stored expiry. For example, an expiry 30 s from
    // now minus 60 s is 30 s in the past, so this returns true; a missing key defaults to "0", the
    // epoch, and is always expired.
    override fun isInFlightCredentialExpired(): Boolean {
        val expiryTime = preferences.mPrefs.getString("Preference.IN_FLIGHT_CREDENTIAL_EXPIRY", "0").toLong()
        return !DateTime(expiryTime).minusSeconds(60).isAfterNow
    }

    // The getCmsConfig()!! calls in these accessors throw NullPointerException when no config
    // could be loaded.
    override fun getAuthSettings(): IAuthSettings? {
        return getCmsConfig()!!.moduleMap.auth
    }

    override fun getLiveChat(): ILiveChat? {
        return getCmsConfig()!!.moduleMap.helpAndSupportSettings.liveChat
    }

    override fun getAnalyticsSettings(): IAnalyticsSettings? {
        return getCmsConfig()!!.moduleMap.analytics
    }

    // No safety margin here: the eligibility window ends exactly at the stored time, and a missing
    // key counts as expired.
    override fun isInFlightEligibleExpired(): Boolean {
        val expiryTime = preferences.mPrefs.getString("Preference.IN_FLIGHT_ELIGIBLE_FREQUENCY", "0").toLong()
        return !DateTime(expiryTime).minusSeconds(0).isAfterNow
    }

    // Same rule for the not-eligible window written by generateCentralAuthAndInflight; a missing
    // key counts as expired.
    override fun isInFlightInEligibleExpired(): Boolean {
        val expiryTime = preferences.mPrefs.getString("Preference.IN_FLIGHT_NOT_ELIGIBLE_FREQUENCY", "0").toLong()
        return !DateTime(expiryTime).minusSeconds(0).isAfterNow
    }

    // Checks only that the key exists, whatever value it holds; isInFlightEligible reads the
    // value.
    override fun hasInFlightEligibility(): Boolean {
        return preferences.mPrefs.contains("Preference.IN_FLIGHT_ELIGIBILITY")
    }

    override fun invalidateCmsAccessToken() {
        // Setting the expiry to the epoch makes getApiToken reject the stored token whenever a
        // connection is available.
        preferences.mPrefs.putString("Preferences.CENTRAL_ACCESS_EXPIRE_AT", DateTime(0).millis.toString())
    }

    override fun getApiToken(): Maybe<String> {
        // Emits the stored token if it passes the filter; otherwise firstElement takes the first
        // value from fetchCmsToken. fetchCmsToken() is called while this chain is built, so its
        // locked section runs on every call, but its network request only runs if the stored token
        // is rejected. The success and error handlers clear tokenRefreshing, including when the
        // stored token is used.
        return Observable.just(preferences.mPrefs.getString("Preferences.CENTRAL_ACCESS_TOKEN", ""))
                .filter {
                    // Use the stored token unless it expires within a minute and a connection is available
                    val expireAt = preferences.mPrefs.getString("Preferences.CENTRAL_ACCESS_EXPIRE_AT", "0").toLong()
                    // For example, an expiry 5 minutes away minus 60 s is still in the future, so
                    // the stored token is used. When offline the stored token is used even if it
                    // has expired.
                    DateTime(expireAt).minusSeconds(60).isAfterNow || !connectivityChecker.isConnected()
                }
                .concatWith(fetchCmsToken())
                .firstElement()
                .doOnSuccess {
                    Logger.info("CMS_Token received")
                    Logger.info("CMS_TOKEN_REFRESH: false")
                    tokenRefreshing = false
                }
                .doOnError { e ->
                    Logger.error(e)
                    Logger.info("CMS_TOKEN_REFRESH: false, exception")
                    tokenRefreshing = false
                }
    }

    // Starts one shared token refresh, or joins one that is already running. The flag check and
    // the flag set happen under the lock, so two callers cannot both start a refresh. If the
    // central token refresh fails, a fallback gets a BFF token from the profile manager and
    // requests a new central token with it. If that also fails, a fixed string is published and
    // returned so that no caller is left waiting.
    private fun fetchCmsToken(): Observable<String> {
        Logger.info("Fetch new CMS API token called")
        synchronized(this) {
            if (tokenRefreshing) {
                Logger.info("CMS_TOKEN_REFRESH: cms deferred token returned")
                Logger.info("Cms DeferredToken instance: %s", deferredToken.toString())
                // A BehaviorSubject replays its latest value to new subscribers, so that value is
                // skipped and the caller waits for the token of the refresh in progress. For
                // example, if the subject holds old token A, the caller ignores A and receives B
                // when storeCentralToken publishes it.
                return deferredToken.skip(if (deferredToken.hasValue()) 1L else 0L).doOnNext {
                    Logger.info("Cms Access token from deferred token received")
                }
            }
            var acsToken: String = try {
                // This token is fetched on the calling thread while the request is built. A
                // TokenRefreshException leaves it empty rather than failing.
                tokenRefresher.get().refreshToken()
            } catch (e: TokenRefreshException) {
                ""
            }

            // The request below does not run until it is subscribed, but the flag is set now, so
            // callers arriving from this point on take the deferred path.
            tokenRefreshing = true

            val source = userSession.setting.flatMap<String> { isdn ->
                Logger.info("CMS_TOKEN_REFRESH: true")
                if (!hasCentralAccessToken()) {
                    // Without a stored central token, the refresh is not attempted; the error goes
                    // straight to the fallback in onErrorResumeNext.
                    return@flatMap Single.error<String>(Throwable())
                }
                val profile: IProfile? = profileManager.get().selectedProfile
                // The bearer header is sent only when the selected profile has a BFF token;
                // otherwise both arguments are null.
                val centralBffToken: String? = if (profile != null) {
                    profileManager.get().selectedProfile!!.centralBffToken
                } else {
                    null
                }
                cmsApiProvider.get().apiInterface.refreshToken(
                        preferences.mPrefs.getString("Preferences.CENTRAL_REFRESH_TOKEN", ""),
                        isdn,
                        acsToken,
                        centralBffToken,
                        if (centralBffToken != null) "Bearer $centralBffToken" else null)
                        .map { response ->
                            Logger.info("CMS Token fetch success")
                            storeCentralToken(response)
                            // Cleared only on this success path; on the fallback paths
                            // getApiToken's handlers reset the flag.
                            tokenRefreshing = false
                            Logger.info("CMS_TOKEN_REFRESH: false")
                            response.accessToken
                        }
            }.onErrorResumeNext { e: Throwable ->
                Logger.info("Cms Token fetch failure")
                Logger.error(e)
                // Retrofit failures are tracked under the "Cms_Authentication" category with the
                // HTTP code and message; other failures go under "Authentication" with only the
                // exception type. Both use level 7 and record whether any activity is running.
                if (e is RetrofitException) {
                    val tracker = analyticsTracker.get()
                    val event = AnalyticsEvent.create()
                    event.params.put("code", e.response.statusCode.toString())
                    event.params.put("message", e.response.message)
                    event.params.put("exceptionType", RetrofitException::class.java.simpleName)
                    event.params.put("isAppInForeground", (appLifecycle.activityCount > 0).toString())
                    tracker.trackEventWithLevel("Cms_Authentication", "new_token_fetch_failed", event, 7)
                } else {
                    val tracker = analyticsTracker.get()
                    val event = AnalyticsEvent.create()
                    event.params.put("exceptionType", e.javaClass.simpleName)
                    event.params.put("isAppInForeground", (appLifecycle.activityCount > 0).toString())
                    tracker.trackEventWithLevel("Authentication", "new_token_fetch_failed", event, 7)
                }
                Logger.info("Cms Token fetch failure : Call profile api")
                // Fallback: gets a BFF token from the profile manager and uses it to request a new
                // central token from the auth endpoint.
                profileManager.get().fetchBffToken()
                        .flatMap { bffToken ->
                            if (TextUtils.isEmpty(bffToken)) {
                                // An empty token throws, which skips the auth call and goes to the
                                // final onErrorResumeNext.
                                throw Exception("token is null r empty")
                            }
                            cmsApiProvider.get().apiInterface.fetchAuth(bffToken, "Bearer $bffToken")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map { response ->
                                        storeCentralToken(response)
                                        Logger.info("Central token generation success")
                                        response
                                    }
                                    .doOnError { Logger.info("Central token generation failed") }
                                    .map { response -> response.accessToken }
                        }
                        .onErrorResumeNext {
                            // The same fixed string is published to deferredToken, so callers
                            // waiting on a deferred subscription also receive a value.
                            deferredToken.onNext("Dummy cms access token")
                            Single.just("Dummy cms access token")
                        }
            }

            // Turned into an Observable so that getApiToken can concatenate it after the stored
            // token.
            return source.toObservable()
        }

    }

    // Saves the access and refresh tokens with absolute expiry times in epoch milliseconds, then
    // publishes the access token to waiting callers. For example, expiresIn 3600 received at time
    // T gives an expiry of T + 3,600,000 ms. A null accessToken throws at the !! after the
    // preferences have been written.
    private fun storeCentralToken(response: TokenResponse) {
        Logger.info("Cms Store token called!\n" +
                "DeferredTokenSubject: %s", deferredToken.toString())

        preferences.mPrefs.putString("Preferences.CENTRAL_ACCESS_TOKEN", response.accessToken)
        preferences.mPrefs.putString("Preferences.CENTRAL_ACCESS_EXPIRE_AT", DateTime.now().plusSeconds(response.expiresIn).millis.toString())
        preferences.mPrefs.putString("Preferences.CENTRAL_REFRESH_TOKEN", response.refreshToken)
        preferences.mPrefs.putString("Preferences.CENTRAL_REFRESH_EXPIRE_AT", DateTime.now().plusSeconds(response.refreshExpiresIn).millis.toString())

        deferredToken.onNext(response.accessToken!!)
    }

    private fun storeInFlightCredential(credential: InFlightCredential) {
        // Getting a credential marks the user eligible; isInFlightEligible reads this flag.
        preferences.mPrefs.putBoolean("Preference.IN_FLIGHT_ELIGIBILITY", true)
        preferences.mPrefs.putString("Preference.IN_FLIGHT_USER_NAME", credential.userName)
        preferences.mPrefs.putString("Preference.IN_FLIGHT_PASSWORD", credential.password)
        preferences.mPrefs.putString("Preference.IN_FLIGHT_CREDENTIAL_EXPIRY", DateTime.now().plusSeconds(credential.expiresIn).millis.toString())
        // The eligibility window is the CMS setting in minutes from now; isInFlightEligibleExpired
        // checks it without any margin.
        preferences.mPrefs.putString("Preference.IN_FLIGHT_ELIGIBLE_FREQUENCY",
                DateTime.now().plusMinutes(cmsSettingsProvider.get().inFlightCmsSettings.eligibleFrequency).millis.toString())
        // Pushes the new eligibility flag and landing attributes to the user attributes manager.
        updateInFlightUserAttributes()
    }

    @SuppressLint("CheckResult")
    override fun generateCentralAuthAndInflight(acsToken: String?, timeStamp: Long?) {
        //fetch the central access token using the given token
        var fetchCentralSingle = cmsApiProvider.get().apiInterface.fetchAuth(acsToken, "Bearer $acsToken")
        fetchCentralSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    Logger.info("Central token generation success")
                    storeCentralToken(response)
                    response
                }
                .filter { cmsSettingsProvider.get().inFlightCmsSettings.isEnabled }
                .toSingle()
                .observeOn(Schedulers.io())
                .flatMap {
                    (inFlightApiProvider.get().apiInterface as InFlightApi).fetchCredential(
                            appSettings.baseLiveChatUrl,
                            appSettings.getAppId(),
                            bannerDataManager.get().getCampaignParameters(ICampaignSettings.CampaignSource.DPS, IBannerDataManager.TargetPage.OVERVIEW).blockingGet() as JsonElement,
                            userSession.setting.blockingGet() as String)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ credential ->
                    storeInFlightCredential(credential)
                    // The credential fetch and its blocking reads run on the io scheduler; storing
                    // the credential and showing the content happen on the main thread.
                    inFlightManager.get().showContent()
                }, { e ->
                    val isIoError = e is IOException
                    // The 403 check comes before the general 4xx branch, so a 403 counts as not
                    // eligible, while for example a 404 only clears the state. Errors that are
                    // neither I/O nor 4xx are ignored.
                    if (isIoError || (e is RetrofitException && e.response.statusCode == 403)) {
                        // An I/O error or HTTP 403 marks the user as not eligible for the configured period
                        clearInFlightState()
                        // clearInFlightState has just reset the not-eligible window to the epoch;
                        // these lines set eligibility to false and start a new window of the
                        // configured number of minutes.
                        preferences.mPrefs.putBoolean("Preference.IN_FLIGHT_ELIGIBILITY", false)
                        preferences.mPrefs.putString("Preference.IN_FLIGHT_NOT_ELIGIBLE_FREQUENCY",
                                DateTime.now().plusMinutes(cmsSettingsProvider.get().inFlightCmsSettings.inEligibleFrequency).millis.toString())
                        updateInFlightUserAttributes()
                        inFlightManager.get().hideContent()
                    } else if (e is RetrofitException && e.response.statusCode >= 400 && e.response.statusCode < 500) {
                        // Other 4xx errors remove the eligibility key completely, so
                        // hasInFlightEligibility becomes false and no not-eligible window is
                        // started.
                        clearInFlightState()
                        preferences.mPrefs.remove("Preference.IN_FLIGHT_ELIGIBILITY")
                        inFlightManager.get().hideContent()
                    }
                })
    }

    // Removes the in-flight user name and password and sets the credential, not-eligible, central
    // access and central refresh expiries to the epoch, so every expiry check reports expired. The
    // eligibility flag is left for the callers to set or remove.
    internal fun clearInFlightState() {
        preferences.mPrefs.remove("Preference.IN_FLIGHT_USER_NAME")
        preferences.mPrefs.remove("Preference.IN_FLIGHT_PASSWORD")
        preferences.mPrefs.putString("Preference.IN_FLIGHT_CREDENTIAL_EXPIRY", DateTime(0).millis.toString())
        preferences.mPrefs.putString("Preference.IN_FLIGHT_NOT_ELIGIBLE_FREQUENCY", DateTime(0).millis.toString())
        preferences.mPrefs.putString("Preferences.CENTRAL_ACCESS_EXPIRE_AT", DateTime(0).millis.toString())
        preferences.mPrefs.putString("Preferences.CENTRAL_REFRESH_EXPIRE_AT", DateTime(0).millis.toString())
        updateInFlightUserAttributes()
    }

    // In-flight state is always cleared and its content hidden. The remote logout call is made
    // only when a central access token is stored.
    override fun logoutUser() {
        clearInFlightState()

        inFlightManager.get().hideContent()

        if (!preferences.mPrefs.contains("Preferences.CENTRAL_ACCESS_TOKEN")) {
            return
        }
        // The access token is removed before the request, but the refresh token is kept because
        // the logout call sends it.
        preferences.mPrefs.remove("Preferences.CENTRAL_ACCESS_TOKEN")

        // Fetched on the calling thread, so this method blocks while refreshToken() runs; a
        // TokenRefreshException leaves the token empty.
        var access_token: String = try {
            tokenRefresher.get().refreshToken()
        } catch (e: TokenRefreshException) {
            ""
        }

        // Fire and forget: the logout result is only logged, and local state has already been
        // cleared whether the call succeeds or fails.
        userSession.setting
                .flatMapCompletable { isdn ->
                    cmsApiProvider.get().apiInterface.logout(
                            preferences.mPrefs.getString("Preferences.CENTRAL_REFRESH_TOKEN", ""),
                            isdn,
                            access_token)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.info("Cms user logged out successfully")
                }, { e ->
                    Logger.warn("Central user logout failed")
                    Logger.error(e)
                })
    }

    // Defaults to false when the flag has never been stored.
    override fun isInFlightEligible(): Boolean {
        return preferences.mPrefs.getBoolean("Preference.IN_FLIGHT_ELIGIBILITY", false)
    }

    // Called after every change to the eligibility state, so the user attributes follow the stored
    // flag.
    override fun updateInFlightUserAttributes() {
        userAttributesManager.get().setInFlightEligible(isInFlightEligible())
        userAttributesManager.get().setUserAttributes(landingManager.get().attributes())
    }

    // Loads the config on first use or after clearCmsConfigCache; returns null if neither the
    // store nor the default resource gives a config.
    fun getCmsConfig(): CmsConfig? {
        if (cmsConfig == null) {
            loadStoredConfig()
            Logger.info("used cmsConfig: " + gson.toJson(cmsConfig))
        }

        return cmsConfig
    }

    // The form is requested in the current locale of the language service.
    override fun loadCmsForm(cmsFormName: String?): Single<CmsFormResponse> {
        return cmsConfigApi.get().loadForm(cmsFormName, localeProvider.get().getLocale())
    }

    companion object {

        /**
         * The label is the API error code when the response body had one, otherwise the HTTP
         * status code.
         */
        internal fun putErrorDetails(event: AnalyticsEvent, exception: RetrofitException) {
            if (exception.error == null) {
                event.params.put("label", exception.response.statusCode.toString())
            } else {
                event.params.put("label", exception.error!!.code)
            }
        }

        /**
         * Returns the file's text or null when it cannot be read, for example when the saved path
         * no longer exists and a FileNotFoundException is thrown.
         */
        internal fun readFileContent(configFilePath: String): String? {
            val configFileContent: String?
            configFileContent = try {
                StreamUtils.readString(FileInputStream(File(configFilePath)))
            } catch (e: IOException) {
                Logger.error(e)
                return null
            }

            return configFileContent
        }

    }
}
