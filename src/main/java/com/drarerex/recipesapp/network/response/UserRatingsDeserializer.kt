package com.drarerex.recipesapp.network.response

import ac.m_2
import ac.n_2
import ac.o_2
import ac.s_2

import java.lang.reflect.Type

/**
 * Turns an API rating value into UserRatings, so callers never get a null object.
 */
class UserRatingsDeserializer :  n_2<UserRatings> {

    override fun deserialize(json: o_2, typeOfT: Type, context: m_2): UserRatings {
        // When the value is s_2, both fields come back null instead of failing.
        return if (json is s_2) {
            UserRatings(
                count = null,
                average = null
            )
        } else {
            // Otherwise it is read as an object with "count" and "average" members.
            val jsonObject = json.t()
            UserRatings(
                count = jsonObject.F("count").l(),
                average = jsonObject.F("average").e()
            )
        }
    }
}
