package com.meldalio.oneapp.core.data.entity;

/**
 * A PIN request and its answer: what the PIN is for, the service it is sent to, the nonce the
 * server issued with it, and the PIN the user entered.
 */
public class Pin {

    /**
     * What the PIN confirms.
     */
    public enum Context {
        SERVICE
    }

    /**
     * How the service the PIN is sent to is identified.
     */
    public enum ServiceType {
        PHONE_NUMBER,
        ACCOUNT
    }

    private Context context;
    private ServiceType serviceType;
    private String serviceId;
    private String contactServiceId;
    private String pin;
    private String nonce;
    private Device device;

    public Pin(Context context, ServiceType serviceType, String pin) {
        this.context = context;
        this.serviceType = serviceType;
        this.pin = pin;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * The service the PIN is requested for: an MSISDN in E.164 form or an e-mail address.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * The service the PIN is delivered to when it is not the service itself; null or empty
     * otherwise.
     */
    public String getContactServiceId() {
        return contactServiceId;
    }

    public void setPIN(String pin) {
        this.pin = pin;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
