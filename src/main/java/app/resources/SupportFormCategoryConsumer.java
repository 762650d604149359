package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;

import app.resources.ncm;

final class SupportFormCategoryConsumer implements ncm<SupportFormCategoryResponse> {
    private final SupportFormPresenterImpl mPresenter;

    SupportFormCategoryConsumer(SupportFormPresenterImpl mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Hands the whole response to the view. No filtering by the billing complaint flag happens
     * here.
     */
    @Override
    public void accept(SupportFormCategoryResponse supportFormCategories) {
        mPresenter.mPresenter.showCategories(supportFormCategories);
    }
}
