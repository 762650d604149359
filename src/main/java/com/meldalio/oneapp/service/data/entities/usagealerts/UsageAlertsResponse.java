package com.meldalio.oneapp.service.data.entities.usagealerts;

/**
 * The answer of GET manageCompany/usageAlert/details.
 */
public class UsageAlertsResponse {
}
