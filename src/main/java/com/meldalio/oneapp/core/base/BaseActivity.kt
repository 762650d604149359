/*
 * Serves as the shared base for presenter-driven screens. It wraps each screen layout in a common
 * container and publishes lifecycle, activity-result and keyboard events through Rx subjects that
 * the presenter and subclasses subscribe to. It also hosts one bottom sheet that is reused for
 * fragments, views and fragment stacks. onCreate fixes the startup order: the presenter first,
 * then the view and toolbar, and only then the CREATE event. onResume consumes the reset and close
 * flags, refreshes the title, shows in-app messages and registers the alert display, which onPause
 * unregisters again.
 */
package com.meldalio.oneapp.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider
import com.meldalio.oneapp.core.data.entity.FragmentInfo
import com.meldalio.oneapp.core.inappdialogs.rating.RatingDialog
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action
import com.meldalio.oneapp.core.inappdialogs.rating.entity.ActionType
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.resources.ActionCallbackListener
import app.resources.ActionCallbackPayload
import app.resources.ActivityResultEvent
import app.resources.ActivityStack
import app.resources.AlertContainerDisplay
import app.resources.AlertDisplay
import app.resources.AlertManager
import app.resources.AnalyticsUtil
import app.resources.AppEnvironment
import app.resources.AppRatingBuilder
import app.resources.BaseMvpFragment
import app.resources.BaseView
import app.resources.BaseView2
import app.resources.BottomSheetView
import app.resources.ColorResolver
import app.resources.ComponentContainer
import app.resources.ContextualHelpProvider
import app.resources.CoreComponent
import app.resources.CoreDataManager
import app.resources.FocusClearer
import app.resources.FragmentCallback
import app.resources.MoEInAppHelper as InAppHelper
import app.KeyboardVisibility
import app.resources.LanguageService
import app.resources.LifecycleEvent
import app.LocaleContextWrapper
import app.resources.Logger
import app.NavigationHost
import app.R
import app.resources.RatingAppDialog
import app.resources.RatingDialogListener
import app.resources.ScreenTracking
import app.ViewHeightUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * P is the view contract that the presenter serves. Subclasses must implement initPresenter, which
 * has to end in setPresenter, and setView, which has to call setContentView.
 */
abstract class BaseActivity<P : BaseView> : AppCompatActivity(), BaseView2<P>,
  ScreenTracking, NavigationHost, FragmentCallback {

  @Inject
  lateinit var mLanguageService: LanguageService

  @Inject
  lateinit var mCoreDataManager: CoreDataManager

  @Inject
  lateinit var coreGlobalPreferences: ContextualHelpProvider

  @Inject
  lateinit var mGlobalSettingsProvider: IGlobalSettingsProvider

  /**
   * The manager is set through setter injection and stays nullable, so registerAlertDisplay and
   * unregisterAlertDisplay skip their work while it is null.
   */
  @set:Inject
  var mAlertManager: AlertManager? = null

  @set:Inject
  var mAppRatingBuilder: AppRatingBuilder? = null

  /**
   * Holds the single sheet this activity owns. A new sheet is built only when this is null or its
   * dialog is gone. After recreation it is looked up again by APP_BOTTOM_SHEET_TAG.
   */
  protected var mAppBottomSheet: AppBottomSheet? = null
  /**
   * Set through resetHost; while it is true, every onResume emits on mResetHostSubject.
   */
  protected var mResetHost = false
  /**
   * Set through setCloseHost; onResume reads it once, runs onCloseHostAction and clears it.
   */
  protected var mCloseHost = false

  /**
   * Must be assigned by initPresenter, through setPresenter, before onResume runs, because
   * checkPasscodeNeeded and the title logic run there.
   */
  lateinit var mPresenter: P

  protected lateinit var mFocusClearer: FocusClearer

  /**
   * A PublishSubject does not replay, so a subscriber sees only the events emitted after it
   * subscribes; the presenter is bound before CREATE is emitted for that reason.
   */
  protected var mLifecycleEvent: PublishSubject<LifecycleEvent> = PublishSubject.create()

  protected var mActivityResultPublishSubject: PublishSubject<ActivityResultEvent> = PublishSubject.create()
  protected var mErrorClassPublishSubject: PublishSubject<Class<*>> = PublishSubject.create()
  protected var mFocusClearerEnabled = true

  var mAlertDisplay: AlertDisplay? = null
  private var ratingAppDialog: RatingAppDialog? = null
  private lateinit var mHandler: Handler
  private var mInAppRateDialogDisposable: Disposable? = null
  private val mKeyboardVisibilityPublishSubject: PublishSubject<Boolean> = PublishSubject.create()

  /**
   * These values come straight from ComponentContainer when the object is constructed, not from
   * injection. Lazy defers building the analytics util until logScreenName first calls get().
   */
  @JvmField
  var mLazyLoadAnalyticsUtil: Lazy<AnalyticsUtil> =
    (ComponentContainer.get() as CoreComponent).lazyAnalyticsUtil()
  protected var environment: AppEnvironment =
    (ComponentContainer.get() as CoreComponent).environment()

  protected open fun screenCachingPrevention() {}

  /**
   * Binding the presenter here lets it follow CREATE through DESTROY from the first event on.
   */
  override fun setPresenter(presenter: P) {
    mPresenter = presenter
    mPresenter.bindToLifecycle(lifecycleObservable)
  }

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A no-argument Handler binds to the looper of the thread it is created on, so later posts
    // from showInAppMessage run on that thread.
    mHandler = Handler()
    // Must stay ahead of setView and the CREATE event so that mPresenter exists and is subscribed
    // to the lifecycle by then.
    initPresenter()
    webViewLocaleChanges()
    screenCachingPrevention()
    setView()
    initToolbar()
    // Emitted only after the view and toolbar exist, so subscribers can touch them.
    mLifecycleEvent.onNext(LifecycleEvent.CREATE)
    // Has to exist before the first touch, because dispatchTouchEvent reads this lateinit field.
    mFocusClearer = FocusClearer(this)
    // The screen name is logged one second after creation
    Observable.timer(1000L, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { logScreenName() }
    getLastKnownLocation()
    // After recreation the fragment manager restores the sheet dialog, but this field starts out
    // null, so the restored instance is linked again by its tag.
    if (savedInstanceState != null) {
      val fragment = supportFragmentManager.findFragmentByTag(com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
      if (fragment is AppBottomSheet) {
        mAppBottomSheet = fragment
      }
    }
    checkChristmasTheme()
    setupKeyboardListener()
    // Hands this activity's listener to the in-app helper instance each time a screen is created.
    InAppHelper.getInstance().setInAppListener(listener)
  }

  /**
   * Turns the dimension resource into pixels; subclasses can return a different height.
   */
  protected open fun toolbarContentHeight() = R.dimen.toolbarContentHeight.let {
    resources.getDimensionPixelSize(it)
  }

  protected open fun backgroundDrawable(): Drawable = ColorResolver.resolveDrawable(this,
    R.drawable.toolbarBackground)

  /**
   * Called from setContentView after inflation, so the base layout has to contain
   * backgroundContainer.
   */
  private fun backgroundDrawableBasedOnTheme() {
    val background = findViewById<View>(R.id.backgroundContainer)
    background.background = backgroundDrawable()
    ViewHeightUtil.setHeight(background, toolbarContentHeight())
  }

  private fun checkChristmasTheme() {
    // A status bar color applies only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
    // translucent status flag is cleared, which is why both flags change before the color is set.
    if (mGlobalSettingsProvider.globalSettings.enableChristmasTheme()) {
      val color = ColorResolver.resolveColor(this, R.color.christmasStatusBar)
      window.apply {
        clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
      }
    }
  }


  /**
   * Forwards in-app callbacks: onShown and onClosed go to the hooks of the same name, and
   * onSelfHandledAvailable goes to showInAppMessage. Every callback also logs the campaign data.
   */
  private val listener = object: ActionCallbackListener(){
    override fun onShown(payload: ActionCallbackPayload) {
      super.onShown(payload)
      this@BaseActivity.onInAppShown()
      Logger.info("InApp-Debug : onShown : " + this@BaseActivity.javaClass.simpleName +" inAppCampaign Data : "+payload.campaignData)
    }

    override fun onNavigation(payload: ActionCallbackPayload): Boolean {
      Logger.info("InApp-Debug : onNavigation : " + this@BaseActivity.javaClass.simpleName +" inAppCampaign Data : "+payload.campaignData)
      return super.onNavigation(payload)
    }

    override fun onClosed(payload: ActionCallbackPayload) {
      super.onClosed(payload)
      this@BaseActivity.onInAppClosed()
      Logger.info("InApp-Debug : onClosed : " + this@BaseActivity.javaClass.simpleName +" inAppCampaign Data : "+payload.campaignData)
    }

    override fun onCustomAction(payload: ActionCallbackPayload) {
      super.onCustomAction(payload)
      Logger.info("InApp-Debug : onCustomAction : " + this@BaseActivity.javaClass.simpleName +" inAppCampaign Data : "+payload.campaignData)
    }

    override fun onSelfHandledAvailable(payload: ActionCallbackPayload) {
      super.onSelfHandledAvailable(payload)
      Logger.info("InApp-Debug : onSelfHandledAvailable : " + this@BaseActivity.javaClass.simpleName +" inAppCampaign Data : "+payload.campaignData)
      this@BaseActivity.showInAppMessage(payload)
    }
  }

  /**
   * Pushes visibility changes into the subject held by mCoreDataManager, the same subject that
   * keyboardVisibilityObservable exposes.
   */
  private fun setupKeyboardListener() {
    KeyboardVisibility.listen(this) { visible ->
      mCoreDataManager.keyboardVisibilitySubject.onNext(visible)
    }
  }

  protected abstract fun initPresenter()

  protected abstract fun setView()

  /**
   * Routes the platform call through the wrapping overload, so every screen gets the base
   * container and is bound.
   */
  override fun setContentView(@LayoutRes layoutId: Int) {
    setContentView(layoutId, false)
  }

  /**
   * Inflates the base layout, places the screen layout inside contentContainer and sets the
   * combined tree. skipBinding lets a screen opt out of ButterKnife binding. The background step
   * runs last because it looks up a view in the inflated tree.
   */
  open fun setContentView(@LayoutRes layoutId: Int, skipBinding: Boolean) {
    val container = View.inflate(this, R.layout.baseActivity, null)
    val contentContainer = container.findViewById<ViewGroup>(R.id.contentContainer)
    View.inflate(this, layoutId, contentContainer)
    super.setContentView(container)
    if (!skipBinding) {
      ButterKnife.bind(this, this)
    }
    backgroundDrawableBasedOnTheme()
  }

  override fun onStart() {
    super.onStart()
    mLifecycleEvent.onNext(LifecycleEvent.START)
  }

  override fun onResume() {
    super.onResume()
    // The flag is not cleared here, so the emission repeats on every resume until resetHost(false)
    // is called.
    if (isResetHost) {
      mResetHostSubject.onNext(true)
    }
    if (isCloseHost) {
      onCloseHostAction()
      setCloseHost(false)
    }
    // Runs before the title and in-app steps, so the presenter can react to the passcode state
    // first.
    checkPasscodeNeeded()
    try {
      supportActionBar?.let {
        // Reads the label resource declared for this activity and resolves it through the language
        // service. A lookup failure is caught below and logged, and an empty label leaves the
        // current title unchanged.
        val label = mLanguageService.getString(packageManager.getActivityInfo(componentName, 0).labelRes)
        if (label.isNullOrEmpty().not()) {
          it.setTitle(label)
        }
      }
    } catch (e: PackageManager.NameNotFoundException) {
      Logger.error(e)
    } catch (e: Resources.NotFoundException) {
      Logger.error(e)
    }
    checkUserInactivityTimer()

    InAppHelper.getInstance().showInApp(getViewContext())
    Logger.info("InApp-Debug : showInApp called")

    InAppHelper.getInstance().getSelfHandledInApp(getViewContext())
    Logger.info("InApp-Debug : getSelfHandledInApp called")

    // RESUME is emitted after all resume steps so that subscribers see their results.
    mLifecycleEvent.onNext(LifecycleEvent.RESUME)
    // Paired with unregisterAlertDisplay in onPause, so alerts reach only the resumed screen.
    registerAlertDisplay()
  }

  override fun onPause() {
    // Emitted before super.onPause so subscribers react while the activity is still in its resumed
    // state.
    mLifecycleEvent.onNext(LifecycleEvent.PAUSE)
    super.onPause()
    unregisterAlertDisplay()
  }

  override fun onStop() {
    mLifecycleEvent.onNext(LifecycleEvent.STOP)
    // Hides the soft keyboard of the focused view before the screen stops.
    currentFocus?.let {
      val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
      imm?.hideSoftInputFromWindow(it.windowToken, 0)
    }
    super.onStop()
  }

  override fun onDestroy() {
    mLifecycleEvent.onNext(LifecycleEvent.DESTROY)
    // Disposes the rating subscription after DESTROY has been emitted.
    disposeAppRatingSubscriber()
    super.onDestroy()
  }

  private fun disposeAppRatingSubscriber() {
    mInAppRateDialogDisposable?.takeIf { !it.isDisposed }?.dispose()
  }

  fun destroyInteractor() {
    mPresenter.destroyInteractor()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Republishes every result as an event for getActivityResultObservable subscribers; super
    // still runs first.
    mActivityResultPublishSubject.onNext(ActivityResultEvent(requestCode, resultCode, data))
  }

  val lifecycleObservable: Observable<LifecycleEvent>
    get() = mLifecycleEvent

  override fun getActivityResultObservable(): Observable<ActivityResultEvent> {
    return mActivityResultPublishSubject
  }

  override fun getViewContext(): Context {
    return this
  }

  fun checkPasscodeNeeded() {
    mPresenter.checkPasscodeNeeded()
  }

  val keyboardVisibilityObservable: Observable<Boolean>
    get() = mCoreDataManager.keyboardVisibilitySubject

  /**
   * Runs before onCreate, so the language service is pulled from ComponentContainer instead of the
   * injected field. The base context is wrapped, the default Locale is set from the service's
   * language and country, and the base resources are updated so later string lookups use that
   * locale.
   */
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(LocaleContextWrapper(base))
    val componentContainer = ComponentContainer.get() as CoreComponent
    val service = componentContainer.languageService()
    service?.let {
      it.attachContext(applicationContext)
      it.attachContext(base)
      val lang = it.language
      val locale = Locale(lang, it.country)
      Locale.setDefault(locale)
      val baseResources = baseContext.resources
      val config = Configuration(resources.configuration)
      config.setLocale(locale)
      baseResources.updateConfiguration(config, baseResources.displayMetrics)
    }

  }

  /**
   * Called on every resume so that returning to a screen resets the application's inactivity
   * timer.
   */
  protected open fun checkUserInactivityTimer() {
    (application as CoreApplication).apply {
      resetInactivityTimer()
    }
  }

  /**
   * Layouts without a toolbar skip this step; where one exists, its navigation icon acts as back.
   */
  protected open fun initToolbar() {
    getToolbar()?.let {
      setSupportActionBar(it)
      it.setNavigationOnClickListener { onBackPressed() }
    }
  }

  /**
   * Returns null when the layout has no toolbar; the property below is the non-null form.
   */
  fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)

  /**
   * The toolbar of a screen whose layout has one.
   */
  val toolbar: Toolbar
    /**
     * JvmName keeps this getter from clashing with getToolbar() on the JVM.
     */
    @JvmName("toolbarView") get() = findViewById(R.id.toolbar)

  /**
   * Called by the timer one second after onCreate. An IllegalArgumentException from logging is
   * caught and logged, so it does not crash the screen.
   */
  open fun logScreenName() {
    try {
      mLazyLoadAnalyticsUtil.get().logScreen(this)
    } catch (e: IllegalArgumentException) {
      Logger.error(e)
    }
  }

  open fun checkForOnGoingTransaction() {}

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // The focus clearer sees every touch before normal dispatch, unless a subclass turns
    // mFocusClearerEnabled off.
    if (mFocusClearerEnabled) {
      mFocusClearer.handleTouch(ev)
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * FLAG_SECURE blocks screenshots and screen recording, and it is applied only when the presenter
   * reports that the screen needs this.
   */
  protected open fun secureWindow() {
    if (mPresenter.isScreenshotOrRecordingDisabled) {
      try {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
      } catch (e: Exception) {
        Logger.error(e)
      }
    }
  }

  protected open fun resetWebViewAppLocaleChanges() {
    mLanguageService.updateContext(applicationContext)
  }

  protected open fun webViewLocaleChanges() {}

  open fun forceResume() {
    // Re-runs all the resume steps, including the RESUME event and alert registration, outside the
    // platform lifecycle.
    onResume()
  }

  override fun openFragment(fragment: Fragment, addToBackStack: Boolean) {}

  fun getErrorClassPublishSubject(): PublishSubject<Class<*>> {
    return mErrorClassPublishSubject
  }

  fun resetHost(resetHost: Boolean) {
    mResetHost = resetHost
  }

  protected open val isResetHost: Boolean
    get() = mResetHost

  /**
   * Saves whether the host should be closed.
   * It is used in the onResume method.
   */
  fun setCloseHost(closeHost: Boolean) {
    mCloseHost = closeHost
  }

  protected open val isCloseHost: Boolean
    get() = mCloseHost

  internal var mResetHostSubject: PublishSubject<Boolean> = PublishSubject.create()

  /**
   * A new subject is created if the current one already has observers.
   */
  val resetHostObservable: Observable<Boolean>
    get() {
      if (mResetHostSubject.hasObservers()) {
        mResetHostSubject = PublishSubject.create()
      }
      return mResetHostSubject
    }

  override fun dismissTopFragment() {
    // Dismisses through the sheet's own path, and only while its dialog exists.
    if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
      mAppBottomSheet!!.dismissSheet()
    }
  }

  override fun dismissBottomSheet() {
    mAppBottomSheet?.run {
      dialog?.dismiss()
    }
  }

  /**
   * Example: with no sheet open, a new sheet is built from the fragment's class name and arguments
   * and shown under the tag, so only those two values reach the sheet. With a sheet open, the
   * fragment instance is pushed into it and gets a close listener bound to that sheet.
   */
  override fun openFullBottomSheetFragment(fie: BaseMvpFragment<*>) {
    val appBottomSheet = mAppBottomSheet
    if (appBottomSheet != null && appBottomSheet.dialog != null) {
      fie.closeClickListener = AppBottomSheet.Listener(appBottomSheet)
      appBottomSheet.showFragment(fie)
    } else {
      mAppBottomSheet = null
      val builder = AppBottomSheet.Builder()
      builder.fragmentInfo = FragmentInfo(fie.javaClass.name, fie.arguments)
      mAppBottomSheet = AppBottomSheet(builder)
      mAppBottomSheet!!.show(supportFragmentManager, com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
    }
  }

  /**
   * Follows the same reuse-or-create rule as openFullBottomSheetFragment.
   */
  override fun openBottomSheetFragment(fie: BaseMvpFragment<*>) {
    val appBottomSheet = mAppBottomSheet
    if (appBottomSheet != null && appBottomSheet.dialog != null) {
      fie.closeClickListener = AppBottomSheet.Listener(appBottomSheet)
      appBottomSheet.showFragment(fie)
    } else {
      mAppBottomSheet = null
      val builder = AppBottomSheet.Builder()
      builder.fragmentInfo = FragmentInfo(fie.javaClass.name, fie.arguments)
      mAppBottomSheet = AppBottomSheet(builder)
      mAppBottomSheet!!.show(supportFragmentManager, com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
    }
  }

  override fun openBottomSheetFragment(fragment: Fragment) {
    openBottomSheetFragment(fragment, null)
  }

  /**
   * The non-cancelable and non-draggable settings apply only to a newly built sheet; an open sheet
   * keeps its own settings.
   */
  override fun openNonCancelableBottomSheetFragment(fragment: Fragment) {
    val appBottomSheet = mAppBottomSheet
    if (appBottomSheet != null && appBottomSheet.dialog != null) {
      appBottomSheet.showFragment(fragment)
    } else {
      mAppBottomSheet = null
      val builder = AppBottomSheet.Builder()
      builder.fragmentInfo = FragmentInfo(fragment.javaClass.name, fragment.arguments)
      builder.cancelable = false
      builder.draggable = false
      mAppBottomSheet = AppBottomSheet(builder)
      mAppBottomSheet!!.show(supportFragmentManager, com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
    }
  }

  /**
   * A null style keeps the builder's default theme. The style is ignored when a sheet is already
   * open.
   */
  override fun openBottomSheetFragment(fragment: Fragment, @StyleRes style: Int?) {
    val appBottomSheet = mAppBottomSheet
    if (appBottomSheet != null && appBottomSheet.dialog != null) {
      appBottomSheet.showFragment(fragment)
    } else {
      mAppBottomSheet = null
      val builder = AppBottomSheet.Builder()
      builder.fragmentInfo = FragmentInfo(fragment.javaClass.name, fragment.arguments)
      style?.let { builder.themeRes = it }
      mAppBottomSheet = AppBottomSheet(builder)
      mAppBottomSheet!!.show(supportFragmentManager, com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
    }
  }

  fun openBottomSheetView(view: BottomSheetView, title: String?) {
    val appBottomSheet = mAppBottomSheet
    if (appBottomSheet != null && appBottomSheet.dialog != null) {
    } else {
      mAppBottomSheet = null
      val builder = AppBottomSheet.Builder()
      // A new sheet is built from the view, not from fragment info.
      builder.view = view
      mAppBottomSheet = AppBottomSheet(builder)
      mAppBottomSheet!!.show(supportFragmentManager, com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
    }
  }

  open fun onBottomSheetResume() {

  }

  /**
   * Adds REQUEST_CODE to the fragment's existing arguments, or to a new Bundle if it has none, and
   * returns the same fragment.
   */
  fun getFragmentForResult(baseFragment: BaseFragment<*>, requestCode: Int): BaseFragment<*> {
    val arguments = baseFragment.arguments ?: Bundle()
    arguments.putInt("REQUEST_CODE", requestCode)
    baseFragment.arguments = arguments
    return baseFragment
  }

  fun openFragmentStack(fragmentStack: Stack<FragmentInfo?>?) {
    val appBottomSheet = mAppBottomSheet
    if (appBottomSheet != null && appBottomSheet.dialog != null) {
    } else {
      mAppBottomSheet = null
      val builder = AppBottomSheet.Builder()
      // The sheet receives the whole stack of fragment descriptions.
      builder.fragmentStack = fragmentStack
      mAppBottomSheet = AppBottomSheet(builder)
      mAppBottomSheet!!.show(supportFragmentManager, com.meldalio.oneapp.core.base.BaseActivity.Companion.APP_BOTTOM_SHEET_TAG)
    }
  }

  /**
   * Returns null when the layout has no alertContainer, and in that case no alert display is
   * registered.
   */
  protected open fun alertContainerView(): AlertContainerView? = findViewById(R.id.alertContainer)

  /**
   * Listen for the events.
   */
  fun registerAlertDisplay() {
    // Registers at most once per resume: a display already held, a missing manager or a missing
    // container all skip this step. unregisterAlertDisplay clears the field so the next resume
    // registers again.
    val alertContainerView = alertContainerView()
    if (mAlertManager != null && mAlertDisplay == null && alertContainerView != null) {
      mAlertDisplay = AlertContainerDisplay(alertContainerView)
      mAlertManager!!.register(mAlertDisplay!!)
    }
  }

  fun unregisterAlertDisplay() {
    mAlertManager?.unregister(mAlertDisplay)
    mAlertDisplay = null
  }

  /**
   * Subclasses return false to keep self-handled in-app messages off their screen.
   */
  protected open fun showMoEInAppNativ(): Boolean = true

  /**
   * Returns false only when the screen opts out and true otherwise, even when no dialog is shown.
   * The rating dialog reports through the subject passed to setData; on a true value the alert is
   * built on the handler's thread, shown, and reported as shown to the helper.
   */
  fun showInAppMessage(payload: ActionCallbackPayload): Boolean {
    Logger.info("OA-Debug : showInAppMessage : " + this.javaClass.simpleName)
    if (!showMoEInAppNativ()) {
      Logger.debug("InAppManagerDT: Not showing MoEInAppMessage in class: " + this.javaClass.simpleName)
      return false
    }

    // Shows only when this class name is on top of ActivityStack. For example, if the top entry
    // names another screen, nothing is shown but the method still returns true.
    if (ActivityStack.getStack().isNotEmpty() && this.javaClass.name == ActivityStack.getStack().peek()) {
      Logger.debug("InAppManagerDT: Showing MoEInAppMessage in class: " + this.javaClass.simpleName)
      val ratingDialog = RatingDialog(getViewContext(), object : RatingDialogListener {
        override fun onDismissed() {
          ratingAppDialog!!.dismiss()
        }

        override fun onAction(action: Action?) {
          inAppAction(action)
        }

        override fun onFeedbackSubmitted(action: Action, rating: Int, feedback: Rating) {
          sendInAppFeedback(action, rating, feedback, payload.campaignData)
        }
      })
      val disposable = PublishSubject.create<Boolean>()
      ratingDialog.setData(payload, payload.campaign.type, payload.campaignData, disposable)
      // Kept so that onDestroy can dispose it.
      mInAppRateDialogDisposable = disposable.subscribe { shouldShow ->
        if (shouldShow) {
          mHandler.post {
            val alertDialogBuilder: RatingAppDialog.AlertDialogBuilder =
              RatingAppDialog.AlertDialogBuilder(getViewContext())
            alertDialogBuilder.ratingDialog = ratingDialog
            ratingAppDialog = RatingAppDialog(alertDialogBuilder)
            ratingAppDialog?.setOnDismissListener { ratingAppDialog1: DialogInterface? ->
              if (ratingDialog.isDismissed.not()) {
                val event = ratingDialog.buildEvent(false)
                ratingDialog.mAnalyticsUtil.track(
                  "Campaigns - MoEngage",
                  "InApp_Score_Dismissed", event)
                ratingDialog.payload?.let {
                  InAppHelper.getInstance().selfHandledDismissed(ratingDialog.mContext, it)
                }
              }
            }
            ratingAppDialog?.show()
            InAppHelper.getInstance().selfHandledShown(this, payload);
          }
        }
      }

    }
    return true
  }

  private fun sendInAppFeedback(action: Action, rating: Int, feedback: Rating, s: String?) {
    // Only a FEEDBACK next action opens the feedback screen, and only when the rating builder was
    // injected.
    if (action.nextAction !== ActionType.FEEDBACK) {
      return
    }

    mAppRatingBuilder?.run {
      startActivity(buildIntent(this@BaseActivity.getViewContext(), action, feedback, rating, s))
    }
  }

  protected open fun inAppAction(action: Action?) {
    // A missing action or next action just closes the dialog. A DEEPLINK with a non-empty link is
    // opened through the presenter, and every path ends by dismissing the dialog.
    if (action == null || action.nextAction == null) {
      ratingAppDialog?.dismiss()
      return
    }
    action.nextAction?.let { type ->
      when (type) {
        ActionType.DEEPLINK -> {
          action.deeplink?.let {
            if (it.isNotEmpty()) {
              mPresenter.openUrl(action.deeplink)
            }
          }
        }
        else -> {}
      }
    }
    ratingAppDialog?.dismiss()
  }


  fun onCloseHostAction() {
    // Dismisses the open sheet when its dialog exists; otherwise the activity finishes.
    mAppBottomSheet?.takeIf { (it.dialog != null) }?.run {
      dismissSheet()
    } ?: finish()
  }

  fun onInAppClosed() {
    Logger.error("InApp-Debug : dialog closed")
  }

  fun onInAppShown() {
    Logger.error("InApp-Debug : dialog shown")
  }

  companion object {
    const val APP_BOTTOM_SHEET_TAG = "APP_BOTTOM_SHEET"

    @JvmStatic
    fun fromContext(context: Context?): BaseActivity<*>? {
      var context: Context? = context
      while (context !is BaseActivity<*>) {
        if (context is ContextWrapper) {
          context = context.baseContext
        } else {
          return null
        }
      }
      return context
    }
  }

  private fun getLastKnownLocation() {
  }
}
