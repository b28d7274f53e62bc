/*
 * One collection entry from the API, in which every field is nullable.
 */
package com.drarerex.recipesapp.network.response

data class CollectionItem(
    val id:Int?,
    val image:String?,
    val name:String?,
    val recipeId:Long?,
    val servings:Int?,
    val servingsUnit:String?,
    val type:String?,)
