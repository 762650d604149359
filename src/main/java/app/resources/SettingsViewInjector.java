package app.resources;

import com.meldalio.oneapp.auth.components.consentsummary.ConsentSummaryFragment;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedPrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.consent.SimplifiedSettingPrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentBottomSheetFragment;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentFragment;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;
import com.meldalio.oneapp.setting.components.hgwconsent.HgwItemFragment;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.HgwDetailActivity;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.multipleurldetail.HgwMultipleUrlView;
import com.meldalio.oneapp.setting.components.hgwconsent.detail.readmoredetail.HgwReadMoreBottomSheetFragment;
import com.meldalio.oneapp.setting.components.internaltool.InternalToolActivity;
import com.meldalio.oneapp.setting.components.language.LanguageChangeActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.setting.components.notificationpushrejection.NotificationPushRejectionActivity;
import com.meldalio.oneapp.setting.components.readmoredetail.ReadMoreBottomSheetFragment;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;
import com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.ServiceAndBillingAccountListingActivity;
import com.meldalio.oneapp.setting.components.serviceconsents.ServiceConsentsActivity;
import com.meldalio.oneapp.setting.components.serviceconsents.elements.ConsentItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.SettingsAndProfileActivity;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingCardItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingDebugCardItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.profilestatus.ProfileStatusView;
import com.meldalio.oneapp.setting.components.theme.ThemeActivity;
import com.meldalio.oneapp.setting.components.tvpinreset.TvPinResetActivity;

/**
 * Injection entry points for settings screens and views; each inject method fills in the injected
 * members of the instance passed to it.
 */
public interface SettingsViewInjector {

    SettingNavigator getSettingsNavigator();

    /**
     * Returns a BenefitsServiceBuilder despite the method name.
     */
    BenefitsServiceBuilder getSettingComponent();

    /**
     * Inject profile status.
     *
     * @param profileStatusView the profile status view
     */
    void injectProfileStatus(ProfileStatusView profileStatusView);

    /**
     * Inject settings landing card.
     *
     * @param dashboardModulesItem the settings landing card item view
     */
    void injectSettingsLandingCard(SettingsLandingCardItemView dashboardModulesItem);

    /**
     * Inject settings landing debug card.
     *
     * @param debugCard the debug card
     */
    void injectSettingsLandingDebugCard(SettingsLandingDebugCardItemView debugCard);

    /**
     * Inject service and billing account listing.
     *
     * @param serviceAndBillingAccountListingActivity the service and billing account listing activity
     */
    void injectServiceAndBillingAccountListing(ServiceAndBillingAccountListingActivity serviceAndBillingAccountListingActivity);


    /**
     * Inject tv pin reset.
     *
     * @param activity the activity
     */
    void injectTvPinReset(TvPinResetActivity activity);

    /**
     * Inject internal tool.
     *
     * @param InternalToolActivity the internal tool activity
     */
    void injectInternalTool(InternalToolActivity InternalToolActivity);


    /**
     * Inject settings and profile.
     *
     * @param settingsAndProfileActivity the settings and profile activity
     */
    void injectSettingsAndProfile(SettingsAndProfileActivity settingsAndProfileActivity);

    /**
     * Inject consent item view.
     *
     * @param consentItemView the consent item view
     */
    void injectConsentItemView(ConsentItemView consentItemView);


    /**
     * Inject service consents.
     *
     * @param serviceConsentsActivity the service consents activity
     */
    void injectServiceConsents(ServiceConsentsActivity serviceConsentsActivity);

    /**
     * Inject theme.
     *
     * @param activity the activity
     */
    void injectTheme(ThemeActivity activity);


    /**
     * Inject privacy consents fragment.
     *
     * @param fragment the fragment
     */
    void injectPrivacyConsent(PrivacyConsentFragment fragment);




    /**
     * Injects a fragment from the auth consent summary package through this settings injector.
     */
    void injectConsentSummary(ConsentSummaryFragment consentSummaryFragment);

    /**
     * Inject simplified privacy consent fragment.
     *
     * @param simplifiedPrivacyConsentFragment the fragment
     */
    void injectSimplifiedPrivacyConsent(SimplifiedPrivacyConsentFragment simplifiedPrivacyConsentFragment);

    /**
     * Inject simplified setting privacy consent fragment.
     *
     * @param simplifiedSettingPrivacyConsentFragment the fragment
     */
    void injectSimplifiedSettingPrivacyConsent(SimplifiedSettingPrivacyConsentFragment simplifiedSettingPrivacyConsentFragment);


    /**
     * Injects the consent settings activity; the adapter nested in its router has its own method
     * below.
     */
    void injectConsentSettings(ConsentSettingsActivity consentSettingsActivity);
    /**
     * Inject privacy consent bottom sheet.
     *
     * @param bottomSheetFragment the bottom sheet fragment
     */
    void injectPrivacyConsentBottomSheet(PrivacyConsentBottomSheetFragment bottomSheetFragment);

    void injectNotificationConsentBottomSheet(NotificationConsentBottomSheetFragment fragment);

    /**
     * Inject language change.
     *
     * @param activity the activity
     */
    void injectLanguageChange(LanguageChangeActivity activity);

    /**
     * Inject legal documents list.
     *
     * @param activity the activity
     */
    void injectLegalDocumentsList(LegalDocumentsListActivity activity);

    /**
     * Inject manage profile, the screen the profile status opens.
     *
     * @param activity the activity
     */
    void injectManageProfile(ManageProfileActivity activity);

    /**
     * Inject notification push rejection.
     *
     * @param activity the activity
     */
    void injectNotificationPushRejection(NotificationPushRejectionActivity activity);

    /**
     * Inject read more detail.
     *
     * @param readMoreDetailActivity the read more detail activity
     */
    void injectReadMoreDetail(ReadMoreDetailActivity readMoreDetailActivity);

    /**
     * Inject read more bottom sheet.
     *
     * @param fragment the fragment
     */
    void injectReadMoreBottomSheet(ReadMoreBottomSheetFragment fragment);

    /**
     * Inject member target.
     *
     * @param field the member target
     */
    void injectMemberTarget(MemberTarget field);

    /**
     * Inject notification consent.
     *
     * @param fragment the fragment
     */
    void injectNotificationConsent(NotificationConsentFragment fragment);


    /**
     * Takes the adapter nested in ConsentSettingsRouter, not the router itself.
     */
    void injectConsentSettingsAdapter(ConsentSettingsRouter.ConsentSettingsAdapter consentSettingAdapter);

    /**
     * Inject hgw item.
     *
     * @param fragment the fragment
     */
    void injectHgwItem(HgwItemFragment fragment);

    /**
     * Inject hgw detail.
     *
     * @param fragment the activity
     */
    void injectHgwDetail(HgwDetailActivity fragment);

    /**
     * Inject hgw multiple url.
     *
     * @param fragment the view
     */
    void injectHgwMultipleUrl(HgwMultipleUrlView fragment);

    /**
     * Inject hgw read more bottom sheet.
     *
     * @param fragment the fragment
     */
    void injectHgwReadMoreBottomSheet(HgwReadMoreBottomSheetFragment fragment);
}
