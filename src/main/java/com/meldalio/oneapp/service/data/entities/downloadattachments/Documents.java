package com.meldalio.oneapp.service.data.entities.downloadattachments;

/**
 * The answer of GET manageServices/documents/{serviceId}/.
 */
public class Documents {
}
