/*
 * Result of a campaign sync: a success flag and an optional list of campaign maps, where null
 * means none were parsed. equals and hashCode compare both fields by value.
 */
package app.resources;

import java.util.List;
import java.util.Map;

public final class SyncResult
{
    public final List<Map<String, String>> campaigns;
    public final boolean success;
    
    public SyncResult(boolean success, List<Map<String, String>> campaigns)
    {
        this.success = success;
        this.campaigns = campaigns;
    }
    
    /**
     * Used for failures, and for successes with nothing to show; campaigns stays null.
     */
    public SyncResult(boolean success)
    {
        this(success, null);
    }
    
    @Override
    public final boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        // The class is final, so the exact class check behaves like instanceof.
        if ((o != null) && (getClass() == o.getClass()))
        {
            if (success != ((SyncResult)o).success) {
                return false;
            }
            if (campaigns != null) {
                return campaigns.equals(((SyncResult)o).campaigns);
            }
            return ((SyncResult)o).campaigns == null;
        }
        return false;
    }
    
    @Override
    public final int hashCode()
    {
        // For example, a success with null campaigns hashes to 31, and a failure with null
        // campaigns hashes to 0.
        int h = success ? 1 : 0;
        return 31 * h + (campaigns != null ? campaigns.hashCode() : 0);
    }
}
