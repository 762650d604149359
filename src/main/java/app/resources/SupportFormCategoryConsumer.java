/*
 * Success handler for the category request built in the presenter's init. The loaded
 * SupportFormCategoryResponse goes unchanged to the view's showCategories.
 */
package app.resources;

import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;

import io.reactivex.functions.Consumer;

final class SupportFormCategoryConsumer implements Consumer<SupportFormCategoryResponse> {
    private final SupportFormPresenterImpl mPresenter;

    SupportFormCategoryConsumer(SupportFormPresenterImpl mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void accept(SupportFormCategoryResponse supportFormCategories) {
        mPresenter.mPresenter.showCategories(supportFormCategories);
    }
}
