/*
 * Composes a row in code: a horizontal content strip holding an optional icon and a
 * ContactDisplayView that takes the remaining width, then a thin divider beneath. setContactInfo
 * forwards the contact to the display view without a click callback and shows the icon only for a
 * non-null, non-zero resource id. The child views get fixed ids so callers can look them up, and
 * findCachedViewById keeps those lookups in a map that lives as long as the row.
 */
package com.meldalio.oneapp.core.widgets.adapters.cardlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.telekomme.R;

/**
 * List row for one contact: an icon, the contact's name and number, and a divider below.
 */
public class ContactListItemView extends LinearLayout {

    private LinearLayout content;
    private ImageView iconView;
    private ContactDisplayView displayView;
    private View divider;
    private final SparseArray<View> viewCache = new SparseArray<>();

    public ContactListItemView(Context context) {
        super(context);
        init();
    }

    public ContactListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        content = new LinearLayout(getContext());
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(getContext());
        iconView.setId(R.id.contact_list_item_icon);
        iconView.setVisibility(View.GONE);
        // Sizes are given in dp and scaled by density: at density 2 the icon is 80 px square with
        // a 24 px gap before the text.
        int iconSize = Math.round(40 * getResources().getDisplayMetrics().density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMarginEnd(Math.round(12 * getResources().getDisplayMetrics().density));
        content.addView(iconView, iconParams);
        displayView = new ContactDisplayView(getContext());
        displayView.setId(R.id.contact_list_item_display);
        // Zero width with weight 1 lets the contact text take all space left of the icon, so its
        // width is bounded by the row.
        content.addView(displayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(getContext());
        divider.setId(R.id.contact_list_item_divider);
        divider.setBackgroundColor(0x1F000000);
        // At least 1 px tall, so the divider does not vanish when the density rounds to 0, that is
        // below 0.5.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, Math.round(getResources().getDisplayMetrics().density))));
    }

    /** Shows the contact; its icon is shown when it has one. */
    public void setContactInfo(ContactDisplayView.ContactInfo info) {
        // No callback is passed, so the display view itself never handles a tap.
        displayView.bind(info, null);
        Integer icon = info != null ? info.getIconResId() : null;
        if (icon != null && icon != 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            // Clearing the drawable keeps a row that is given another contact from showing the
            // previous icon.
            iconView.setImageDrawable(null);
            iconView.setVisibility(View.GONE);
        }
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        content.setPadding(left, top, right, bottom);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** findViewById that remembers each view it found. */
    public View findCachedViewById(int id) {
        // Only found views are stored; a miss is looked up again on every call, and a cached view
        // stays in the map even if it later leaves the row.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
