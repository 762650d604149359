package app.resources;

import android.content.Context;
import android.content.Intent;

/**
 * Router of the onboarding consents (OnboardingPresenter): once the consents are answered it
 * opens the screen its builder makes.
 */
public class ConsentViewWithBuilder extends ConsentSettingRouter {
    /**
     * Makes the intent of the screen that follows the onboarding consents.
     */
    public interface IntentBuilder {
        Intent build(Context context);
    }

    public final IntentBuilder consentBuilder;

    public ConsentViewWithBuilder(Context context, SettingNavigator settingNavigator, IntentBuilder consentBuilder) {
        super(context, settingNavigator);
        this.consentBuilder = consentBuilder;
    }
}
