/*
 * Connects the repository's streams to the View. init subscribes to category StreamData,
 * loadCategories to asset selections, refresh pushes a loading state and then requests the
 * categories, and selectAsset publishes a selection. Each chain subscribes on the io scheduler and
 * delivers on the Android main thread, built by hand from the operators that subscribeOn and
 * observeOn create, including the assembly hooks. Results reach the view through consumer classes
 * that hold this presenter, and the init and loadCategories subscriptions are kept in
 * mCompositeDisposable.
 */
package app.resources;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportCategoryResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class HelpAndSupportPresenter
  extends BaseInteractor<HelpAndSupportContracts.View>
  implements HelpAndSupportContracts.Presenter
{
  /**
   * refresh reads the repository from here, while init, loadCategories and selectAsset use the
   * repository field below.
   */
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
    // Subscribers get the categories subject's emissions merged with whatever
    // CategoriesOnSubscribe emits when subscribed.
    Observable categories = Observable.merge(localRepository.categoriesSubject, Observable.create(new CategoriesOnSubscribe(localRepository)));
    Scheduler background = Schedulers.io();
    // requireNonNull throws a NullPointerException with this message when the scheduler is null.
    ObjectHelper.requireNonNull(background, "scheduler is null");
    Observable subscribedOn = new ObservableSubscribeOn<>(categories, background);
    // the assembly hook, if installed, may wrap every created observable
    Function subscribeHook = RxJavaPlugins.getOnObservableAssembly();
    Observable hookedSubscribe = subscribeHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
    Scheduler mainThread = AndroidSchedulers.mainThread();
    int bufferSize = Observable.bufferSize();
    ObjectHelper.requireNonNull(mainThread, "scheduler is null");
    // verifyPositive throws IllegalArgumentException for a zero or negative buffer size, so the
    // default size must stay above zero.
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    // The false flag delivers an error as soon as it arrives instead of after the buffered items.
    Observable observedOn = new ObservableObserveOn<>(hookedSubscribe, mainThread, false, bufferSize);
    Function observeHook = RxJavaPlugins.getOnObservableAssembly();
    // Errors that reach this subscriber go to ON_ERROR_MISSING, which hands them to the
    // RxJavaPlugins error handler, and completion does nothing.
    mCompositeDisposable.add((observeHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
        .subscribe(new CategoryStreamConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }
  
  @Override
  public final void loadCategories()
  {
    // A BehaviorSubject replays its latest value to a new subscriber, so a selection made before
    // this call still reaches showAsset.
    BehaviorSubject assets = repository.assetSubject;
    Scheduler background = Schedulers.io();
    ObjectHelper.requireNonNull(background, "scheduler is null");
    Observable subscribedOn = new ObservableSubscribeOn<>(assets, background);
    Function subscribeHook = RxJavaPlugins.getOnObservableAssembly();
    Observable hookedSubscribe = subscribeHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
    Scheduler mainThread = AndroidSchedulers.mainThread();
    int bufferSize = Observable.bufferSize();
    ObjectHelper.requireNonNull(mainThread, "scheduler is null");
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    Observable observedOn = new ObservableObserveOn<>(hookedSubscribe, mainThread, false, bufferSize);
    Function observeHook = RxJavaPlugins.getOnObservableAssembly();
    mCompositeDisposable.add((observeHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
        .subscribe(new ShowCategoryConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }
  
  /**
   * Both lifecycle hooks are empty here; nothing subscribes or unsubscribes on start or stop.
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
    // Subscribers of the categories subject see LOADING before the request is made.
    StreamData<HelpAndSupportCategoryResponse> data = StreamData.loading();
    localRepository.categoriesSubject.onNext(data);
    // The request asks for the categories in the app's language.
    Observable request = localDataSource.api.getHelpCategories(localDataSource.settings.getLanguage());
    Scheduler background = Schedulers.io();
    ObjectHelper.requireNonNull(background, "scheduler is null");
    Observable subscribedOn = new ObservableSubscribeOn<>(request, background);
    Function subscribeHook = RxJavaPlugins.getOnObservableAssembly();
    Observable hookedSubscribe = subscribeHook != null ? RxJavaPlugins.onAssembly((Observable) subscribedOn) : subscribedOn;
    Scheduler mainThread = AndroidSchedulers.mainThread();
    int bufferSize = Observable.bufferSize();
    ObjectHelper.requireNonNull(mainThread, "scheduler is null");
    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
    Observable observedOn = new ObservableObserveOn<>(hookedSubscribe, mainThread, false, bufferSize);
    Function observeHook = RxJavaPlugins.getOnObservableAssembly();
    (observeHook != null ? RxJavaPlugins.onAssembly((Observable) observedOn) : observedOn)
        .subscribe(new CategoriesSuccessConsumer(localDataSource), new CategoriesErrorConsumer(localDataSource), Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }
  
  @Override
  public final void selectAsset(IManageableAsset asset)
  {
    HelpAndSupportRepository localRepository = repository;
    // Publishing the selection makes the subscriber from loadCategories show it on the main
    // thread.
    AssetSelection selection = AssetSelection.of(asset);
    localRepository.assetSubject.onNext(selection);
  }
}
