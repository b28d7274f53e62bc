/*
 * Builds every view model this component can create. The constructor makes one SwitchingProvider
 * per view model, each holding the shared AppComponent, this component and a numeric id.
 * viewModelProviders() maps class names to those providers, and getHiltViewModelMap() exposes that
 * map keyed by Class for Hilt's view-model factory. When a provider's get() runs, it switches on
 * its id and assembles that view model's dependencies from the helpers analyticsClient(),
 * recipesRepository() and getMeUseCase(), plus providers held by AppComponent. None of the helpers
 * caches, so every call yields fresh objects.
 */
package app.hilt;

import store.StoreProvider;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.drarerex.recipesapp.billing.IapViewModel;
import com.drarerex.recipesapp.licensing.LicenseViewModel;
import com.drarerex.recipesapp.network.services.RecipeServiceImpl;
import com.drarerex.recipesapp.repositories.FavoritesRepositoryImpl;
import com.drarerex.recipesapp.ui.viewmodels.AboutViewModel;
import com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel;
import com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel;
import com.drarerex.recipesapp.ui.viewmodels.AuthViewModel;
import com.drarerex.recipesapp.ui.viewmodels.DebugViewModel;
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel;
import com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel;
import com.drarerex.recipesapp.ui.viewmodels.LoginViewModel;
import com.drarerex.recipesapp.ui.viewmodels.MoreViewModel;
import com.drarerex.recipesapp.ui.viewmodels.NotesViewModel;
import com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel;
import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel;
import com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel;
import com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel;
import com.drarerex.recipesapp.ui.viewmodels.SearchFiltersViewModel;
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel;
import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel;
import com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel;
import com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel;
import com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel;
import com.drarerex.recipesapp.ui.viewmodels.WPPageViewModel;
import com.drarerex.recipesapp.usecases.user.GetMeUseCaseImpl;
import app.recipes.repository.RecipesRepositoryImpl;
import app.recipes.repository.ShoppingListStorage;
import app.recipes.TaxonomyConverter;
import app.recipes.FavoriteRecipesLoader;
import recipes.FavoriteAdder;
import app.recipes.FavoriteRemover;
import app.recipes.RecipesNonPagedFetcher;
import recipes.RecipeListLoader;
import recipes.CategoryLoader;
import recipes.AllergenLoader;
import recipes.ProfileLoader;
import recipes.NotesLoader;
import recipes.PersonalNotesLoader;
import recipes.RecipeSearchLoader;
import recipes.RecipeSortLoader;
import recipes.RecipeImageLoader;
import recipes.MediaLoader;
import recipes.PageSummaryLoader;
import recipes.PageContentLoader;
import app.shoppinglist.ShoppingListLoader;
import app.shoppinglist.AddRecipeStorage;
import app.shoppinglist.RemoveIngredientStorage;
import app.shoppinglist.RecipeResolver;
import shoppinglist.RecipeFilterLoader;
import tasks.SyncTaskRunner;
import com.drarerex.recipesapp.data.cache.RecipeCache;
import app.billing.IapRepository;
import app.billing.LoginIapUseCase;
import app.ads.AppOpenAdManager;
import persistence.KeyValuePersistentData;
import app.analytics.AnalyticsClient;
import usecases.user.DeleteUserUseCaseImpl;
import usecases.user.GetMPMembershipUseCaseImpl;
import usecases.user.LoginUseCaseImpl;
import usecases.user.SignUpUseCaseImpl;
import usecases.GetUserUseCaseImpl;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Application-level component shared with every provider. It supplies the analytics, API,
   * billing, ad and context dependencies through its providers, through appContextProvider() and
   * through contextModule.
   */
  public final AppComponent appComponent;

  /**
   * Each provider field is created once in the constructor and stored in viewModelProviders()
   * under its class name, so a field, its id and its map key must stay in step.
   */
  public final SwitchingProvider<AboutViewModel> aboutViewModelProvider;

  public final SwitchingProvider<AdBannerViewModel> adBannerViewModelProvider;

  public final SwitchingProvider<AllergensViewModel> allergensViewModelProvider;

  public final SwitchingProvider<AuthViewModel> authViewModelProvider;

  public final SwitchingProvider<DebugViewModel> debugViewModelProvider;

  public final SwitchingProvider<FavouritesViewModel> favouritesViewModelProvider;

  public final SwitchingProvider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  public final SwitchingProvider<IapViewModel> iapViewModelProvider;

  public final SwitchingProvider<LicenseViewModel> licenseViewModelProvider;

  public final SwitchingProvider<LoginViewModel> loginViewModelProvider;

  public final SwitchingProvider<MoreViewModel> moreViewModelProvider;

  public final SwitchingProvider<NotesViewModel> notesViewModelProvider;

  public final SwitchingProvider<ProfileViewModel> profileViewModelProvider;

  public final SwitchingProvider<RecipeDetailsViewModel> recipeDetailsViewModelProvider;

  public final SwitchingProvider<RecipesViewModel> recipesViewModelProvider;

  public final SwitchingProvider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  public final SwitchingProvider<SearchFiltersViewModel> searchFiltersViewModelProvider;

  public final SwitchingProvider<ShoppingListIntermediateViewModel> shoppingListIntermediateViewModelProvider;

  public final SwitchingProvider<ShoppingListViewModel> shoppingListViewModelProvider;

  public final SwitchingProvider<SignUpViewModel> signUpViewModelProvider;

  public final SwitchingProvider<UpgradesViewModel> upgradesViewModelProvider;

  public final SwitchingProvider<WPAsyncImageViewModel> wPAsyncImageViewModelProvider;

  public final SwitchingProvider<WPPageViewModel> wPPageViewModelProvider;

  /**
   * Every provider receives this instance so its get() can call back into the helper methods. The
   * providers only do that when get() runs, which is after this constructor has assigned all
   * fields.
   */
  public ViewModelComponentImpl(AppComponent appComponent,
      ViewModelComponentBuilder viewModelComponentBuilder) {

    this.appComponent = appComponent;

    // Ids run 0 to 22 with no gaps; adding a view model means taking id 23, adding a matching
    // case, and raising the map size in viewModelProviders() to match.
    this.aboutViewModelProvider = new SwitchingProvider<AboutViewModel>(appComponent, this, 0);
    this.adBannerViewModelProvider = new SwitchingProvider<AdBannerViewModel>(appComponent, this, 1);
    this.allergensViewModelProvider = new SwitchingProvider<AllergensViewModel>(appComponent, this, 2);
    this.authViewModelProvider = new SwitchingProvider<AuthViewModel>(appComponent, this, 3);
    this.debugViewModelProvider = new SwitchingProvider<DebugViewModel>(appComponent, this, 4);
    this.favouritesViewModelProvider = new SwitchingProvider<FavouritesViewModel>(appComponent, this, 5);
    this.forgotPasswordViewModelProvider = new SwitchingProvider<ForgotPasswordViewModel>(appComponent, this, 6);
    this.iapViewModelProvider = new SwitchingProvider<IapViewModel>(appComponent, this, 7);
    this.licenseViewModelProvider = new SwitchingProvider<LicenseViewModel>(appComponent, this, 8);
    this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(appComponent, this, 9);
    this.moreViewModelProvider = new SwitchingProvider<MoreViewModel>(appComponent, this, 10);
    this.notesViewModelProvider = new SwitchingProvider<NotesViewModel>(appComponent, this, 11);
    this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(appComponent, this, 12);
    this.recipeDetailsViewModelProvider = new SwitchingProvider<RecipeDetailsViewModel>(appComponent, this, 13);
    this.recipesViewModelProvider = new SwitchingProvider<RecipesViewModel>(appComponent, this, 14);
    this.resetPasswordViewModelProvider = new SwitchingProvider<ResetPasswordViewModel>(appComponent, this, 15);
    this.searchFiltersViewModelProvider = new SwitchingProvider<SearchFiltersViewModel>(appComponent, this, 16);
    this.shoppingListIntermediateViewModelProvider = new SwitchingProvider<ShoppingListIntermediateViewModel>(appComponent, this, 17);
    this.shoppingListViewModelProvider = new SwitchingProvider<ShoppingListViewModel>(appComponent, this, 18);
    this.signUpViewModelProvider = new SwitchingProvider<SignUpViewModel>(appComponent, this, 19);
    this.upgradesViewModelProvider = new SwitchingProvider<UpgradesViewModel>(appComponent, this, 20);
    this.wPAsyncImageViewModelProvider = new SwitchingProvider<WPAsyncImageViewModel>(appComponent, this, 21);
    // Id 22 is the highest one with a case in SwitchingProvider.get(); any higher id falls through
    // to the AssertionError default.
    this.wPPageViewModelProvider = new SwitchingProvider<WPPageViewModel>(appComponent, this, 22);
  }

  /**
   * Builds a new immutable map on each call, keyed by fully qualified class name. Raw types let
   * the typed providers be stored as Provider<ViewModel>, which is why the unchecked and rawtypes
   * warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<String, javax.inject.Provider<ViewModel>> viewModelProviders() {
    // The 23 matches the number of providers and serves only as a sizing hint. Guava's build()
    // throws IllegalArgumentException on a duplicate key, so putting two entries under one name
    // fails when the map is built instead of overwriting the first.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(23);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.AboutViewModel", aboutViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel", adBannerViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel", allergensViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.AuthViewModel", authViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.DebugViewModel", debugViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel", favouritesViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
    // IapViewModel and LicenseViewModel sit outside the ui.viewmodels package, so their keys carry
    // a different prefix. Every key must equal the class's getName() exactly to be found.
    builder.put("com.drarerex.recipesapp.billing.IapViewModel", iapViewModelProvider);
    builder.put("com.drarerex.recipesapp.licensing.LicenseViewModel", licenseViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.LoginViewModel", loginViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.MoreViewModel", moreViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.NotesViewModel", notesViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel", profileViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel", recipeDetailsViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel", recipesViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel", resetPasswordViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.SearchFiltersViewModel", searchFiltersViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel", shoppingListIntermediateViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel", shoppingListViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel", signUpViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel", upgradesViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel", wPAsyncImageViewModelProvider);
    builder.put("com.drarerex.recipesapp.ui.viewmodels.WPPageViewModel", wPPageViewModelProvider);
    return builder.build();
  }

  /**
   * Wraps the name-keyed map so Hilt can look providers up by Class. A lookup matches on the class
   * name, so a key string that differs from the real class name leaves that view model unreachable
   * through this map.
   */
  @Override
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    return LazyClassKeyMap.of(viewModelProviders());
  }

  /**
   * Intentionally empty; this component has no assisted view models.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Wraps the app-level analytics instance in a new AnalyticsClient on every call. 15 of the 23
   * view models take one directly, and every recipesRepository() call makes another.
   */
  public final AnalyticsClient analyticsClient() {
    return new AnalyticsClient(appComponent.firebaseAnalyticsProvider.get());
  }

  /**
   * Each call builds a new repository around a new RecipeServiceImpl over the recipes and basket
   * APIs, calling appContextProvider() twice and analyticsClient() once. A case that calls this n
   * times therefore makes n repositories and n services; RecipesViewModel's case calls it 9 times.
   */
  public final RecipesRepositoryImpl recipesRepository() {
    return new RecipesRepositoryImpl(new RecipeServiceImpl(appComponent.recipesApiProvider.get(), appComponent.recipeToBasketApiProvider.get(), appComponent.appContextProvider()), appComponent.appContextProvider(), analyticsClient());
  }

  /** Loads the signed-in user, as at start; login and sign-up load it the same way. */
  public final GetMeUseCaseImpl getMeUseCase() {
    // Builds its own repository through recipesRepository(). The Auth, Login and SignUp view
    // models that use it therefore get a repository separate from the ones given to their other
    // dependencies.
    return new GetMeUseCaseImpl(appComponent.appContextProvider(), recipesRepository(), appComponent.iapRepositoryProvider.get());
  }

  /**
   * Stands for one view model, selected by id. It caches nothing, so each get() builds a new view
   * model with a new dependency graph. appComponent and viewModelComponentImpl.appComponent are
   * the same object, because the constructor receives both from the same component, so cases use
   * them interchangeably.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final AppComponent appComponent;

    public final ViewModelComponentImpl viewModelComponentImpl;

    /**
     * Fixed at construction and must have a matching case in get(); for example, 7 selects
     * IapViewModel.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl,
        int id) {
      this.appComponent = appComponent;
      this.viewModelComponentImpl = viewModelComponentImpl;
      this.id = id;
    }

    /**
     * The unchecked cast holds only while each id is paired with the matching type argument in the
     * component's constructor. A mismatch shows up as a ClassCastException where the caller uses
     * the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // com.drarerex.recipesapp.ui.viewmodels.AboutViewModel
        // The About, More and Upgrades view models each take only a new AnalyticsClient.
        return (T) new AboutViewModel(viewModelComponentImpl.analyticsClient());

        case 1: // com.drarerex.recipesapp.ui.viewmodels.AdBannerViewModel
        // Takes no dependencies, so this case needs neither component; the same holds for
        // DebugViewModel.
        return (T) new AdBannerViewModel();

        case 2: // com.drarerex.recipesapp.ui.viewmodels.AllergensViewModel
        return (T) new AllergensViewModel(new TaxonomyConverter(viewModelComponentImpl.recipesRepository()), viewModelComponentImpl.analyticsClient());

        case 3: // com.drarerex.recipesapp.ui.viewmodels.AuthViewModel
        // Two recipes repositories are built here: one inside getMeUseCase() and one for the
        // membership use case.
        return (T) new AuthViewModel(viewModelComponentImpl.getMeUseCase(), new GetMPMembershipUseCaseImpl(viewModelComponentImpl.recipesRepository()), appComponent.appContextProvider());

        case 4: // com.drarerex.recipesapp.ui.viewmodels.DebugViewModel
        return (T) new DebugViewModel();

        case 5: // com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
        // The loader and the remover each get their own FavoritesRepositoryImpl. Together with the
        // four other loaders, this case builds six recipes repositories.
        return (T) new FavouritesViewModel(new FavoriteRecipesLoader(new FavoritesRepositoryImpl(viewModelComponentImpl.appComponent.appContextProvider()), viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider()), new FavoriteRemover(new FavoritesRepositoryImpl(viewModelComponentImpl.appComponent.appContextProvider()), viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider()), new RecipeListLoader(viewModelComponentImpl.recipesRepository()), new CategoryLoader(viewModelComponentImpl.recipesRepository()), new TaxonomyConverter(viewModelComponentImpl.recipesRepository()), new AllergenLoader(viewModelComponentImpl.recipesRepository()), viewModelComponentImpl.analyticsClient());

        case 6: { // com.drarerex.recipesapp.ui.viewmodels.ForgotPasswordViewModel
        ProfileLoader profileLoader = new ProfileLoader(viewModelComponentImpl.recipesRepository());
        AnalyticsClient analyticsClient = viewModelComponentImpl.analyticsClient();
        // The application context is read from the module and passed to checkNotNullFromProvides before use; the
        // same pattern repeats in every case that needs a Context.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return (T) new ForgotPasswordViewModel(profileLoader, analyticsClient, context);
        }

        case 7: { // com.drarerex.recipesapp.billing.IapViewModel
        AnalyticsClient analyticsClient = viewModelComponentImpl.analyticsClient();
        // IapViewModel receives the KeyValuePersistentData returned by appContextProvider() as its
        // second argument.
        KeyValuePersistentData appContextProvider = appComponent.appContextProvider();
        LoginIapUseCase loginIapUseCase = appComponent.loginIapUseCaseProvider.get();
        IapRepository iapRepository = appComponent.iapRepositoryProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return (T) new IapViewModel(analyticsClient, appContextProvider, loginIapUseCase, iapRepository, context);
        }

        case 8: { // com.drarerex.recipesapp.licensing.LicenseViewModel
        // This view model takes the Application rather than a Context. It is resolved from the
        // module's context through Contexts.getApplication, and the null check applies to that
        // result.
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
        Preconditions.checkNotNullFromProvides(application);
        return (T) new LicenseViewModel(application);
        }

        case 9: { // com.drarerex.recipesapp.ui.viewmodels.LoginViewModel
        // Three recipes repositories are built in this case: one for the login use case, one for
        // the membership use case and one inside getMeUseCase().
        LoginUseCaseImpl loginUseCase = new LoginUseCaseImpl(viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider());
        LoginIapUseCase loginIapUseCase = appComponent.loginIapUseCaseProvider.get();
        GetMPMembershipUseCaseImpl membershipUseCase = new GetMPMembershipUseCaseImpl(viewModelComponentImpl.recipesRepository());
        AnalyticsClient analyticsClient = viewModelComponentImpl.analyticsClient();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return (T) new LoginViewModel(loginUseCase, loginIapUseCase, membershipUseCase, analyticsClient, context, viewModelComponentImpl.getMeUseCase());
        }

        case 10: // com.drarerex.recipesapp.ui.viewmodels.MoreViewModel
        return (T) new MoreViewModel(viewModelComponentImpl.analyticsClient());

        case 11: // com.drarerex.recipesapp.ui.viewmodels.NotesViewModel
        return (T) new NotesViewModel(new NotesLoader(viewModelComponentImpl.recipesRepository()), new PersonalNotesLoader(viewModelComponentImpl.recipesRepository()), appComponent.appContextProvider());

        case 12: { // com.drarerex.recipesapp.ui.viewmodels.ProfileViewModel
        // appContextProvider() is called twice here: once for the user use case and once, kept in
        // a local, for the delete use case.
        GetUserUseCaseImpl getUserUseCase = new GetUserUseCaseImpl(viewModelComponentImpl.appComponent.appContextProvider());
        LoginIapUseCase loginIapUseCase = appComponent.loginIapUseCaseProvider.get();
        KeyValuePersistentData appContextProvider = viewModelComponentImpl.appComponent.appContextProvider();
        DeleteUserUseCaseImpl deleteUserUseCase = new DeleteUserUseCaseImpl(viewModelComponentImpl.recipesRepository(), appContextProvider);
        return (T) new ProfileViewModel(getUserUseCase, loginIapUseCase, deleteUserUseCase, viewModelComponentImpl.analyticsClient(), new TaxonomyConverter(viewModelComponentImpl.recipesRepository()));
        }

        case 13: { // com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel
        SyncTaskRunner syncTaskRunner = new SyncTaskRunner();
        ShoppingListStorage storage = new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider());
        // The loader is built empty, and its storage field must be set before it is handed on. The
        // add and remove storages each wrap their own ShoppingListStorage, so this case makes
        // three storages over appContextProvider().
        ShoppingListLoader shoppingListLoader = new ShoppingListLoader();
        shoppingListLoader.storage = storage;
        AddRecipeStorage addRecipeStorage = new AddRecipeStorage(new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider()));
        RemoveIngredientStorage removeIngredientStorage = new RemoveIngredientStorage(new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider()));
        // The favorites loader, adder and remover each get their own FavoritesRepositoryImpl and
        // recipes repository.
        FavoriteRecipesLoader favoriteRecipesLoader = new FavoriteRecipesLoader(new FavoritesRepositoryImpl(viewModelComponentImpl.appComponent.appContextProvider()), viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider());
        FavoriteAdder favoriteAdder = new FavoriteAdder(new FavoritesRepositoryImpl(viewModelComponentImpl.appComponent.appContextProvider()), viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider());
        FavoriteRemover favoriteRemover = new FavoriteRemover(new FavoritesRepositoryImpl(viewModelComponentImpl.appComponent.appContextProvider()), viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider());
        CategoryLoader categoryLoader = new CategoryLoader(viewModelComponentImpl.recipesRepository());
        KeyValuePersistentData appContextProvider = appComponent.appContextProvider();
        AnalyticsClient analyticsClient = viewModelComponentImpl.analyticsClient();
        AppOpenAdManager adManager = appComponent.appOpenAdManagerProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        // RecipeCache.INSTANCE is the one argument not constructed per call. Arguments follow the
        // view model's constructor order, where favoriteRemover comes before favoriteAdder.
        return (T) new RecipeDetailsViewModel(categoryLoader, shoppingListLoader, addRecipeStorage, removeIngredientStorage, favoriteRecipesLoader, favoriteRemover, favoriteAdder, RecipeCache.INSTANCE, appContextProvider, analyticsClient, adManager, context);
        }

        case 14: // com.drarerex.recipesapp.ui.viewmodels.RecipesViewModel
        // Nine separate recipes repositories are built, one per loader. Each brings its own
        // AnalyticsClient, in addition to the one passed to the view model.
        return (T) new RecipesViewModel(new RecipeListLoader(viewModelComponentImpl.recipesRepository()), new RecipesNonPagedFetcher(viewModelComponentImpl.recipesRepository()), new TaxonomyConverter(viewModelComponentImpl.recipesRepository()), new CategoryLoader(viewModelComponentImpl.recipesRepository()), new AllergenLoader(viewModelComponentImpl.recipesRepository()), new RecipeFilterLoader(viewModelComponentImpl.recipesRepository()), appComponent.appContextProvider(), new RecipeSearchLoader(viewModelComponentImpl.recipesRepository()), new RecipeSortLoader(viewModelComponentImpl.recipesRepository()), new PageSummaryLoader(viewModelComponentImpl.recipesRepository()), viewModelComponentImpl.analyticsClient());

        case 15: { // com.drarerex.recipesapp.ui.viewmodels.ResetPasswordViewModel
        AllergenLoader allergenLoader = new AllergenLoader(viewModelComponentImpl.recipesRepository());
        AnalyticsClient analyticsClient = viewModelComponentImpl.analyticsClient();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return (T) new ResetPasswordViewModel(allergenLoader, analyticsClient, context);
        }

        case 16: // com.drarerex.recipesapp.ui.viewmodels.SearchFiltersViewModel
        // Takes no analytics client directly, but its three dependencies each still create one
        // through recipesRepository().
        return (T) new SearchFiltersViewModel(new TaxonomyConverter(viewModelComponentImpl.recipesRepository()), new AllergenLoader(viewModelComponentImpl.recipesRepository()), new RecipeListLoader(viewModelComponentImpl.recipesRepository()));

        case 17: { // com.drarerex.recipesapp.ui.viewmodels.ShoppingListIntermediateViewModel
        RecipeResolver recipeResolver = new RecipeResolver(viewModelComponentImpl.recipesRepository());
        ShoppingListStorage storage = new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider());
        // Uses the same loader wiring as RecipeDetailsViewModel: storage is assigned before the
        // loader is passed on, and the add and remove storages get separate ShoppingListStorage
        // instances.
        ShoppingListLoader shoppingListLoader = new ShoppingListLoader();
        shoppingListLoader.storage = storage;
        return (T) new ShoppingListIntermediateViewModel(recipeResolver, shoppingListLoader, new AddRecipeStorage(new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider())), new RemoveIngredientStorage(new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider())), viewModelComponentImpl.analyticsClient());
        }

        case 18: { // com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel
        ShoppingListStorage storage = new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider());
        ShoppingListLoader shoppingListLoader = new ShoppingListLoader();
        shoppingListLoader.storage = storage;
        AddRecipeStorage addRecipeStorage = new AddRecipeStorage(new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider()));
        RemoveIngredientStorage removeIngredientStorage = new RemoveIngredientStorage(new ShoppingListStorage(viewModelComponentImpl.appComponent.appContextProvider()));
        RecipeResolver recipeResolver = new RecipeResolver(viewModelComponentImpl.recipesRepository());
        // requested but not used
        viewModelComponentImpl.appComponent.appContextProvider();
        // StoreProvider is created fresh here rather than taken from either component.
        return (T) new ShoppingListViewModel(shoppingListLoader, addRecipeStorage, removeIngredientStorage, recipeResolver, new StoreProvider(), viewModelComponentImpl.analyticsClient());
        }

        case 19: { // com.drarerex.recipesapp.ui.viewmodels.SignUpViewModel
        // Mirrors the login case without the membership use case, so it builds two recipes
        // repositories: one for the sign-up use case and one inside getMeUseCase().
        SignUpUseCaseImpl signUpUseCase = new SignUpUseCaseImpl(viewModelComponentImpl.recipesRepository(), viewModelComponentImpl.appComponent.appContextProvider());
        LoginIapUseCase loginIapUseCase = appComponent.loginIapUseCaseProvider.get();
        AnalyticsClient analyticsClient = viewModelComponentImpl.analyticsClient();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNullFromProvides(context);
        return (T) new SignUpViewModel(signUpUseCase, loginIapUseCase, analyticsClient, context, viewModelComponentImpl.getMeUseCase());
        }

        case 20: // com.drarerex.recipesapp.ui.viewmodels.UpgradesViewModel
        return (T) new UpgradesViewModel(viewModelComponentImpl.analyticsClient());

        case 21: // com.drarerex.recipesapp.ui.viewmodels.WPAsyncImageViewModel
        // Builds three loaders, each over its own recipes repository.
        return (T) new WPAsyncImageViewModel(new RecipeImageLoader(viewModelComponentImpl.recipesRepository()), new MediaLoader(viewModelComponentImpl.recipesRepository()), new ProfileLoader(viewModelComponentImpl.recipesRepository()));

        case 22: // com.drarerex.recipesapp.ui.viewmodels.WPPageViewModel
        return (T) new WPPageViewModel(new PageContentLoader(viewModelComponentImpl.recipesRepository()));

        // Reached only for an id with no case, such as 23 if a provider were added without a
        // matching case; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
