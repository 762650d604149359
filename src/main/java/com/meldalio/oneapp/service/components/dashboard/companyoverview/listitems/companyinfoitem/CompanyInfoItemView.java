/*
 * Shows the given company name as plain text, set once in the constructor and not changed later by
 * this class.
 */
package com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.companyinfoitem;

import android.content.Context;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.LifecycleEvent;
import io.reactivex.Observable;

/**
 * The company's name, first in its card of the overview.
 */
public class CompanyInfoItemView extends TextView {

    public CompanyInfoItemView(Context context, String name, String companyId, Observable<LifecycleEvent> events) {
        super(context);
        setText(name);
    }
}
