/*
 * Turns a click on a link in spanned HTML text into an item selection on the add-on item view,
 * passing only the link's name.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.components.buyaddon.orderitem.AddonItemView;

public final class AddonItemClickListener implements HtmlTextSpanner.LinkClickListener {
    private final AddonItemView view;

    public AddonItemClickListener(AddonItemView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(View linkView, String name, String link) {
        // The clicked view and the link target are ignored; the link name alone picks the item.
        AddonItemView.selectItem(view, name);
    }
}
