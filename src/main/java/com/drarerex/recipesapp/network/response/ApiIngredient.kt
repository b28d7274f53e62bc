/*
 * Models one ingredient entry from the API: its required merchant, its name and search fields, its
 * flags and its product list.
 */
package com.drarerex.recipesapp.network.response

data class ApiIngredient(
    val id:String? = null,
    val merchant: StoreAPIDataModel,
    val ref: Long? = null,
    val name:String? = null,
    val searchTerm:String? = null,
    val autoSuggest: Boolean? = false,
    val optional:Boolean? = false,
    val products: List<RecipeApiIngredientProduct>? = emptyList()
)
