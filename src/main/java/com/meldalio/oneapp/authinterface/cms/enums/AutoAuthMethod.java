package com.meldalio.oneapp.authinterface.cms.enums;

/**
 * How the app signs the user in without credentials: from the mobile network's enriched
 * headers, from the SIM's IMSI, or from the IP address of the connection.
 */
public enum AutoAuthMethod {
    HEADER_ENRICHMENT,
    IMSI,
    IP_MAPPING
}
