/*
 * Holds a private starting index constant of 1, reachable only inside this class.
 */
package com.drarerex.recipesapp.network.pageddata;

public final class RecipesPagedDataSourceKt {
    private static final int INITIAL_INDEX = 1;
}
