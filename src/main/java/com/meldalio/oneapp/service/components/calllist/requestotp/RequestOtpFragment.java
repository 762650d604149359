/*
 * Requests a one-time PIN for the host activity's service and, once the request succeeds, moves on
 * to the PIN entry screen. A tap on send builds a service-context, phone-number Pin that carries
 * the host's service id. It sends that Pin through ServiceDataManager on the io scheduler and
 * handles the answer on the main thread. The Pin that comes back is stored on CallListActivity,
 * where VerifyOtpFragment reads it, so this screen must run first. Every request lives in one
 * CompositeDisposable, which is cleared on destroy.
 */
package com.meldalio.oneapp.service.components.calllist.requestotp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.CallListActivity;
import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpFragment;
import com.meldalio.oneapp.service.data.ServiceDataManager;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.Logger3;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the one-time PIN that opens the call list; the server sends it by SMS.
 */
public class RequestOtpFragment extends Fragment {
    /**
     * Not assigned in this class; it must be set before the first tap on send, or the handler
     * fails with a NullPointerException.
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
        View view = inflater.inflate(R.layout.call_list_request_otp, container, false);
        View error = view.findViewById(R.id.call_list_otp_error);
        view.findViewById(R.id.call_list_otp_send).setOnClickListener(button -> {
            // The cast is checked only when send is tapped: the fragment must be hosted by
            // CallListActivity, which supplies the service id and receives the resulting Pin.
            CallListActivity host = (CallListActivity) requireActivity();
            // The third argument is null, and only the service id is added before sending; the
            // code itself stays unset here and is filled in on the verify screen.
            Pin pin = new Pin(Pin.Context.SERVICE, Pin.ServiceType.PHONE_NUMBER, null);
            pin.setServiceId(host.getServiceId());
            // Hides the error from an earlier failed attempt, so a retry starts with no error
            // shown.
            error.setVisibility(View.GONE);
            disposables.add(mServiceDataManager.validate(pin)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sent -> {
                        // The Pin emitted by validate replaces the host's, and that object is the
                        // one the verify screen fills with the typed code.
                        host.pin = sent;
                        host.show(new VerifyOtpFragment());
                    }, throwable -> {
                        // On failure the screen stays and shows the error, so the user can tap
                        // send again.
                        Logger3.log(throwable);
                        error.setVisibility(View.VISIBLE);
                    }));
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Clearing disposes any request still in flight, so its callbacks never reach views that
        // are gone; clear, unlike dispose, leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }
}
