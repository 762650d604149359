/*
 * Extends the add-on sheet with a confirmation step. It reuses the parent's view building with its
 * own layout, then rebinds the action button so a tap reveals a confirmation panel instead of
 * reaching the presenter. Each of the four buttons gets a listener built with this fragment. The
 * static on…Click methods carry out the matching step: show the panel, order the deactivation
 * through onActionClicked, hide the panel, or finish.
 */
package com.meldalio.oneapp.service.components.addon.deactivateaddon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.service.components.addon.chooseaddonplan.ChooseAddonPlanFragment;

import app.R;
import app.resources.ChooseAddonPlanPresenter;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.DeactivateAddonBackListener;
import app.resources.DeactivateAddonCancelListener;
import app.resources.DeactivateAddonClickListener;
import app.resources.DeactivateAddonConfirmListener;

/**
 * The sheet of an active add-on: Deactivate asks to confirm, and the confirmed deactivation is
 * ordered; Cancel keeps the add-on and Back closes the sheet.
 */
public class DeactivateAddonFragment extends ChooseAddonPlanFragment {
    private View confirmation;

    /**
     * Uses the visitor's dispatch call where the parent uses render; inject still follows it.
     */
    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        mServiceBuilder.inject(this);
    }

    @Override
    protected int getLayout() {
        // Besides its own ids, this layout must hold the parent's addon_plan_* ids, because
        // super.onCreateView looks them up and the presenter writes to them.
        return R.layout.addon_deactivate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        confirmation = view.findViewById(R.id.addon_deactivate_confirmation);
        // Replaces the listener the parent set on the same button, so the first tap only shows the
        // confirmation panel.
        view.findViewById(R.id.addon_plan_action).setOnClickListener(new DeactivateAddonClickListener(this));
        view.findViewById(R.id.addon_deactivate_confirm).setOnClickListener(new DeactivateAddonConfirmListener(this));
        view.findViewById(R.id.addon_deactivate_cancel).setOnClickListener(new DeactivateAddonCancelListener(this));
        view.findViewById(R.id.addon_deactivate_back).setOnClickListener(new DeactivateAddonBackListener(this));
        return view;
    }

    public static void onDeactivateClick(DeactivateAddonFragment fragment) {
        // Reveals the panel whose confirm button actually orders the deactivation.
        fragment.confirmation.setVisibility(View.VISIBLE);
    }

    public static void onConfirmClick(DeactivateAddonFragment fragment) {
        ((ChooseAddonPlanPresenter) fragment.mPresenter).onActionClicked();
    }

    public static void onCancelClick(DeactivateAddonFragment fragment) {
        // Hides the panel and leaves the add-on as it is; a later Deactivate tap reveals the panel
        // again.
        fragment.confirmation.setVisibility(View.GONE);
    }

    public static void onBackClick(DeactivateAddonFragment fragment) {
        // Leaves the sheet through the presenter rather than through the fragment manager.
        fragment.mPresenter.finish();
    }
}
