package app.resources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ServicesListContract;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * A services card of the Magenta upgrade. With services given it lists them with their
 * eligibility; else it loads the profile's services that can take the offer, to be selected.
 * The card's host is told whether the selection allows its submit.
 */
public final class ServicesPresenter extends BasePresenter<ServicesContract.View, BaseCmdFactory, ServicesRepository>
        implements ServicesContract.Presenter {
    private final List<ServiceSelectItem> rows = new ArrayList<>();
    private final Map<String, MagentaService> selected = new LinkedHashMap<>();

    public ServicesPresenter(ServicesContract.View view, ServicesRepository repository, LanguageService languageService) {
        super(view, null, repository);
    }

    /**
     * The card loads as soon as it follows its screen, which may add it after the screen was
     * created.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        if (mView.getServices() != null) {
            List<BaseItem> items = new ArrayList<>();
            for (MagentaOfferService service : mView.getServices()) {
                BaseItem<MagentaOfferService> item = new BaseItem<>(service);
                item.setLayoutId(Resources.Layout.SERVICE_ELIGIBILITY_ITEM);
                items.add(item);
            }
            showItems(items);
        } else {
            mCompositeDisposable.add(mInteractor.getServices(mView.getModel().getProductOfferId())
                    .compose(DetailsViewFactory.<List<MagentaService>>create(mView.getViewContext(), null, Schedulers.io(), null))
                    .subscribe(this::showServices, ErrorLogger::log));
        }
    }

    private void showServices(List<MagentaService> services) {
        rows.clear();
        for (MagentaService service : services) {
            rows.add(new ServiceSelectItem(service));
        }
        showItems(new ArrayList<>(rows));
    }

    private void showItems(List<BaseItem> items) {
        if (items.isEmpty()) {
            mView.showEmptyMessage();
        } else {
            mView.setItems(items);
            mView.showList();
        }
    }

    @Override
    public void setItemChecked(String id, boolean checked) {
        for (ServiceSelectItem row : rows) {
            if (row.getService().getId().equals(id)) {
                row.selected = checked;
                if (checked) {
                    selected.put(id, row.getService());
                } else {
                    selected.remove(id);
                }
            }
        }
        onSubmit();
    }

    /**
     * Tells the host whether the selection allows its submit.
     */
    @Override
    public void onSubmit() {
        if (mView.getSubmitListener() != null) {
            mView.getSubmitListener().onSubmitBtnEnabledStateChange(!selected.isEmpty());
        }
    }

    @Override
    public Single<List<ServiceModel>> getSelectedServices() {
        return Single.fromCallable(() -> new ArrayList<ServiceModel>(selected.values()));
    }

    /**
     * The action of an empty card: connecting a service on the list's screen.
     */
    @Override
    public void onActionClick() {
        if (mView.getViewContext() instanceof ServicesListContract.ServicesView) {
            ((ServicesListContract.ServicesView) mView.getViewContext()).onAddServiceClick();
        }
    }
}
