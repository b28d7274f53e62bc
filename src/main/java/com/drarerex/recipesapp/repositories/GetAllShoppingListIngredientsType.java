/*
 * Subclasses Gson's TypeToken to hold the full List<? extends ShoppingListRecipe> type for runtime
 * use.
 */
package com.drarerex.recipesapp.repositories;

import com.google.gson.reflect.TypeToken;
import com.drarerex.recipesapp.data.model.ShoppingListRecipe;

import java.util.List;

public final class GetAllShoppingListIngredientsType extends TypeToken<List<? extends ShoppingListRecipe>> {
}
