/*
 * Gathers Android resource identifiers for the settings and consent screens into nested holder
 * classes, one per resource kind or group. Each field is only an alias of an R value, read once
 * when its holder is initialised; nothing is computed or looked up beyond that. Many names, within
 * one holder and across holders, alias the same resource, and several holders of one kind overlap
 * (ViewIds, IdRes and id; LayoutIds, LayoutRes and layout). Renaming a resource therefore breaks
 * compilation at every alias that points at it. All the holders have private constructors and only
 * static fields.
 */
package app.resources;

/**
 * Resource identifiers of the settings and consent screens, grouped by kind.
 */
public final class AppResources2 {

    /**
     * Private, like the constructor of every nested holder, so only the static fields are used.
     */
    private AppResources2() {
    }

    /**
     * The titles of the consent groups.
     */
    public static final class ConsentStrings {
        /**
         * The first four titles use resources with the singular consent_ prefix, while the entries
         * from privacyConsentTitle on use consents_; a key with the wrong prefix points at another
         * string or fails to compile.
         */
        public static final int termsOfServiceTitle = R.string.consent_terms_of_service_title;
        public static final int gdprStatementTitle = R.string.consent_gdpr_statement_title;
        public static final int personalizedContentTitle = R.string.consent_personalized_content_title;
        public static final int otherConsentsTitle = R.string.consent_other_consents_title;
        public static final int privacyConsentTitle = R.string.consents_privacy_title;
        public static final int privacyConsentDescription = R.string.consents_privacy_description;
        public static final int simplifiedPrivacyDescription = R.string.consents_simplified_privacy_description;
        public static final int consentAcceptAll = R.string.consents_accept_all;
        public static final int consentContinue = R.string.consents_continue;
        public static final int consentMandatory = R.string.consents_mandatory;
        public static final int consentOptional = R.string.consents_optional;
        /**
         * consentReadDocument, consentDocumentButtonText and READ_CONSENT_FORMAT all name the same
         * string, so editing that resource changes every screen that uses any of the three.
         */
        public static final int consentReadDocument = R.string.consents_read_document_format;
        public static final int consentDocumentButtonText = R.string.consents_read_document_format;
        public static final int READ_CONSENT_FORMAT = R.string.consents_read_document_format;
        /**
         * A different resource from string.mandatoryConsentText further down, which holds
         * settings_read_more_mandatory_consent_text; the equal field names in the two holders are
         * not interchangeable.
         */
        public static final int mandatoryConsentText = R.string.consents_mandatory_text_format;
        public static final int mandatoryConsentSnackbar = R.string.consents_mandatory_snackbar;
        public static final int consentSnackbarMessage = R.string.consents_saved_snackbar;
        public static final int confirmDialogTitle = R.string.consents_confirm_dialog_title;
        public static final int confirmDialogMessage = R.string.consents_confirm_dialog_message;
        public static final int confirmDialogPositive = R.string.consents_confirm_dialog_positive;
        public static final int confirmDialogNegative = R.string.consents_confirm_dialog_negative;
        public static final int choiceDialogTitle = R.string.consents_choice_dialog_title;
        public static final int choiceDialogMessage = R.string.consents_choice_dialog_message;
        public static final int choiceDialogPositive = R.string.consents_choice_dialog_positive;
        public static final int choiceDialogNegative = R.string.consents_choice_dialog_negative;

        /**
         * From here on the holder also carries settings_ strings of the service-consent, tab,
         * rename and billing screens, not only consent titles.
         */
        public static final int LINK_LABEL = R.string.settings_service_consents_link_label;
        public static final int REVOKE_ALERT_DESCRIPTION = R.string.settings_hgw_revoke_alert_description;
        public static final int REVOKE_ALERT_TITLE = R.string.settings_hgw_revoke_alert_title;
        public static final int REVOKE_CANCEL_BUTTON = R.string.settings_hgw_revoke_cancel;
        public static final int REVOKE_CONFIRM_BUTTON = R.string.settings_hgw_revoke_confirm;
        public static final int SUBMIT = R.string.settings_hgw_submit;
        public static final int defaultLinkTitle = R.string.settings_hgw_default_link_title;
        public static final int assetTitle = R.string.settings_service_consents_title;
        public static final int saveLabel = R.string.settings_service_consents_save;
        public static final int closeTitle = R.string.settings_service_consents_close_title;
        public static final int closeDescription = R.string.settings_service_consents_close_description;
        public static final int closeConfirm = R.string.settings_service_consents_close_confirm;
        public static final int closeCancel = R.string.settings_service_consents_close_cancel;
        public static final int revokeWarningTitle = R.string.settings_service_consents_revoke_warning_title;
        public static final int errorMessage = R.string.settings_service_and_billing_error;
        public static final int renameServiceTitle = R.string.settings_rename_service_title;
        public static final int servicesTab = R.string.settings_tab_services;
        public static final int sharedAccessTab = R.string.settings_tab_shared_access;
        public static final int billingAccountsTab = R.string.settings_tab_billing_accounts;
        private ConsentStrings() {
        }
    }

    /**
     * The views the settings and consent screens look up.
     */
    public static final class ViewIds {
        /**
         * Several names here alias one id: CHECKBOX, checkbox and consentCheckbox;
         * CHECKBOX_CONTAINER and checkboxContainer; BOTTOM_BUTTON and acceptSelectedButton;
         * DIVIDER and divider; READ_MORE and readMore; TITLE and title; TOOLBAR and toolbar;
         * FOOTER_CARD and footerCard; SUBMIT_BUTTON and submitButton. Either name finds the same
         * view.
         */
        public static final int CHECKBOX = R.id.checkbox;
        public static final int CHECKBOX_CONTAINER = R.id.checkbox_container;
        /**
         * Holds accept_selected_button, so a layout must give its button that id for a lookup
         * through BOTTOM_BUTTON to find it.
         */
        public static final int BOTTOM_BUTTON = R.id.accept_selected_button;
        public static final int CONSENT_CONTAINER = R.id.consent_container;
        public static final int DIVIDER = R.id.divider;
        public static final int LINK = R.id.link;
        public static final int READ_MORE = R.id.read_more;
        public static final int SCROLL_VIEW = R.id.scroll_view;
        public static final int SUBTITLE = R.id.subtitle;
        public static final int TITLE = R.id.title;
        public static final int TOOLBAR = R.id.toolbar;
        public static final int CONTACT_CONTAINER = R.id.contact_container;
        public static final int CONTAINER_HGW_WIDGET = R.id.container_hgw_widget;
        public static final int CONTAINER_LIST_EMPTY = R.id.container_list_empty;
        public static final int FOOTER_CARD = R.id.footer_card;
        public static final int PROGRESS_BAR = R.id.progress_bar;
        public static final int SUBMIT_BUTTON = R.id.submit_button;
        public static final int acceptSelectedButton = R.id.accept_selected_button;
        public static final int btnCancel = R.id.btn_cancel;
        public static final int btnSave = R.id.btn_save;
        public static final int button = R.id.button;
        public static final int buttonReadMore = R.id.button_read_more;
        public static final int checkbox = R.id.checkbox;
        public static final int checkboxContainer = R.id.checkbox_container;
        /**
         * Resolves to R.id.checkbox rather than an id of its own, whereas consentCheckboxArea and
         * consentCheckboxContainer below have distinct ids.
         */
        public static final int consentCheckbox = R.id.checkbox;
        public static final int consentCheckboxArea = R.id.consent_checkbox_area;
        public static final int consentCheckboxContainer = R.id.consent_checkbox_container;
        public static final int consentDescription = R.id.consent_description;
        public static final int consentDivider = R.id.consent_divider;
        public static final int consentDocumentButton = R.id.consent_document_button;
        public static final int consentName = R.id.consent_name;
        public static final int consentShowMoreButton = R.id.consent_show_more_button;
        public static final int container = R.id.container;
        public static final int containerConsentsWithoutGrouping = R.id.container_consents_without_grouping;
        public static final int containerContentList = R.id.container_content_list;
        public static final int contentContainer = R.id.content_container;
        public static final int contentListContainer = R.id.content_list_container;
        public static final int contentText = R.id.content_text;
        public static final int continueButton = R.id.continue_button;
        public static final int defaultContent = R.id.default_content;
        public static final int description = R.id.description;
        public static final int descriptionView = R.id.description_view;
        public static final int divider = R.id.divider;
        public static final int emptyNotificationConsentListMessageContainer = R.id.empty_notification_consent_list_message_container;
        public static final int emptyPrivacyConsentListMessageContainer = R.id.empty_privacy_consent_list_message_container;
        public static final int footerCard = R.id.footer_card;
        public static final int gdprStatementContainer = R.id.gdpr_statement_container;
        public static final int gdprStatementList = R.id.gdpr_statement_list;
        public static final int groupLoading = R.id.group_loading;
        public static final int groupNoData = R.id.group_no_data;
        public static final int heading = R.id.heading;
        public static final int hgwContainer = R.id.hgw_container;
        public static final int hgwItemContainer = R.id.hgw_item_container;
        public static final int icon = R.id.icon;
        public static final int infoContainer = R.id.info_container;
        public static final int ivDownArrow = R.id.iv_down_arrow;
        /**
         * Same field name as LayoutIds.legalDocumentsList, but this one is a view id and that one
         * a layout; both are plain ints, so swapping them compiles and only fails when the
         * resource is looked up.
         */
        public static final int legalDocumentsList = R.id.legal_documents_list;
        public static final int linkIcon = R.id.link_icon;
        public static final int list = R.id.list;
        public static final int llMask = R.id.ll_mask;
        public static final int loadingContainer = R.id.loading_container;
        public static final int mandatoryHint = R.id.mandatory_hint;
        public static final int mandatoryIndicator = R.id.mandatory_indicator;
        public static final int nameView = R.id.name_view;
        public static final int othersContainer = R.id.others_container;
        public static final int othersList = R.id.others_list;
        public static final int parentDivider = R.id.parent_divider;
        public static final int personalizedContainer = R.id.personalized_container;
        public static final int personalizedList = R.id.personalized_list;
        public static final int radio = R.id.radio;
        public static final int readMore = R.id.read_more;
        public static final int readMoreButton = R.id.read_more_button;
        public static final int readMoreContainer = R.id.read_more_container;
        public static final int revokeWarning = R.id.revoke_warning;
        /**
         * Generic ids such as root, list, text and container can occur in many layouts;
         * findViewById returns the first matching view in the hierarchy it searches, or null when
         * that hierarchy has none.
         */
        public static final int root = R.id.root;
        public static final int rvConsents = R.id.rv_consents;
        public static final int separator = R.id.separator;
        public static final int serviceItemContainer = R.id.service_item_container;
        public static final int shimmerFrameLayout = R.id.shimmer_frame_layout;
        public static final int submitButton = R.id.submit_button;
        public static final int termsAndConditionContainer = R.id.terms_and_condition_container;
        public static final int termsAndConditionList = R.id.terms_and_condition_list;
        public static final int text = R.id.text;
        public static final int title = R.id.title;
        public static final int tncContainer = R.id.tnc_container;
        public static final int toolbar = R.id.toolbar;
        public static final int topDivider = R.id.top_divider;
        public static final int tvDescription = R.id.tv_description;
        public static final int tvLink = R.id.tv_link;
        public static final int tvTitle = R.id.tv_title;
        public static final int viewPager = R.id.view_pager;

        /**
         * Distinct ids from description and title above, so they do not find views that carry
         * those ids.
         */
        public static final int descriptionText = R.id.description_text;
        public static final int titleText = R.id.title_text;
        public static final int linkContainer = R.id.link_container;
        private ViewIds() {
        }
    }

    /**
     * The backgrounds and icons of the settings screens.
     */
    public static final class DrawableIds {
        /**
         * background, screenBackground and windowBackground are three names for one drawable, so
         * replacing it changes all three uses.
         */
        public static final int background = R.drawable.settings_background;
        public static final int screenBackground = R.drawable.settings_background;
        public static final int windowBackground = R.drawable.settings_background;
        /**
         * defaultIcon and alternateBrandIcon are separate drawables; this holder offers both and
         * selects neither.
         */
        public static final int defaultIcon = R.drawable.settings_brand_icon;
        public static final int alternateBrandIcon = R.drawable.settings_alternate_brand_icon;
        public static final int renameServiceIcon = R.drawable.settings_rename_service_icon;
        public static final int HGW_ICON = R.drawable.settings_hgw_icon;

        private DrawableIds() {
        }
    }
    /**
     * The layouts of the consent screens and their rows.
     */
    public static final class LayoutIds {
        /**
         * The plain, privacy, bottom-sheet and simplified consent screens each have their own
         * layout resource, so an edit to one of these layouts does not reach the others.
         */
        public static final int fragmentConsent = R.layout.fragment_consent;
        public static final int fragmentPrivacyConsent = R.layout.fragment_privacy_consent;
        public static final int layoutFragmentPrivacyConsent = R.layout.layout_fragment_privacy_consent;
        public static final int fragmentConsentBottomSheet = R.layout.fragment_consent_bottom_sheet;
        public static final int fragmentPrivacyConsentBottomSheet = R.layout.fragment_privacy_consent_bottom_sheet;
        public static final int FRAGMENT_SIMPLIFIED_PRIVACY_CONSENT = R.layout.fragment_simplified_privacy_consent;
        /**
         * itemConsent, CONSENT_ITEM, layoutConsentItem and consentItem further down name four
         * different layouts (item_consent, simplified_consent_item, layout_consent_item and
         * settings_hgw_consent_item), despite their similar names.
         */
        public static final int itemConsent = R.layout.item_consent;
        public static final int itemPrivacyConsent = R.layout.item_privacy_consent;
        public static final int CONSENT_ITEM = R.layout.simplified_consent_item;
        public static final int layoutConsentItem = R.layout.layout_consent_item;

        public static final int HGW_ITEM = R.layout.settings_hgw_item;
        public static final int HGW_DETAIL = R.layout.settings_hgw_detail;
        public static final int consentItem = R.layout.settings_hgw_consent_item;
        public static final int multipleUrl = R.layout.settings_hgw_multiple_url;
        /**
         * consentItemViewType and SERVICE_CONSENT_ITEM hold the same layout,
         * settings_service_consent_item.
         */
        public static final int consentItemViewType = R.layout.settings_service_consent_item;
        public static final int layoutServiceConsents = R.layout.settings_service_consents;
        public static final int layoutServiceAndBillingAccountListing = R.layout.settings_service_and_billing_listing;
        public static final int SERVICE_CONSENT_ITEM = R.layout.settings_service_consent_item;
        public static final int activitySettingsAndProfile = R.layout.settings_and_profile;
        public static final int headingItem = R.layout.settings_landing_heading_item;
        /**
         * cardItem and CONSENT_INFO_ITEM both name settings_landing_card_item, so the two kinds of
         * row share one layout.
         */
        public static final int cardItem = R.layout.settings_landing_card_item;
        public static final int CONSENT_INFO_ITEM = R.layout.settings_landing_card_item;
        public static final int debugCardItem = R.layout.settings_landing_debug_card_item;
        public static final int themeActivity = R.layout.theme_activity;
        public static final int themeViewItem = R.layout.theme_view_item;
        public static final int legalDocumentsList = R.layout.legal_documents_list;
        public static final int itemLegalDocument = R.layout.item_legal_document;
        public static final int notificationPushRejection = R.layout.notification_push_rejection;
        private LayoutIds() {
        }
    }

    /**
     * Five of the six fields are dimension resources and LABEL is the only string, so each must be
     * resolved with the getter for its own kind; the int type does not tell them apart.
     */
    public static final class ItemStrings {

        public static final int ITEM_PADDING = R.dimen.settings_item_padding;
        public static final int LABEL = R.string.settings_consents_title;
        public static final int LEVEL_INDENT = R.dimen.settings_consent_level_indent;
        public static final int TOOLBAR_HEIGHT = R.dimen.settings_hgw_toolbar_height;
        public static final int toolbarContentHeightRes = R.dimen.settings_tab_toolbar_content_height;
        public static final int topMarginRes = R.dimen.settings_tab_pager_top_margin;
        private ItemStrings() {
        }
    }

    /**
     * A third holder of layout ids beside LayoutIds and layout; a given layout id may sit in any
     * of the three.
     */
    public static final class LayoutRes {

        /**
         * Field name and resource name differ here, so search by settings_hgw_read_more when
         * tracing where this layout is used.
         */
        public static final int hgw_single_consent_read_more = R.layout.settings_hgw_read_more;
        public static final int language_change = R.layout.language_change;
        public static final int setting_language_item = R.layout.setting_language_item;
        private LayoutRes() {
        }
    }

    /**
     * Inside AppResources2 the simple name layout means this holder, so R's layout ids need the R.
     * qualifier, as every field here has.
     */
    public static final class layout {

        public static final int readMoreBottomSheet = R.layout.settings_read_more_bottom_sheet;
        public static final int readMoreDetail = R.layout.settings_read_more_detail;
        public static final int legalAppInfoItem = R.layout.legal_app_info_item;
        private layout() {
        }
    }

    /**
     * Overlaps ViewIds and id: description, toolbar and link_button here are the same ids as
     * ViewIds.description, ViewIds.toolbar and id.linkButton.
     */
    public static final class IdRes {

        public static final int description = R.id.description;
        public static final int link_button = R.id.link_button;
        public static final int links = R.id.links;
        public static final int toolbar = R.id.toolbar;
        /**
         * R.id.button_submit is a different id from R.id.submit_button, held by
         * ViewIds.SUBMIT_BUTTON and submitButton; a view carries only one of them.
         */
        public static final int button_submit = R.id.button_submit;
        public static final int languages_container = R.id.languages_container;
        public static final int app_setting_divider = R.id.app_setting_divider;
        public static final int radio_button = R.id.radio_button;
        public static final int dialog_text = R.id.dialog_text;
        public static final int language_item_name = R.id.language_item_name;
        private IdRes() {
        }
    }

    /**
     * toolbar here, IdRes.toolbar, ViewIds.toolbar and ViewIds.TOOLBAR are four names for
     * R.id.toolbar; descriptionView equals ViewIds.descriptionView.
     */
    public static final class id {

        public static final int descriptionView = R.id.description_view;
        public static final int linkButton = R.id.link_button;
        public static final int toolbar = R.id.toolbar;
        public static final int titleView = R.id.title_view;
        public static final int valueView = R.id.value_view;
        private id() {
        }
    }

    public static final class ColorRes {

        /**
         * ColorRes.hgw_single_consent_read_more_link_text and ColorIds.linkColor name the same
         * color, settings_hgw_link_text, so changing that color changes both.
         */
        public static final int hgw_single_consent_read_more_link_text = R.color.settings_hgw_link_text;
        private ColorRes() {
        }
    }

    public static final class ColorIds {

        public static final int linkColor = R.color.settings_hgw_link_text;
        private ColorIds() {
        }
    }

    public static final class StyleIds {

        public static final int linkButton = R.style.SettingsLinkButton;
        private StyleIds() {
        }
    }

    /**
     * As with layout and id, the lower-case name string means this holder inside AppResources2; it
     * does not hide java.lang.String, which differs in case.
     */
    public static final class string {

        public static final int mandatoryAgreeText = R.string.settings_read_more_mandatory_agree_text;
        public static final int optionalAgreeText = R.string.settings_read_more_optional_agree_text;
        public static final int mandatoryConsentText = R.string.settings_read_more_mandatory_consent_text;
        public static final int readConsentLinkText = R.string.settings_read_more_link_text;
        private string() {
        }
    }

    /**
     * The window background of the language screen.
     */
    public static final class DrawableRes {

        /**
         * The only field of this holder; DrawableIds holds the other settings drawables.
         */
        public static final int empty_dialog = R.drawable.settings_empty_dialog;
        private DrawableRes() {
        }
    }
}
