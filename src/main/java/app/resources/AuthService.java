package app.resources;

import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

/**
 * Read access to the signed-in user's identity.
 */
public interface AuthService {
    /**
     * Returns the msisdn of the signed-in user.
     *
     * @throws TokenRefreshException when there is no session that could be refreshed
     */
    String getMsisdn() throws TokenRefreshException;
}
