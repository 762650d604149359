/*
 * Lists a service's value-added services as one text row each, on or off. onCreateView returns the
 * empty list at once. ServiceApi's request runs on the io scheduler, and its result adds rows on
 * the main thread. A failure adds a single error row instead. Pending work is cleared when the
 * view is destroyed, so a late answer adds nothing to a dead view.
 */
package com.meldalio.oneapp.service.components.valueaddedservicelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceApi;
import app.resources.ServiceScreenVisitor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The value-added services of a service (argument serviceId), each with its state, as ServiceApi's
 * getValueAddedServices lists them. The first commit holds only this name (ServiceScreenVisitor's
 * dispatch) and that call.
 */
public class ValueAddedServiceListFragment extends Fragment {
    /**
     * Read in onCreateView after dispatch(this) in onCreate; a null value there throws
     * NullPointerException.
     */
    public ServiceApi mServiceApi;
    /**
     * One container for each fragment instance; clear() rather than dispose() leaves it usable
     * when the view is made again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here (false): the fragment manager attaches the returned view.
        ViewGroup list = (ViewGroup) inflater.inflate(R.layout.vas_list, container, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing serviceId key passes null on to the request.
        disposables.add(mServiceApi.getValueAddedServices(requireArguments().getString("serviceId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(services -> {
                    for (ValueAddedService service : services.getValueAddedServices()) {
                        // Only the ACTIVE state gives the "on" string; every other state counts as
                        // off. Example: an ACTIVE service gives vas_list_on with its name.
                        addRow(list, getString(service.getState() == ValueAddedService.State.ACTIVE
                                ? R.string.vas_list_on : R.string.vas_list_off, service.getName()));
                    }
                }, error -> addRow(list, getString(R.string.vas_list_error))));
        // Returned before any answer, so the rows arrive later.
        return list;
    }

    private static void addRow(ViewGroup list, String text) {
        // Static, so it takes its context from the list and holds no reference to the fragment.
        TextView row = new TextView(list.getContext());
        row.setText(text);
        list.addView(row);
    }

    @Override
    public void onDestroyView() {
        // Clearing before super stops pending requests, so no callback adds rows after the view is
        // gone.
        disposables.clear();
        super.onDestroyView();
    }
}
