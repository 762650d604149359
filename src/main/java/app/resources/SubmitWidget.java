package app.resources;

import java.util.List;

import app.ServicesCard;
import io.reactivex.Single;

/**
 * A card of the Magenta upgrade screens whose services the screen's submit goes on with.
 */
public interface SubmitWidget extends ServicesCard, UpgradeCard {

    /**
     * Told whether the card's selection allows the screen's submit.
     */
    interface SubmitListener {
        void onSubmitBtnEnabledStateChange(boolean enabled);
    }

    SubmitWidget setConfig(WidgetConfig config);

    void submit();

    void setOnSubmitBtnEnabledStateChangeListener(SubmitListener listener);

    Single<List<ServiceModel>> getSelectedServices();
}
