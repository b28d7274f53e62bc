package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics events, sent to Firebase Analytics. Callers pass the parameters first and
 * the event name second; Firebase takes the name first.
 */
class AnalyticsClient(private val analyticsBackend: FirebaseAnalytics) {
    fun logEvent(bundle: Bundle, name: String) = analyticsBackend.logEvent(name, bundle)

    fun trackScreen(screenName: String) = logEvent(
        Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) },
        FirebaseAnalytics.Event.SCREEN_VIEW
    )

    fun timeSpentOnRecipe(recipeId: String, timeSpent: Long) = logEvent(
        Bundle().apply { putString("recipe_id", recipeId); putLong("time_spent", timeSpent) },
        "time_spent_on_recipe"
    )

    fun recipeTabSelected(recipeId: String, tab: String) = logEvent(
        Bundle().apply { putString("recipe_id", recipeId); putString("tab", tab) },
        "recipe_tab_selected"
    )

    fun logFavouriteToggle(recipeId: String, wasFavourite: Boolean) = logEvent(
        Bundle().apply { putString("recipe_id", recipeId); putBoolean("was_favourite", wasFavourite) },
        "favourite_toggle"
    )

    fun addToShoppingList(recipeId: String, ingredients: List<String>) = logEvent(
        Bundle().apply { putString("recipe_id", recipeId); putStringArrayList("ingredients", ArrayList(ingredients)) },
        "add_to_shopping_list"
    )
}
