package com.meldalio.oneapp.homegatewayinterface;

import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.UpdateType;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse;
import com.meldalio.oneapp.homegatewayinterface.data.response.HomeLockStatus;

import io.reactivex.Observable;

/**
 * The homes of the signed-in user's home gateways, as other modules see them: a service's
 * product is linked to the home of its gateway, and the home's state is kept while the app runs.
 */
public interface IHgwDataManager {

    /**
     * The home of the gateway of a service's product (productId, with the gateway's product
     * hgwProductId), loaded from the server; productName names a home the server makes anew.
     */
    Observable<HgwHomeResponse> getHomeId(String productName, String productId, String hgwProductId);

    /**
     * Keeps a home loaded elsewhere, so that its state and capabilities are known from then on.
     */
    void syncHgwToManager(HgwHomeResponse home);

    /**
     * The product id of the service whose home this is; null for a home not loaded through a
     * product.
     */
    String getProdIdFromHomeId(String homeId);

    /**
     * Takes the lock status the server reported for a home (after it refused a change) and lets
     * the home's screens know whether it is still locked.
     */
    void invokePendingTransactions(String homeId, HomeLockStatus status);

    // --- HGW time rules

    /**
     * Stores a new time rule of a home; the outcome comes on the home-gateway stream's
     * createTimeRuleStatus.
     */
    void createTimeRule(TimeRuleDetailResponse request, String homeId);

    /**
     * Stores a change (of the kind ruleType) of a stored time rule; the outcome comes on the
     * home-gateway stream's updateTimeRuleStatus.
     */
    void updateTimeRule(TimeRuleDetailResponse request, String homeId, UpdateType ruleType);
}
