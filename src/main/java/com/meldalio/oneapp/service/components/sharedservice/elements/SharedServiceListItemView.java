/*
 * Builds one row of a shared-service list: a text line with the party's name and formatted number,
 * and a remove button only when the item is deletable. The deletable flag also picks the string
 * resource, user or owner. A tap on remove gives the presenter a new SharedService built from the
 * item's asset id, asset label and data.
 */
package com.meldalio.oneapp.service.components.sharedservice.elements;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.profile.SharedService;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.NameFormatter;
import app.resources.RelatedPartyItem;
import app.resources.SharedServiceContract;

/**
 * A party with access to a service: the owner, or a user whose access may be removed.
 */
public class SharedServiceListItemView extends LinearLayout {
    /**
     * Never assigned in this class. The constructor calls format on it right after the dispatch
     * call, so it must be set by then or building the text fails.
     */
    public NameFormatter mPhoneNumberTool;

    public SharedServiceListItemView(Context context, RelatedPartyItem item, SharedServiceContract.Model presenter) {
        super(context);
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        TextView name = new TextView(context);
        name.setText(context.getString(item.deletable ? R.string.shared_service_user : R.string.shared_service_owner,
                item.getData().getName(), mPhoneNumberTool.format(item.assetId)));
        addView(name);
        if (item.deletable) {
            Button remove = new Button(context);
            remove.setText(R.string.shared_service_remove);
            remove.setOnClickListener(v -> presenter.removeService(new SharedService(item.assetId, item.assetLabel, item.getData())));
            addView(remove);
        }
    }
}
