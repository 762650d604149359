/*
 * Forwards a tap on an addon row to the category-addon presenter, passing the addon held in the
 * row data captured at construction. The presenter is fetched from the adapter's fragment on every
 * click rather than stored.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;

public final class AddonOptionClickListener implements View.OnClickListener {

    private final CategoryAddonFragment.ItemAdapter fragmentCallback;
    private final AddonRow.Data option;

    @Override
    public final void onClick(View view) {
        ((CategoryAddonContract.Presenter) CategoryAddonFragment.getPresenterForAddon(fragmentCallback.fragment))
                .onAddonClicked(option.getAddon());
    }

    public AddonOptionClickListener(CategoryAddonFragment.ItemAdapter fragmentCallback, AddonRow.Data option) {
        this.fragmentCallback = fragmentCallback;
        this.option = option;
    }
}
