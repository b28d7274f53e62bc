/*
 * Holds the string key constant ".jwtToken", shared across this interceptor package.
 */
package com.drarerex.recipesapp.network.interceptor;

public final class AuthInterceptorKt {
    public static final String TOKEN_KEY = ".jwtToken";
}
