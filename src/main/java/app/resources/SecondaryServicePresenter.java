/*
 * Adapts the base service list-item presenter to a secondary dashboard row. The row is wrapped in
 * ItemView, which the base draws on. attach stores the model and this presenter on that wrapper,
 * binds the model's item and subscribes to metadata changes. onServiceDone turns the loaded
 * DashboardConsumption into the row's usage text. The presenter and ItemView share one model: the
 * presenter fills its view model and meta, and ItemView hands that same model to the row on each
 * state change. attach must come before any state callback, because ItemView reads the model and
 * presenter that attach sets.
 */
package app.resources;

import android.content.Context;
import android.graphics.Bitmap;

import com.meldalio.oneapp.core.data.entity.Scene;
import com.meldalio.oneapp.core.utils.ContactService;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;
import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import java.util.List;

/**
 * The presenter of a secondary service row: a service list-item presenter (the base loads the
 * service's consumption and follows its state) whose view draws the row's model.
 */
public class SecondaryServicePresenter extends BaseServiceListItemPresenter<SecondaryServicePresenter.ItemView,
        ServiceListItemContract.ServiceListItemRouter, Object> implements SecondaryServiceContract.Presenter {

    public SecondaryServicePresenter(SecondaryServiceContract.View view, LanguageService languageService,
                                     NameFormatter nameFormatter, ServiceMetaRepository serviceMetaRepository,
                                     ServiceStateCache stateCache) {
        // The row is wrapped so that base calls reach it through ItemView; the router is built
        // from the row's context.
        super(new ItemView(view), new ServiceListItemRouterImpl(view.getViewContext()), languageService, nameFormatter, null, serviceMetaRepository, stateCache);
    }

    @Override
    public void attach(ServiceListItemModel model) {
        // Drops the subscription of any previously attached model first, so a reused row stops
        // following the old service.
        unsubscribe();
        // Both fields are set before bind, because ItemView's callbacks read them and would fail
        // on a null model.
        mView.model = model;
        mView.presenter = this;
        bind(model.item);
        // Passes only metadata objects that are the same instance as this presenter's serviceMeta
        // at the moment each change arrives, and redraws them without animation; the subscription
        // is stored in disposable.
        disposable = serviceMetaRepository.changes().filter(meta -> meta == serviceMeta)
                .subscribe(meta -> processChange(false, meta));
    }

    @Override
    public DashboardConsumptionPriority getPriority() {
        return DashboardConsumptionPriority.SECONDARY;
    }

    @Override
    public void onServiceDone(ServiceItem serviceItem) {
        onServiceDone(false, serviceItem);
    }

    /**
     * Shows the first consumption the dashboard puts first (or the first one) as the row's usage.
     */
    @Override
    public void onServiceDone(boolean animate, ServiceItem serviceItem) {
        ServiceViewModel viewModel = mView.model.viewModel;
        // Cleared first, so a service with no consumptions shows no usage instead of a stale one.
        viewModel.usageValue = null;
        viewModel.usageLabel = null;
        // The item's cache must be a DashboardConsumption here, or the cast throws.
        List<DashboardConsumption.Consumption> consumptions = ((DashboardConsumption) serviceItem.cache).getConsumptions();
        if (consumptions != null && !consumptions.isEmpty()) {
            // Starts from the first entry and takes the first PRIMARY entry if there is one. For
            // [A SECONDARY, B PRIMARY, C PRIMARY] the row shows B; for [A, B], both SECONDARY, it
            // shows A.
            DashboardConsumption.Consumption shown = consumptions.get(0);
            for (DashboardConsumption.Consumption consumption : consumptions) {
                if (consumption.getPriority() == DashboardConsumptionPriority.PRIMARY) {
                    shown = consumption;
                    break;
                }
            }
            // With remaining 5 and unit GB the value reads "5 GB"; the label is the translated
            // USAGE_LEFT text, filled with the name, total and unit.
            viewModel.usageValue = shown.getRemaining() + " " + shown.getUnit();
            viewModel.usageLabel = loadUseCase.translate(Strings.Keys.USAGE_LEFT, shown.getName(), shown.getTotal(),
                    shown.getUnit()).toString();
        }
        mView.model.meta = serviceMeta;
        mView.row.showData(animate, mView.model);
    }

    @Override
    public void onPendingChange(Boolean animate, ServiceItem serviceItem) {
        mView.row.setModel(mView.model);
    }

    @Override
    public void onEvent(Event<Object> event) {
        Logger3.log("SecondaryServicePresenter :: onEvent " + event);
    }

    @Override
    public void loadContact(ServiceViewModel.Contact contact) {
        loadImage(new ContactService.ImageSource(null));
    }

    @Override
    public boolean isRoamingAllowed() {
        return true;
    }

    @Override
    public Integer getNotificationPadding(IServiceNotification notification) {
        return Strings.Dimen.NOTIFICATION_PADDING;
    }

    @Override
    public boolean isNotificationClickable(IServiceNotification notification) {
        // Clickable only when a notification exists and the row's view model carries an action
        // listener.
        return notification != null && mView.model.viewModel.actionListener != null;
    }

    @Override
    public void handlePayload(ItemChange<Object> change) {
        // List payloads redraw with animation, unlike changes from the metadata repository; the
        // new item must be a ServiceItemPayload.
        processChange(true, ((ServiceItemPayload) change.newItem).meta);
    }

    @Override
    public void updatePhoneNumber(Boolean animated, ServiceMeta meta) {
        mView.row.updatePhoneNumber(animated, meta.getFormattedName(refreshUseCase));
    }

    @Override
    public void onRecycle() {
        unsubscribe();
    }

    /**
     * The list-item view the base presenter draws on, drawing the row's model on the row.
     */
    static final class ItemView implements ServiceListItemContract.ServiceListItemView<SecondaryServicePresenter> {
        final SecondaryServiceContract.View row;
        ServiceListItemModel model;
        SecondaryServicePresenter presenter;

        ItemView(SecondaryServiceContract.View row) {
            this.row = row;
        }

        @Override
        public void setLoading(boolean animated) {
            row.setPlaceholderVisible(animated);
        }

        @Override
        public void bindServiceItem(ServiceItem serviceItem) {
            row.setModel(model);
        }

        @Override
        public void showBitmap(Bitmap avatar) {
            row.updateContactBitmap(avatar);
        }

        @Override
        public void showLoading(boolean animated, ServiceItem item) {
            // Copies the presenter's current meta into the model before each loading or error
            // draw, as onServiceDone does before a data draw.
            model.meta = presenter.serviceMeta;
            row.showLoading(animated, model);
        }

        @Override
        public void showError(boolean animated, ServiceItem item) {
            model.meta = presenter.serviceMeta;
            row.showError(animated, model);
        }

        @Override
        public void showServiceItem(ServiceItem serviceItem) {
            row.showData(false, model);
        }

        @Override
        public List<Scene> getScenes() {
            return row.getScenes();
        }

        @Override
        public void setPresenter(SecondaryServicePresenter presenter) {
        }

        @Override
        public Context getViewContext() {
            return row.getViewContext();
        }
    }
}
