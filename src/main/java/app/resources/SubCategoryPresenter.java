/*
 * Loads the help tree through the interactor and redraws the screen whenever the tree, a search
 * query or the load state changes. onCreate starts the interactor and asks for a refresh only when
 * the repository holds no tree yet. showCategories stores the delivered tree in categories, which
 * showNodes and onSearch both read. showLoading sets the refreshing flag, and showCategories and
 * showError clear it. The asset callbacks do nothing, and hasAssets reports false.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;
import com.meldalio.oneapp.helpandsupport.data.entity.NodeType;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of a help screen in the sub-category mode: the child nodes of the category whose id
 * the screen was opened with (or the nodes it was handed). A category node opens its own
 * sub-category screen, a resolution is resolved by the navigator.
 */
public class SubCategoryPresenter
        extends BasePresenter<HelpAndSupportContracts.Screen, HelpAndSupportContracts.Navigator, HelpAndSupportPresenter>
        implements HelpAndSupportContracts.View {
    protected final IHelpAndSupportSettings settings;
    protected final HelpAndSupportBuilderImpl builder;
    protected final LanguageService languageService;
    protected final ServiceRepository serviceRepository;
    /**
     * Roots of the loaded tree. It starts empty and showCategories keeps it non-null.
     */
    protected List<HelpAndSupportDataNode> categories = new ArrayList<>();
    private boolean refreshing;

    public SubCategoryPresenter(HelpAndSupportContracts.Screen screen, HelpAndSupportContracts.Navigator navigator,
                                HelpAndSupportPresenter interactor, IHelpAndSupportSettings settings,
                                HelpAndSupportBuilderImpl builder, LanguageService languageService,
                                ServiceRepository serviceRepository) {
        super(screen, navigator, interactor);
        this.settings = settings;
        this.builder = builder;
        this.languageService = languageService;
        this.serviceRepository = serviceRepository;
    }

    @Override
    public void onCreate() {
        mInteractor.init();
        // Skipping the refresh when the subject already has a value reuses the tree the repository
        // holds instead of loading it again.
        if (!mInteractor.repository.categoriesSubject.hasValue()) {
            mInteractor.refresh();
        }
    }

    @Override
    public void onDestroy() {
        mInteractor.destroy();
    }

    /** Shows the nodes of this screen from the loaded tree. */
    protected void showNodes() {
        List<HelpAndSupportDataNode> handed = mView.getNodes();
        // Nodes handed to the screen take precedence over the id lookup and are shown under the
        // screen's own title.
        if (handed != null) {
            mView.showNodes(new NodeCategory(mView.getTitle()), handed);
            return;
        }
        // With no node id, as when the view context is not an Activity, find matches nothing and
        // the screen shows no results.
        HelpAndSupportDataNode node = find(categories, nodeId());
        if (node == null) {
            mView.showNoResults();
        } else {
            mView.showNodes(new NodeCategory(node.getTitle()), node.getNodes());
        }
    }

    private String nodeId() {
        Context context = mView.getViewContext();
        return context instanceof Activity
                ? ((Activity) context).getIntent().getStringExtra("HelpAndSupportSubCategoryActivity.EXTRA_NODE_ID") : null;
    }

    /**
     * Depth-first, a parent before its children, and the first match wins; a node without an id is
     * never matched, but its children are still searched.
     */
    private static HelpAndSupportDataNode find(List<HelpAndSupportDataNode> nodes, String id) {
        for (HelpAndSupportDataNode node : nodes) {
            if (node.getId() != null && node.getId().equals(id)) {
                return node;
            }
            HelpAndSupportDataNode child = find(node.getNodes(), id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Every node under the given ones whose title holds the query, whatever its case. */
    protected static void search(List<HelpAndSupportDataNode> nodes, String query, List<HelpAndSupportDataNode> found) {
        for (HelpAndSupportDataNode node : nodes) {
            // Both sides are lower-cased with Locale.ROOT, so query "sim" matches "SIM card" and a
            // deeper "Lost SIM". A node and its child can both be added, parent first.
            if (node.getTitle() != null && node.getTitle().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(node);
            }
            search(node.getNodes(), query, found);
        }
    }

    @Override
    public void onSearch(String query) {
        if (query == null || query.trim().isEmpty()) {
            showNodes();
            return;
        }
        List<HelpAndSupportDataNode> found = new ArrayList<>();
        // The query is trimmed before matching and before it becomes the heading of the results.
        search(categories, query.trim(), found);
        if (found.isEmpty()) {
            mView.showNoResults();
        } else {
            mView.showNodes(new NodeCategory(query.trim()), found);
            mView.showCount(found.size());
        }
    }

    @Override
    public void onItemClick(Object item) {
        // The cast expects every clicked item to be a tree node.
        HelpAndSupportDataNode node = (HelpAndSupportDataNode) item;
        if (node.getNodeType() == NodeType.CATEGORY) {
            mRouter.openSubCategory(node);
        } else {
            // Every node type other than CATEGORY goes to the navigator with the screen's sid.
            mRouter.resolveNode(node, mView.getSid());
        }
    }

    @Override
    public void onRetry() {
        mInteractor.refresh();
    }

    @Override
    public boolean isEmpty() {
        return categories.isEmpty();
    }

    @Override
    public ConsentStream<StreamData<HelpAndSupportCategoryResponse>> categoriesStream() {
        // Returns a new PassThroughStream on each call; the presenter keeps no reference to it.
        return new PassThroughStream<>();
    }

    /**
     * Assets play no part in this mode, so this and the other asset callbacks are empty.
     */
    @Override
    public void showAssets(List<ManageableAsset> assets) {
    }

    /**
     * Only stores the flag. Progress is shown by showLoading and hidden by showCategories,
     * showError, showContent and hideError.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void showAsset(AssetSelection selection) {
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void showRetry() {
        mView.showMessage(languageService.getString(R.string.help_load_failed));
    }

    @Override
    public void hideError() {
        mView.hideProgress();
    }

    @Override
    public void showCategories(List<HelpAndSupportDataNode> categories) {
        // A null tree becomes an empty list so isEmpty, find and search never see null. The redraw
        // through showNodes replaces any search results shown.
        this.categories = categories == null ? new ArrayList<>() : categories;
        refreshing = false;
        mView.hideProgress();
        showNodes();
    }

    @Override
    public void showContent() {
        mView.hideProgress();
    }

    @Override
    public void showLoading() {
        refreshing = true;
        mView.showProgress();
    }

    @Override
    public void showError(Throwable throwable) {
        refreshing = false;
        mView.hideProgress();
        // Clearing the nodes before the message keeps a failed reload from leaving an older list
        // on screen.
        mView.clearNodes();
        showRetry();
    }

    /** The handler of a stream's items: an error shows the retry. */
    static void access$5300(SubCategoryPresenter presenter, StreamData<?> data) {
        // Only an ERROR status reaches showError; items with any other status are ignored here.
        if (data.hasStatus(StreamData.Status.ERROR)) {
            presenter.showError(data.getThrowable());
        }
    }

    @Override
    public boolean hasAssets() {
        return false;
    }

    @Override
    public void clearAssets() {
    }

    @Override
    public void showEmpty() {
        mView.showNoResults();
    }

    @Override
    public void hideEmpty() {
    }
}
