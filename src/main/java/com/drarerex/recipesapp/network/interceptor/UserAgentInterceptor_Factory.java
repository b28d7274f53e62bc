/*
 * Builds UserAgentInterceptor instances, which take no dependencies. One shared factory is held in
 * a nested holder class. Every get() still returns a fresh interceptor.
 */
package com.drarerex.recipesapp.network.interceptor;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Provider<UserAgentInterceptor> {
  @Override
  public UserAgentInterceptor get() {
    // Delegates to newInstance, so each call constructs a separate interceptor rather than reusing
    // one.
    return newInstance();
  }

  public static UserAgentInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAgentInterceptor newInstance() {
    return new UserAgentInterceptor();
  }

  /**
   * The JVM initialises this nested class only on first access, so INSTANCE is created lazily on
   * the first create() call.
   */
  public static final class InstanceHolder {
    private static final UserAgentInterceptor_Factory INSTANCE = new UserAgentInterceptor_Factory();

    private InstanceHolder() {}
  }
}
