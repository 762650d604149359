/*
 * Builds the screens of the contract prolongation flow: activity intents, views and fragments. The
 * injected class implements ProlongationScreenProvider and builds BuyContractActivity intents,
 * either on their own or as a two-intent list with the home screen first. The companion object
 * holds the static factories: view factories pass their arguments straight to constructors, and
 * fragment and intent factories pack their arguments into a Bundle or intent extras. Keys such as
 * "extra.sid" are plain string literals, so the compiler does not check them against the side that
 * reads them.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider
import com.meldalio.oneapp.cmd.contractprolongation.components.buycontract.BuyContractActivity
import com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.elements.CartSummaryDetailFragment
import com.meldalio.oneapp.cmd.contractprolongation.components.consents.ConsentsView
import com.meldalio.oneapp.cmd.contractprolongation.components.createautocompletedeliveryaddress.CreateAutoCompleteDeliveryAddressFragment
import com.meldalio.oneapp.cmd.contractprolongation.components.createdeliveryaddress.CreateDeliveryAddressFragment
import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist.DeviceBundleView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.DeviceDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.identityconfirmation.IdentityConfirmationView
import com.meldalio.oneapp.cmd.contractprolongation.components.paymentperiod.PaymentPeriodSelectorView
import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.success.PlanSuccessActivity
import com.meldalio.oneapp.cmd.contractprolongation.components.tariffplan.PlanTariffView
import com.meldalio.oneapp.cmd.contractprolongation.components.upfrontpaymentmethod.UpfrontPaymentMethodView
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettingsProvider
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import com.meldalio.oneapp.serviceinterface.data.IServicePreferences
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import java.io.Serializable
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Held as a singleton by the injector. Dependencies wrapped in Lazy are only resolved when get()
 * is called, for example homeIntentProvider inside createBuyContractBackStack.
 */
@Singleton
class ProlongationScreenFactory @Inject constructor(
    val prolongationManager: Lazy<ProlongationService>
    , val prolongationRepository: Lazy<ApiRepository<ProlongationApi>>
    , val coreNavigator: CoreNavigator
    , val homeIntentProvider: Lazy<MenuIntentFactory>
    , val userSessionManager: Lazy<SessionManager>
    , val userProfileProvider: ProfileRepository
    , val cmdCmsSettingsProvider: CmsSettingsProvider
    , @param:Named("CoreCipherTool") val cipherTool: AnalyticsConfig
    , val servicePreferences: Lazy<IServicePreferences>
    , val prolongationAnalytics: ProlongationAnalytics
    , val serviceCmsSettingsProvider: IServiceCmsSettingsProvider
    , val paymentNavigator: PaymentNavigator
    , val paymentSettingsProvider: IPaymentSettingsProvider
    , val paymentManager: Lazy<PaymentManager>
    , val resourceProvider: LanguageService
    , val authSettingsProvider: IAuthSettingsProvider
    , val coreDeviceInfo: InstallationUtil
    , val helpNavigator: HelpAndSupportBuilderImpl
    , val helpManager: HelpAndSupportDataSource
    , val helpAndSupportSettingsProvider: Lazy<IHelpAndSupportSettingsProvider>
) : ProlongationScreenProvider {

    /**
     * Returns an intent for BuyContractActivity that opens in plan-list mode. The plan data goes
     * into a Bundle, and the deep-link flag is added as a separate extra.
     */
    override fun provideContractPlanListScreen(
        context: Context,
        id: String,
        serviceCategory: Serializable,
        planName: String?,
        monthlyAmount: Double?,
        isFromDeeplink: Boolean
    ): Intent {
        // Despite its name, this value is a Bundle of extras, not an Intent.
        val contractIntent = Bundle().apply {
            putString("extra.sid", id)
            // serviceCategory is accepted as a Serializable but is stored only as its toString()
            // text.
            putString("extra.serCategory", serviceCategory.toString())
            putString("extra.planName", planName)
            // When monthlyAmount is null, the key is left out entirely rather than stored with a
            // default value such as 0.0.
            monthlyAmount?.let { putDouble("extra.currentPlanAmount", it) }
            // The flow value is picked from the CMS settings each time this method is called. If
            // enableAlternateFlow is true, the value is DEEPLINK_PLAN_LIST_ALTERNATE; otherwise it
            // is DEEPLINK_PLAN_LIST.
            putSerializable(
                "extra.deeplinkFlow",
                if (cmdCmsSettingsProvider.cmdSettings.enableAlternateFlow)
                    AssetState.DEEPLINK_PLAN_LIST_ALTERNATE
                else
                    AssetState.DEEPLINK_PLAN_LIST
            )   //Decision to adopt different flow
            // This entry point always marks the user as not eligible.
            putBoolean("extra.eligible", false)
        }

        return Intent(context, BuyContractActivity::class.java).apply {
            putExtras(contractIntent)
            // The flag is added after putExtras, so it replaces any "is_deep_link_flag" value that
            // might already be in the bundle.
            putExtra("is_deep_link_flag", isFromDeeplink)
        }
    }

    /**
     * Builds a RestoredCmd whose intents list holds exactly two entries: the home intent first,
     * then the BuyContractActivity intent. The home intent comes from MenuIntentFactory, which is
     * resolved through the Lazy wrapper at this point.
     */
    fun createBuyContractBackStack(context: Context, intentExtras: Bundle, isDeeplinkFlow: Boolean): RestoredCmd {
        val cmd: RestoredCmd = RestoredCmd.create(context)
        val homeIntent = homeIntentProvider.get().createHomeIntent(context)
        cmd.intents.add(homeIntent)
        val buyContractIntent = Intent(context, BuyContractActivity::class.java).apply {
            // All caller extras are copied unchanged, so this path passes through whatever keys
            // the caller supplied instead of building them as provideContractPlanListScreen does.
            putExtras(intentExtras)
            // Because this is written after the copy, isDeeplinkFlow takes precedence over an
            // "is_deep_link_flag" key in intentExtras.
            putExtra(
                "is_deep_link_flag", isDeeplinkFlow
            )
        }
        cmd.intents.add(buyContractIntent)
        return cmd
    }

    companion object {

        @JvmStatic
        fun createDeviceBundleView(
            context: Context,
            serId: String, device: String
                , imgUrl: String?, tarifType: String?
                , currentPlan: String?,
                                            isEasySmart: Boolean,
                                            deviceName: String,
                                            expiryDate: Double?,
                                            hasDeviceSameImage: Boolean?,
                                            planUpdatedPrice:PriceSpec?,
                                            isDeviceSameFlow: Boolean,
                                            isDeeplinkFlow: Boolean): DeviceBundleView {

            // Forwards all thirteen arguments to DeviceBundleView in the same order they were
            // received.
            return DeviceBundleView(context,serId, device, imgUrl, tarifType, currentPlan,isEasySmart, deviceName,expiryDate,hasDeviceSameImage,planUpdatedPrice,isDeviceSameFlow,isDeeplinkFlow)
        }

        @JvmStatic
        fun createDeviceDetailView(context: Context, segment: TariffInfo?
            , possiblePlans: TariffSpec?
            , techProfileId: String?, cdRefId: String?, techProfileName: String?, deviceMD: String?
            , productImageUrl: String?, tarifType: String?,
                                            isEasySmart: Boolean,isDeeplinkFlow: Boolean): DeviceDetailView {
            // The argument order changes here: segment and possiblePlans are received second and
            // third but are passed after tarifType. Keep this mapping in mind when editing either
            // signature.
            return DeviceDetailView(context, techProfileId, cdRefId
                , techProfileName, deviceMD, productImageUrl,
                tarifType, segment, possiblePlans,isEasySmart,isDeeplinkFlow)
        }

        /**
         * The function returns an instance of the PlanTariffView class
         */
        @JvmStatic
        fun createPlanTariffView(context: Context, serviceFilter: ServiceFilter,
                                          productImageUrl: String?, productName: String?,
                                          mainSwitchId: String?, techProfileId: String?,
                                          offerId: String?, currentPlan: String?, serId: String?,
                                          isWebView:Boolean,isEasySmart: Boolean,isDeeplinkFlow:Boolean): PlanTariffView {

            // Forwards the arguments to PlanTariffView in the same order they were received.
            return PlanTariffView(context, serviceFilter, productImageUrl,
                productName, mainSwitchId, techProfileId,offerId,currentPlan,serId,isWebView,isEasySmart,isDeeplinkFlow)
        }

        @JvmStatic
        fun createPaymentPeriodSelectorView(context: Context, serviceFilter: ServiceFilter,
                                                     productSid:String,planSize:String,
                                                     platCategory:String,paymentPeriod:String,
                                                     isWebView:Boolean,isDeeplinkFlow:Boolean): PaymentPeriodSelectorView {
            // serviceFilter is received second but passed after paymentPeriod, to match the
            // PaymentPeriodSelectorView constructor order.
            return PaymentPeriodSelectorView(context, productSid,planSize,platCategory,paymentPeriod, serviceFilter,isWebView,isDeeplinkFlow)
        }

        @JvmStatic
        fun createIdentityConfirmationView(context: Context,
                                                    estimatedDeliveryAssest: IManageableAsset?)
                                                    : IdentityConfirmationView {
            // The asset may be null, and it is passed through unchanged.
            return IdentityConfirmationView(context, estimatedDeliveryAssest)
        }

        @JvmStatic
        fun createPersonalDetailView(context: Context,serviceFilter: String ?,msisdn: String ?): PersonalDetailView {
            // In this factory, serviceFilter is a nullable String, not the ServiceFilter type used
            // by the other factories.
            return PersonalDetailView(context, serviceFilter,msisdn)
        }

        /**
         * The function returns an instance of the ConsentsView class
         */
        @JvmStatic
        fun createConsentsView(context: Context, productName: String?,
                                        serviceFilter: ServiceFilter?,isWebView:Boolean,profile: IProfile,productSid: String?,
                                        mainSwitchId: String?,
                                        planSize: String?,isDeeplinkFlow:Boolean, platCategory: String?
                                        ): ConsentsView {
            // Forwards the arguments in the same order they were received, including the non-null
            // profile.
            return ConsentsView(context, productName,serviceFilter,isWebView,profile,productSid,mainSwitchId,planSize,isDeeplinkFlow,platCategory)
        }

        @JvmStatic
        fun createUpfrontPaymentMethodView(context: Context?,paymentType:String, isGuestUser:Boolean): UpfrontPaymentMethodView{
            // Unlike the other view factories, this one accepts a nullable Context and passes it
            // through as is.
            return UpfrontPaymentMethodView(context,paymentType,isGuestUser)
        }

        @JvmStatic
        fun createDeliveryAddressListView(context: Context, serviceFilter:  CmdHandler, paramFrom: String?): DeliveryAddressListView{
            // The CmdHandler is passed directly to the view, while the fragment factories below
            // serialize it into their arguments.
            return DeliveryAddressListView(context,serviceFilter,paramFrom)
        }

        @JvmStatic
        fun createDeviceFeaturesFragment(deviceTitle: String, featuresList: List<String>, deviceMarketingDescription: String): BaseFragment<*> {
            // The fragment receives its data only through its arguments Bundle, set just after
            // construction.
            val deviceFragment = Bundle()
            deviceFragment.putString("EXTRA_DEVICE_TITLE", deviceTitle)
            deviceFragment.putString("EXTRA_MARKETING_DESCRIPTION",deviceMarketingDescription)
            deviceFragment.putStringArrayList("EXTRA_DEVICE_FEATURES", featuresList as ArrayList<String>)

            return DeviceFeaturesFragment().apply {
                arguments = deviceFragment
            }
        }

        @JvmStatic
        fun createCartSummaryDetailFragment(serviceFilter: ServiceFilter?)
                : BaseFragment<*> {
            val cartSummaryDetailFragment = Bundle()
            // serviceFilter may be null, in which case the key is stored with a null value.
            cartSummaryDetailFragment.putSerializable("CartSummaryDetailFragment.product", serviceFilter)
            return CartSummaryDetailFragment().apply {
                arguments = cartSummaryDetailFragment
            }
        }

        @JvmStatic
        fun createDeliveryAddressFragment(serviceId: String,serviceFilter: CmdHandler, address_count: Int): BaseFragment<*>  {

            // The manual-entry and autocomplete address fragments get the same three keys, so code
            // that reads them can treat the two fragments the same way.
            val createDeliveryAddressFragment = Bundle()
            createDeliveryAddressFragment.putString("extra.serviceId", serviceId)
            // The address count is stored as an Int under "extra.addressesCount".
            createDeliveryAddressFragment.putInt("extra.addressesCount", address_count)
            createDeliveryAddressFragment.putSerializable("extra.cpBundle", serviceFilter)

            return CreateDeliveryAddressFragment().apply {
                arguments = createDeliveryAddressFragment
            }
        }

        @JvmStatic
        fun createAutoCompleteDeliveryAddressFragment(serviceId: String,serviceFilter: CmdHandler, address_count: Int): BaseFragment<*>  {

            // This builds the same argument layout as createDeliveryAddressFragment; only the
            // fragment class that receives it differs.
            val createDeliveryAddressFragment = Bundle()
            createDeliveryAddressFragment.putString("extra.serviceId", serviceId)
            createDeliveryAddressFragment.putInt("extra.addressesCount", address_count)
            createDeliveryAddressFragment.putSerializable("extra.cpBundle", serviceFilter)

            return CreateAutoCompleteDeliveryAddressFragment().apply {
                arguments = createDeliveryAddressFragment
            }
        }

        /**
         * Returns an intent for PlanSuccessActivity that carries the order outcome as five extras.
         */
        @JvmStatic
        fun createPlanSuccessIntent(context: Context, msisdn: String, description: String,
                                    isAlreadyProlonged: Boolean, orderTrackingNumber: String,
                                    droId:String):
                Intent {
            return Intent(context, PlanSuccessActivity::class.java).apply {
                putExtra("extra.msisdn", msisdn)
                putExtra("extra.description", description)
                putExtra("extra.isAlreadyProlonged", isAlreadyProlonged)
                putExtra("extra.orderTrackingNumber", orderTrackingNumber)
                // The droId parameter is stored under the key "extra.orderId".
                putExtra("extra.orderId", droId)
            }
        }
    }
}
