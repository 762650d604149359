/*
 * A contract that converts a Google Play services Status into an Exception.
 */
package app.resources;

import com.google.android.gms.common.api.Status;

public interface ExceptionMapper {
	Exception getException(Status status);
}
