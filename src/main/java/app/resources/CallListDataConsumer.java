package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import io.reactivex.functions.Consumer;

/**
 * Hands each state of the call list stream to the pagination interactor.
 */
final class CallListDataConsumer implements Consumer {
    private final CallListPaginationInteractorImpl interactor;

    CallListDataConsumer(CallListPaginationInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        CallListPaginationInteractorImpl.handleCallListData(this.interactor, (StreamDataWithMeta) obj);
    }
}
