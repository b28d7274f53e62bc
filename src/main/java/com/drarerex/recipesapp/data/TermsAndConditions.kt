/*
 * Wraps one non-null url string for the terms entry.
 */
package com.drarerex.recipesapp.data

data class TermsAndConditions(
    val url: String
)
