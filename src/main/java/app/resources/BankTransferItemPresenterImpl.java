package app.resources;

import app.R;

/**
 * A transfer page's presenter: edits replace the details shown, cancel puts the transfer's own
 * details back, confirm marks the transfer as to be made.
 */
public class BankTransferItemPresenterImpl extends BasePresenter<BankTransferItemContract.BankTransferItemView,
        BankTransferItemContract.BankTransferItemRouter, Object> implements BankTransferItemContract.BankTransferItemPresenter {

    public BankTransferItemPresenterImpl(BankTransferItemContract.BankTransferItemView view) {
        super(view);
    }

    @Override
    public void onCancelClicked() {
        mView.showTransfer(mView.getTransfer());
    }

    @Override
    public void onDetailsChanged(CharSequence firstLine, CharSequence secondLine) {
        mView.showDetails(firstLine, secondLine);
    }

    @Override
    public void onConfirmClicked() {
        mView.showTitle(mView.getViewContext().getString(R.string.bank_transfer_item_confirmed, mView.getTransfer().getPayee().getName()));
    }
}
