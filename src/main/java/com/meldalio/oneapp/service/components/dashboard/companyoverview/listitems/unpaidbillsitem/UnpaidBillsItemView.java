/*
 * A text entry labelled with the unpaid bills string, set once in the constructor after the visit
 * call on ServiceScreenVisitor.
 */
package com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.unpaidbillsitem;

import android.content.Context;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LanguageService;
import app.resources.LifecycleEvent;
import app.resources.ServiceBuilder;
import io.reactivex.Observable;

/**
 * The entry to the company's unpaid bills.
 */
public class UnpaidBillsItemView extends TextView {
    /**
     * Both public fields are left unassigned by this class's own code.
     */
    public ServiceBuilder mBuilder;
    public LanguageService mLanguageService;

    public UnpaidBillsItemView(Context context, String companyId, Observable<LifecycleEvent> events) {
        super(context);
        ((ServiceScreenVisitor) ComponentContainer.get()).visit(this);
        setText(R.string.company_unpaid_bills);
    }
}
