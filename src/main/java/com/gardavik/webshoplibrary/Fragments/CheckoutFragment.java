/*
 * Collects delivery and identity details for the cart and submits them as a web shop order.
 * setupFragmentView builds the form, and prefills it either from the logged-in profile
 * (getLoggedUser) or, for guests, from credit-check data already in the shared cart model.
 * Pressing confirm runs createWebShopOrder, which writes the form values into the CartManager's
 * shared cartModel and checks them. On success it sends the order through CartService, shows the
 * completion dialog, then resets and deletes the stored cart. The terms flag, the loaded user, the
 * cached email and totalPrice are fields shared between these steps, so setupFragmentView must run
 * before an order can be built.
 */
package com.gardavik.webshoplibrary.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gardavik.webshoplibrary.Analytics.TrackerHelper;
import com.gardavik.webshoplibrary.ErrorHandling.CustomError;
import com.gardavik.webshoplibrary.ErrorHandling.ErrorHandling;
import com.gardavik.webshoplibrary.Fragments.Orders.OrderCompletedDialog;
import com.gardavik.webshoplibrary.Fragments.Orders.OrderNotCompletedFragment;
import com.gardavik.webshoplibrary.Listeners.IButtonValidationListener;
import com.gardavik.webshoplibrary.Listeners.INoNetworkListener;
import com.gardavik.webshoplibrary.Models.CartItemModel;
import com.gardavik.webshoplibrary.Models.Input.CartModel;
import com.gardavik.webshoplibrary.Models.LoggedUser;
import com.gardavik.webshoplibrary.Observers.CartBroadcastUtil;
import com.gardavik.webshoplibrary.R;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.CartService;
import com.gardavik.webshoplibrary.Services.ProfileService;
import com.gardavik.webshoplibrary.Utilities.Buttons.ValidationButton;
import com.gardavik.webshoplibrary.Utilities.CartManager;
import com.gardavik.webshoplibrary.Utilities.EditText.ValidateTextView;
import com.gardavik.webshoplibrary.Utilities.FacebookPixelUtil;
import com.gardavik.webshoplibrary.Utilities.Util;

import java.util.ArrayList;

import org.json.JSONException;

public class CheckoutFragment extends BaseFragment {

    private View checkoutFragment;
    private LinearLayout checkoutLayout;
    private ValidateTextView firstNameTextView;
    private ValidateTextView lastNameTextView;
    private ValidateTextView jmbgTextView;
    private ValidateTextView emailTextView;
    private ValidateTextView etContactPhone;
    private ValidateTextView etAddress;
    private ValidateTextView etCity;
    private LinearLayout llCreditCheckNumber;
    private TextView tvCreditCheckNumber;
    private ValidationButton confirmButton;
    private LinearLayout shippingView;
    private ImageView acceptTerms;
    private TextView tvTerms;
    private NestedScrollView nsCheckoutScroll;

    /**
     * Mirrors the selected state of acceptTerms; copied into ConfirmTermsOfUse and checked just
     * before the order is sent.
     */
    private boolean terms = false;

    /**
     * Filled in setupFragmentView; handed to ErrorHandling with confirmButton, and walked by
     * setErrorTextVisibility and clearErrorTexts.
     */
    private ArrayList<ValidateTextView> validateTextViews = new ArrayList<>();
    /**
     * Name of the stored cart file that is deleted after a successful order, so the emptied cart
     * is not restored from disk.
     */
    private static final String cartManagerFile = "cartManager.json";

    private FacebookPixelUtil facebookPixelUtil;

    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * Tapping the form background hides the soft keyboard.
     */
    private View.OnClickListener checkoutLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Util.hideKeyboard(getActivity());
        }
    };

    /**
     * Toggles the checkbox image and the terms flag together, so both always hold the same value.
     */
    private View.OnClickListener acceptTermsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (acceptTerms.isSelected()) {
                acceptTerms.setSelected(false);
                terms = false;
            } else {
                acceptTerms.setSelected(true);
                terms = true;
            }
        }
    };

    /**
     * Hides errors left from the previous attempt before validating and submitting again.
     */
    private IButtonValidationListener confirmButtonListener = new IButtonValidationListener() {
        @Override
        public void btnClick() {
            setErrorTextVisibility(View.GONE);
            createWebShopOrder();
            Util.hideKeyboard(getActivity());
        }
    };

    /**
     * Adds the terms screen on top of this one in tabcontent; addToBackStack lets Back return to
     * the filled-in form.
     */
    private View.OnClickListener tvTermsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TermsOfUseFragment termsOfUseFragment = new TermsOfUseFragment();
            termsOfUseFragment = TermsOfUseFragment.newInstance();

            FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();

            Util.getAnimatedFragmentTransaction(fragmentManager.beginTransaction())
                    .addToBackStack(null)
                    .add(R.id.tabcontent, termsOfUseFragment, "TermsOfUseFragment")
                    .commit();
        }
    };

    @Override
    public void setupFragmentView() {
        super.setupFragmentView();

        // Inflated with no parent, then attached by hand to fragmentContainer from the base
        // fragment.
        checkoutFragment = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout, null, false);

        fragmentContainer.addView(checkoutFragment);

        TrackerHelper.trackScreen(getResources().getString(R.string.checkot_fragment_title), "");

        // ALL VIEWS
        checkoutLayout = checkoutFragment.findViewById(R.id.checkoutLayout);
        firstNameTextView = checkoutFragment.findViewById(R.id.firstNameTextView);
        lastNameTextView = checkoutFragment.findViewById(R.id.lastNameTextView);
        emailTextView = checkoutFragment.findViewById(R.id.emailDeliveryEditText);
        jmbgTextView = checkoutFragment.findViewById(R.id.jmbgDeliveryEditView);
        tvTerms = checkoutFragment.findViewById(R.id.tvTerms);
        tvCreditCheckNumber = checkoutFragment.findViewById(R.id.creditCheckNumber);
        etContactPhone = checkoutFragment.findViewById(R.id.contactPhoneDeliveryEditText);
        etAddress = checkoutFragment.findViewById(R.id.addressDeliveryEditText);
        etCity = checkoutFragment.findViewById(R.id.cityDeliveryEditText);
        llCreditCheckNumber = checkoutFragment.findViewById(R.id.llCreditCheckNumber);
        confirmButton = checkoutFragment.findViewById(R.id.confirmButton);
        shippingView = checkoutFragment.findViewById(R.id.shippingMethod);
        acceptTerms = checkoutFragment.findViewById(R.id.termsCheckBox);
        nsCheckoutScroll = checkoutFragment.findViewById(R.id.nsCheckoutScroll);

        // Order here decides the order in which the error helpers visit the fields.
        validateTextViews.add(jmbgTextView);
        validateTextViews.add(firstNameTextView);
        validateTextViews.add(lastNameTextView);
        validateTextViews.add(emailTextView);
        validateTextViews.add(etContactPhone);
        validateTextViews.add(etAddress);
        validateTextViews.add(etCity);

        checkoutLayout.setOnClickListener(checkoutLayoutListener);
        acceptTerms.setOnClickListener(acceptTermsListener);
        confirmButton.addButtonLisener(confirmButtonListener);
        tvTerms.setOnClickListener(tvTermsListener);

        nsCheckoutScroll.setOnTouchListener(listener);

        // Both helpers read CartManager, so the cart must already be filled when this screen
        // opens.
        setCreditCheckNumberView();

        // Also stores totalPrice, which createWebShopOrder later copies into Total.
        setShippingView();

        // GET USER
        if (Util.checkUserToken()) {
            getLoggedUser();
        } else {
            CartModel cartModel = CartManager.getInstance().cartModel;

            if (cartModel != null) {
                // A credit-check personal number is shown and locked, because createWebShopOrder
                // sends CreditCheckJmbg in preference to the typed value.
                if (cartModel.model != null && cartModel.model.CreditCheckJmbg != null && !cartModel.model.CreditCheckJmbg.equals("")) {
                    jmbgTextView.editText.setText(cartModel.model.CreditCheckJmbg);

                    jmbgTextView.setEnabled(false);
                    jmbgTextView.editText.setEnabled(false);
                }

                if (cartModel.model != null && cartModel.model.CreditCheckPhone != null && !cartModel.model.CreditCheckPhone.equals("")) {
                    etContactPhone.editText.setText(cartModel.model.CreditCheckPhone);
                }
            }
        }

    }

    /**
     * A cart total of exactly 0 hides the shipping section; any other total, including a negative
     * one, shows it.
     */
    private void setShippingView() {
        totalPrice = CartManager.getInstance().getCartTotalPrice();
        if (totalPrice == 0) {
            shippingView.setVisibility(View.GONE);
        } else {
            shippingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The credit-check number row appears only when the cart has no contract-related items and no
     * new postpaid user type; otherwise it keeps its layout visibility.
     */
    private void setCreditCheckNumberView() {
        if (!CartManager.getInstance().hasContractRelatedItems() && !CartManager.getInstance().hasNewPostpaidUserType()) {
            llCreditCheckNumber.setVisibility(View.VISIBLE);
            tvCreditCheckNumber.setText(CartManager.getInstance().cartModel.model.CreditCheckPhone);
        }
    }

    /**
     * This screen shows only the back button in the toolbar.
     */
    @Override
    public void setupToolbarView() {
        super.setupToolbarView();

        ivBackButton.setVisibility(View.VISIBLE);
        ivXButton.setVisibility(View.GONE);
        ivMenuButton.setVisibility(View.GONE);
        tvScreenTitle.setText(R.string.checkot_fragment_title);
    }


    // ----------------------------     REQUEST METHODS    ----------------------------


    LoggedUser loggedUser;

    /**
     * Shows the progress dialog only if it is not already added, so a retry or a repeat call does
     * not show it twice. On success it fills the form and locks email and personal number, and
     * stores email for the order's Email on the logged-in path.
     */
    private void getLoggedUser() {
        if (!progressBarDialog.isAdded()) {

            DialogFragment progressBarDialog = this.progressBarDialog;
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(supportFragmentManager.beginTransaction()), "");
        }

        ProfileService profileService = new ProfileService();
        try {
            profileService.getLoggedUser(new IResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    progressBarDialog.dismiss();

                    // GET RESPONSE OBJECT
                    loggedUser = (LoggedUser) response;

                    firstNameTextView.editText.setText(loggedUser.webShopUserInfo.FirstName);
                    lastNameTextView.editText.setText(loggedUser.webShopUserInfo.LastName);
                    emailTextView.editText.setText(loggedUser.webShopUserInfo.Email);
                    emailTextView.editText.setEnabled(false);
                    jmbgTextView.editText.setText(loggedUser.webShopUserInfo.UPIN);
                    jmbgTextView.editText.setEnabled(false);
                    email = loggedUser.webShopUserInfo.Email;
                    etContactPhone.editText.setText(loggedUser.webShopUserInfo.ContactPhone);
                    etAddress.editText.setText(loggedUser.webShopUserInfo.Address);

                    etCity.editText.setText(loggedUser.webShopUserInfo.City);
                }

                @Override
                public void onError(CustomError error) {
                    clearErrorTexts();
                    progressBarDialog.dismiss();
                    // Retrying from the error screen calls this method again, which shows the
                    // progress dialog again.
                    ErrorHandling.handlingError(getContext(), error, null, null, true, new INoNetworkListener() {
                        @Override
                        public void onClickRefresh() {
                            getLoggedUser();
                        }
                    });
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshots of the form taken when the order is built; totalPrice is set by setShippingView,
     * not here.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String contactPhone;
    private String address;
    private String city;
    double totalPrice;

    private void createWebShopOrder() {
        if (Util.checkUserToken() && loggedUser == null) {
            // The profile is not loaded yet: load it again; getLoggedUser shows the progress dialog.
            getLoggedUser();
            return;
        }
        // Shown before validation; every early return below dismisses it first so it never stays
        // on screen.
        if (!progressBarDialog.isAdded()) {

            DialogFragment progressBarDialog = this.progressBarDialog;
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(supportFragmentManager.beginTransaction()), "");
        }

        firstName = firstNameTextView.editText.getText().toString();
        lastName = lastNameTextView.editText.getText().toString();
        contactPhone = etContactPhone.getInputText().toString();
        address = etAddress.getInputText().toString();
        city = etCity.getInputText().toString();

        final CartService cartService = new CartService();
        ArrayList<CartItemModel> webShopOrderItems = new ArrayList<>();

        webShopOrderItems = CartManager.getInstance().addCartItemsToWebShopOrder();

        // This is the CartManager's own cartModel object, not a copy, so these writes change the
        // shared cart even when a check below fails and returns.
        final CartModel createWebShopOrderModel = CartManager.getInstance().cartModel;
        createWebShopOrderModel.model.Address = address;
        createWebShopOrderModel.model.UserType = getResources().getInteger(R.integer.userType);
        createWebShopOrderModel.model.City = city;
        createWebShopOrderModel.model.Email = email;
        createWebShopOrderModel.model.FirstName = firstName;
        createWebShopOrderModel.model.LastName = lastName;
        createWebShopOrderModel.model.Phone = contactPhone;
        createWebShopOrderModel.model.ConfirmTermsOfUse = terms;
        // Every order from this screen is marked as paid on delivery.
        createWebShopOrderModel.model.PaymentUponDelivery = true;
        createWebShopOrderModel.model.Total = totalPrice;
        createWebShopOrderModel.model.Items = webShopOrderItems;

        // The logged-in path skips the field checks below; loggedUser is non-null here because of
        // the guard at the top of the method.
        if (Util.checkUserToken()) {
            createWebShopOrderModel.model.PostalCode = loggedUser.webShopUserInfo.PostalCode;
            createWebShopOrderModel.model.PersonalNumber = loggedUser.webShopUserInfo.UPIN;
        } else {

            // A credit-check personal number wins over the text field, for example a stored value
            // is sent even if the field shows something else.
            if (createWebShopOrderModel.model.CreditCheckJmbg != null && !createWebShopOrderModel.model.CreditCheckJmbg.equals("")) {
                createWebShopOrderModel.model.PersonalNumber = createWebShopOrderModel.model.CreditCheckJmbg;
            } else {
                createWebShopOrderModel.model.PersonalNumber = jmbgTextView.getInputText().toString();
            }

            // For guests the typed email replaces the email field value written above, which is
            // only set by getLoggedUser.
            createWebShopOrderModel.model.Email = emailTextView.getInputText().toString();

            // Checks stop at the first failure, in this order: name, personal number, address,
            // city, email; only an exact empty string fails, so a value of spaces passes.
            if (createWebShopOrderModel.model.FirstName.equals("") || createWebShopOrderModel.model.LastName.equals("")) {
                progressBarDialog.dismiss();
                CustomError error = new CustomError("Molim vas unesite Ime i Prezime!");
                ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

                return;
            }

            if (createWebShopOrderModel.model.PersonalNumber.equals("")) {
                progressBarDialog.dismiss();
                CustomError error = new CustomError("Molim vas unesite JMBG!");
                ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

                return;
            }

            if (createWebShopOrderModel.model.Address.equals("")) {
                progressBarDialog.dismiss();
                CustomError error = new CustomError("Molim vas unesite adresu!");
                ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

                return;
            }

            if (createWebShopOrderModel.model.City.equals("")) {
                progressBarDialog.dismiss();
                CustomError error = new CustomError("Molim vas unesite grad!");
                ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

                return;
            }

            if (createWebShopOrderModel.model.Email.equals("")) {
                progressBarDialog.dismiss();
                CustomError error = new CustomError("Molim vas unesite email!");
                ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                    }
                });

                return;
            }
        }

        // Sets SimActivation to true if any item has PostpaidUserType equal to 1. For example,
        // types 2, null and 1 stop at the third item with true, and 2 and null end with false. An
        // empty list leaves whatever value the shared model already held.
        if (webShopOrderItems.size() > 0) {
            boolean SimActivationValue = false;
            for (int i = 0; i < webShopOrderItems.size(); i++) {
                CartItemModel cartItemModel = webShopOrderItems.get(i);

                if (cartItemModel != null && cartItemModel.PostpaidUserType != null && cartItemModel.PostpaidUserType == 1) {
                    SimActivationValue = true;
                    break;
                } else {
                    SimActivationValue = false;
                }
            }
            createWebShopOrderModel.model.SimActivation = SimActivationValue;
        }

        // Terms are checked after the field checks and the SimActivation step, so a missing name
        // is reported before unaccepted terms.
        if (!createWebShopOrderModel.model.ConfirmTermsOfUse) {
            progressBarDialog.dismiss();
            CustomError error = new CustomError("Da biste kreirali narudžbu, potrebno je da date saglasnost sa Uslovima korišćenja.");
            ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                @Override
                public void onClickRefresh() {
                }
            });

            return;
        }

        // CALL CREATE WEB SHOP ORDER
        try {
            cartService.createWebShopOrder(createWebShopOrderModel, new IResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    progressBarDialog.dismiss();
                    // GET RESPONSE OBJECT
                    String createOrderResponse = String.valueOf(response);

                    // The purchase is logged before initCart, while getDeviceNamesInCart still
                    // reads the items being ordered.
                    facebookPixelUtil = new FacebookPixelUtil(getContext());
                    facebookPixelUtil.logPurchase(createWebShopOrderModel, createOrderResponse, CartManager.getInstance().getDeviceNamesInCart());

                    clearCurrentFragment();
                    completedOrder(createOrderResponse);
                    // Resets the in-memory cart, deletes its stored file, then broadcasts
                    // NotifyCart so listeners refresh to the empty cart.
                    CartManager.getInstance().initCart();
                    getContext().deleteFile(cartManagerFile);
                    CartBroadcastUtil.broadcast(getContext(), "NotifyCart", null);
                }

                @Override
                public void onError(CustomError error) {
                    // Clears the old error texts so only the server error just received is shown
                    // on the fields and button.
                    clearErrorTexts();
                    progressBarDialog.dismiss();
                    ErrorHandling.handlingError(getContext(), error, validateTextViews, confirmButton, false, new INoNetworkListener() {
                        @Override
                        public void onClickRefresh() {

                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one visibility to the confirm button's error text and to every field's error text.
     */
    private void setErrorTextVisibility(int visibility) {
        confirmButton.errorTextViewVisibility(visibility);

        for (int i = 0; i < validateTextViews.size(); i++) {
            validateTextViews.get(i).errorTextViewVisibility(visibility);
        }
    }

    /**
     * Empties the error text of the confirm button and of each field in validateTextViews.
     */
    private void clearErrorTexts() {
        confirmButton.clearErrorText();
        for (int i = 0; i < validateTextViews.size(); i++) {
            validateTextViews.get(i).clearErrorText();
        }
    }

    /**
     * The completion dialog receives the raw order response string.
     */
    private void completedOrder(String response) {
        new OrderCompletedDialog(getContext(), response).show();
    }

    /**
     * Adds the not-completed screen onto tabcontent with a back-stack entry, so Back returns to
     * this form.
     */
    private void notCompletedOrder() {
        OrderNotCompletedFragment OrderNotCompletedFragment = new OrderNotCompletedFragment();
        OrderNotCompletedFragment = OrderNotCompletedFragment.newInstance();

        FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();

        Util.getAnimatedFragmentTransaction(fragmentManager.beginTransaction())
                .addToBackStack(null)
                .add(R.id.tabcontent, OrderNotCompletedFragment, "OrderNotCompletedFragment")
                .commit();
    }
}
