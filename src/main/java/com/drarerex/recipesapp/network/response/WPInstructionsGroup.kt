/*
 * Groups named instruction steps under one heading; the JSON key uid is read into id.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class WPInstructionsGroup(
    @SerializedName("uid")
    val id: Long? = null,
    val name: String? = null,
    val instructions: List<WPInstruction>? = emptyList()
)
