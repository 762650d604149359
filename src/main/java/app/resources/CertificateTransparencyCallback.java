/*
 * Shared TransparencyLogger that forwards every log call, with its string and TransparencyResult,
 * unchanged to a static handler in NetworkSecuritySetup; it keeps no state.
 */
package app.resources;

final class CertificateTransparencyCallback implements TransparencyLogger {
    public static final CertificateTransparencyCallback INSTANCE = new CertificateTransparencyCallback();

    public CertificateTransparencyCallback() {
    }

    @Override
    public final void log(String str, TransparencyResult transparencyResult) {
        NetworkSecuritySetup._lambda$setupCertificateTransparency$0(str, transparencyResult);
    }
}
