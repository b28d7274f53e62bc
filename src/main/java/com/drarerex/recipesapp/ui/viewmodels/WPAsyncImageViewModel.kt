package com.drarerex.recipesapp.ui.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import recipes.MediaLoader
import recipes.ProfileLoader
import recipes.RecipeImageLoader

/**
 * WPAsyncImageViewModel
 * Holds the image URL of one WPAsyncImage; the loaders in app/ui/state write it.
 */
class WPAsyncImageViewModel(
    val ingredientRepository: RecipeImageLoader,
    val mediaRepository: MediaLoader,
    val equipmentRepository: ProfileLoader
) : ViewModel() {

    /**
     * Left public and mutable because loaders outside this class write it; screens read imageUrl
     * instead.
     */
    val _imageUrl = MutableStateFlow("")
    val imageUrl: StateFlow<String> get() = _imageUrl
}
