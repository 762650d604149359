package app.resources;

import android.view.View;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements.ServiceSelectListItemView;

/**
 * A click on a service row selects the service, or leaves it out again.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final ServiceSelectListItemView view;

    public ItemClickListener(ServiceSelectListItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        view.setChecked(!view.isSelected());
    }
}
