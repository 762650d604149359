/*
 * Fills the inflated container on each bind, rebuilding its rows from scratch so a reused view
 * never keeps tiles of an earlier list.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;

import java.util.List;

/**
 * The tiles of a campaign, one under another, each showing its benefit's title; a click on a tile
 * goes to the listener.
 */
@SuppressLint("ViewConstructor")
public final class BenefitTilesView extends FrameLayout implements Bindable {
    private final BenefitContract.BenefitItemClickListener listener;

    public BenefitTilesView(Context context, BenefitContract.BenefitItemClickListener listener) {
        super(context);
        this.listener = listener;
        inflate(context, R.layout.benefit_tiles, this);
    }

    @Override
    public void bind(Object data) {
        LinearLayout tiles = findViewById(R.id.tiles);
        // Clearing first keeps a rebound view from stacking the new tiles under the old ones.
        tiles.removeAllViews();
        // The data must be a list whose elements are IBenefitItem; anything else fails the casts
        // with ClassCastException.
        for (Object item : (List<?>) data) {
            IBenefitItem tile = (IBenefitItem) item;
            // Inflated without attaching so the container's layout params apply, then added by
            // hand.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.benefit_tile, tiles, false);
            view.setText(tile.getTitle());
            view.setOnClickListener(v -> listener.onItemClick(tile));
            tiles.addView(view);
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
    }
}
