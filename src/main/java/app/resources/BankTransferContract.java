/*
 * Groups the interfaces of the bank transfer list screen. The router builds one fragment per
 * transfer and opens the host. The presenter receives transfer data and loading changes. The view
 * shows fragments, loading, empty and retry states, and supplies the bills.
 */
package app.resources;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.List;

public final class BankTransferContract {
    public interface BankTransferRouter extends BaseCmdFactory {
        Fragment createFragment(PaymentWithBankTransfer transfer,
                                BillItem billItem,
                                boolean previousEnabled,
                                boolean nextEnabled);

        void openHost();
    }

    public interface BankTransferInteractor extends Interactor<BankTransferPresenter> {

    }

    public interface BankTransferPresenter extends BaseView {
        void showTransfers(List<PaymentWithBankTransfer> transfers);

        void onCloseRequested();

        /**
         * Returns the composer that the interactor applies to its transfer Observable during init.
         */
        ConsentStream<StreamData<List<PaymentWithBankTransfer>>> transferStream();

        void showLoading();

        void hideLoading();
    }

    public interface BankTransferView extends BaseView2<BankTransferPresenter> {
        void showFragments(List<Fragment> fragments);

        /**
         * The presenter matches these bills to transfers by id when it builds pages.
         */
        BillItem[] getBills();

        void setLoading(boolean show);

        void showEmptyState();

        void showRetry();
    }
}
