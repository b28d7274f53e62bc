/*
 * Holds membership products plus a lock flag read from the JSON key is_locked.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.annotations.SerializedName

data class MemberPressData(
    val products: List<MemberpressMembershipData>,
    @SerializedName("is_locked")
    val isLocked: Boolean? = false
)
