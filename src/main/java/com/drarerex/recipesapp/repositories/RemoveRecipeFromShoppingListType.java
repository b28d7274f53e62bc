/*
 * Preserves List<? extends ShoppingListRecipe> as a runtime Gson type by subclassing TypeToken
 * with that argument.
 */
package com.drarerex.recipesapp.repositories;

import com.google.gson.reflect.TypeToken;
import com.drarerex.recipesapp.data.model.ShoppingListRecipe;

import java.util.List;

public final class RemoveRecipeFromShoppingListType extends TypeToken<List<? extends ShoppingListRecipe>> {
}
