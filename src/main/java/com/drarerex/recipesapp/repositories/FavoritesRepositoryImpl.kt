/*
 * Keeps favorite recipe ids as a toggled list stored under the ".favouriteRecipes" key.
 * toggleFavoriteRecipe reads and parses the stored list, flips one id's membership and writes the
 * whole list back through keyValuePersistentData.putString. getFavoriteRecipes only reads it,
 * through the default shared preferences of that object's context.
 */
package com.drarerex.recipesapp.repositories

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import persistence.KeyValuePersistentData
import repository.FavoritesRepository

class FavoritesRepositoryImpl(val keyValuePersistentData: KeyValuePersistentData) : FavoritesRepository {

    override fun toggleFavoriteRecipe(id: Long) {
        val listType = object : TypeToken<List<Long>>() {}.type
        // Favorites are stored as a JSON array of recipe ids in the default shared preferences
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(keyValuePersistentData.context)
        val favoritesJson = sharedPreferences.getString(".favouriteRecipes", "") ?: ""
        // Gson returns null for the empty default string, so a missing key yields an empty list.
        val favoriteRecipes = Gson().fromJson<List<Long>>(favoritesJson, listType) ?: emptyList()

        val favoriteRecipesList = favoriteRecipes.toMutableList()

        // Membership flips: toggling 7 on [3, 7] gives [3], and toggling 9 after that gives [3,
        // 9].
        if (favoriteRecipesList.contains(id)) {
            favoriteRecipesList.remove(id)
        } else {
            favoriteRecipesList.add(id)
        }

        keyValuePersistentData.putString(".favouriteRecipes", Gson().toJson(favoriteRecipesList))
    }

    override fun getFavoriteRecipes(): List<Long> {
        val listType = object : TypeToken<List<Long>>() {}.type
        val favoritesJson = PreferenceManager.getDefaultSharedPreferences(keyValuePersistentData.context)
            .getString(".favouriteRecipes", "") ?: ""
        return Gson().fromJson<List<Long>>(favoritesJson, listType) ?: emptyList()
    }

}
