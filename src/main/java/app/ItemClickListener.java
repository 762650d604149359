/*
 * Turns a tap on a landing card into a call on the hosting activity's presenter, which opens the
 * screen the card's data names.
 */
package app;

import android.view.View;

import com.meldalio.oneapp.core.base.BaseActivity;

import app.resources.BaseItem;
import app.resources.BaseItemAdapter;
import app.resources.ItemData;

/**
 * A click on a settings landing card: the landing's presenter opens the card's screen.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final BaseItemAdapter adapter;
    private final BaseItem item;

    public ItemClickListener(BaseItemAdapter adapter, BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a BaseActivity whose presenter is a SettingsPresenter, and
        // the item's data must be ItemData; otherwise these casts throw ClassCastException.
        Object presenter = ((BaseActivity<?>) adapter.getContext()).getMPresenter();
        ((SettingsContract.SettingsPresenter) presenter).onItemClicked((ItemData) item.getData());
    }
}
