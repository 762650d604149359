/*
 * Follows unpaid bills from the home Bills tab to the bank transfer payment screen, which adds one
 * page fragment per bill. The page texts carry payee, account and reference, and each page's
 * barcode bitmap is checked. Bills marked PAID in the server state before the screen opens are
 * checked to give no pages. A page built by BankTransferAlternateRouter is added to the same
 * activity and checked through editing and deletion.
 */
package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.payment.components.bankpayment.barcode.BarcodePaymentItemFragment;
import com.meldalio.oneapp.payment.components.bankpayment.container.BankTransferPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.R;
import app.resources.BankTransferAlternateRouter;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {

    /** Signed in, the October and November mobile bills chosen on the Bills tab: the bill payment screen. */
    static Activity payBills() throws InterruptedException {
        Activity home = HomeTest.signIn();
        // The click is scoped to the tab row so that only a tab labelled Bills is matched.
        AppStart.click(home.findViewById(R.id.home_tabs), "Bills");
        AppStart.idle();
        // Clicks within the unpaid bills widget pick a bill row by its full label and then the pay
        // button.
        AppStart.click(home.findViewById(R.id.unpaid_bills_widget), "Internet bill November: 35.00 EUR, due 2026-12-22");
        AppStart.click(home.findViewById(R.id.unpaid_bills_widget), "Pay selected bills");
        // The activity started by Pay selected bills is the bill payment screen that open() starts
        // from.
        return AppStart.follow(home);
    }

    /**
     * Clicking Pay by bank transfer on the payment screen and following gives the transfer
     * activity.
     */
    private static Activity open(Activity pay) throws InterruptedException {
        AppStart.click(pay, "Pay by bank transfer");
        return AppStart.follow(pay);
    }

    @Test
    public void eachUnpaidBillShowsItsTransferAndTheBarcodeOfItsSlip() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity transfer = open(payBills());
            assertEquals(BankTransferPaymentActivity.class, transfer.getClass());
            List<String> texts = AppStart.visibleTexts(transfer);
            // Passing texts.toString() as the message prints everything visible when the check
            // fails.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mobile bill October", "24.90 EUR",
                    "Payee: Operator d.o.o., account ME25 5100 0000 0000 0012 34 (First Bank), reference REF-BILL-501",
                    "Mobile bill November", "19.90 EUR",
                    "Payee: Operator d.o.o., account ME25 5100 0000 0000 0012 34 (First Bank), reference REF-BILL-502")));
            List<Fragment> pages = ((FragmentActivity) transfer).getSupportFragmentManager().getFragments();
            // Two pages match the two bills, one per reference.
            assertEquals(2, pages.size());
            for (Fragment page : pages) {
                // The cast to BitmapDrawable assumes the page sets the barcode as a bitmap; any
                // other drawable fails the test here.
                BitmapDrawable barcode = (BitmapDrawable) ((ImageView) page.requireView().findViewById(R.id.barcode_payment_barcode)).getDrawable();
                assertNotNull(barcode);
                Bitmap bitmap = barcode.getBitmap();
                // The PDF417 code is turned upright.
                assertTrue(bitmap.getHeight() > bitmap.getWidth());
            }
        }
    }

    @Test
    public void billsNoLongerUnpaidHaveNoTransferPageAndTheLoadingEnds() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity pay = payBills();
            // Paid meanwhile, as from another device.
            for (int i = 0; i < 2; i++) {
                // The first two bills in the server's billing array are set to PAID after the
                // payment screen is open, so only the transfer screen's load sees them as paid.
                server.state().getAsJsonObject("billing").getAsJsonArray("bills").get(i).getAsJsonObject().addProperty("status", "PAID");
            }
            Activity transfer = open(pay);
            assertEquals(BankTransferPaymentActivity.class, transfer.getClass());
            // No page fragment is added when none of the bills is still unpaid.
            assertTrue(((FragmentActivity) transfer).getSupportFragmentManager().getFragments().isEmpty());
            // GONE shows loading ended even though no page was produced.
            assertEquals(View.GONE, transfer.findViewById(R.id.bank_transfer_progress).getVisibility());
            assertFalse(AppStart.visibleTexts(transfer).toString().contains("REF-BILL-501"));
        }
    }

    /**
     * A transfer page of the payee's account, as the alternate router builds it (no first-commit code
     * picks that router; added here where the bank transfer screen adds its pages): edited, then dropped.
     */
    @Test
    public void aTransferPageIsEditedAndDeleted() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            BankTransferPaymentActivity transfer = (BankTransferPaymentActivity) open(payBills());
            // The first page is a BarcodePaymentItemFragment, whose transfer and bill item seed
            // the router's page.
            BarcodePaymentItemFragment barcode = (BarcodePaymentItemFragment) transfer.getSupportFragmentManager().getFragments().get(0);
            // The router is built from the activity's own payment builder and its menu intent
            // factory, so the page shares the screen's state.
            Fragment page = new BankTransferAlternateRouter(transfer, transfer.mPaymentBuilder, transfer.mPaymentBuilder.menuIntentFactory)
                    .createFragment(barcode.getTransfer(), barcode.getBillItem(), false, false);
            // commitNow attaches the page at once, so requireView() below has a view to return.
            transfer.getSupportFragmentManager().beginTransaction().add(R.id.bank_transfer_pages, page).commitNow();
            assertTrue(AppStart.visibleTexts(page.requireView()).containsAll(Arrays.asList("Operator d.o.o.",
                    "ME25 5100 0000 0000 0012 34", "REF-BILL-501")));
            ((EditText) page.requireView().findViewById(R.id.bank_transfer_item_second)).setText("REF-BILL-501-A");
            AppStart.click(page.requireView(), "Edit");
            AppStart.click(page.requireView(), "Confirm");
            assertTrue(AppStart.visibleTexts(page.requireView()).containsAll(Arrays.asList("Transfer to Operator d.o.o. confirmed",
                    "REF-BILL-501-A")));
            // Delete removes the page; idling lets the fragment transaction run before the manager
            // is checked.
            AppStart.click(page.requireView(), "Delete");
            AppStart.idle();
            assertFalse(transfer.getSupportFragmentManager().getFragments().contains(page));
        }
    }
}
