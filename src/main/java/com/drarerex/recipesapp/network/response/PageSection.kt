/*
 * Holds one section's rendered string, which may be null when absent.
 */
package com.drarerex.recipesapp.network.response

data class PageSection(
    val rendered: String?
)
