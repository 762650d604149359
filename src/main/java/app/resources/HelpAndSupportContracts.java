/*
 * Defines how the help-and-support screen is split into parts. A Presenter loads data and records
 * asset choices. A View receives categories, assets and load states. A wider Screen shows counts,
 * titles, nodes, resolutions, forms and progress. A Navigator opens sub-categories, links,
 * resolutions and sheets. HelpAndSupportPresenter implements Presenter against View and
 * HelpAndSupportNavigator implements Navigator, while the stream consumers cast the presenter's
 * mPresenter to View before calling it.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.components.cardlistitem.SearchHelpAndSupportCardListItemView;
import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostFragment;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.io.Serializable;
import java.util.List;

public final class HelpAndSupportContracts
{
  public enum ListMode
  {
    LANDING,  SUBCATEGORY;
  }

  /**
   * In HelpAndSupportPresenter, loadCategories subscribes to the repository's asset selections and
   * shows each one with View.showAsset, selectAsset publishes a selection, and onStart and onStop
   * do nothing.
   */
  public interface Presenter
    extends Interactor<HelpAndSupportContracts.View>
  {
    public abstract void loadCategories();
    
    public abstract void onStart();
    
    public abstract void onStop();
    
    public abstract void selectAsset(IManageableAsset asset);
  }
  
  /**
   * Callers read isSubCategory and isLanding, and query getColumnCount, getNodes and
   * isSearchVisible, to decide what to show; showProgress and hideProgress bracket work.
   */
  public abstract interface Screen
    extends BaseView2<HelpAndSupportContracts.View>, ScreenTracking
  {
    public abstract void showCount(Integer count);
    
    public abstract void showTitle();
    
    public abstract void showSubCategoryList();
    
    public abstract void showCategoryList();
    
    public abstract void showServiceList(ServiceListHostFragment fragment);
    
    public abstract void showItem(BaseItem<?> item);
    
    public abstract void showNodes(NodeCategory category, List<HelpAndSupportDataNode> nodes);
    
    public abstract void showResolution(NodeCategory category, NodeResolution resolution);
    
    public abstract boolean isSearchVisible();
    
    public abstract CharSequence getSubtitle();
    
    public abstract int getColumnCount();
    
    public abstract String getTitle();
    
    public abstract List<HelpAndSupportDataNode> getNodes();
    
    public abstract String getSid();
    
    public abstract void refreshNodes();
    
    public abstract void showAll(List<BaseItem> items);
    
    public abstract void showMessage(String message);
    
    public abstract void showSearchView();
    
    public abstract void showSupportForm(SupportFormFragment fragment);
    
    public abstract void hideSearchView();
    
    public abstract void showNoResults();
    
    public abstract boolean isSubCategory();
    
    public abstract boolean isLanding();
    
    public abstract void showProgress();
    
    public abstract void hideProgress();
    
    public abstract void clearNodes();
    
    public abstract void showHelp();
    
    public abstract void finish();
    
    public abstract void openNode(HelpAndSupportDataNode node);
  }
  
  /**
   * CategoryStreamConsumer calls showError, showLoading or showCategories by stream status, and
   * ShowCategoryConsumer calls showAsset with each selection published through the presenter.
   */
  public abstract interface View
    extends BaseView, ListActions, SearchHelpAndSupportCardListItemView.CardListener
  {
    public abstract boolean isEmpty();
    
    /**
     * Wrapping each load in StreamData lets a subscriber tell the loading, success and error
     * states apart from a single stream.
     */
    public abstract ConsentStream<StreamData<HelpAndSupportCategoryResponse>> categoriesStream();
    
    public abstract void showAssets(List<ManageableAsset> assets);
    
    public abstract void setRefreshing(boolean refreshing);
    
    public abstract void showAsset(AssetSelection<IManageableAsset> selection);
    
    public abstract boolean isRefreshing();
    
    public abstract void showRetry();
    
    public abstract void hideError();
    
    public abstract void showCategories(List<HelpAndSupportDataNode> categories);
    
    public abstract void showContent();
    
    public abstract void showLoading();
    
    public abstract void showError(Throwable throwable);
    
    public abstract boolean hasAssets();
    
    public abstract void clearAssets();
    
    public abstract void showEmpty();
    
    public abstract void hideEmpty();
  }
  
  /**
   * HelpAndSupportNavigator implements each of these by starting an activity from the context it
   * was built with, and deeplinks start one only when some activity resolves the intent.
   */
  public abstract interface Navigator
    extends BaseCmdFactory
  {
    public abstract void openSubCategoryWithTitle(Serializable category, CharSequence title);
    
    public abstract void openSubCategory(HelpAndSupportDataNode node);
    
    /**
     * In the navigator, sid replaces the sid placeholder of the node's CTA template, encrypted
     * first when an encryption config is present.
     */
    public abstract void openDeeplink(HelpAndSupportDataNode node, String sid);
    
    /**
     * Dispatches on the node's type; a deeplink node is routed back to openDeeplink with the same
     * sid.
     */
    public abstract void resolveNode(HelpAndSupportDataNode node, String sid);
    
    public abstract void openUi(BottomSheetFactory.Sheet sheet);
  }
}
