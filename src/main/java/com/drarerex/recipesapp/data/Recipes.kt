/*
 * Holds two optional image flags, where null stays distinct from false.
 */
package com.drarerex.recipesapp.data

data class Recipes(
    val ingredientsImagesEnabled: Boolean?,
    val utensilsImagesEnabled: Boolean?
)
