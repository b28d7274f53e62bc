/*
 * Holds a single image id, read from the JSON key image_id.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class Ingredient(@SerializedName("image_id") val imageIds: String)
