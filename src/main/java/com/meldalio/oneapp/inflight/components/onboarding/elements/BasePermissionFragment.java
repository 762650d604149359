/*
 * The allow button starts a runtime request for fine location through PermissionChecker, and its
 * result decides between the success screen and ManualPermissionsDialog. The dialog lives in the
 * child fragment manager under its TAG, which is where onCreateView finds it again after
 * recreation. The pending request is disposed together with the view.
 */
package com.meldalio.oneapp.inflight.components.onboarding.elements;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.ComponentContainer;
import app.resources.InFlightLandingFactory;
import com.meldalio.oneapp.inflight.di.InFlightComponent;
import com.meldalio.telekomme.R;
import io.reactivex.disposables.Disposable;

/**
 * Asks for the location permission that in-flight Wi-Fi needs to find the on-board network. Granted,
 * it opens the onboarding's success; refused, the manual-permissions dialog sends the user to the
 * app's settings.
 */
public class BasePermissionFragment extends Fragment {
    public InFlightLandingFactory mInFlightBuilder;
    /**
     * Subscription of the latest permission request, disposed in onDestroyView.
     */
    private Disposable mRequest;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((InFlightComponent) ComponentContainer.get()).inject(this);
        View view = inflater.inflate(R.layout.inflight_permission, container, false);
        view.findViewById(R.id.inflight_permission_allow).setOnClickListener(v -> requestPermission());
        // A dialog that the fragment manager recreated (after a rotation) gets its settings listener again.
        ManualPermissionsDialog shown = (ManualPermissionsDialog) getChildFragmentManager().findFragmentByTag(ManualPermissionsDialog.TAG);
        if (shown != null) {
            shown.setOnSettingsClickListener(this::openAppSettings);
        }
        return view;
    }

    /**
     * Takes a View so it fits View.OnClickListener as a method reference; the package: URI opens
     * this app's own details page in the system settings, where the permission can be granted by
     * hand.
     */
    private void openAppSettings(View view) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null)));
    }

    private void requestPermission() {
        mRequest = new app.resources.PermissionChecker(requireActivity())
                .requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Finishing the onboarding activity keeps Back on the success screen from
                        // returning to the permission step.
                        startActivity(InFlightLandingFactory.createOnBoardingSuccessIntent(requireContext()));
                        requireActivity().finish();
                    } else {
                        ManualPermissionsDialog dialog = new ManualPermissionsDialog();
                        dialog.setOnSettingsClickListener(this::openAppSettings);
                        // Shown under ManualPermissionsDialog.TAG so that onCreateView can look it
                        // up after the fragment is recreated.
                        dialog.show(getChildFragmentManager(), ManualPermissionsDialog.TAG);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Null until the allow button was first pressed; disposing keeps the result callback,
        // which calls requireContext and the child fragment manager, from running once the view is
        // gone.
        if (mRequest != null) {
            mRequest.dispose();
        }
        super.onDestroyView();
    }
}
