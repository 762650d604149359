/*
 * Mutable, serializable holder for a billing contact's name, address, phone and email, where every
 * field starts null and is stored exactly as given without checks. Each setter returns the same
 * instance so calls chain; for example, new BillingAddress().setFirstName(a).setCity(c) sets two
 * fields and leaves the other nine null. The normalized name fields are kept apart from the plain
 * name fields and are never computed from them.
 */
package app.resources;

import java.io.Serializable;

public class BillingAddress implements Serializable {
    private String city;
    private String country;
    private String email;
    private String extendedAddress;
    private String firstName;
    private String lastName;
    private String normalizedFirstName;
    private String normalizedLastName;
    private String phoneNumber;
    private String postalCode;
    private String streetAddress;

    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Returns this rather than void so setters chain; passing null sets the field back to null.
     */
    public BillingAddress setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return this.lastName;
    }

    public BillingAddress setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getStreetAddress() {
        return this.streetAddress;
    }

    public BillingAddress setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
        return this;
    }

    public String getExtendedAddress() {
        return this.extendedAddress;
    }

    public BillingAddress setExtendedAddress(String extendedAddress) {
        this.extendedAddress = extendedAddress;
        return this;
    }

    public String getCity() {
        return this.city;
    }

    public BillingAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public BillingAddress setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public BillingAddress setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public BillingAddress setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Stored verbatim; no format check is made on the email value.
     */
    public BillingAddress setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getNormalizedFirstName() {
        return this.normalizedFirstName;
    }

    /**
     * Not derived from firstName: changing either leaves the other untouched, so a caller that
     * updates a name must set both to keep them matching.
     */
    public BillingAddress setNormalizedFirstName(String normalizedFirstName) {
        this.normalizedFirstName = normalizedFirstName;
        return this;
    }

    public String getNormalizedLastName() {
        return this.normalizedLastName;
    }

    /**
     * Independent of lastName in the same way as normalizedFirstName.
     */
    public BillingAddress setNormalizedLastName(String normalizedLastName) {
        this.normalizedLastName = normalizedLastName;
        return this;
    }
}
