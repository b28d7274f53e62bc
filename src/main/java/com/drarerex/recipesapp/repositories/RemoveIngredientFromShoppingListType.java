/*
 * Gson TypeToken for List<? extends ShoppingListRecipe>; subclassing makes the generic argument
 * readable at runtime.
 */
package com.drarerex.recipesapp.repositories;

import com.google.gson.reflect.TypeToken;
import com.drarerex.recipesapp.data.model.ShoppingListRecipe;

import java.util.List;

public final class RemoveIngredientFromShoppingListType extends TypeToken<List<? extends ShoppingListRecipe>> {
}
