/*
 * List row with a label, an optional name and a checkbox for choosing one service. The checkbox
 * listener registered at construction is separate from the single CheckedListener a caller sets.
 * notifyChecked forwards a state only to that caller listener and drops it when none is set. bind
 * fills label and name from a MagentaService, while the checked state is driven from outside
 * through setChecked.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;

import app.resources.Bindable;
import app.resources.BaseItem;
import app.resources.MagentaService;
import app.resources.Resources;

public class ServiceSelectListItemView extends LinearLayout implements Bindable {

    @BindView(Resources.Id.CONTAINER)
    ViewGroup mContainer;

    @BindView(Resources.Id.LABEL_TEXT)
    TextView mLabelText;

    @BindView(Resources.Id.NAME_TEXT)
    TextView mNameText;

    @BindView(Resources.Id.CHECKBOX)
    AppCheckbox mCheckbox;

    protected CheckedListener listener;

    public ServiceSelectListItemView(Context context) {
        super(context);

        View view = inflate(context, Resources.Layout.SERVICE_SELECT_ITEM, this);
        ButterKnife.bind(view);
        // Registered only in the constructor, so a reused row keeps this single registration
        // across binds.
        mCheckbox.listeners.add(new CheckedChangeListener(this));
    }

    @Override
    public void setContentPadding(int padLeft, int padTop, int padRight, int padBottom) {
        mContainer.setPadding(padLeft, padTop, padRight, padBottom);
    }

    public void setLabel(CharSequence label) {
        mLabelText.setText(label);
    }

    public void setName(CharSequence label) {
        mNameText.setText(label);
    }

    /**
     * Overrides View.isSelected to report the checkbox state, so anything asking for the row's
     * selected state gets the checkbox value instead of the framework's selection flag.
     */
    @Override
    public boolean isSelected() {
        return mCheckbox.checked;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setCheckedListener(CheckedListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean isChecked) {
        mCheckbox.setChecked(isChecked);
    }

    public final void notifyChecked(boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(isChecked);
        }
    }

    @Override
    public final void bind(Object data) {
        MagentaService item = (MagentaService) data;

        if (item != null) {
            setLabel(item.getLabel());

            // An empty name string is still shown; only null hides the name line.
            if (item.getName() != null) {
                setName(item.getName());
                mNameText.setVisibility(VISIBLE);
            } else {
                mNameText.setVisibility(GONE);
            }
        }
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void setItemState(BaseItem.ItemState state) {
    }

    public interface CheckedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
