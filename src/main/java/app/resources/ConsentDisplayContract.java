/*
 * View contract for consent display screens: setters for title, subtitle, button text and toggle
 * flags, plus the product id the toggles depend on.
 */
package app.resources;

public final class ConsentDisplayContract {
    public interface ConsentDisplayContractView extends BaseView2<ConsentDisplayTarget> {
        void setTitleRes(final int titleRes);
        void setSubtitle(final CharSequence subtitle);
        void setButtonText(final CharSequence buttonText);
        String getProductId();
        void setToggles(final Boolean defaultOn, final Boolean enabled, final Boolean visible);
    }
}
