/*
 * When the row is clicked, starts the loading state of the secondary service row given at
 * construction; the clicked View passed to onClick is not used.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;

/**
 * A click on a secondary service row: SecondaryServiceListItemView.startLoading.
 */
public class CardClickAction implements View.OnClickListener {
    private final SecondaryServiceListItemView view;

    public CardClickAction(SecondaryServiceListItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        SecondaryServiceListItemView.startLoading(view);
    }
}
