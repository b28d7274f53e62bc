/*
 * Holds one named group of instruction steps; every field is optional.
 */
package com.drarerex.recipesapp.data.model

data class InstructionsGroup(
    val id: Long? = null,
    val name: String? = null,
    val instructions: List<InstructionStep>? = null
)
