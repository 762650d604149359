/*
 * Drives the rows of a service's call sequences from the detail the interactor delivers. onCreate
 * asks the view to load and starts the interactor. showDetail stores the detail's list and shows
 * one ENABLED row per sequence. Toggling a sequence sets its row to LOADING, and showSequence or
 * showServiceState set it back to ENABLED. Those two find sequences by id in the stored list, so
 * before showDetail has run they match nothing.
 */
package app.resources;

import android.app.Activity;

import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequenceDetail;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of a service's call sequences: it loads them through the interactor
 * (CallSequenceDetailPresenter) and switches one on or off, its row in progress meanwhile.
 */
public final class CallSequencePresenterImpl extends BasePresenter<CallSequenceContracts.CallSequencePresenter, BaseRouter, CallSequenceContracts.ServiceStatePresenter>
        implements CallSequenceContracts.CallSequenceView {
    private List<CallSequence> sequences = new ArrayList<>();

    public CallSequencePresenterImpl(CallSequenceContracts.CallSequencePresenter view, CallSequenceContracts.ServiceStatePresenter interactor) {
        super(view, new BaseRouter(view.getViewContext()), interactor);
    }

    @Override
    public void onCreate() {
        mView.loadSequences();
        mInteractor.init();
    }

    @Override
    public void setSequenceActive(CallSequence sequence, boolean active) {
        // showSequence and showServiceState are the only calls in this class that return a row to
        // ENABLED.
        mView.showRowStatus(CallSequenceRowView.RowStatus.LOADING, sequence);
        mInteractor.changeServiceState(sequence.getId(), active ? ValueAddedService.State.ACTIVE : ValueAddedService.State.INACTIVE);
    }

    @Override
    public void showSequence(CallSequence sequence) {
        // Replaces every entry with the same id in place; an unknown id changes nothing, yet its
        // row is still set to ENABLED below.
        for (int i = 0; i < sequences.size(); i++) {
            if (sequences.get(i).getId().equals(sequence.getId())) {
                sequences.set(i, sequence);
            }
        }
        mView.showRowStatus(CallSequenceRowView.RowStatus.ENABLED, sequence);
    }

    @Override
    public void navigateBack() {
        ((Activity) mView.getViewContext()).finish();
    }

    /** The change failed: the row shows the sequence as it was, and the error. */
    @Override
    public void showServiceState(ValueAddedService.State state, String id) {
        // The error is shown even when no stored sequence has this id.
        for (CallSequence sequence : sequences) {
            if (sequence.getId().equals(id)) {
                mView.showRowStatus(CallSequenceRowView.RowStatus.ENABLED, sequence);
            }
        }
        mView.showError(mView.getViewContext().getString(app.R.string.call_sequence_change_failed));
    }

    @Override
    public void showDetail(CallSequenceDetail detail) {
        // Keeps the returned list itself, which showSequence later writes into.
        sequences = detail.getCallSequences();
        ArrayList<BaseItem<?>> items = new ArrayList<>();
        for (CallSequence sequence : sequences) {
            items.add(new BaseItem<>(new CallSequenceRowView.RowModel(CallSequenceRowView.RowStatus.ENABLED, sequence, false)));
        }
        // Loading is hidden before the rows are handed to the view.
        mView.showLoading(false);
        mView.showItems(items);
    }

    @Override
    public String getServiceId() {
        return mView.getSequenceNumber();
    }

    @Override
    public ConsentStream<CallSequenceDetail> getDetailTransformer() {
        // initialize runs on every call, before create.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), new Action("Action.ResetHost"), true);
    }
}
