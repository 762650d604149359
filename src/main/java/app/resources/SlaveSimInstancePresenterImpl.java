/*
 * Drives one SIM instance's details screen. The instance shown is always read back from the view
 * through getInstance. Deactivation first sets the view's deactivate state to (false, true) and
 * then asks the interactor. hideProgress and showInstance later set it back to (true, false).
 * Deactivated and edited instances are both passed to the list fragment's presenter through
 * onInstanceUpdated. Edits keep the details screen open, while a deactivation dismisses the top
 * fragment.
 */
package app.resources;

import app.resources.SlaveSimInstanceContract.SlaveSimInstanceInteractor;
import app.resources.SlaveSimInstanceContract.SlaveSimInstancePresenter;
import app.resources.SlaveSimInstanceContract.SlaveSimInstanceRouter;
import app.resources.SlaveSimInstanceContract.SlaveSimInstanceView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of one SIM card's details: it opens the edit of its name or label and deactivates it,
 * and tells the list's presenter of the changed card.
 */
public final class SlaveSimInstancePresenterImpl extends BasePresenter<SlaveSimInstanceView, SlaveSimInstanceRouter, SlaveSimInstanceInteractor> implements SlaveSimInstancePresenter {
    /**
     * Its mPresenter is read each time an instance changes, so it must be set before a
     * deactivation or edit completes.
     */
    private final BaseFragment<SlaveSimContract.SlaveSimPresenter> listFragment;

    public SlaveSimInstancePresenterImpl(SlaveSimInstanceView view, SlaveSimInstanceRouter router, SlaveSimInstanceInteractor interactor,
                                         BaseFragment<SlaveSimContract.SlaveSimPresenter> listFragment) {
        super(view, router, interactor);
        this.listFragment = listFragment;
    }

    /** editingName is passed through to the edit dialog. */
    public void onEditClicked(boolean editingName) {
        mRouter.openEditDialog(mView.getInstance(), editingName, mView.getFragment());
    }

    public void onDeactivateClicked() {
        // The view state changes before the request starts. The request itself uses the instance
        // read again from the view.
        mView.setDeactivateState(mView.getInstance(), false, true);
        mInteractor.deactivateInstance(mView.getInstance());
    }

    @Override
    public ConsentStream<InstanceService> getDeactivateTransformer() {
        // initialize runs before every create call, each time a transformer is requested.
        DetailsViewFactory.initialize();
        return DetailsViewFactory.create(mView.getViewContext(), null, Schedulers.io(), new Action("Action.ResetHost"), true);
    }

    @Override
    public void hideProgress() {
        mView.setDeactivateState(mView.getInstance(), true, false);
    }

    /** The list drops the deactivated card and the details close. */
    @Override
    public void onInstanceDeactivated(InstanceService instanceService) {
        // The list is updated before the details are dismissed. The next line casts the router to
        // BaseRouter, so the router given to the constructor must be one.
        listFragment.mPresenter.onInstanceUpdated(instanceService);
        ((BaseRouter) mRouter).mFragmentCallback.dismissTopFragment();
    }

    @Override
    public void onInstanceEdited(InstanceService instanceService) {
        // Unlike deactivation, an edit refreshes the open details and then updates the list with
        // the same instance.
        showInstance(instanceService);
        listFragment.mPresenter.onInstanceUpdated(instanceService);
    }

    @Override
    public void showInstance(InstanceService instanceService) {
        // Sets the deactivate state for the given instance with the same (true, false) pair that
        // hideProgress uses for the view's own instance.
        mView.setDeactivateState(instanceService, true, false);
    }
}
