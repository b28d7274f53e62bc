package com.drarerex.recipesapp.data.cache

import com.drarerex.recipesapp.data.model.Store
import com.drarerex.recipesapp.data.model.User

/**
 * Singleton that holds the data abut user for the app
 */
object CurrentUser {
    var user: User? = null
    var wasFullScreenAdShown: Boolean = false

    /**
     * -1 means no recipes have been loaded yet; any real timestamp is zero or positive.
     */
    var timeOfFirstLoadedRecipes: Long = -1

    var availableStores: List<Store> = emptyList()

    var entitlements: MutableMap<String, Boolean> = mutableMapOf()


    /**
     * if the user has acccess to a specific feature
     *
     * @param entitlement feature the user access is checked for
     * @return boolean representing the user has access to the feature
     */
    fun hasEntitlement(entitlement: String): Boolean {
        // A key that is missing or mapped to false both count as no access, so only an explicit
        // true grants it.
        return entitlements[entitlement] == true
    }
}
