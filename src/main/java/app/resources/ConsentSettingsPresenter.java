package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.api.model.ConsentGroup;
import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;

import java.util.ArrayList;
import java.util.List;

import common.ConsentSettingsContract;
import io.reactivex.schedulers.Schedulers;

/**
 * The consent settings screen: loads the user's consent settings and shows the notification and
 * the privacy consents on a tab each. While they load the screen shows its placeholders; a failed
 * load opens the error screen, which retries or closes this screen.
 */
public final class ConsentSettingsPresenter extends BasePresenter<ConsentSettingsContract.View, ConsentSettingsContract.Factory, Object>
        implements ConsentSettingsContract.Presenter {
    private final ConsentRepository consentRepository;

    public ConsentSettingsPresenter(ConsentSettingsContract.View view, ConsentSettingsContract.Factory router,
                                    ConsentRepository consentRepository) {
        super(view, router);
        this.consentRepository = consentRepository;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showLoading(true);
        mCompositeDisposable.add(consentRepository.getConsentSettings()
                .compose(DetailsViewFactory.<ConsentGroupContainer>create(mView.getViewContext(), null, Schedulers.io(),
                        new Action.CloseHost()))
                .subscribe(this::showConsents, Logger3::log));
    }

    private void showConsents(ConsentGroupContainer groups) {
        List<Consent> notificationConsents = new ArrayList<>();
        List<Consent> privacyConsents = new ArrayList<>();
        for (ConsentGroup group : groups) {
            if (group.getConsents() == null) {
                continue;
            }
            if (group.getType() == ConsentGroup.Type.NOTIFICATION_CONSENT) {
                notificationConsents.addAll(group.getConsents());
            } else if (group.getType() == ConsentGroup.Type.PRIVACY_CONSENT) {
                privacyConsents.addAll(group.getConsents());
            }
        }
        mView.showPages(mRouter.createAdapter(notificationConsents, privacyConsents));
    }
}
