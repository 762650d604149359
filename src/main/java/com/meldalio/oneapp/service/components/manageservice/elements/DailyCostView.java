/*
 * A text view showing a daily cost's amount and currency through the DAILY_COST string.
 */
package com.meldalio.oneapp.service.components.manageservice.elements;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldalio.oneapp.service.data.entities.service.details.DailyCost;

import app.resources.Strings;

/**
 * A service's daily cost, under its row.
 */
public class DailyCostView extends AppCompatTextView {
    public static final int TYPE_ROW = 0;
    private int viewType = TYPE_ROW;

    public DailyCostView(Context context) {
        super(context);
        // Horizontal padding is the dimension and vertical padding half of it by integer division:
        // 16px gives 16 left and right and 8 top and bottom; 15px gives 7 top and bottom.
        int padding = getResources().getDimensionPixelSize(Strings.Dimen.PADDING_END);
        setPadding(padding, padding / 2, padding, padding / 2);
    }

    public static int defaultViewType() {
        return TYPE_ROW;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setData(DailyCost dailyCost) {
        setText(getResources().getString(Strings.Keys.DAILY_COST, dailyCost.getAmount(), dailyCost.getCurrency()));
    }
}
