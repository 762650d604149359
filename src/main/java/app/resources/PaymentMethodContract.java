/*
 * Groups the payment-method screens: a view that shows, validates and reports on payment methods,
 * a form view exposing card and billing-address fields, a list view with progress, and a presenter
 * for the payment API. PaymentMethodPresenterImpl drives PaymentMethodView. It calls showLoading
 * before each request and applies one of the view's ConsentStream getters to the call as an Rx
 * transformer. It ends with onDefaultPaymentMethodSet, hideLoading, onPaymentMethodDeleted or an
 * error callback.
 */
package app.resources;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppAutoCompleteText;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

import java.util.ArrayList;

public final class PaymentMethodContract {

	public interface PaymentMethodView extends BaseView {
		/**
		 * The presenter casts this to a CompletableTransformer and wraps the delete call with it,
		 * so the returned stream must be one.
		 */
		ConsentStream getAccountId();

		/**
		 * Cast to a CompletableTransformer and wrapped around the set-default call; a null value
		 * throws before any request is sent.
		 */
		ConsentStream getPaymentMethodForm();

		void onPaymentMethodSelected(PaymentItem2 paymentMethod);

		String formatAccountNumber(String accountNumber);

		String getCardHolderText(BankCardDetails bankCardDetails);

		String getCardNumberText(BankCardDetails bankCardDetails);

		String getCardExpiryText(BankCardDetails bankCardDetails);

		void showPaymentMethod(PaymentItem2 paymentItem);

		void deletePaymentMethod(String paymentId);

		boolean isValidPaymentMethod(PaymentItem2 paymentItem, String accountId);

		boolean isEditable();

		/**
		 * Called first by each request method of PaymentMethodPresenterImpl, including the 3-D
		 * Secure lookup.
		 */
		void showLoading();

		void hideLoading();

		/**
		 * Called after a failed set-default request, once the error has been logged.
		 */
		void onPaymentMethodError();

		/**
		 * Called when the set-default request completes.
		 */
		void onDefaultPaymentMethodSet();

		/**
		 * The shown presenter calls this when an add-payment-method request succeeds, ignoring the
		 * response body.
		 */
		void onPaymentMethodDeleted();

		/**
		 * Cast to a SingleTransformer and wrapped around the add-payment-method call.
		 */
		ConsentStream<PaymentMethodRequest> getPaymentMethodRequest();

		/**
		 * Receives failures of the delete request.
		 */
		void showRequestError(Throwable throwable);

		void showStatusMessage(int messageResourceId);

		/**
		 * Called from the doOnError step of add-payment-method, again by its subscriber's error
		 * handler if the error passes the transformer, and for failed 3-D Secure lookups.
		 */
		void showErrorMessage(Throwable throwable);

		boolean isFormValid();
	}

	public interface PaymentMethodFormView extends BaseView2<PaymentMethodView> {
		FormDelegate getFormDelegate();

		void fillPaymentMethod(PaymentItem2 paymentItem);

		AppEditText getHolderNameField();

		AppEditText getCardNumberField();

		AppEditText getExpiryDateField();

		AppEditText getCvvField();

		AppEditText getEmailField();

		boolean isBillingSameAsShipping();

		AppEditText getStreetField();

		AppEditText getCityField();

		AppAutoCompleteText getCountryField();

		AppEditText getPostalCodeField();

		boolean isSaveCardChecked();

		BillingAddress getBillingAddress();

		BillingAddress getShippingAddress();

		PaymentItem2 getSelectedPaymentMethod();

		void showSaveProgress();

		void enableSubmit();

		void disableSubmit();

		void clearFormErrors();

		void clearErrors();

		void resetForm();

		SubmitButton getSubmitButton();

		void finish();

		void hideKeyboard();

		ArrayList<PaymentItem2> getPaymentMethods();

		String getCurrencyCode();
	}

	public interface PaymentMethodListView extends BaseCmdFactory {
		void showPaymentMethods(ArrayList<PaymentItem2> arrayList);

		void showProgress();

		void hideProgress();
	}

	/**
	 * Implemented by PaymentMethodPresenterImpl, which reaches its view through mPresenter.
	 */
	public interface PaymentMethodPresenter extends Interactor<PaymentMethodView> {
		void setDefaultPaymentMethod(String paymentMethodId, MakePaymentMethodDefault request);

		@SuppressLint({"CheckResult"})
		void deletePaymentMethod(String paymentMethodId);

		@SuppressLint({"CheckResult"})
		void addPaymentMethod(PaymentMethodRequest request);

		/**
		 * Read from the account selection's current value rather than requested from the API.
		 */
		String getAccountId();

		Pair<String, String> getPaymentLabels();
	}
}
