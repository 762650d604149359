package com.meldalio.oneapp.authinterface.cms;

/**
 * Purchase-a-service offers shown to users who have no service yet.
 */
public interface IPurchaseServiceSetting {

    /**
     * The offer on the login screen.
     */
    ILogin getLogin();

    interface ILogin {

        IPurchaseServiceCta getPurchaseServiceCta();
    }

    /**
     * The call to action that opens the purchase page.
     */
    interface IPurchaseServiceCta {

        boolean isEnablePurchaseServiceCta();

        String purchaseCtaLink();
    }
}
