package com.drarerex.recipesapp.data.deserializers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.drarerex.recipesapp.network.response.NutritionInfo

import java.lang.reflect.Type

/**
 * Custom NutrionInfo deserializer, as we can not be sure if the value coming frome the backend can be an Array of an object.
 * So we are handling it correctly and putting out the object based on what value came in.
 */
class NutritionInfoDeserializer : JsonDeserializer<NutritionInfo> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NutritionInfo {
        // An object is used as it is, an array contributes only its first element, and any other
        // JSON value is ignored.
        val objToParse: JsonElement? = when (json) {
            is JsonObject -> json.asJsonObject
            is JsonArray -> {
                with(json.asJsonArray) {
                    firstOrNull()
                }
            }
            else -> null
        }

        // An empty array or a primitive value gives a default NutritionInfo instead of failing.
        return if (objToParse == null) {
            NutritionInfo()
        } else {
            val type = object : TypeToken<NutritionInfo>() {}.type
            // A fresh Gson parses the element, so this deserializer is not invoked again for it.
            return Gson().fromJson(objToParse, type)
        }
    }

}
