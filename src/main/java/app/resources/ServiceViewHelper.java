package app.resources;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;

/**
 * Shared drawing of a secondary service row: its name, and its text dimmed while it shows an
 * error or a suspended service.
 */
public class ServiceViewHelper {
    private final SecondaryServiceListItemView view;
    private boolean loading;
    private boolean suspended;

    public ServiceViewHelper(SecondaryServiceListItemView view) {
        this.view = view;
    }

    public void bindContact(ServiceMeta meta, NameFormatter formatter) {
        bindContact(meta, false, formatter);
    }

    /**
     * Shows the service's name; a row whose contact label has text keeps its name as well.
     */
    public void bindContact(ServiceMeta meta, boolean hasContactLabel, NameFormatter formatter) {
        if (meta != null) {
            view.updatePhoneNumber(false, meta.getFormattedName(formatter));
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        dim();
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
        dim();
    }

    public void reset() {
        loading = false;
        suspended = false;
        dim();
    }

    private void dim() {
        for (View text : view.getTextViews()) {
            text.setAlpha(loading || suspended ? 0.5f : 1f);
        }
    }

    public static void setPhoneText(TextView phoneNumber, String text) {
        phoneNumber.setText(text);
        phoneNumber.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A mobile number's icon, or a fixed service's.
     */
    public static int iconFor(ServiceMeta meta) {
        return meta != null && meta.getAssetId() != null && meta.getAssetId().matches("\\d+")
                ? Strings.Drawable.ICON_MOBILE : Strings.Drawable.ICON_FIXED;
    }
}
