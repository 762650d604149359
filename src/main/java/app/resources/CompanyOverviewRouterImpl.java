/*
 * Opens the company overview details screen by starting the activity whose intent ServiceBuilder
 * builds from the router's context.
 */
package app.resources;

import android.content.Context;

import app.resources.CompanyOverviewContract2.CompanyOverviewRouter;

public final class CompanyOverviewRouterImpl extends BaseRouter implements CompanyOverviewRouter {
  protected ServiceBuilder detailsIntentBuilder;

  public CompanyOverviewRouterImpl(Context context, ServiceBuilder detailsIntentBuilder) {
    super(context);
    this.detailsIntentBuilder = detailsIntentBuilder;
  }

  @Override
  public final void navigateToDetails() {
    mContext.startActivity(ServiceBuilder.buildDetailsIntent(mContext));
  }
}
