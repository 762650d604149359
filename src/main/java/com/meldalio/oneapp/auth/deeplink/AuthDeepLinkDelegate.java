package com.meldalio.oneapp.auth.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import com.airbnb.deeplinkdispatch.Parser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.resources.Logger;
import app.resources.RestoredCmd;

/**
 * Dispatches a deep link to the @DeepLink method that its loaders map it to, the way the delegate
 * deeplinkdispatch generates for a @DeepLinkHandler does: the path placeholders and query
 * parameters of the link, the source intent's extras and the link itself are passed to a method
 * taking (Context, Bundle). Beyond an Intent, a method may return a RestoredCmd, whose intents are
 * started as one back stack with the link's parameters on the screen on top.
 */
public final class AuthDeepLinkDelegate {
    private static final String TAG = "AuthDeepLinkDelegate";

    private final List<? extends Parser> loaders;

    public AuthDeepLinkDelegate(AuthDeeplinkModuleLoader authDeeplinkModuleLoader) {
        this.loaders = Arrays.asList(authDeeplinkModuleLoader);
    }

    /**
     * Dispatches the routes of several modules' loaders, tried in the order given.
     */
    public AuthDeepLinkDelegate(List<? extends Parser> loaders) {
        this.loaders = loaders;
    }

    private DeepLinkEntry findEntry(String uriString) {
        for (Parser loader : loaders) {
            DeepLinkEntry entry = loader.parseUri(uriString);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    public boolean supportsUri(String uriString) {
        return findEntry(uriString) != null;
    }

    public DeepLinkResult dispatchFrom(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity == null");
        }
        return dispatchFrom(activity, activity.getIntent());
    }

    public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
        if (activity == null) {
            throw new NullPointerException("activity == null");
        }
        if (sourceIntent == null) {
            throw new NullPointerException("sourceIntent == null");
        }
        Uri uri = sourceIntent.getData();
        if (uri == null) {
            return failure(null, "No Uri in given activity's intent.");
        }
        String uriString = uri.toString();
        DeepLinkEntry entry = findEntry(uriString);
        if (entry == null) {
            return failure(uriString, "No registered entity to handle deep link: " + uriString);
        }
        Bundle parameters = parametersOf(entry, uriString, sourceIntent);
        try {
            Object target = invoke(entry, activity, parameters);
            Intent top;
            if (target instanceof RestoredCmd) {
                RestoredCmd cmd = (RestoredCmd) target;
                if (cmd.intents.isEmpty()) {
                    return failure(uriString, "Could not deep link to method: " + entry.getMethod() + " intents length == 0");
                }
                top = cmd.intents.get(cmd.intents.size() - 1);
                decorate(top, sourceIntent, parameters);
                cmd.startActivities();
            } else if (target instanceof Intent) {
                top = (Intent) target;
                decorate(top, sourceIntent, parameters);
                activity.startActivity(top);
            } else {
                return failure(uriString, "Could not deep link to method: " + entry.getMethod()
                        + " returned " + (target == null ? "null" : target.getClass().getName()));
            }
        } catch (NoSuchMethodException e) {
            return failure(uriString, "Deep link to non-existent method: " + entry.getMethod(), e);
        } catch (IllegalAccessException e) {
            return failure(uriString, "Could not deep link to method: " + entry.getMethod(), e);
        } catch (InvocationTargetException e) {
            return failure(uriString, "Could not deep link to method: " + entry.getMethod(), e.getCause());
        }
        return new DeepLinkResult(true, uriString, null);
    }

    /**
     * The link's path placeholders and query parameters over the source intent's extras, with the
     * link itself under DeepLink.URI. A query parameter wins over a placeholder of the same name.
     */
    private static Bundle parametersOf(DeepLinkEntry entry, String uriString, Intent sourceIntent) {
        Map<String, String> values = entry.getParameters(uriString);
        DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
        for (String name : deepLinkUri.queryParameterNames()) {
            for (String value : deepLinkUri.queryParameterValues(name)) {
                if (values.containsKey(name)) {
                    android.util.Log.w(TAG, "Duplicate parameter name in path and query param: " + name);
                }
                values.put(name, value);
            }
        }
        values.put(DeepLink.URI, uriString);
        Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
        for (Map.Entry<String, String> value : values.entrySet()) {
            parameters.putString(value.getKey(), value.getValue());
        }
        return parameters;
    }

    /**
     * Calls the static method with (Context), or with (Context, Bundle) when it takes the
     * parameters.
     */
    private static Object invoke(DeepLinkEntry entry, Context context, Bundle parameters)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> owner = entry.getActivityClass();
        Method method;
        try {
            method = owner.getMethod(entry.getMethod(), Context.class);
            return method.invoke(owner, context);
        } catch (NoSuchMethodException e) {
            method = owner.getMethod(entry.getMethod(), Context.class, Bundle.class);
            return method.invoke(owner, context, parameters);
        }
    }

    private static void decorate(Intent intent, Intent sourceIntent, Bundle parameters) {
        if (intent.getAction() == null) {
            intent.setAction(sourceIntent.getAction());
        }
        if (intent.getData() == null) {
            intent.setData(sourceIntent.getData());
        }
        intent.putExtras(parameters);
        intent.putExtra(DeepLink.IS_DEEP_LINK, true);
    }

    private static DeepLinkResult failure(String uriString, String error) {
        Logger.warn(error);
        return new DeepLinkResult(false, uriString, error);
    }

    private static DeepLinkResult failure(String uriString, String error, Throwable cause) {
        Logger.error(error, cause);
        return new DeepLinkResult(false, uriString, error);
    }
}
