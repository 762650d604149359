/*
 * One fragment serves two modes, chosen by ARG_LIST_MODE. isLanding reads the mode, and
 * initPresenter attaches a presenter in that mode after injection. onCreateView caches every view,
 * and the Screen callbacks then switch which ones show: the node rows, the result count, the empty
 * line, the message and the progress indicator. User actions go to mPresenter: node taps through
 * onItemClick, retries through onRetry, and search card queries through the card listener, which
 * is the presenter. In sub-category mode the arguments can also supply the title and a node list.
 */
package com.meldalio.oneapp.helpandsupport.components.content.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchResultCountListItemView;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import java.util.List;

import app.R;
import app.resources.BaseItem;
import app.resources.BottomSheetFactory;
import app.resources.ComponentContainer;
import app.resources.HelpAndSupportBuilderImpl;
import app.resources.HelpAndSupportContracts;
import app.resources.HelpAndSupportInjector;
import app.resources.HomeFragment;
import app.resources.LanguageService;
import app.resources.NodeCategory;
import app.resources.NodeResolution;
import app.resources.SubCategoryPresenter;

/**
 * The help screen: the help tab of the home (landing mode: the categories under a search card) and
 * the body of a sub-category screen (sub-category mode: a category's nodes). A node opens through
 * the presenter.
 */
public class HelpAndSupportLandingFragment extends HomeFragment<HelpAndSupportContracts.View>
        implements HelpAndSupportContracts.Screen {
    /** Argument naming the HelpAndSupportContracts.ListMode; landing when absent. */
    public static final String ARG_LIST_MODE = "HelpAndSupportLandingFragment.LIST_MODE";

    /**
     * Injected in initPresenter. It attaches the presenter and builds the support form and ticket
     * list screens.
     */
    public HelpAndSupportBuilderImpl mBuilder;
    public LanguageService mLanguageService;

    private TextView title;
    private TextView message;
    private View progress;
    private SearchHelpAndSupportCardListItemView search;
    private SearchResultCountListItemView count;
    private View empty;
    private LinearLayout nodesView;
    private View writeToUs;
    private View myTickets;
    private View liveChat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are cached for the Screen callbacks, so onCreateView must run before any of them.
        View view = inflater.inflate(R.layout.help_landing, container, false);
        title = view.findViewById(R.id.help_title);
        message = view.findViewById(R.id.help_message);
        progress = view.findViewById(R.id.help_progress);
        search = view.findViewById(R.id.help_search);
        count = view.findViewById(R.id.help_count);
        empty = view.findViewById(R.id.help_empty);
        nodesView = view.findViewById(R.id.help_nodes);
        // Tapping the message, for example after a failure, retries through refreshNodes.
        message.setOnClickListener(v -> refreshNodes());
        writeToUs = view.findViewById(R.id.help_write_to_us);
        // The support form is placed in the help_form child container.
        writeToUs.setOnClickListener(v -> showSupportForm((SupportFormFragment) mBuilder.provideSupportFormScreen()));
        myTickets = view.findViewById(R.id.help_my_tickets);
        myTickets.setOnClickListener(v -> startActivity(mBuilder.provideShowAllTicketScreen(getContext(), null)));
        liveChat = view.findViewById(R.id.help_live_chat);
        // The cast requires the presenter attached in initPresenter to be a SubCategoryPresenter.
        // Its router opens the LIVE_CHAT sheet.
        liveChat.setOnClickListener(v -> ((SubCategoryPresenter) mPresenter).mRouter.openUi(BottomSheetFactory.Sheet.LIVE_CHAT));
        return view;
    }

    @Override
    protected void initPresenter() {
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        // Injection must come first, since mBuilder is read here. The mode comes from the
        // arguments, as isLanding reads them.
        mBuilder.attachHelpPresenter(this, isLanding() ? HelpAndSupportContracts.ListMode.LANDING
                : HelpAndSupportContracts.ListMode.SUBCATEGORY);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Queries from the search card go straight to the presenter.
        search.setCardListener(mPresenter);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showCount(Integer results) {
        // Showing a count hides the empty line.
        empty.setVisibility(View.GONE);
        count.showCount(results);
    }

    @Override
    public void showTitle() {
        title.setText(getTitle());
    }

    @Override
    public void showSubCategoryList() {
        nodesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategoryList() {
        nodesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServiceList(ServiceListHostFragment fragment) {
        // commitNow attaches the service list before this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.help_services, fragment).commitNow();
    }

    @Override
    public void showItem(BaseItem<?> item) {
    }

    @Override
    public void showNodes(NodeCategory category, List<HelpAndSupportDataNode> nodes) {
        // clearNodes also hides the count, so a count shown before showNodes is lost. A count must
        // be shown after the nodes.
        clearNodes();
        empty.setVisibility(View.GONE);
        for (HelpAndSupportDataNode node : nodes) {
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.help_node_item, nodesView, false);
            row.setText(node.getTitle());
            // Each row captures its own node, and a tap goes through openNode to the presenter.
            row.setOnClickListener(v -> openNode(node));
            nodesView.addView(row);
        }
        nodesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResolution(NodeCategory category, NodeResolution resolution) {
        // A resolution is opened in the same way as a tapped node.
        openNode(resolution.node);
    }

    @Override
    public boolean isSearchVisible() {
        // True only for VISIBLE; GONE and INVISIBLE both give false.
        return search.getVisibility() == View.VISIBLE;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getTitle() {
        // The Activity_title argument wins when present. Otherwise the title is help_title, as on
        // the landing tab.
        Bundle args = getArguments();
        CharSequence title = args != null ? args.getCharSequence("Activity_title") : null;
        return title != null ? title.toString() : mLanguageService.getString(R.string.help_title);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<HelpAndSupportDataNode> getNodes() {
        // Null when there are no arguments or no FilterServiceResult entry. The cast does not
        // check the list's element type.
        Bundle args = getArguments();
        return args != null ? (List<HelpAndSupportDataNode>) args.getSerializable("FilterServiceResult") : null;
    }

    @Override
    public String getSid() {
        return null;
    }

    @Override
    public void refreshNodes() {
        // The old message is hidden before the retry, so a stale error does not stay next to new
        // results.
        message.setVisibility(View.GONE);
        mPresenter.onRetry();
    }

    @Override
    public void showAll(List<BaseItem> items) {
    }

    @Override
    public void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchView() {
        // Shows the search card and the three action buttons. hideSearchView hides only the card,
        // and the buttons stay.
        search.setVisibility(View.VISIBLE);
        writeToUs.setVisibility(View.VISIBLE);
        myTickets.setVisibility(View.VISIBLE);
        liveChat.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSupportForm(SupportFormFragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.help_form, fragment).commitNow();
    }

    @Override
    public void hideSearchView() {
        search.setVisibility(View.GONE);
    }

    @Override
    public void showNoResults() {
        // Clears the rows and the count before showing the empty line.
        clearNodes();
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSubCategory() {
        return !isLanding();
    }

    @Override
    public boolean isLanding() {
        Bundle args = getArguments();
        // Missing arguments, or any value other than SUBCATEGORY's name, mean landing. For
        // example, an ARG_LIST_MODE of "SUBCATEGORY" gives false.
        return args == null || !HelpAndSupportContracts.ListMode.SUBCATEGORY.name().equals(args.getString(ARG_LIST_MODE));
    }

    @Override
    public void showProgress() {
        // Hides any message while loading.
        message.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void clearNodes() {
        nodesView.removeAllViews();
        // The count goes with the rows, so it never describes rows that are no longer shown.
        count.setVisibility(View.GONE);
    }

    @Override
    public void showHelp() {
        // Help is the node list, as in showCategoryList.
        showCategoryList();
    }

    @Override
    public void openNode(HelpAndSupportDataNode node) {
        mPresenter.onItemClick(node);
    }

    @Override
    public void reloadData() {
        // Reloading works like a retry: the message is hidden and the presenter's onRetry runs.
        refreshNodes();
    }

    @Override
    public CharSequence getTabTitle(LanguageService languageService) {
        return languageService.getString(R.string.help_title);
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.HELP;
    }

    @Override
    public TabType getDefaultTab() {
        return TabType.HELP;
    }
}
