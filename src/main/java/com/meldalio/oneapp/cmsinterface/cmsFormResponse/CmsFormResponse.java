package com.meldalio.oneapp.cmsinterface.cmsFormResponse;

/**
 * A CMS form as returned by the CMS forms endpoint.
 */
public class CmsFormResponse {
}
