/*
 * A card view built in code for one top-up. The constructor stores the expiry flag, calls the
 * screen visitor and inflates the card layout into itself. bind then fills in the amount, the
 * formatted day with the payment channel, and, when both the flag and the item allow, the expiry
 * date. bind relies on the two injected services.
 */
package com.meldalio.oneapp.service.components.balancedetails.topUpHistory.cardListItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;

import org.joda.time.DateTime;

import javax.inject.Inject;

import app.R;
import app.resources.Bindable;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.DateFormatUtil;
import app.resources.LanguageService;

/**
 * The card of one top-up: its amount, day and way of payment, and, where the settings show it,
 * until when its credit may be spent.
 */
public class TopupHistoryCardItemView extends LinearLayout implements Bindable {
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public DateFormatUtil mDateFormatUtil;

    /**
     * Fixed when the card is created.
     */
    private final boolean showExpiryDate;

    public TopupHistoryCardItemView(Context context, boolean showExpiryDate) {
        super(context);
        this.showExpiryDate = showExpiryDate;
        ((ServiceScreenVisitor) ComponentContainer.get()).open(this);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById in bind finds them.
        LayoutInflater.from(context).inflate(R.layout.topup_history_card, this, true);
    }

    @Override
    public void bind(Object data) {
        // The data must be a TopupHistoryItem, or the cast throws ClassCastException.
        TopupHistoryResponse.TopupHistoryItem item = (TopupHistoryResponse.TopupHistoryItem) data;
        ((TextView) findViewById(R.id.topup_history_amount)).setText(
                mLanguageService.getString(R.string.topup_history_amount, item.getAmount(), item.getCurrency()));
        ((TextView) findViewById(R.id.topup_history_details)).setText(mLanguageService.getString(R.string.topup_history_details,
                mDateFormatUtil.format("dd.MM.yyyy", DateTime.parse(item.getDate())), item.getChannel()));
        TextView expiry = findViewById(R.id.topup_history_expiry);
        // Expiry is shown only when the flag is on and the item has an expiry date; a null date
        // hides it even with the flag on.
        boolean expires = showExpiryDate && item.getExpiryDate() != null;
        // Visibility is set on every bind, so a card that showed an expiry and is rebound to an
        // item without one hides it.
        expiry.setVisibility(expires ? View.VISIBLE : View.GONE);
        if (expires) {
            // Parsed and formatted the same way as the top-up day above.
            expiry.setText(mLanguageService.getString(R.string.topup_history_expiry,
                    mDateFormatUtil.format("dd.MM.yyyy", DateTime.parse(item.getExpiryDate()))));
        }
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // The padding is applied to the whole card.
        setPadding(left, top, right, bottom);
    }
}
