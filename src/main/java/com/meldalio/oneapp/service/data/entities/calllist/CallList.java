package com.meldalio.oneapp.service.data.entities.calllist;

/**
 * The answer of GET manageServices/product/{id}/usages.
 */
public class CallList {
}
