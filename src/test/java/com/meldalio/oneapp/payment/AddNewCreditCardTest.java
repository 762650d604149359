package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddNewCreditCardTest {
    private static final String VISA = "Visa **** 1111 · Ana Test · 12/28";
    private static final String MASTERCARD = "Mastercard **** 4444 · Ana Test · 03/27";

    /** Signed in, the card step on the home: no first-commit screen opens it (the method selector would). */
    private static AddNewCreditCardFragment open(String kind) throws InterruptedException {
        AddNewCreditCardFragment step = new AddNewCreditCardFragment();
        Bundle args = new Bundle();
        args.putString(AddNewCreditCardFragment.KIND, kind);
        args.putString(AddNewCreditCardFragment.AMOUNT, "19.90");
        step.setArguments(args);
        ((FragmentActivity) HomeTest.signIn()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, step).commitNow();
        AppStart.idle();
        return step;
    }

    private static List<String> cards(View step) {
        return AppStart.visibleTexts(step.findViewById(R.id.card_settings_cards));
    }

    @Test
    public void anOrdersProviderListsItsCardsOneIsChosenAndANewCardComesBackInTheList() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AddNewCreditCardFragment fragment = open("orderUpfrontPayment");
            View step = fragment.requireView();
            assertEquals(Arrays.asList(VISA, MASTERCARD), cards(step));

            ((ViewGroup) step.findViewById(R.id.card_settings_cards)).getChildAt(1).requestFocus();
            assertEquals("card-4444", fragment.getPaymentCard());

            ((EditText) step.findViewById(R.id.card_settings_holder)).setText("Ana Test");
            ((EditText) step.findViewById(R.id.card_settings_number)).setText("4012888888881881");
            ((EditText) step.findViewById(R.id.card_settings_expiry)).setText("09/29");
            AppStart.click(step, "Add card");
            AppStart.idle();
            assertEquals(Arrays.asList(VISA, MASTERCARD, "Visa **** 1881 · Ana Test · 09/29"), cards(step));
        }
    }

    /** A provider that fails to load is only logged: no card is listed and the step keeps loading. */
    @Test
    public void aProviderThatFailsToLoadListsNoCards() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            View step = open("lottery").requireView();
            assertTrue(cards(step).isEmpty());
            assertEquals(View.VISIBLE, step.findViewById(R.id.card_settings_progress).getVisibility());
        }
    }
}
