/*
 * Drives the mobile service's balance transfer screen under Robolectric. Each test starts a
 * StandInServer, then checks both what the screen shows and the server's JSON state. openTransfer
 * reuses ManageServiceTest.openMobile and follows the Balance transfer entry. The first test feeds
 * a number through the Contacts provider, then tries an amount over the limit and one within it.
 * The second test checks the missing-number message and a refusal for an amount above the balance.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.core.widgets.AppEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PrepaidBalanceTransferTest {

    /** The device's contacts: the picked one has the number +382 67 000 003. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true marks the provider as ready; it has no state to set up.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same one-row cursor, whatever its URI, projection or selection,
            // with only the phone number column. So any picked contact resolves to that number.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+382 67 000 003"});
            return cursor;
        }

        /**
         * The remaining methods are required by ContentProvider, but the test only reads, so they
         * return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Callers must have started the server first. Idling after the follow lets the new screen
     * finish its pending work before the caller reads its fields.
     */
    private static Activity openTransfer() throws Exception {
        Activity manage = ManageServiceTest.openMobile();
        AppStart.click(manage, "Balance transfer");
        Activity transfer = AppStart.follow(manage);
        AppStart.idle();
        return transfer;
    }

    @Test
    public void creditGoesToAPickedContactOnlyWithinTheLimit() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The provider is registered under the contacts authority and READ_CONTACTS is granted
            // before the screen opens, so the picker result can be turned into a number.
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            Activity transfer = openTransfer();

            AppStart.click(transfer, "Contacts");
            // The Contacts button starts the picker for a result. The test takes that intent and
            // answers it with a contact data URI, as if the user had picked one.
            Intent picker = shadowOf(transfer).getNextStartedActivityForResult().intent;
            shadowOf(transfer).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/3")));
            AppStart.idle();
            // The number comes from Contacts.query, not from the id 3 in the URI.
            assertEquals("+382 67 000 003", ((AppEditText) transfer.findViewById(R.id.balance_transfer_number)).getValue());

            AppEditText amount = transfer.findViewById(R.id.balance_transfer_amount);
            amount.setText("25");
            AppStart.click(transfer, "Transfer");
            AppStart.idle();
            // 25 is over the 20 EUR limit, so the app shows the message and the server records no
            // transfer.
            assertTrue(AppStart.visibleTexts(transfer).toString(), AppStart.visibleTexts(transfer).contains("The amount can be at most 20 EUR."));
            // state is a live JsonObject of the server, so the same reference shows the transfer
            // made further down.
            JsonObject state = server.state().getAsJsonObject("balanceTransfer");
            assertEquals(0, state.getAsJsonArray("transfers").size());

            amount.setText("5");
            AppStart.click(transfer, "Transfer");
            AppStart.idle();
            assertEquals(1, state.getAsJsonArray("transfers").size());
            // The credit of 38267000001 starts at 12.5, as the other test confirms; sending 5
            // leaves 7.5.
            assertEquals(7.5, state.getAsJsonObject("balances").getAsJsonObject("38267000001").get("CREDIT").getAsDouble(), 0.001);
            assertTrue(AppStart.visibleTexts(transfer).toString(), AppStart.visibleTexts(transfer).contains("5.00 EUR was transferred to +382 67 000 003."));
        }
    }

    @Test
    public void aNumberIsRequiredAndAnAmountOverTheBalanceIsRefused() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // No contacts provider or permission is set up here, and the number field is left
            // empty.
            Activity transfer = openTransfer();
            ((AppEditText) transfer.findViewById(R.id.balance_transfer_amount)).setText("15");
            AppStart.click(transfer, "Transfer");
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(transfer).toString(), AppStart.visibleTexts(transfer).contains("Enter the number to transfer to."));

            ((AppEditText) transfer.findViewById(R.id.balance_transfer_number)).setText("38267000003");
            // 15 is within the 20 EUR limit but above the 12.5 EUR credit, so the server refuses
            // and the app follows to the error screen. The balance stays 12.5 and no transfer is
            // recorded.
            AppStart.click(transfer, "Transfer");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(transfer).getClass());
            JsonObject state = server.state().getAsJsonObject("balanceTransfer");
            assertEquals(0, state.getAsJsonArray("transfers").size());
            assertEquals(12.5, state.getAsJsonObject("balances").getAsJsonObject("38267000001").get("CREDIT").getAsDouble(), 0.001);
        }
    }
}
