/*
 * RxJava consumer that casts each emitted item to AppCardButton and hands it to
 * ManageServiceActivity.bindButton together with the captured activity.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppCardButton;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

import io.reactivex.functions.Consumer;

public final class ManageServiceButtonConsumer implements Consumer {
    private final ManageServiceActivity activity;

    public ManageServiceButtonConsumer(ManageServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void accept(Object item) {
        // An item of any other type throws ClassCastException here.
        ManageServiceActivity.bindButton(this.activity, ((AppCardButton) item));
    }
}
