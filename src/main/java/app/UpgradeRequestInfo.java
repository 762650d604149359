package app;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

/**
 * What every Magenta upgrade request tells: the kind of upgrade.
 */
public interface UpgradeRequestInfo {
    IMagentaUpgrade.Type getType();
}
