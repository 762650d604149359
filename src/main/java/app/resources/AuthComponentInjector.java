/*
 * Declares injection entry points for the screens imported from the auth components packages. Each
 * inject overload accepts one activity, fragment, dialog or view, and two getters hand out an
 * AuthPreferences and an AuthBuilder. The interface holds no state and fixes no call order; it
 * only fixes which types can be passed. The compiler chooses the overload from the argument's
 * static type, so a screen calling inject(this) gets the overload for its own class or for its
 * nearest listed supertype.
 */
package app.resources;

import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;
import com.meldalio.oneapp.auth.components.connectservice.company.view.CompanyPitActivity;
import com.meldalio.oneapp.auth.components.connectservice.company.view.CompanyUserPassActivity;
import com.meldalio.oneapp.auth.components.connectservice.discoveredservices.DiscoveredServicesActivity;
import com.meldalio.oneapp.auth.components.connectservice.enterpin.BaseEnterPinActivity;
import com.meldalio.oneapp.auth.components.connectservice.requestpin.BaseRequestPinActivity;
import com.meldalio.oneapp.auth.components.connectservice.selecttype.SelectTypeActivity;
import com.meldalio.oneapp.auth.components.connectservice.serviceconnected.ServiceConnectedActivity;
import com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment;
import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentFragment;
import com.meldalio.oneapp.auth.components.headerenrinchmenthost.HeaderEnrinchmentHostActivity;
import com.meldalio.oneapp.auth.components.landingScreen.LandingActivity;
import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.auth.components.login.ConnectServiceLoginActivity;
import com.meldalio.oneapp.auth.components.login.LoginFragment;
import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.logout.LogoutView;
import com.meldalio.oneapp.auth.components.nopublickeyerror.NoPublicKeyErrorActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseConnectServiceEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.BaseEnterPinFragment;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseConnectServiceRequestPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.BaseRequestPinFragment;
import com.meldalio.oneapp.auth.components.profilePin.ProfilePinFragment;
import com.meldalio.oneapp.auth.components.profilepassword.ProfilePasswordFragment;
import com.meldalio.oneapp.auth.components.recovery.feedback.ConnectServiceRecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackFragment;
import com.meldalio.oneapp.auth.components.recovery.password.ConnectServiceRecoveryPasswordActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordFragment;
import com.meldalio.oneapp.auth.components.recovery.username.ConnectServiceRecoveryUsernameActivity;
import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameFragment;
import com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorFragment;
import com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationFragment;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.errordialog.SocialLoginErrorDialog;
import com.meldalio.oneapp.auth.components.socialloginconfirmation.loadingdialog.SocialLoginLoadingDialog;

/**
 * An implementation receives each screen object and decides what to set on it. These declarations
 * neither return the screen nor report failure, so a caller cannot tell from the return value
 * whether anything was set.
 */
public interface AuthComponentInjector {

  void inject(final CompanyPitActivity activity);

  void inject(final SelectTypeActivity activity);

  void inject(final ServiceConnectedActivity activity);

  void inject(final ConnectServiceLoginMethodSelectorActivity
      activity);

  void inject(final ConnectServiceRecoveryUsernameActivity
      activity);

  void inject(final RegistrationMethodSelectorFragment fragment);

  void inject(final CompanyUserPassActivity activity);

  /**
   * BaseRequestPinActivity and BaseConnectServiceRequestPinActivity have separate overloads. A
   * subclass calling inject(this) binds to the one whose type it extends. Adding an overload for a
   * more specific type rebinds such calls only when they are recompiled.
   */
  void inject(final BaseRequestPinActivity activity);

  void inject(final HeaderEnrinchmentHostActivity activity);

  void inject(final LandingActivity activity);

  void inject(final LoginMethodSelectorFragment fragment);

  void inject(final NoPublicKeyErrorActivity activity);

  void inject(final BaseRequestPinFragment fragment);

  void inject(final ProfilePinFragment fragment);

  void inject(final RecoveryFeedbackFragment fragment);

  void inject(final ServiceFeedbackErrorActivity activity);

  /**
   * Each social-login dialog gets its own overload. A dialog of another class compiles here only
   * if it extends one of the listed types.
   */
  void inject(final SocialLoginErrorDialog dialog);

  void inject(final SocialLoginLoadingDialog dialog);

  void inject(final AdditionalCredentialsActivity activity);

  /**
   * The same binding rule holds for the enter-PIN types: BaseEnterPinActivity,
   * BaseConnectServiceEnterPinActivity and BaseEnterPinFragment are distinct parameter types, each
   * with its own overload.
   */
  void inject(final BaseEnterPinActivity activity);

  void inject(final OnboardingFragment fragment);

  void inject(final LegacyAppMessageActivity activity);

  void inject(final ConnectServiceLoginActivity activity);

  void inject(final LogoutView view);

  void inject(final BaseConnectServiceEnterPinActivity activity);

  void inject(final ConnectServiceRecoveryFeedbackActivity
      activity);

  void inject(final ConnectServiceRecoveryPasswordActivity
      activity);

  void inject(final RecoveryUsernameFragment fragment);

  void inject(final SocialLoginConfirmationFragment fragment);

  /**
   * Returns an AuthPreferences directly, for callers that need it without going through inject. It
   * sits among the inject overloads but takes no argument.
   */
  AuthPreferences getDependencies();
  void inject(final DiscoveredServicesActivity activity);

  void inject(final HeaderEnrichmentFragment fragment);

  void inject(final LoginFragment fragment);

  void inject(final BaseEnterPinFragment fragment);

  void inject(final BaseConnectServiceRequestPinActivity
      activity);

  void inject(final ProfilePasswordFragment fragment);

  void inject(final RecoveryPasswordFragment fragment);

  /**
   * Returns an AuthBuilder. Like getDependencies it takes no argument, and nothing here says
   * whether repeated calls return the same object.
   */
  AuthBuilder getComponentDependencies();
}
