package com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success;

/**
 * The first commit holds only this name, in ServiceScreenVisitor's dispatch(TariffCancelOrderSuccessActivity).
 */
public class TariffCancelOrderSuccessActivity {
}
