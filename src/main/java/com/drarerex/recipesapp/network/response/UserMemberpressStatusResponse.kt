/*
 * Holds a Gson-parsed status reply: the is_active flag, which defaults to false, and the
 * enabled_products list, which may be null.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class UserMemberpressStatusResponse(
    @SerializedName(value = "is_active") val isActive: Boolean = false,
    @SerializedName(value = "enabled_products") val enabledProducts: List<MemberpressMembershipData>?
)
