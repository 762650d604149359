package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

/**
 * Presenter for the category list. It reads categories and asset selections from repository
 * subjects.
 */
public class HelpAndSupportPresenter
  extends BaseInteractor<HelpAndSupportContracts.View>
  implements HelpAndSupportContracts.Presenter
{
  protected HelpAndSupportDataSource dataSource;
  protected HelpAndSupportRepository repository;
  protected LanguageService languageService;
  protected ProfileRepository analytics;
  
  public HelpAndSupportPresenter(HelpAndSupportDataSource dataSource, HelpAndSupportRepository repository, LanguageService languageService, ProfileRepository analytics)
  {
    this.dataSource = dataSource;
    this.repository = repository;
    this.languageService = languageService;
    this.analytics = analytics;
  }
  
  @Override
  public void init()
  {
    HelpAndSupportRepository localRepository = repository;
    // Joins the repository's category subject with a source built from CategoriesOnSubscribe.
    Observable3 categories = Observable3.combine(localRepository.categoriesSubject, Observable3.create(new CategoriesOnSubscribe(localRepository)));
    TaskScheduler background = ErrorBehaviour.background();
    Objects4.requireNonNull(background, "scheduler is null");
    // Work subscribes on a background scheduler, and results are observed on the main thread
    // below, so view calls run on the UI thread.
    Observable3 subscribedOn = new SubscribeOnObservable<>(categories, background);
    // the assembly hook, if installed, may wrap every created observable
    Mapper subscribeHook = AssemblyHooks.observableHook;
    Observable3 hookedSubscribe = subscribeHook != null ? (Observable3) AssemblyHooks.apply(subscribeHook, subscribedOn) : subscribedOn;
    TaskScheduler mainThread = MainThreadScheduler.get();
    int bufferSize = Observable3.bufferSize();
    Objects4.requireNonNull(mainThread, "scheduler is null");
    // A non-positive buffer size fails here, before the observer is built.
    Objects4.verifyPositive(bufferSize, "bufferSize");
    Observable3 observedOn = new ObserveOnObservable<>(hookedSubscribe, mainThread, bufferSize);
    Mapper observeHook = AssemblyHooks.observableHook;
    // The subscription is kept in mCompositeDisposable so it is disposed together with the
    // presenter's other subscriptions.
    mCompositeDisposable.add((observeHook != null ? (Observable3) AssemblyHooks.apply(observeHook, observedOn) : observedOn)
        .subscribe(new CategoryStreamConsumer(this), Actions.DEFAULT_ERROR, Actions.EMPTY_ACTION, Actions.emptyConsumer()));
  }
  
  @Override
  public final void loadCategories()
  {
    // Follows asset selections published by selectAsset and hands each one to the view through
    // ShowCategoryConsumer.
    ValueSubject assets = repository.assetSubject;
    TaskScheduler background = ErrorBehaviour.background();
    Objects4.requireNonNull(background, "scheduler is null");
    Observable3 subscribedOn = new SubscribeOnObservable<>(assets, background);
    Mapper subscribeHook = AssemblyHooks.observableHook;
    Observable3 hookedSubscribe = subscribeHook != null ? (Observable3) AssemblyHooks.apply(subscribeHook, subscribedOn) : subscribedOn;
    TaskScheduler mainThread = MainThreadScheduler.get();
    int bufferSize = Observable3.bufferSize();
    Objects4.requireNonNull(mainThread, "scheduler is null");
    Objects4.verifyPositive(bufferSize, "bufferSize");
    Observable3 observedOn = new ObserveOnObservable<>(hookedSubscribe, mainThread, bufferSize);
    Mapper observeHook = AssemblyHooks.observableHook;
    mCompositeDisposable.add((observeHook != null ? (Observable3) AssemblyHooks.apply(observeHook, observedOn) : observedOn)
        .subscribe(new ShowCategoryConsumer(this), Actions.DEFAULT_ERROR, Actions.EMPTY_ACTION, Actions.emptyConsumer()));
  }
  
  /**
   * Start and stop do no work here.
   */
  @Override
  public void onStart() {}
  
  @Override
  public void onStop() {}
  
  @Override
  public void refresh()
  {
    HelpAndSupportDataSource localDataSource = dataSource;
    HelpAndSupportRepository localRepository = localDataSource.repository;
    // A loading item goes out before the request, so subscribers can show progress at once.
    StreamData<HelpAndSupportCategoryResponse> data = StreamData.loading();
    localRepository.categoriesSubject.emit(data);
    // The request uses the sid held in the data source settings.
    Observable3 request = localDataSource.api.fetchCategories(localDataSource.settings.getSid());
    TaskScheduler background = ErrorBehaviour.background();
    Objects4.requireNonNull(background, "scheduler is null");
    Observable3 subscribedOn = new SubscribeOnObservable<>(request, background);
    Mapper subscribeHook = AssemblyHooks.observableHook;
    Observable3 hookedSubscribe = subscribeHook != null ? (Observable3) AssemblyHooks.apply(subscribeHook, subscribedOn) : subscribedOn;
    TaskScheduler mainThread = MainThreadScheduler.get();
    int bufferSize = Observable3.bufferSize();
    Objects4.requireNonNull(mainThread, "scheduler is null");
    Objects4.verifyPositive(bufferSize, "bufferSize");
    Observable3 observedOn = new ObserveOnObservable<>(hookedSubscribe, mainThread, bufferSize);
    // Outcomes go to the data source's success and error consumers, not straight to this
    // presenter's view.
    Mapper observeHook = AssemblyHooks.observableHook;
    (observeHook != null ? (Observable3) AssemblyHooks.apply(observeHook, observedOn) : observedOn)
        .subscribe(new CategoriesSuccessConsumer(localDataSource), new CategoriesErrorConsumer(localDataSource), Actions.EMPTY_ACTION, Actions.emptyConsumer());
  }
  
  @Override
  public final void selectAsset(IManageableAsset asset)
  {
    // Emitting here reaches every subscriber that loadCategories set up.
    HelpAndSupportRepository localRepository = repository;
    AssetSelection selection = AssetSelection.of(asset);
    localRepository.assetSubject.emit(selection);
  }
}
