package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import java.util.List;

import app.resources.CustomerSegment;
import app.resources.NameFormatter;
import app.resources.ServiceItem;

/**
 * A service of the profile that the user manages, as the service lists and the connect screens
 * show it.
 */
public class ManageableAsset implements IManageableAsset, ContactDisplayView.ContactItem {
    private final String id;
    private final String label;
    private final String name;
    private final ServiceItem category;
    private final CustomerSegment segment;
    private String type;
    private String bundleId;
    private boolean enabled;
    private boolean selected;
    private List<RelatedParty> relatedParties;
    private boolean b2bAdmin;
    private String benefitCampaignId;
    private String productOfferId;

    public ManageableAsset(String id, String label, String name, ServiceItem category, CustomerSegment segment) {
        this.id = id;
        this.label = label;
        this.name = name;
        this.category = category;
        this.segment = segment;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ServiceItem getCategory() {
        return category;
    }

    @Override
    public CustomerSegment getSegment() {
        return segment;
    }

    /** The kind of service the profile names: MOBILE, or FIXED for fixed internet. */
    public String getType() {
        return type;
    }

    /**
     * The id of the bundle the service belongs to; null when it belongs to none.
     */
    public String getBundleId() {
        return bundleId;
    }

    /**
     * The icon of the service's category; null, as the category the server gives carries none.
     */
    public Integer getCategoryIconResId() {
        return null;
    }

    /** Whether the service is in use on the profile. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Whether the service is the one the user has selected in the app. */
    public boolean isSelected() {
        return selected;
    }

    // --- As a contact the tariff change shows: the service's number (its id) under its label.

    public String getPhoneNumber() {
        return id;
    }

    public Integer getIconResId() {
        return null;
    }

    public String getFormattedName(NameFormatter nameFormatter) {
        return label != null ? label : name;
    }

    public Integer getBundleResId() {
        return null;
    }

    public boolean hideContactBookInformation() {
        return false;
    }

    /**
     * The parties related to the service (its owner company, its admins); null when it has none.
     */
    public List<RelatedParty> getRelatedParties() {
        return relatedParties;
    }

    /**
     * Whether the user administers the service for its company.
     */
    public boolean isB2BAdmin() {
        return b2bAdmin;
    }

    /**
     * The benefit campaign the service takes part in; null when none.
     */
    public String getBenefitCampaignId() {
        return benefitCampaignId;
    }

    /**
     * The Magenta offer the service may be upgraded to; null when none.
     */
    public String getProductOfferId() {
        return productOfferId;
    }
}
