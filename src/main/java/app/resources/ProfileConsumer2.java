/*
 * Rx success callback that passes each emitted StreamDataWithMeta to BillSeparatorPresenter's
 * static showProfile along with the held presenter; any other value type fails the cast.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

import io.reactivex.functions.Consumer;

final class ProfileConsumer2 implements Consumer {
    private final BillSeparatorPresenter owner;

    public ProfileConsumer2(BillSeparatorPresenter billSeparatorPresenter) {
        this.owner = billSeparatorPresenter;
    }

    @Override
    public final void accept(Object obj) {
        BillSeparatorPresenter.showProfile(this.owner, (StreamDataWithMeta) obj);
    }
}
