/*
 * Hands the SlaveSimInfo emitted by a load request to the interactor's presenter via showInfo; a
 * value of any other type fails the cast.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;

import io.reactivex.functions.Consumer;

final class SlaveSimInfoConsumer implements Consumer {
    private final SlaveSimInteractorImpl interactor;

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.showInfo((SlaveSimInfo) obj);
    }

    public SlaveSimInfoConsumer(SlaveSimInteractorImpl slaveSimInteractorImpl) {
        this.interactor = slaveSimInteractorImpl;
    }
}
