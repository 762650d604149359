/*
 * Creates and wires the screen-lock pieces: fragments, widgets, intents, and presenters bound to
 * views. Each bind method builds a fresh presenter with its own interactor and a router made from
 * the view's context, then hands it to the view through setPresenter. The constructor's
 * dependencies are reused across all bindings made by one factory, so the screen lock,
 * fingerprint, PIN setup, Juvo and PIN status presenters share one PinPreferences instance.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;
import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;
import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;
import com.meldalio.oneapp.screenlock.data.entity.PinUtil;

public class ScreenLockFactory implements ScreenLockBuilder {
    protected FingerprintState fingerprintState;
    protected IGlobalSettingsProvider globalSettingsProvider;
    protected LanguageService languageService;
    protected MenuIntentFactory menuIntentFactory;
    protected PinPreferences pinPreferences;
    protected Prefs prefs;
    protected PinUtil pinUtil;
    protected ScreenLockApi screenLockApi;
    protected SessionVariables sessionVariables;

    public ScreenLockFactory(PinPreferences pinPreferences, LanguageService languageService, MenuIntentFactory menuIntentFactory, PinUtil pinUtil, FingerprintState fingerprintState, SessionVariables sessionVariables, Prefs prefs, ScreenLockApi screenLockApi, IGlobalSettingsProvider globalSettingsProvider) {
        this.pinPreferences = pinPreferences;
        this.languageService = languageService;
        this.menuIntentFactory = menuIntentFactory;
        this.pinUtil = pinUtil;
        this.fingerprintState = fingerprintState;
        this.sessionVariables = sessionVariables;
        this.prefs = prefs;
        this.screenLockApi = screenLockApi;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    @Override
    public final Fragment createFragment(ScreenLockNavigation.ScreenLockAction screenLockAction) {
        Fragment screenLockFragment = new ScreenLockFragment();
        Bundle arguments = new Bundle();
        // The action goes into the arguments Bundle under actionType, and the fragment must read
        // it with that same key; Android keeps fragment arguments across fragment recreation.
        arguments.putSerializable("actionType", screenLockAction);
        screenLockFragment.setArguments(arguments);
        return screenLockFragment;
    }

    public final void bindScreenLockPresenter(ScreenLockContract.ScreenLockView view) {
        // Reads the global settings once, at bind time, and passes that value into the presenter.
        view.setPresenter(new ScreenLockPresenterImpl(view, new ScreenLockInteractorImpl(this.pinPreferences), new ScreenLockRouterImpl(view.getViewContext()), this.globalSettingsProvider.getGlobalSettings()));
    }

    public final void bindCardPresenter(ScreenLockContract2.ScreenLockCardView view) {
        // The card presenter gets an interactor with no dependencies and a router that also takes
        // the menu intent factory.
        view.setPresenter(new ScreenLockPresenterImpl2(view, new ScreenLockInteractorImpl2(), new ScreenLockCardRouterImpl(view.getViewContext(), this.menuIntentFactory), this.languageService));
    }

    public final void bindFingerprintPresenter(ScreenLockFingerprintContracts.FingerprintView view) {
        // Builds a new FingerprintState from the view's context for each binding rather than using
        // the injected one.
        view.setPresenter(new FingerprintPresenterImpl(view, new FingerprintInteractorImpl(this.pinPreferences, new FingerprintState(view.getViewContext())), new ScreenLockRouterImpl2(view.getViewContext()), this.languageService));
    }

    public final void bindPinSetupPresenter(PinSetupContract.PinSetupView view) {
        // PIN setup needs the most collaborators: preferences, PinUtil and the API go to the
        // interactor; language, session variables and prefs go to the presenter.
        view.setPresenter(new PinSetupPresenter(view, new PinSetupInteractor(this.pinPreferences, this.pinUtil, this.screenLockApi), new PinSetupRouter(view.getViewContext()), this.languageService, this.sessionVariables, this.prefs));
    }

    /**
     * Static because it uses none of the factory's fields.
     */
    public static void bindVerificationPresenter(ScreenLockVerificationContract.VerificationView view) {
        view.setPresenter(new VerificationPresenter(view, new VerificationRouter(view.getViewContext()), new VerificationInteractor()));
    }

    public final void bindJuvoPresenter(JuvoContract.JuvoInteractorContract view) {
        // JuvoCardPresenter fills the presenter-contract slot and reads and writes its flag
        // through the same PinPreferences instance the other presenters use.
        view.setPresenter(new JuvoPresenter(view, new JuvoCardPresenter(this.pinPreferences), new JuvoRouterView(view.getViewContext())));
    }

    public final void bindPinStatusPresenter(PinStatusContract.PinStatusPresenter view) {
        // Like bindScreenLockPresenter, reads the global settings at bind time.
        view.setPresenter(new ScreenLockHostPresenter(view, new PinStatusInteractorImpl(this.pinPreferences, this.screenLockApi), new ScreenLockHostRouterImpl(view.getViewContext()), this.prefs, this.globalSettingsProvider.getGlobalSettings()));
    }

    /**
     * Widget factories are static and need only a Context plus any pass-through arguments.
     */
    public static PinStatusDestination createManagePinWidget(Context context) {
        return new ManagePinWidget(context);
    }

    public static PinStatusDestination createManagePinWidget(Context context, boolean z, boolean z2) {
        // Both booleans are passed unchanged to the ManagePinWidget constructor.
        return new ManagePinWidget(context, z, z2);
    }

    public static PinStatusDestination createManageFingerprintWidget(Context context) {
        return new ManageFingerprintWidget(context);
    }

    public static BaseScreenLockCardWidget createPinWidget(Context context, ScreenLockNavigation.ScreenLockAction screenLockAction, String str) {
        return new PinWidget(context, screenLockAction, str);
    }

    public static BaseScreenLockCardWidget createFingerprintWidget(Context context, ScreenLockNavigation.ScreenLockAction screenLockAction) {
        return new FingerprintWidget(context, screenLockAction);
    }

    @Override
    public final Intent createVerificationIntent(Context context, ScreenLockNavigation.ScreenLockAction screenLockAction) {
        Intent verificationIntent = new Intent(context, ScreenLockVerificationActivity.class);
        // The extra key comes from ScreenLockVerificationContract, so the code writing it and the
        // activity reading it share one definition.
        verificationIntent.putExtra(ScreenLockVerificationContract.getActionExtraKey(), screenLockAction);
        return verificationIntent;
    }

    @Override
    public final Intent createManageScreenLockIntent(Context context) {
        return new Intent(context, ManageScreenLockActivity.class);
    }

    @Override
    public final Intent createProfilePinIntent(Context context) {
        Intent manageScreenLockIntentIntent = new Intent(context, ManageScreenLockActivity.class);
        // Opens the same activity as createManageScreenLockIntent and differs only by this boolean
        // extra; the receiver must read the exact key string, spaces included.
        manageScreenLockIntentIntent.putExtra("IS FOR PROFILE PIN SET", true);
        return manageScreenLockIntentIntent;
    }
}
