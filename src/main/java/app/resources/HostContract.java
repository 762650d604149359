package app.resources;

import android.graphics.Bitmap;

import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

/**
 * Contract of a bill's barcode payment page: the page shows the bill and the barcode of its bank
 * transfer, and returns to the host screen when closed.
 */
public final class HostContract {

    public interface HostView extends BaseView2<HostPresenter> {
        PaymentWithBankTransfer getTransfer();

        BillItem getBillItem();

        void showTitle(String title);

        void showSubtitle(String subtitle);

        void showAmount(Money amount);

        void showBarcode(Bitmap barcode);

        void setLoading(boolean loading);
    }

    public interface HostRouter extends BaseCmdFactory {
        void navigateToHost();
    }

    public interface HostPresenter extends BaseView {
        void selectFirstTab();

        void selectSecondTab();

        void closeScreen();
    }
}
