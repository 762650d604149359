package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

import app.resources.CustomerSegment;
import app.resources.ServiceItem;

/**
 * A service of the profile that the user manages, as the service lists and the connect screens
 * show it.
 */
public class ManageableAsset implements IManageableAsset {
    private final String id;
    private final String label;
    private final String name;
    private final ServiceItem category;
    private final CustomerSegment segment;
    private String bundleId;
    private List<RelatedParty> relatedParties;
    private boolean b2bAdmin;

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
}
