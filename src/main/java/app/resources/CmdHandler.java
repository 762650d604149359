package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.io.Serializable;
import java.util.List;

/**
 * Summary of a contract prolongation order: the chosen tariff and asset, the consents and the
 * cart. Handed between the prolongation screens as a Serializable extra.
 */
public class CmdHandler implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The selected tariff's filter data (a ServiceFilter).
     */
    public final Serializable serviceFilter;
    public final String tariffId;
    public final String assetNumber;
    public final String assetLabel;
    public final String assetDisplayName;
    public final String assetType;
    public final String manageableAssetName;
    public final String manageableAssetLabel;
    public final String assetSubtitle;
    public final Double assetPrice;
    /**
     * The selected offer type (an OfferType).
     */
    public final Serializable planType;
    public final String assetSerial;
    public final Integer selectedDevicePosition;
    public final List<Consent> consents;
    /**
     * The flow step the order was built from (a FlowStep).
     */
    public final Serializable previousFlowStep;
    public final boolean alternateDeeplink;
    public final String cartId;

    public CmdHandler(Serializable serviceFilter, String tariffId, String assetNumber, String assetLabel,
                      String assetDisplayName, String assetType, String manageableAssetName,
                      String manageableAssetLabel, String assetSubtitle, Double assetPrice,
                      Serializable planType, String assetSerial, Integer selectedDevicePosition,
                      List<Consent> consents, Serializable previousFlowStep, boolean alternateDeeplink,
                      String cartId) {
        this.serviceFilter = serviceFilter;
        this.tariffId = tariffId;
        this.assetNumber = assetNumber;
        this.assetLabel = assetLabel;
        this.assetDisplayName = assetDisplayName;
        this.assetType = assetType;
        this.manageableAssetName = manageableAssetName;
        this.manageableAssetLabel = manageableAssetLabel;
        this.assetSubtitle = assetSubtitle;
        this.assetPrice = assetPrice;
        this.planType = planType;
        this.assetSerial = assetSerial;
        this.selectedDevicePosition = selectedDevicePosition;
        this.consents = consents;
        this.previousFlowStep = previousFlowStep;
        this.alternateDeeplink = alternateDeeplink;
        this.cartId = cartId;
    }
}
