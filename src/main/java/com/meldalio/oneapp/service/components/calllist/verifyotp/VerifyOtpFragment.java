/*
 * Confirms the typed PIN against the Pin that RequestOtpFragment left on CallListActivity, then
 * loads the service's product details and opens CallListScreen. The verify button writes the text
 * field into host.pin and calls verify. Only after verify succeeds does it chain getProductDetails
 * for the host's service id, storing the product on the host before the confirmed Pin is passed
 * on. Both calls run on the io scheduler with results on the main thread, and a failure in either
 * one shows the error view.
 */
package com.meldalio.oneapp.service.components.calllist.verifyotp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.service.components.calllist.CallListActivity;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.data.ServiceDataManager;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.Logger3;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Takes the PIN the SMS brought and has the server confirm it; a confirmed PIN opens the call list
 * of the service, whose details are read with it. A wrong PIN is told and may be entered again.
 */
public class VerifyOtpFragment extends Fragment {
    /**
     * Not assigned in this class; it must be set before the verify button is tapped.
     */
    public ServiceDataManager mServiceDataManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_list_verify_otp, container, false);
        EditText code = view.findViewById(R.id.call_list_otp_code);
        View error = view.findViewById(R.id.call_list_otp_error);
        view.findViewById(R.id.call_list_otp_verify).setOnClickListener(button -> {
            CallListActivity host = (CallListActivity) requireActivity();
            // host.pin must already exist, set by the request screen; the field's text, even when
            // empty, is sent as typed without any check here.
            host.pin.setPIN(code.getText().toString());
            error.setVisibility(View.GONE);
            // flatMap makes the product lookup wait for a successful verify; if verify fails,
            // getProductDetails is never called.
            disposables.add(mServiceDataManager.verify(host.pin)
                    .flatMap(confirmed -> mServiceDataManager.getProductDetails(host.getServiceId()).map(product -> {
                        // The product is stored on the host inside map, on the io thread, so it is
                        // in place before the main-thread subscriber shows the call list.
                        host.product = product;
                        // Returning the confirmed Pin keeps the verify result as the chain's
                        // value, rather than the product.
                        return confirmed;
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(confirmed -> {
                        // Replaces the host's Pin with the confirmed one before the call list
                        // opens.
                        host.pin = confirmed;
                        host.show(new CallListScreen());
                    }, throwable -> {
                        Logger3.log(throwable);
                        // A failure from either step shows the same error, and the field keeps its
                        // text so the user can correct it and retry.
                        error.setVisibility(View.VISIBLE);
                    }));
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Drops any verify or product load still running, so no callback reaches a destroyed
        // screen.
        disposables.clear();
        super.onDestroy();
    }
}
