package app.resources;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

import java.util.ArrayList;
import java.util.List;

import app.R;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The plans card of a Magenta upgrade: its title, subtitle and the offer's description, one page
 * for each service that takes the offer with the plan it takes it with, and the box that accepts
 * the new plans. A selected page shows its service on the screen; the upgrade can be sent while a
 * page is selected and the box is ticked.
 */
public final class PlansUpgradeHolder extends LinearLayout implements IPlansUpgradeCard, LifecycleAwareView {
    private final MagentaPlansContract.PlansView host;
    private final List<MagentaOfferService> services = new ArrayList<>();
    private final List<TextView> pages = new ArrayList<>();
    private final PublishSubject<Integer> pageClicks = PublishSubject.create();
    private final PublishSubject<Boolean> consentChanges = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int selectedIndex = -1;
    private boolean consent;

    public PlansUpgradeHolder(Context context, MagentaPlansContract.PlansView host, String title, String subtitle,
                              String description, String buttonText) {
        super(context);
        this.host = host;
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.plans_upgrade_card, this, true);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.subtitle)).setText(subtitle);
        ((TextView) findViewById(R.id.description)).setText(description != null ? Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT) : null);

        LinearLayout pagesView = findViewById(R.id.pages);
        for (MagentaOfferService service : host.getServices()) {
            if (service.getStatus() == IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED) {
                continue;
            }
            final int index = services.size();
            services.add(service);
            TextView page = (TextView) inflater.inflate(R.layout.plans_upgrade_page, pagesView, false);
            String plan = service.getStatus() == IMagentaUpgrade.ServiceEligibility.ALTERNATE
                    ? context.getString(R.string.banner_alternate_status_format, service.getAlternateProductOfferProposalSelectedName())
                    : context.getString(service.getString());
            page.setText(service.getLabel() + "\n" + plan);
            page.setOnClickListener(v -> pageClicks.onNext(index));
            pages.add(page);
            pagesView.addView(page);
        }

        CheckBox consentBox = findViewById(R.id.checkbox);
        consentBox.setText(buttonText);
        consentBox.setOnCheckedChangeListener((box, checked) -> consentChanges.onNext(checked));

        // A tapped page becomes the selected one and shows its service on the screen.
        disposables.add(pageClicks.filter(IndexPredicate.INSTANCE)
                .doOnNext(new ProgressConsumer(this))
                .filter(new ValueIndexPredicate(this))
                .subscribe(new PageIndexConsumer(this)));
        // The box's state is kept, and the submit follows it.
        disposables.add(consentChanges.map(new BooleanMapper(this))
                .subscribe(new RefreshConsumer4(this)));
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        disposables.add(lifecycle.filter(event -> event == LifecycleEvent.DESTROY)
                .subscribe(event -> disposables.dispose()));
    }

    static boolean isChecked(Boolean checked) {
        return checked != null && checked;
    }

    static boolean isIndexValid(Integer index) {
        return index != null && index >= 0;
    }

    Boolean mapConsent(Boolean checked) {
        consent = isChecked(checked);
        return consent;
    }

    boolean isPlanIndexSelected(Integer index) {
        return index == selectedIndex;
    }

    void onIndexChanged(Integer index) {
        selectedIndex = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setSelected(i == selectedIndex);
        }
    }

    void onPageSelected(Integer index) {
        host.selectService(services.get(index));
        onRefresh();
    }

    /**
     * The upgrade can be sent while a page is selected and the box is ticked.
     */
    void onRefresh() {
        host.setLoading(isChecked(consent) && isIndexValid(selectedIndex));
    }
}
