package com.drarerex.recipesapp.network.response

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Lets Ingredient accept image_id either as a single string or as an array of strings.
 */
class ImageDataDeserializer : JsonDeserializer<Ingredient> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Ingredient {
        // Fails here if the element is not a JSON object.
        json.asJsonObject
        // "image_id" may come as an array of ids; only the first one is used
        return if (json.asJsonObject.get("image_id") is JsonArray) {
            // An empty array, like a missing or null image_id below, gives "" (no image).
            Ingredient(
                json.asJsonObject.get("image_id").asJsonArray.firstOrNull()
                    ?.asString ?: ""
            )
        } else Ingredient(json.asJsonObject.get("image_id")?.takeUnless { it.isJsonNull }?.asString ?: "")
    }

}
