package com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.ictservicesitem;

import android.content.Context;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.LifecycleEvent;
import io.reactivex.Observable;

/**
 * The entry to the company's ICT services (of the asset it administers).
 */
public class ICTServicesItemView extends TextView {

    public ICTServicesItemView(Context context, String companyId, String assetId, Observable<LifecycleEvent> events) {
        super(context);
        setText(R.string.company_ict_services);
    }
}
