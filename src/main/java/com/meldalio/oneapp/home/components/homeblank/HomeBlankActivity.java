/*
 * Hosts a blank home screen. It inflates a fixed layout, and when the presenter is set up it first
 * has the home component inject its fields, then attaches itself as the contract view.
 */
package com.meldalio.oneapp.home.components.homeblank;

import android.os.Bundle;

import com.meldalio.oneapp.core.base.BaseActivity;

import app.resources.ComponentContainer;
import app.resources.HomeBlankContract;
import app.resources.HomeBlankPresenter;
import app.resources.HomeBlankResources;
import app.resources.HomeBuilder;
import app.resources.HomeInjector;
import app.resources.MenuIntentFactory;

import javax.inject.Inject;

public class HomeBlankActivity extends BaseActivity<HomeBlankPresenter> implements HomeBlankContract.View {
    @Inject
    public MenuIntentFactory mHomeBuilder;


    @Override
    public void setView() {
        setContentView(HomeBlankResources.LayoutRes.HOME_BLANK);
    }


    @Override
    public void initPresenter() {
        ((HomeInjector) ComponentContainer.get()).injectActivity(this);
        // Runs after injection on the line before, so injected fields such as mHomeBuilder have
        // been handed to the component before the view is attached.
        HomeBuilder.attachView((HomeBlankContract.View) this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
