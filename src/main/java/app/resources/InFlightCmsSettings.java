/*
 * Read-only CMS values: an enabled flag, two frequencies and a string list.
 */
package app.resources;

import java.util.List;

public interface InFlightCmsSettings {
    boolean isEnabled();

    int getEligibleFrequency();

    int getInEligibleFrequency();

    List<String> getflightssids();
}
