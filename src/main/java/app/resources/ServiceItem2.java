/*
 * Marker type for list items; implementers' fields must be serializable too.
 */
package app.resources;

import java.io.Serializable;

public interface ServiceItem2
        extends Serializable {
}
