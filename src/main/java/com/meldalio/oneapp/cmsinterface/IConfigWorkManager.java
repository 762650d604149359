package com.meldalio.oneapp.cmsinterface;

import java.util.Map;

/**
 * Starts the background update of the CMS configuration announced by a "config" push message.
 */
public interface IConfigWorkManager {

    /**
     * @param data the data of the push message that announced the new configuration
     */
    void prepareUpdateProcess(Map<String, String> data);
}
