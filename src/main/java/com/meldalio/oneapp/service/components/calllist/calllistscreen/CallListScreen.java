package com.meldalio.oneapp.service.components.calllist.calllistscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.service.components.calllist.CallListActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import app.R;
import app.resources.BenefitsServiceBuilder;
import app.resources.CallListContract;
import app.resources.CallListScreenRunnable;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.FabricUtil;
import app.resources.FilterAdapter;
import app.resources.FilterCriteria;
import app.resources.Logger3;

/**
 * The calls of the service the host shows, with the PIN it confirmed: the card of the months or
 * billing cycles, and after it the filter card. When the card's end shows and it has more, the next
 * page is asked for.
 */
public class CallListScreen extends BaseFragment<CallListContract.CallListPresenter> implements CallListContract.CallListView {
    public BenefitsServiceBuilder mServiceBuilder;
    public FabricUtil mFabricUtil;

    private RecyclerView list;
    private LinearLayoutManager layoutManager;
    private View progress;
    private View error;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).handle(this);
        mServiceBuilder.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_list_screen, container, false);
        progress = view.findViewById(R.id.call_list_progress);
        error = view.findViewById(R.id.call_list_error);
        list = view.findViewById(R.id.call_list_cards);
        layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadMoreAtEnd();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.requestBillingCycles();
    }

    /** Asks for the next page once the list's end shows; the list posts it, as a scroll callback may not change the list. */
    void loadMoreAtEnd() {
        if (list.getAdapter().getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() >= list.getAdapter().getItemCount() - 1) {
            list.post(new CallListScreenRunnable(new DeferredAction(this)));
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setLoading(boolean isLoading) {
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public DetailedProduct getProduct() {
        return ((CallListActivity) requireActivity()).product;
    }

    @Override
    public void setFilter(FilterCriteria filterCriteria) {
        Logger3.log("Call list filter: status " + filterCriteria.status + ", type " + filterCriteria.type + ", direction " + filterCriteria.direction);
    }

    @Override
    public void setAdapter(FilterAdapter adapter) {
        list.setAdapter(adapter);
        // A card that got its page may show its end: the next page is asked for then.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                list.post(CallListScreen.this::loadMoreAtEnd);
            }
        });
    }

    @Override
    public Pin getPin() {
        return ((CallListActivity) requireActivity()).pin;
    }

    @Override
    public void showError() {
        error.setVisibility(View.VISIBLE);
    }

    /** Loads the card's next page unless one is loading or none is left. */
    public static final class DeferredAction {
        private final CallListScreen screen;

        DeferredAction(CallListScreen screen) {
            this.screen = screen;
        }

        public static void execute(DeferredAction task) {
            if (!task.screen.mPresenter.isLoading() && task.screen.mPresenter.hasMoreItems()) {
                task.screen.mPresenter.reloadCards();
            }
        }
    }
}
