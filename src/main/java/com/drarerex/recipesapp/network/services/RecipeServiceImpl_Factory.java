/*
 * Dagger-style provider for RecipeServiceImpl, built from the recipes API, the recipe-to-basket
 * API and the key-value store. get() resolves all three providers at call time and passes them to
 * newInstance. Each call therefore builds a new service.
 */
package com.drarerex.recipesapp.network.services;

import com.drarerex.recipesapp.network.retrofitapis.RecipeToBasketApi;
import com.drarerex.recipesapp.network.retrofitapis.RecipesApi;

import persistence.KeyValuePersistentData;

import javax.inject.Provider;

public final class RecipeServiceImpl_Factory implements Provider<RecipeServiceImpl> {
  private final Provider<RecipesApi> recipesApiProvider;

  private final Provider<RecipeToBasketApi> recipeToBasketApiProvider;

  private final Provider<KeyValuePersistentData> keyValuePersistentDataProvider;

  public RecipeServiceImpl_Factory(Provider<RecipesApi> recipesApiProvider,
      Provider<RecipeToBasketApi> recipeToBasketApiProvider,
      Provider<KeyValuePersistentData> keyValuePersistentDataProvider) {
    this.recipesApiProvider = recipesApiProvider;
    this.recipeToBasketApiProvider = recipeToBasketApiProvider;
    this.keyValuePersistentDataProvider = keyValuePersistentDataProvider;
  }

  @Override
  public RecipeServiceImpl get() {
    // All three dependencies are resolved here, on every call, in the same order as the
    // RecipeServiceImpl constructor parameters.
    return newInstance(recipesApiProvider.get(), recipeToBasketApiProvider.get(), keyValuePersistentDataProvider.get());
  }

  public static RecipeServiceImpl_Factory create(Provider<RecipesApi> recipesApiProvider,
      Provider<RecipeToBasketApi> recipeToBasketApiProvider,
      Provider<KeyValuePersistentData> keyValuePersistentDataProvider) {
    return new RecipeServiceImpl_Factory(recipesApiProvider, recipeToBasketApiProvider, keyValuePersistentDataProvider);
  }

  public static RecipeServiceImpl newInstance(RecipesApi recipesApi,
      RecipeToBasketApi recipeToBasketApi, KeyValuePersistentData appContextProvider) {
    return new RecipeServiceImpl(recipesApi, recipeToBasketApi, appContextProvider);
  }
}
