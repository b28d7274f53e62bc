package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.recipes.TaxonomyConverter
import recipes.AllergenLoader
import recipes.RecipeListLoader

/**
 * Built by the graph for the search filters; no screen reads it.
 */
class SearchFiltersViewModel(
    private val taxonomyConverter: TaxonomyConverter,
    private val allergenLoader: AllergenLoader,
    private val recipeListLoader: RecipeListLoader,
) : ViewModel()
