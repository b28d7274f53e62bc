/*
 * Gson TypeToken subclass recording List<? extends ShoppingListRecipe> so its parameterized type
 * survives erasure at runtime.
 */
package com.drarerex.recipesapp.repositories;

import com.google.gson.reflect.TypeToken;
import com.drarerex.recipesapp.data.model.ShoppingListRecipe;

import java.util.List;

public final class AddRecipeInShoppingListType extends TypeToken<List<? extends ShoppingListRecipe>> {
}
