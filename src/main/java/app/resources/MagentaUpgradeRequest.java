package app.resources;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.io.Serializable;
import java.util.Map;

import app.UpgradeRequestInfo;

/**
 * An upgrade to a Magenta offer as it goes through its screens: the product offer and the party
 * that takes it, the kind of upgrade, the step it is at and the offer's characteristics.
 */
public class MagentaUpgradeRequest implements UpgradeRequestInfo, Serializable {

    public enum Step {
        SELECT_SERVICES,
        SHORTENED_SUMMARY
    }

    private final String productOfferId;
    private final String userPartyId;
    private final IMagentaUpgrade.Type type;
    private final Step currentStep;
    private final Map<String, String> characteristics;

    public MagentaUpgradeRequest(String productOfferId, String userPartyId, IMagentaUpgrade.Type type,
                                 Map<String, String> characteristics) {
        this(productOfferId, userPartyId, type, Step.SELECT_SERVICES, characteristics);
    }

    protected MagentaUpgradeRequest(String productOfferId, String userPartyId, IMagentaUpgrade.Type type,
                                    Step currentStep, Map<String, String> characteristics) {
        this.productOfferId = productOfferId;
        this.userPartyId = userPartyId;
        this.type = type;
        this.currentStep = currentStep;
        this.characteristics = characteristics;
    }

    public String getProductOfferId() {
        return productOfferId;
    }

    public String getUserPartyId() {
        return userPartyId;
    }

    @Override
    public IMagentaUpgrade.Type getType() {
        return type;
    }

    public Step getCurrentStep() {
        return currentStep;
    }

    public Map<String, String> getCharacteristics() {
        return characteristics;
    }
}
