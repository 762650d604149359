package com.meldalio.oneapp.cms.data.entity;

import com.meldalio.oneapp.cms.data.entity.modules.ModuleMap;

/**
 * The CMS configuration of the app, as stored and as served by the CMS config endpoint.
 */
public class CmsConfig {

    private int version;

    private int translationVersion;

    private ModuleMap moduleMap = new ModuleMap();

    public int getVersion() {
        return version;
    }

    public int getTranslationVersion() {
        return translationVersion;
    }

    /**
     * Never null: a configuration without modules has an empty module map.
     */
    public ModuleMap getModuleMap() {
        if (moduleMap == null) {
            moduleMap = new ModuleMap();
        }
        return moduleMap;
    }
}
