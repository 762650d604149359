/*
 * Consent screen that shows a page title, a description and a list of links. All of them come from
 * public fields that a caller sets before the view is created.
 */
package app.resources;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;

import java.util.List;

public class ConsentLinksFragment extends OnboardingBaseFragment
{
    public List<String> linkUrls;
    public List<String> linkTitles;
    public String sourceKey;
    public String pageTitle;

    @Override
    public void initPresenter()
    {
        ((HomeGatewayComponent) ComponentContainer.get()).inject(this);
        ((HgwComponent) mBuilder).initInfoPresenter(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null title hides the title view instead of showing blank text.
        if(TextUtils.isEmpty(pageTitle)){
            mSetupPageTitle.setVisibility(View.GONE);
        } else {
            mSetupPageTitle.setText(this.pageTitle);
        }
        setDescription(sourceKey);
        // The links view is added only after super.onViewCreated has done the base setup.
        mLinksLayout.addView(linksViewFactory.createLinksView(linkUrls, linkTitles));
    }
}
