package com.meldalio.oneapp.serviceinterface.data.entities.service;

/**
 * The screen that hosts a plans-upgrade flow: it shows its progress while the flow loads or sends,
 * and the product the flow is for.
 */
public interface IPlansUpgradeHostView {

    void showLoading(boolean show);

    void setProduct(IService service);
}
