package com.drarerex.recipesapp.network.response

import bc.b_2

/**
 * isActive defaults to false when the response leaves it out.
 */
data class UserMemberpressStatusResponse(
    @b_2(value = "is_active") val isActive: Boolean = false,
    @b_2(value = "enabled_products") val enabledProducts: List<MemberpressMembershipData>?
)
