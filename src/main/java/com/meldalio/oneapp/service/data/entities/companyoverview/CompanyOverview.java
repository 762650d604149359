package com.meldalio.oneapp.service.data.entities.companyoverview;

/**
 * The answer of GET manageCompany/overview/pendingRequests/{companyId}, GET
 * manageCompany/overview/{companyId}, GET manageCompany/overview/usage/{companyId}, GET
 * manageCompany/overview/unpaidBills/{companyId}, GET
 * manageCompany/overview/ictServices/{serviceId}.
 */
public class CompanyOverview {
    private Usage voiceUsage;
    private Usage dataUsage;
    private Usage spendingUsage;

    /** The users over their voice limit's threshold; null when the answer has no voice block. */
    public Usage getVoiceUsage() {
        return voiceUsage;
    }

    public Usage getDataUsage() {
        return dataUsage;
    }

    public Usage getSpendingUsage() {
        return spendingUsage;
    }

    /** How many of the company's users have reached the threshold (a percentage of their limit). */
    public static class Usage {
        private int users;
        private int thresholdPercentage;

        public int getUsers() {
            return users;
        }

        public int getThresholdPercentage() {
            return thresholdPercentage;
        }
    }
}
