package app.resources;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.notificationpushrejection.NotificationPushRejectionActivity;
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity;

/**
 * Router of the consent screens (BaseConsentPresenter2): the detail of one consent, a consent's
 * document, the entry to the consents of the user's services, the push rejection information and
 * the fresh start of the app after the session was set up again.
 */
public class ConsentSettingRouter extends BaseRouter implements ConsentContract.ConsentItemView2 {
    protected final SettingNavigator settingNavigator;

    public ConsentSettingRouter(Context context, SettingNavigator settingNavigator) {
        super(context);
        this.settingNavigator = settingNavigator;
    }

    /**
     * A row that opens the user's services, where each service lists its own consents.
     */
    @Override
    public View getView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.consent_service_item, null, false);
        view.setOnClickListener(v -> mContext.startActivity(settingNavigator.createServicesIntent(mContext)));
        return view;
    }

    /**
     * Opens the full detail of the consent.
     */
    @Override
    public void setConsent(Consent consent, boolean isOnboarding) {
        Intent intent = new Intent(mContext, ReadMoreDetailActivity.class)
                .putExtra("Extra.Consent", consent)
                .putExtra("Extra.IsOnboarding", isOnboarding);
        mContext.startActivity(intent);
    }

    /**
     * Starts the app again from its home, in place of every open screen.
     */
    @Override
    public void resetState() {
        mContext.startActivity(settingNavigator.createHomeIntent(mContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Tells that push notifications are off.
     */
    public void showPushRejection() {
        mContext.startActivity(new Intent(mContext, NotificationPushRejectionActivity.class));
    }

    /**
     * Opens the consent's document.
     */
    @Override
    public void setTitle(CharSequence url) {
        openUrl(url == null ? null : url.toString());
    }
}
