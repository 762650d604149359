/*
 * Static helpers for in-app rendering: status bar and screen sizes in pixels, measuring a view at
 * its natural size, comparing widths, checking that the Glide classes can be loaded, and logging
 * the current in-app state.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import java.util.ArrayList;
import java.util.List;

public class InAppUtils {
    /**
     * hasGifSupport2 returns true only if every class named here can be loaded.
     */
    private final static String[] glideClassNames = {
            "com.bumptech.glide.load.resource.gif.GifDrawable", "com.bumptech.glide.Glide"
    };

    private static final ArrayList<String> manufacturers = new ArrayList<>();

    static {
        manufacturers.add("HMD Global");
        manufacturers.add("OnePlus");
    }

    private InAppUtils() {
    }

    public static int getStatusBarHeight(Context ctx) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, and in that case the method
        // returns 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static Size getScreenSize(Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // Sizes come from the current display metrics, in pixels.
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static void logCurrentInAppState2(Context ctx) {
        final InAppController controller = InAppController.getInstance();
        Logger2.log("InApp_5.0.01_InAppUtils logCurrentInAppState() : Current Activity Name: " + controller.getCurrentActivityName());
        final List<String> context = MoEHelper.getInstance(ctx).inAppContexts;
        if (context != null) {
            Logger2.log("InApp_5.0.01_InAppUtils logCurrentInAppState() : Current context: " + context);
        } else {
            Logger2.log("InApp_5.0.01_InAppUtils logCurrentInAppState() : No context set.");
        }
        final InAppComponentProvider componentProvider = InAppComponentProvider.getInstance();
        final CampaignData2 inAppComponent
                = componentProvider.getInAppComponent(ctx);
        // getInAppComponent creates the cached component on first use, so calling this logger can
        // be the call that builds it.
        final DelayConfig delayConfig = inAppComponent.delayConfig.get();
        Logger2.log(new StringBuilder("InApp_5.0.01_InAppUtils logCurrentInAppState() : Global Delay: ").append(delayConfig.globalDelay)
                .append("\n Last campaign shown at: ").append(StringUtils.formatTime(delayConfig.lastShownAt))
                .append("\n Current time: ").append(StringUtils.formatTime(delayConfig.currentTime)).toString());
    }

    public static boolean hasGifSupport2() {
        try {

            // Load the respective classes using the class loader
            ClassLoader loader = InAppUtils.class.getClassLoader();
            final String[] classNames = glideClassNames;
            for (String aGlideClassName : classNames) {
                // Check if loading it was successful. If not, return false.
                if (Class.forName(aGlideClassName, false, loader) == null) {
                    return false;
                }
            }

        } catch (Exception ex) {

            Logger2.log("InApp_5.0.01_InAppUtils hasGifSupport() Glide library not found");
            return false;

        } catch (Throwable e) {

            Logger2.log("InApp_5.0.01_InAppUtils hasGifSupport() Glide library not found");
            return false;
        }

        return true;
    }

    public static Size measureView(View view) {
        // UNSPECIFIED specs with size 0 let the view report its natural size, with no parent
        // constraint.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return new Size(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static boolean isWiderThan(Size thisSize, Size anotherSize) {
        // Strictly wider and width only: equal widths of 300 and 300 return false, and heights are
        // ignored.
        return anotherSize.width < thisSize.width;
    }
}
