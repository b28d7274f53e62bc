/*
 * Shows the favourites list with a search bar, paged recipe rows, an optional ad banner and two
 * modal sheets, one for filters and one for rating. The state flow of the view model drives the
 * whole screen. pagedDataReady decides whether paging items are collected, showFilters opens the
 * filter sheet, and a non-null showRateBottomSheet opens the rating sheet for that id. On first
 * composition the screen either asks the view model to load favourites and filters, or, when
 * paging data already exists, refreshes recipes after a short delay. Sheet dismissals and filter
 * actions go back through setState or methods of the view model.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ads.AdBanner
import app.navigation.FavouritesNavigator
import app.ui.FilterSheet
import app.ui.LoadingIndicator
import app.ui.RatingBar
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.ui.viewmodels.FavouritesViewModel
import com.drarerex.sudachi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState
import app.ui.state.ShowFiltersUpdate
import app.ui.state.FavouritesGetFiltersJob
import app.ui.state.FavouritesRatingSheetUpdate
import app.ui.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavouritesScreen(navigator: FavouritesNavigator) {
    val viewModel: FavouritesViewModel = hiltViewModel()
    val uiState = viewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Paging items are collected only once the state says data is ready. Until then pagedData
    // stays null, and both the launched effect and the list check for that.
    val pagedData = if (uiState.value.pagedDataReady) viewModel.favouritesFlow?.collectAsLazyPagingItems() else null
    // Keyed on Unit, so it runs once per entry into composition and sees pagedData as it was in
    // that first composition.
    LaunchedEffect(Unit) {
        if (pagedData == null) {
            viewModel.getFavourites()
            // Filters are fetched on the IO dispatcher inside viewModelScope, so the work outlives
            // this composable. resetFilters runs only after getFilters has returned.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FavouritesGetFiltersJob(viewModel).getFilters()
                viewModel.resetFilters()
            }
        } else {
            viewModel.viewModelScope.launch {
                // When data was already loaded, waits 100 ms before calling refreshRecipes.
                delay(100)
                viewModel.refreshRecipes()
            }
        }

    }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column {
            TopBar(title = stringResource(R.string.title_favourites))
            LazyColumn(
                modifier = Modifier.fillMaxWidth().background(AppColors.listBackground)
            ) {
                // The search bar is the first list item, so it scrolls away with the recipes.
                item {
                    FavouritesSearchBarItem(state = uiState, viewModel = viewModel)
                }
                pagedData?.let {
                    items(pagedData.itemCount) { index ->
                        FavouriteRecipeItem(
                            pagedData = pagedData,
                            uiState = uiState,
                            navigator = navigator,
                            index = index,
                            viewModel = viewModel
                        )
                    }
                    item {
                        Spacer(Modifier.height(34.dp))
                    }
                }
            }
        }
        // The banner appears only when every link in the config chain down to the favourites ad
        // unit is non-null. It is aligned to the bottom of the Box, drawn over the list.
        CurrentConfig.config.content.ads?.googleAdMob?.adUnits?.favourites?.let {
            AdBanner(
                modifier = Modifier.fillMaxWidth().height(215.dp).align(Alignment.BottomCenter),
                adUnitId = it,
                adSize = Pair(400, 215),
            )
        }
    }

    if (uiState.value.showFilters) {
        // Passing true skips the partially expanded state, so the sheet opens fully.
        val state = rememberModalBottomSheetState(true)
        val shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)
        ModalBottomSheet(
            onDismissRequest = { viewModel.setState(ShowFiltersUpdate(false)) },
            modifier = Modifier.fillMaxWidth(),
            sheetState = state,
            shape = shape,
        ) {
            FilterSheet(
                filters = uiState.value.filters.filter {
                    CurrentConfig.config.content.filters.includedTaxonomies.contains(it.name)
                },
                excludeFilters = uiState.value.excludeFilters,
                selectedFilters = uiState.value.selectedFilters,
                excludedFilters = uiState.value.selectedExcludeFilters,
                openedFilters = uiState.value.expandedItems,
                setExpandedStateCallback = viewModel::setExpandedState,
                sendFiltersCallback = viewModel::sendFilters,
                selectFilter = viewModel::selectFilter,
                selectExcludeFilter = viewModel::selectExcludeFilter,
                onClose = { viewModel.setState(ShowFiltersUpdate(false)) }
            )
        }
    }

    // showRateBottomSheet holds the id of the recipe being rated. Null hides the sheet, and
    // dismissing the sheet sets it back to null.
    if (uiState.value.showRateBottomSheet != null) {
        val state = rememberModalBottomSheetState(true)
        val shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.setState(FavouritesRatingSheetUpdate(id = null))
            },
            modifier = Modifier.fillMaxWidth(),
            sheetState = state,
            shape = shape,
        ) {
            RatingBar(
                onRate = { rating ->
                    coroutineScope.launch(Dispatchers.IO) {
                        // The id is read again when the rating arrives, so if the sheet has been
                        // cleared by then, rateRecipe is skipped. The paging list is refreshed
                        // after the rating call so the new rating shows.
                        uiState.value.showRateBottomSheet?.let { viewModel.rateRecipe(rating.toInt(), it) }
                        pagedData?.refresh()
                    }
                }
            )
        }
    }

    // Covers both the loading flag of the view model and the refresh load state of the paging
    // data.
    if (uiState.value.loading || pagedData?.loadState?.refresh == LoadState.Loading) {
        LoadingIndicator()
    }
}
