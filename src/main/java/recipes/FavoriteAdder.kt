package recipes

import android.content.Context
import app.recipes.repository.RecipesRepositoryImpl
import com.drarerex.recipesapp.repositories.FavoritesRepositoryImpl
import persistence.KeyValuePersistentData

/**
 * What adding a favourite needs: the server collection when signed in, the local list otherwise.
 */
class FavoriteAdder(
    val favorites: FavoritesRepositoryImpl,
    val recipes: RecipesRepositoryImpl,
    val appContextProvider: KeyValuePersistentData
) {
    /**
     * Read through the persistent data on each access, so it always matches that object's context.
     */
    val context: Context get() = appContextProvider.context
}
