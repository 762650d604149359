/*
 * Pairs a Context with the SDK config; component1 and component2 return them in constructor order.
 */
package app.resources;

import android.content.Context;

public final class PushEnvironment
{
    public Context context;
    public SdkConfig config;
    
    public PushEnvironment(Context context, SdkConfig config)
    {
        this.context = context;
        this.config = config;
    }

    public Context component1()
    {
        return context;
    }

    public SdkConfig component2()
    {
        return config;
    }
}
