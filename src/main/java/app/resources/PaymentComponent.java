/*
 * Declares how payment screens receive their dependencies. There is one inject overload for each
 * activity, fragment or view type, plus one accessor that returns a PaymentNavigator. Each screen
 * passes itself to the overload matching its declared type. The interface holds no state and
 * requires no order of calls.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.JuvoPaymentMethodCard.JuvoPaymentMethodView;
import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;
import com.meldalio.oneapp.payment.components.addbillingaddress.AddBillingAddressActivity;
import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;
import com.meldalio.oneapp.payment.components.additionalinfocard.AdditionalInfoCardView;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;
import com.meldalio.oneapp.payment.components.addnewcreditcardsuccess.AddNewCreditCardSuccessActivity;
import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;
import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;
import com.meldalio.oneapp.payment.components.basepayment.BasePaymentActivity;
import com.meldalio.oneapp.payment.components.buyaddon.BuyAddonActivity;
import com.meldalio.oneapp.payment.components.cmdupfront.CmdUpfrontPaymentActivity;
import com.meldalio.oneapp.payment.components.cmdupfront.items.DeviceBundleItemView;
import com.meldalio.oneapp.payment.components.companyvatinvoice.CompanyVatInvoiceView;
import com.meldalio.oneapp.payment.components.creditcardselector.CreditCardSelectorView;
import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;
import com.meldalio.oneapp.payment.components.creditcardsettings.elements.PaymentMethodDetailsListItemView;
import com.meldalio.oneapp.payment.components.deviceemipay.items.DevicePaymentItemView;
import com.meldalio.oneapp.payment.components.juvoloancard.JuvoLoanMethodView;
import com.meldalio.oneapp.payment.components.juvoloanlistitem.JuvoLoanListItemView;
import com.meldalio.oneapp.payment.components.lastpaymentmethodcard.LastPaymentMethodView;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.payment.components.paybill.orderitem.BillItemView;
import com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;
import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;
import com.meldalio.oneapp.payment.components.paysubscriptionupfront.PaySubscriptionUpfrontActivity;
import com.meldalio.oneapp.payment.components.recurringcard.RecurringCardView;
import com.meldalio.oneapp.payment.components.selectamount.SelectAmountView;
import com.meldalio.oneapp.payment.components.selectamount.element.VoucherListItem;
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.SelectDefaultPaymentMethodsActivity;
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.elements.SelectPaymentMethodRowView;
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.paymentmethod.delete.success.DeleteSuccessActivity;
import com.meldalio.oneapp.payment.components.selectplan.SelectPlanView;
import com.meldalio.oneapp.payment.components.topuphost.TopUpHostActivity;
import com.meldalio.oneapp.payment.components.topupsummarycard.TopupSummaryCard;
import com.meldalio.oneapp.payment.components.voucherinfocard.VoucherInfoCardView;

/**
 * Every injectable screen type needs its own overload here. A type without one cannot be passed
 * in, and removing an overload breaks its callers at compile time rather than at run time.
 */
public interface PaymentComponent {

    /**
     * Overloads share one name and differ only by parameter type, and Java picks one at compile
     * time from the argument's declared type. If two parameter types are related by inheritance, a
     * call with the subtype goes to the more specific overload.
     */
    void inject(PayBillActivity activity);

    void inject(PaymentMethodSelectorView view);

    void inject(BankTransferPaymentItemFragment fragment);

    void inject(BarcodePaymentItemFragment fragment);

    void inject(AdditionalInfoCardView additionalInfoCardView);

    void inject(SelectDefaultPaymentMethodsActivity activity);

    void inject(CompanyVatInvoiceView companyVatInvoiceView);

    void inject(RecurringCardView recurringCardView);

    void inject(VoucherInfoCardView voucherInfoCardView);

    void inject(SelectPlanView selectPlanView);

    void inject(LastPaymentMethodView lastPaymentMethodView);

    void inject(CmdUpfrontPaymentActivity activity);

    void inject(PaySubscriptionUpfrontActivity activity);

    void inject(DevicePaymentItemView devicePaymentItemView);

    void inject(CreditCardSelectorView creditCardSelectorView);

    /**
     * This is the only member that returns a value instead of taking a target. It yields a
     * PaymentNavigator, the same type that PaymentModuleSubcomponentFactory builds from a
     * PaymentConfig.
     */
    PaymentNavigator getPaymentComponent();

    void inject(SelectAmountView selectAmountView);

    void inject(TopUpHostActivity topUpHostActivity);

    void inject(BuyAddonActivity buyAddonActivity);

    void inject(VoucherListItem voucherListItem);

    /**
     * BasePaymentActivity has its own overload next to the concrete activities. A reference
     * declared as BasePaymentActivity reaches this overload, not the one for the concrete activity
     * it holds.
     */
    void inject(BasePaymentActivity basePaymentActivity);

    void inject(DeviceBundleItemView deviceBundleItemView);

    /**
     * The billing address activity and its fragment each have a separate overload, so each one is
     * passed in through its own call.
     */
    void inject(AddBillingAddressActivity addBillingAddressActivity);

    void inject(AddBillingAddressFragment addBillingAddressFragment);

    void inject(CreditCardSettingsActivity creditCardSettingsActivity);

    void inject(PaymentMethodDetailsListItemView paymentMethodDetailsListItemView);

    void inject(PaymentFeedbackActivity paymentFeedbackActivity);

    void inject(DeleteSuccessActivity deleteSuccessActivity);

    void inject(BillItemView billItemView);

    void inject(JuvoPaymentMethodView juvoPaymentMethodView);

    void inject(TopupSummaryCard topUpSummaryCard);

    void inject(JuvoLoanMethodView juvoLoanMethodView);

    void inject(AddNewCreditCardFragment creditCardFragment);

    void inject(AddNewCreditCardSuccessActivity addNewCreditCardSuccessActivity);

    void inject(BankTransferPaymentActivity bankTransferPaymentActivity);

    void inject(PayByLinkEmailCardView payByLinkEmailCardView);

    void inject(PaymentFeedbackErrorActivity errorActivity);

    void inject(ScanBarCodeActivity scanBarCodeActivity);

    void inject(SelectPaymentMethodRowView selectPaymentMethodRowView);

    /**
     * New screen types are added as further overloads with distinct parameter types. Two overloads
     * with the same parameter type would not compile.
     */
    void inject(JuvoLoanListItemView juvoLoanListItemView);
}
