package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * The signed-in user's consents on the profile API. A sync loads the privacy or the notification
 * consents the user still has to answer and publishes them, keyed "privacy" or "notification", on
 * the consent settings repository's list stream; a failed load is published there as an error.
 * As the SettingCallback, it tells whether a sync of both runs and gives that sync as a Runnable.
 */
public class ConsentRepository extends CertificateTransparencyConfigurator<ConsentApi> implements SettingCallback {

    private final ServiceLocator serviceLocator;
    private final ConsentSettingsRepository settingsRepository;
    private volatile boolean running;

    public ConsentRepository(AppEnvironment environment, Retrofit.Builder apiCallback, ServiceLocator serviceLocator,
                             ConsentSettingsRepository settingsRepository) {
        super(environment, apiCallback, environment.getSetting11(), ConsentApi.class);
        this.serviceLocator = serviceLocator;
        this.settingsRepository = settingsRepository;
    }

    public void syncPrivacyConsents() {
        sync("privacy", "consent");
    }

    public void syncNotificationConsents() {
        sync("notification", "notifications");
    }

    public void syncConsents() {
        running = true;
        try {
            syncPrivacyConsents();
            syncNotificationConsents();
        } finally {
            running = false;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Syncs both kinds of consents on a background thread.
     */
    @Override
    public void start() {
        Schedulers.io().scheduleDirect(getRunnable());
    }

    @Override
    public Runnable getRunnable() {
        return new ConsentSyncRunnable(this);
    }

    @Override
    public void stop() {
        running = false;
    }

    /**
     * The user's consent settings: the group of privacy consents and the group of notification
     * consents, each with the user's current answers.
     */
    public Single<ConsentGroupContainer> getConsentSettings() {
        return Single.fromCallable(serviceLocator::getUserId)
                .flatMap(userId -> apiInterface.getConsentSettings(userId, false));
    }

    /**
     * The consents the user gave for one service, from the profile API.
     */
    public Single<List<Consent>> getConsents(String serviceId) {
        return Single.fromCallable(serviceLocator::getUserId)
                .flatMap(userId -> apiInterface.getServiceConsents(userId, serviceId));
    }

    /**
     * Stores the user's answers to the privacy or notification consents (type "privacy" or
     * "notification", as the consent screens name them), or else to the consents of the service
     * the type names (the service consents screen passes the service's id); answers with the
     * consents as stored.
     */
    public Single<List<BaseConsent>> saveConsents(List<Consent> consents, String type) {
        if (!"privacy".equals(type) && !"notification".equals(type)) {
            return Single.fromCallable(serviceLocator::getUserId)
                    .flatMap(userId -> apiInterface.updateServiceConsents(userId, type, consents))
                    .map(ArrayList<BaseConsent>::new);
        }
        return Single.fromCallable(serviceLocator::getUserId)
                .flatMap(userId -> apiInterface.updateConsents(userId, new ArrayList<BaseConsent>(consents)));
    }

    /**
     * The privacy consents the user still has to answer, which the onboarding shows again after a
     * save.
     */
    public Single<List<Consent>> fetchConsents() {
        return Single.fromCallable(serviceLocator::getUserId)
                .flatMap(userId -> apiInterface.getOnboardingConsents(userId, "consent", false));
    }

    /**
     * Loads again, on a background thread, the consents the user still has to answer, so the
     * screens that show them see the answers just saved.
     */
    public void refresh() {
        start();
    }

    /**
     * Loads the consents of the type that the user has not answered yet, on the calling thread.
     */
    private void sync(String key, String type) {
        try {
            List<Consent> consents = apiInterface.getOnboardingConsents(serviceLocator.getUserId(), type, false).blockingGet();
            new ConsentListConsumer3(this, key).accept(consents);
        } catch (Exception e) {
            settingsRepository.consentListSubject.onNext(StreamData.error(key, e));
        }
    }

    static void access$6000(ConsentRepository repository) {
        repository.syncConsents();
    }

    static void access$6100(ConsentRepository repository, String key, List list) {
        repository.settingsRepository.consentListSubject.onNext(access$6200(repository, key, list));
    }

    static StreamData<List<ServiceItem2>> access$6200(ConsentRepository repository, String key, List list) {
        return StreamData.just(key, (List<ServiceItem2>) list);
    }
}
