package app.resources;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Base of the auth services: an {@link ApiRepository} whose client checks certificate
 * transparency on the hosts the environment names. On such a host the server's certificate must
 * carry signed certificate timestamps from at least {@link #MIN_LOG_COUNT} different logs, or the
 * request fails before it is sent.
 * <p>
 * The hosts come from the environment's setting list, entry {@link #HOSTS_SETTING}, for example
 * "certificateTransparencyHosts:auth.example.com,*.example.com" ("*." takes every subdomain).
 * Without that entry nothing is checked; plain http requests, which have no TLS handshake, are
 * never checked.
 * <p>
 * The calls of the signed-in user (those without an Authorization of their own) get the user's
 * access token, see {@link SessionToken}.
 *
 * @param <T> the Retrofit interface
 */
public class CertificateTransparencyConfigurator<T> extends ApiRepository<T> {

    public static final String HOSTS_SETTING = "certificateTransparencyHosts";

    /**
     * The number of distinct logs a certificate must be logged in.
     */
    static final int MIN_LOG_COUNT = 2;

    /**
     * The X.509 extension of the timestamps embedded in a certificate (RFC 6962, 3.3).
     */
    private static final String SCT_LIST_OID = "1.3.6.1.4.1.11129.2.4.2";
    private static final int LOG_ID_LENGTH = 32;

    public CertificateTransparencyConfigurator(AppEnvironment environment, Retrofit.Builder apiCallback, String baseUrl, Class<T> apiClass) {
        super(environment, apiCallback, baseUrl, apiClass);
    }

    /**
     * The client of {@link ApiRepository}, with the transparency check when hosts are configured
     * and, with {@code appendUserToken}, the signed-in user's access token on the requests that
     * bring no Authorization of their own.
     */
    @Override
    public OkHttpClient getOkHttpClient(boolean appendUserToken, boolean sharedInterceptors, boolean refreshWhitelistToken,
                                        boolean refreshToken, boolean svCookieConsentHeaderRequired, boolean clearManualRefresh,
                                        String activityHistoryHeader) {
        OkHttpClient client = super.getOkHttpClient(appendUserToken, sharedInterceptors, refreshWhitelistToken, refreshToken,
                svCookieConsentHeaderRequired, clearManualRefresh, activityHistoryHeader);
        List<String> hosts = checkedHosts(mEnvironment);
        if (hosts.isEmpty() && !appendUserToken) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (appendUserToken) {
            builder.addInterceptor(new SessionToken());
        }
        if (!hosts.isEmpty()) {
            builder.addNetworkInterceptor(new TransparencyCheck(hosts));
        }
        return builder.build();
    }

    /**
     * The host patterns of the {@link #HOSTS_SETTING} entry, lower case; empty when there is none.
     */
    static List<String> checkedHosts(AppEnvironment environment) {
        List<Pair<String, List<String>>> settings = environment.getSettingList();
        if (settings == null) {
            return Collections.emptyList();
        }
        List<String> hosts = new ArrayList<>();
        for (Pair<String, List<String>> setting : settings) {
            if (HOSTS_SETTING.equals(setting.first) && setting.second != null) {
                for (String host : setting.second) {
                    if (host != null && !host.trim().isEmpty()) {
                        hosts.add(host.trim().toLowerCase(Locale.ROOT));
                    }
                }
            }
        }
        return hosts;
    }

    static boolean matches(List<String> patterns, String host) {
        String name = host.toLowerCase(Locale.ROOT);
        for (String pattern : patterns) {
            if (pattern.startsWith("*.") ? name.endsWith(pattern.substring(1)) : name.equals(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number of distinct logs with a valid version 1 timestamp (not dated in the future) in the
     * certificate; 0 when it embeds none.
     *
     * @throws IllegalArgumentException when the timestamp list is malformed
     */
    static int countLogs(X509Certificate certificate, long now) {
        byte[] extension = certificate.getExtensionValue(SCT_LIST_OID);
        if (extension == null) {
            return 0;
        }
        // The extension value is a DER OCTET STRING holding another OCTET STRING, which holds the
        // TLS-encoded SignedCertificateTimestampList.
        byte[] list = octetString(octetString(extension));
        int listLength = uint16(list, 0);
        if (listLength != list.length - 2) {
            throw new IllegalArgumentException("bad timestamp list length");
        }
        Set<String> logs = new HashSet<>();
        int pos = 2;
        while (pos < list.length) {
            int length = uint16(list, pos);
            int start = pos + 2;
            pos = start + length;
            if (pos > list.length) {
                throw new IllegalArgumentException("bad timestamp length");
            }
            // version (1), log id (32), timestamp (8), extensions (2 + n), signature (1 + 1 + 2 + n)
            if (length < 1 + LOG_ID_LENGTH + 8 + 2 + 4 || list[start] != 0) {
                continue;
            }
            long timestamp = 0;
            for (int i = 0; i < 8; i++) {
                timestamp = (timestamp << 8) | (list[start + 1 + LOG_ID_LENGTH + i] & 0xff);
            }
            if (timestamp > now) {
                continue;
            }
            StringBuilder logId = new StringBuilder();
            for (int i = 0; i < LOG_ID_LENGTH; i++) {
                logId.append(String.format(Locale.ROOT, "%02x", list[start + 1 + i] & 0xff));
            }
            logs.add(logId.toString());
        }
        return logs.size();
    }

    private static byte[] octetString(byte[] der) {
        if (der.length < 2 || der[0] != 0x04) {
            throw new IllegalArgumentException("not an octet string");
        }
        int length = der[1] & 0xff;
        int pos = 2;
        if (length > 0x7f) {
            int count = length & 0x7f;
            if (count > 3 || der.length < 2 + count) {
                throw new IllegalArgumentException("bad octet string length");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[pos++] & 0xff);
            }
        }
        if (pos + length != der.length) {
            throw new IllegalArgumentException("bad octet string length");
        }
        byte[] content = new byte[length];
        System.arraycopy(der, pos, content, 0, length);
        return content;
    }

    private static int uint16(byte[] data, int pos) {
        if (pos + 2 > data.length) {
            throw new IllegalArgumentException("truncated timestamp list");
        }
        return ((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff);
    }

    /**
     * Adds the signed-in user's access token as the Bearer Authorization of a request that brings
     * none (the calls of the user's session, those of AuthApi for example). The token comes from
     * the session the app's component holds; without a session the request goes as it is.
     */
    static final class SessionToken implements Interceptor {
        /**
         * Set while this thread fetches the token: a refresh the fetch sends goes out as it is.
         */
        private static final ThreadLocal<Boolean> FETCHING = new ThreadLocal<>();

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.header("Authorization") == null && FETCHING.get() == null) {
                String token = userAccessToken();
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
            }
            return chain.proceed(request);
        }

        private static String userAccessToken() {
            FETCHING.set(Boolean.TRUE);
            try {
                ServiceLocator session = ((CoreComponent) ComponentContainer.get()).getAppConfig();
                return session.isLoggedIn() ? session.refreshToken() : null;
            } catch (IllegalStateException | ClassCastException | TokenRefreshException e) {
                return null;
            } finally {
                FETCHING.remove();
            }
        }
    }

    /**
     * Checks the server certificate of each connection to a configured https host before the
     * request goes out on it.
     */
    static final class TransparencyCheck implements Interceptor {
        private final List<String> hosts;

        TransparencyCheck(List<String> hosts) {
            this.hosts = hosts;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String host = request.url().host();
            if (request.isHttps() && matches(hosts, host)) {
                verify(host, chain.connection());
            }
            return chain.proceed(request);
        }

        private void verify(String host, Connection connection) throws SSLPeerUnverifiedException {
            Handshake handshake = connection != null ? connection.handshake() : null;
            List<Certificate> certificates = handshake != null ? handshake.peerCertificates() : Collections.<Certificate>emptyList();
            if (certificates.isEmpty() || !(certificates.get(0) instanceof X509Certificate)) {
                throw new SSLPeerUnverifiedException("Certificate transparency: no server certificate for " + host);
            }
            int logs;
            try {
                logs = countLogs((X509Certificate) certificates.get(0), System.currentTimeMillis());
            } catch (IllegalArgumentException e) {
                throw new SSLPeerUnverifiedException("Certificate transparency: unreadable timestamps for " + host + " (" + e.getMessage() + ")");
            }
            if (logs < MIN_LOG_COUNT) {
                throw new SSLPeerUnverifiedException("Certificate transparency: the certificate of " + host + " is logged in "
                        + logs + " logs, " + MIN_LOG_COUNT + " are required");
            }
        }
    }
}
