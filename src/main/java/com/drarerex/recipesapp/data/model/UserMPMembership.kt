/*
 * Maps membership data from a network response into a non-null membership value.
 */
package com.drarerex.recipesapp.data.model

import com.drarerex.recipesapp.network.response.MemberpressMembershipData

data class UserMPMembership(val id: Long, val name: String, val title: String) {
    companion object {
        fun fromMemberpressMembershipData(membershipData: MemberpressMembershipData): UserMPMembership {
            // Missing fields default to 0 or empty strings.
            return UserMPMembership(membershipData.id ?: 0, membershipData.name ?: "", membershipData.title ?: "")
        }
    }
}
