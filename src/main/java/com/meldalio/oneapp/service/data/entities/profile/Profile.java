package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.List;

import app.resources.CustomerSegment;
import app.resources.Gender;

/**
 * The signed-in user's profile as GET profiles/ returns it: the person's data, the services the
 * user manages and the bundles they are grouped in. The same class is the body of
 * PATCH profiles/{id}/, where only the fields that were set are sent (Gson leaves out nulls).
 */
public class Profile implements IProfile {

    private String id;

    private String givenName;

    private String familyName;

    private String userName;

    private String birthDate;

    private Gender gender;

    private String mobilePhoneNumber;

    private String fixedPhoneNumber;

    private String email;

    private String profileOwnerId;

    private String centralBffToken;

    private List<ManageableAsset> manageableAssets;

    private List<Bundle> bundles;

    @Override
    public String getId() {
        return id;
    }

    /**
     * The given name; the profile calls it first name.
     */
    @Override
    public String getFirstName() {
        return givenName;
    }

    /**
     * The family name; the profile calls it last name.
     */
    @Override
    public String getLastName() {
        return familyName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getProfileOwnerId() {
        return profileOwnerId;
    }

    /**
     * The profile owner for a service of this profile; null for a service the profile does not
     * list, whose owner is not known here.
     */
    @Override
    public String getAssetOwnerId(String assetId) {
        return findAsset(assetId) != null ? profileOwnerId : null;
    }

    /**
     * The segment of the listed service with that id, or null when the profile does not list it.
     */
    @Override
    public CustomerSegment getSegment(String assetId) {
        ManageableAsset asset = findAsset(assetId);
        return asset != null ? asset.getSegment() : null;
    }

    @Override
    public String getCentralBffToken() {
        return centralBffToken;
    }

    public List<ManageableAsset> getManageableAssets() {
        return manageableAssets;
    }

    @Override
    public List<ManageableAsset> getIManageableAssets() {
        return manageableAssets != null ? manageableAssets : java.util.Collections.<ManageableAsset>emptyList();
    }

    public List<Bundle> getBundles() {
        return bundles;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * The user name the account signs in with; null for an account reached without credentials of
     * its own (by a PIN sent to its service, or by the mobile network).
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The birth date as yyyy-MM-dd, or "" to clear it.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setFixedPhoneNumber(String fixedPhoneNumber) {
        this.fixedPhoneNumber = fixedPhoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private ManageableAsset findAsset(String assetId) {
        if (manageableAssets == null || assetId == null) {
            return null;
        }
        for (ManageableAsset asset : manageableAssets) {
            if (assetId.equals(asset.getId())) {
                return asset;
            }
        }
        return null;
    }
}
