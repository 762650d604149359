package com.meldalio.oneapp.serviceinterface.data.entities.profile;

import java.io.Serializable;

import app.resources.CustomerSegment;
import app.resources.NameFormatter;
import app.resources.ServiceItem;

/**
 * A service of the profile that the user can manage. Serializable so that screens receive it as
 * an intent extra or fragment argument.
 */
public interface IManageableAsset extends Serializable {

    String getId();

    /**
     * The name the user gave the service; null when none was given.
     */
    String getLabel();

    String getName();

    ServiceItem getCategory();

    CustomerSegment getSegment();

    /** The name the service is shown under. */
    String getFormattedName(NameFormatter nameFormatter);
}
