package app.recipes

import app.recipes.repository.RecipesRepositoryImpl

/**
 * A use case or loader built around the one recipes repository.
 */
interface RecipesRepositoryHolder {
    val repository: RecipesRepositoryImpl
}
