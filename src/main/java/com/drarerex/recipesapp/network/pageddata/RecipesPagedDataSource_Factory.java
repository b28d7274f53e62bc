/*
 * Dagger-style provider for RecipesPagedDataSource, holding six providers: a recipe service, a
 * search term, filters, exclude and include id lists, and a key-value store. get() resolves all
 * six in the order the constructor expects, then builds a new data source. Each call yields a
 * separate instance carrying the values current at that moment. create() only wraps the providers.
 * newInstance takes already-resolved values for callers that bypass injection.
 */
package com.drarerex.recipesapp.network.pageddata;

import com.drarerex.recipesapp.network.services.RecipeService;

import persistence.KeyValuePersistentData;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class RecipesPagedDataSource_Factory implements Provider<RecipesPagedDataSource> {
  private final Provider<RecipeService> serviceProvider;

  private final Provider<String> searchTermProvider;

  /**
   * Filters map a String key to a list of Long values; the wildcard lets any List subtype be
   * supplied.
   */
  private final Provider<Map<String, ? extends List<Long>>> filtersProvider;

  private final Provider<List<String>> excludeIdsProvider;

  private final Provider<List<String>> idsProvider;

  private final Provider<KeyValuePersistentData> keyValuePersistentDataProvider;

  public RecipesPagedDataSource_Factory(Provider<RecipeService> serviceProvider,
      Provider<String> searchTermProvider,
      Provider<Map<String, ? extends List<Long>>> filtersProvider,
      Provider<List<String>> excludeIdsProvider, Provider<List<String>> idsProvider,
      Provider<KeyValuePersistentData> keyValuePersistentDataProvider) {
    this.serviceProvider = serviceProvider;
    this.searchTermProvider = searchTermProvider;
    this.filtersProvider = filtersProvider;
    this.excludeIdsProvider = excludeIdsProvider;
    this.idsProvider = idsProvider;
    this.keyValuePersistentDataProvider = keyValuePersistentDataProvider;
  }

  @Override
  public RecipesPagedDataSource get() {
    // Argument order must match the RecipesPagedDataSource constructor exactly: service, search
    // term, filters, excludeIds, ids, then the key-value store; excludeIds and ids share the same
    // type, so swapping them would still compile and silently invert their roles.
    return newInstance(serviceProvider.get(), searchTermProvider.get(), filtersProvider.get(), excludeIdsProvider.get(), idsProvider.get(), keyValuePersistentDataProvider.get());
  }

  public static RecipesPagedDataSource_Factory create(Provider<RecipeService> serviceProvider,
      Provider<String> searchTermProvider,
      Provider<Map<String, ? extends List<Long>>> filtersProvider,
      Provider<List<String>> excludeIdsProvider, Provider<List<String>> idsProvider,
      Provider<KeyValuePersistentData> keyValuePersistentDataProvider) {
    return new RecipesPagedDataSource_Factory(serviceProvider, searchTermProvider, filtersProvider, excludeIdsProvider, idsProvider, keyValuePersistentDataProvider);
  }

  public static RecipesPagedDataSource newInstance(RecipeService service, String searchTerm,
      Map<String, ? extends List<Long>> filters, List<String> excludeIds, List<String> ids,
      KeyValuePersistentData appContextProvider) {
    return new RecipesPagedDataSource(service, searchTerm, filters, excludeIds, ids, appContextProvider);
  }
}
