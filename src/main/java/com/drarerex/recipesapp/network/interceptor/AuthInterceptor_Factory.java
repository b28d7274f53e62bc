/*
 * Dagger-style provider that builds AuthInterceptor instances from two injected providers. Each
 * get() call creates a new interceptor. The key-value store is resolved at that moment. The
 * RecipesApi provider is handed over unresolved.
 */
package com.drarerex.recipesapp.network.interceptor;

import com.drarerex.recipesapp.network.retrofitapis.RecipesApi;

import persistence.KeyValuePersistentData;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Provider<AuthInterceptor> {
  private final Provider<RecipesApi> apiProvider;

  private final Provider<KeyValuePersistentData> keyValuePersistentDataProvider;

  public AuthInterceptor_Factory(Provider<RecipesApi> apiProvider,
      Provider<KeyValuePersistentData> keyValuePersistentDataProvider) {
    this.apiProvider = apiProvider;
    this.keyValuePersistentDataProvider = keyValuePersistentDataProvider;
  }

  @Override
  public AuthInterceptor get() {
    // apiProvider is passed as a Provider, not via get(), so the interceptor receives the API
    // lazily and decides itself when to resolve it; keyValuePersistentDataProvider is resolved
    // immediately.
    return newInstance(apiProvider, keyValuePersistentDataProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<RecipesApi> apiProvider,
      Provider<KeyValuePersistentData> keyValuePersistentDataProvider) {
    return new AuthInterceptor_Factory(apiProvider, keyValuePersistentDataProvider);
  }

  public static AuthInterceptor newInstance(Provider<RecipesApi> apiProvider,
      KeyValuePersistentData appContextProvider) {
    return new AuthInterceptor(apiProvider, appContextProvider);
  }
}
