/*
 * Holds a nullable rating count and average, which UserRatingsDeserializer builds from JSON.
 */
package com.drarerex.recipesapp.network.response

data class UserRatings(
    val count: Int?,
    val average: Float?,
)
