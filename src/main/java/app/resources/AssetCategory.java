/*
 * Three asset groupings; serialized by constant name, so renaming one breaks stored values.
 */
package app.resources;

import java.io.Serializable;

public enum AssetCategory
        implements Serializable {
    SERVICES,
    BILLING_ACCOUNT,
    SHARED_ACCESS
}
