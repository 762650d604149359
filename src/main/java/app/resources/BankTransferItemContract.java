/*
 * Interfaces for a single transfer page. The view exposes its transfer and shows the transfer, a
 * title and two detail lines. The presenter reacts to cancel, confirm and detail edits. The router
 * adds nothing to BaseCmdFactory.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

public final class BankTransferItemContract {
    public interface BankTransferItemRouter extends BaseCmdFactory {
    }

    public interface BankTransferItemPresenter extends BaseView {
        void onCancelClicked();

        void onDetailsChanged(CharSequence firstLine, CharSequence secondLine);

        void onConfirmClicked();
    }

    public interface BankTransferItemView extends BaseView2<BankTransferItemPresenter> {
        PaymentWithBankTransfer getTransfer();

        void showTransfer(PaymentWithBankTransfer transfer);

        void showTitle(CharSequence charSequence);

        void showDetails(CharSequence firstLine, CharSequence secondLine);
    }
}
