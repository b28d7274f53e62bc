/*
 * Gives Gson a custom reader for UserRatings that handles a JSON null value separately from an
 * object holding count and average members.
 */
package com.drarerex.recipesapp.network.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import java.lang.reflect.Type

class UserRatingsDeserializer :  JsonDeserializer<UserRatings> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserRatings {
        // When the value is JSON null, both fields come back null instead of failing.
        return if (json is JsonNull) {
            UserRatings(
                count = null,
                average = null
            )
        } else {
            val jsonObject = json.asJsonObject
            // For example, {"count": 3, "average": 4.5} gives UserRatings(count = 3, average =
            // 4.5f).
            UserRatings(
                count = jsonObject.get("count").asInt,
                average = jsonObject.get("average").asFloat
            )
        }
    }
}
