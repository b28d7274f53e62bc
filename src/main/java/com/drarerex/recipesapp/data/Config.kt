/*
 * Settings that CurrentConfig parses from the bundled config.json asset with Gson, which fills
 * each field by its property name and leaves a field null when its key is missing.
 */
package com.drarerex.recipesapp.data

data class Config(
    val affiliateId: String,
    val baseURL: String,
    val userAgentPrefix: String?,
    val defaultLocale: String?,
    val debugMenuEnabled: Boolean,
    val usersEnabled: Boolean,
    val signupEnabled: Boolean?,
    val ratingDisabled: Boolean?,
    val nutritionalInfoOnRecipeCardsEnabled: Boolean?,
    val personalNotesSyncEnabled: Boolean?,
    val contact: String,
    val feedback: String?,
    val content: Content,
    val licenseId: String?,
    val entitlements: Map<String, AppEntitlement>?,
    /// The RevenueCat API key for this app.
    val revenueCatApiKey: String?
)
