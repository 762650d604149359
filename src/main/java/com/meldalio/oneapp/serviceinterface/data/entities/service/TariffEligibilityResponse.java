package com.meldalio.oneapp.serviceinterface.data.entities.service;

import java.util.List;

/**
 * The answer of GET manageOffer/checkTariffEligibility: the offer's business processes the
 * service may take, and for each its eligibility in detail.
 */
public class TariffEligibilityResponse {

    private TariffOffer tariffOffer;

    public TariffOffer getTariffOffer() {
        return tariffOffer;
    }

    /** The processes (contract prolongation, tariff change) and each one's eligibility. */
    public static class TariffOffer {
        private List<ServiceEligibility> detail;
        private List<BusinessProcess> businessProcesses;

        public List<ServiceEligibility> getDetail() {
            return detail;
        }

        public List<BusinessProcess> getBusinessProcesses() {
            return businessProcesses;
        }
    }
}
