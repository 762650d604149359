/*
 * Reports an accepted consent list as a consent_accept_selected action under the presenter's
 * service id, with counts of all, mandatory, checked and unchecked consents.
 */
package app.resources;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ConsentListConsumer2 implements Consumer {
    private final BaseConsentPresenter2 presenter;

    public ConsentListConsumer2(BaseConsentPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        List<Consent> selected = (List) obj;
        int mandatory = 0;
        int checked = 0;
        // Mandatory and checked are counted independently, so a checked mandatory consent adds to
        // both.
        for (Consent consent : selected) {
            if (consent.getMandatory()) {
                mandatory++;
            }
            if (consent.getValue()) {
                checked++;
            }
        }
        AnalyticsTracker2 analyticsTracker = this.presenter.analytics;
        String serviceId = this.presenter.getServiceId();
        AnalyticsEvent addParam = AnalyticsEvent.create();
        // yes only when the view's service name equals Onboarding, ignoring case, and the data
        // source is onboarding.
        addParam.params.put("first_onboarding", ("Onboarding".equalsIgnoreCase(((ConsentContract.ConsentScreen) this.presenter.mView).getServiceName()) && this.presenter.dataSource.isOnboarding()) ? "yes" : "no");
        addParam.params.put("nr_of_consents", Integer.valueOf(selected.size()));
        addParam.params.put("nr_of_mandatory_consents", Integer.valueOf(mandatory));
        addParam.params.put("nr_of_checked_consents", Integer.valueOf(checked));
        // Unchecked is derived, not counted: 5 consents with 3 checked give 2.
        addParam.params.put("nr_of_unchecked_consents", Integer.valueOf(selected.size() - checked));
        analyticsTracker.trackAction(serviceId, "consent_accept_selected", addParam);
    }
}
