/*
 * Router for the fingerprint card. It only passes a context to ScreenLockBaseRouter and adds the
 * fingerprint router type, which declares no methods.
 */
package app.resources;

import android.content.Context;

import app.resources.ScreenLockFingerprintContracts.ScreenLockFingerprintRouter;

/**
 * Router for the fingerprint card.
 */
public final class ScreenLockRouterImpl2 extends ScreenLockBaseRouter implements ScreenLockFingerprintRouter
{
    public ScreenLockRouterImpl2(Context applicationContext)
    {
        super(applicationContext);
    }
}
