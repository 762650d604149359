// Stand-in for pl.przelewy24.p24lib.transfer.TransferActivity (Przelewy24 payment library, not
// served by any registry). It never takes a payment: the screen finishes at once and hands back
// RESULT_CANCELED, so the caller always sees the transfer as not paid.
package pl.przelewy24.p24lib.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.przelewy24.p24lib.transfer.direct.TrnDirectParams;

public class TransferActivity extends Activity {

    /**
     * Builds the intent that starts a direct transfer. The parameters are not used, because no
     * payment is ever made.
     */
    public static Intent getIntentForTrnDirect(Context context, TrnDirectParams params) {
        return new Intent(context, TransferActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
