package app.resources;

import java.util.List;

import io.reactivex.Single;

/**
 * A services card of the Magenta upgrade: the profile's services to select, or the selected
 * services with their eligibility.
 */
public final class ServicesContract {

    private ServicesContract() {
    }

    public interface View extends BaseView2<Presenter>, SubmitWidget {
        MagentaUpgradeRequest getModel();

        /**
         * The services with their eligibility; null for the card that selects them.
         */
        List<MagentaOfferService> getServices();

        WidgetConfig getConfig();

        SubmitListener getSubmitListener();

        void setItems(List<BaseItem> items);

        void appendItems(List<BaseItem> items);

        void showEmptyMessage();

        void showList();
    }

    public interface Presenter extends BaseView {
        void onSubmit();

        void onActionClick();

        void setItemChecked(String id, boolean checked);

        Single<List<ServiceModel>> getSelectedServices();
    }
}
