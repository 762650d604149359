package com.meldalio.oneapp.cms.data.entity.modules.core;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

/**
 * The "service" module of the CMS config.
 */
public class ServiceCmsSettings implements IServiceCmsSettings {
    private boolean enableSharedServiceDisconnection;
    private boolean enableEbillManagement;

    @Override
    public boolean isEnableSharedServiceDisconnection() {
        return enableSharedServiceDisconnection;
    }

    @Override
    public boolean isEnableEbillManagement() {
        return enableEbillManagement;
    }
}
