/*
 * Delegates every RecipesRepository member to the given RecipesRepositoryImpl, which also fulfils
 * RecipesRepositoryHolder's repository.
 */
package shoppinglist

import app.recipes.RecipesRepositoryHolder
import app.recipes.repository.RecipesRepository
import app.recipes.repository.RecipesRepositoryImpl

class RecipeFilterLoader(override val repository: RecipesRepositoryImpl) : RecipesRepositoryHolder,
    RecipesRepository by repository
