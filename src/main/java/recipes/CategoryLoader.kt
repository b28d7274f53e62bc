/*
 * Exposes every RecipesRepository member by delegating to the wrapped RecipesRepositoryImpl, which
 * also fulfils RecipesRepositoryHolder.
 */
package recipes

import app.recipes.RecipesRepositoryHolder
import app.recipes.repository.RecipesRepository
import app.recipes.repository.RecipesRepositoryImpl

class CategoryLoader(override val repository: RecipesRepositoryImpl) : RecipesRepositoryHolder,
    RecipesRepository by repository
