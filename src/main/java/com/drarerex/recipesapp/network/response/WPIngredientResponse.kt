/*
 * Pairs an ingredient with its count, description and id, each nullable.
 */
package com.drarerex.recipesapp.network.response

data class WPIngredientResponse(val count: Int?, val description: String?, val id: Int?, val ingredient: Ingredient?)
