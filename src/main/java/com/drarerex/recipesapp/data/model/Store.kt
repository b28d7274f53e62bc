/*
 * Describes a store by id, name and optional icon URL.
 */
package com.drarerex.recipesapp.data.model

data class Store(val id: String, val name: String, val iconUrl: String?) {
    companion object {
        val MY_GROCERIES = Store("MY_GROCERIES_ID", "Mijn boodschappen", null)
    }
}
