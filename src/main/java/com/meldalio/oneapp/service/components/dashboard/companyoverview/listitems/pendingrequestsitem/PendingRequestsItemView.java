package com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.pendingrequestsitem;

import android.content.Context;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.LifecycleEvent;
import io.reactivex.Observable;

/**
 * The entry to the company's pending requests (its admin party approves them).
 */
public class PendingRequestsItemView extends TextView {

    public PendingRequestsItemView(Context context, String companyId, String adminPartyId, Observable<LifecycleEvent> events) {
        super(context);
        setText(R.string.company_pending_requests);
    }
}
