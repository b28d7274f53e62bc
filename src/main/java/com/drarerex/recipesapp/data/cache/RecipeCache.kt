/*
 * Keeps recipes and media, ingredient and equipment image URLs in memory so several activities can
 * share them, and stores the allergen id list as JSON in the default SharedPreferences. init must
 * receive a Context before setAllergens or getAllergens run, since both reach preferences through
 * it.
 */
package com.drarerex.recipesapp.data.cache

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.data.model.Recipe

/**
 * Singleton that temporarly keeps recipe infromation shared among diferent activities
 */
@SuppressLint("StaticFieldLeak")
object RecipeCache {
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
    private var cachedRecipes = mutableListOf<Recipe>()
    private val cachedMediaUrls = mutableMapOf<Long, String>()
    private val cachedIngredientImagesUrls = mutableMapOf<Long, String>()
    private val cachedEquipmentImagesUrls = mutableMapOf<Long, String>()
    private var allergens = listOf<Long>()

    //Recipes
    fun getCachedrecipe(recipeId: Long): Recipe? {
        return cachedRecipes.find { it.id == recipeId }
    }

    /**
     * Removes any recipe with the same id before appending, so the list keeps one entry per id and
     * an updated recipe moves to the end.
     */
    fun addToCache(recipe: Recipe) {
        // remove previous
        val old = cachedRecipes.find { it.id == recipe.id }
        if (old != null) {
            cachedRecipes.remove(old)
        }

        // add new
        cachedRecipes.add(recipe)
    }

    //Media Urls
    fun getCachedMediaUrl(id: Long): String? {
        return cachedMediaUrls[id]
    }

    /**
     * Writing an id again overwrites its earlier URL; the ingredient and equipment maps behave the
     * same way.
     */
    fun addToMediaUrlCache(id: Long, url: String) {
        cachedMediaUrls[id] = url
    }

    fun getCachedIngredientUrl(id: Long): String? {
        return cachedIngredientImagesUrls[id]
    }

    fun addToIngredientUrlCache(id: Long, url: String) {
        cachedIngredientImagesUrls[id] = url
    }

    fun getCachedEquipmentUrl(id: Long): String? {
        return cachedEquipmentImagesUrls[id]
    }

    fun addToEquipmentUrlCache(id: Long, url: String) {
        cachedEquipmentImagesUrls[id] = url
    }

    //Allergens
    fun setAllergens(value: List<Long>) {
        allergens = value
        // Save the shared preferences.
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context) ?: return
        // apply writes asynchronously; the ids go in as a JSON array under the key Allergens.
        with(sharedPreferences.edit()) {
            putString("Allergens", Gson().toJson(allergens))
            // commit to storage
            apply()
        }
    }

    fun getAllergens(): List<Long> {
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        // The anonymous TypeToken subclass keeps the List<Long> generic type for Gson at runtime.
        val type = object : TypeToken<List<Long>>() {}.type
        val list: List<Long>? = Gson().fromJson(
            sharedPreferences.getString("Allergens", "") ?: "",
            type
        )
        // A null parse result becomes an empty list, and toList hands back a new list.
        return (list ?: emptyList()).toList()
    }

    fun init(context: Context) {
        this.context = context
    }
}
