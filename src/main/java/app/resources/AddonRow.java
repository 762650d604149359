package app.resources;

import com.meldalio.oneapp.service.data.entities.service.Addon;

/**
 * The add-on row of a category list.
 */
public final class AddonRow {

    /**
     * The add-on a row shows, with the text shown under its name (null for its state or price).
     */
    public static final class Data {
        private final Addon addon;
        private final String subtitle;

        public Data(Addon addon, String subtitle) {
            this.addon = addon;
            this.subtitle = subtitle;
        }

        public Addon getAddon() {
            return addon;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    private AddonRow() {
    }
}
