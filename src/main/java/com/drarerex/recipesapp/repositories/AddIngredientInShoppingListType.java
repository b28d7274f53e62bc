/*
 * Captures List<? extends ShoppingListRecipe> as a Gson TypeToken, keeping the generic element
 * type at runtime.
 */
package com.drarerex.recipesapp.repositories;

import com.google.gson.reflect.TypeToken;
import com.drarerex.recipesapp.data.model.ShoppingListRecipe;

import java.util.List;

public final class AddIngredientInShoppingListType extends TypeToken<List<? extends ShoppingListRecipe>> {
}
