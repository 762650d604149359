package app.resources;

/**
 * The texts of an app-rating banner; a null text keeps the banner's own.
 */
public class BannerConfig {
    public final String title;
    public final String buttonText;

    public BannerConfig(String title, String buttonText) {
        this.title = title;
        this.buttonText = buttonText;
    }
}
