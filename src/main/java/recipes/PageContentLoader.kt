/*
 * Exposes every RecipesRepository call through the wrapped RecipesRepositoryImpl, which also
 * fulfils RecipesRepositoryHolder.
 */
package recipes

import app.recipes.RecipesRepositoryHolder
import app.recipes.repository.RecipesRepository
import app.recipes.repository.RecipesRepositoryImpl

class PageContentLoader(override val repository: RecipesRepositoryImpl) : RecipesRepositoryHolder,
    RecipesRepository by repository
