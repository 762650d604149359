/*
 * Consent presenter whose stream comes from a list given at construction instead of from a
 * request.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ConsentLoadPresenter extends BaseConsentPresenter {

    /**
     * List of consents
     */
    private final List<Consent> consents;

    /**
     * Creates presenter
     */
    public ConsentLoadPresenter(ConsentRepository consentRepository,
                                ConsentSettingsRepository profileRepository,
                                ServiceLocator serviceLocator,
                                List<Consent> consentList) {
        super(serviceLocator, consentRepository, profileRepository);
        this.consents = consentList;
    }

    @Override
    protected final Observable<StreamData<List<ServiceItem2>>> createConsentStream() {
        // The list is copied each time the stream is built, in init or refresh, so later changes
        // to the caller's list show only after the next refresh. A null list throws
        // NullPointerException here. The stream emits one StreamData holding every consent as a
        // ServiceItem2, even when the list is empty, then completes.
        return Observable.fromIterable(new ArrayList<>(consents))
            .map(ConsentToMemMapper.INSTANCE)
            .toList()
            .map(StreamWrapMapper.INSTANCE)
            .toObservable();
    }

}
