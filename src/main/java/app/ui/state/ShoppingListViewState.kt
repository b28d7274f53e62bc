/*
 * Holds the shopping-list state as one immutable UiState, so changes go through copy: rows, sort
 * type, store-picker expansion, chosen store, a nullable showAlternatives and a loading flag.
 */
package app.ui.state

import app.ui.base.UiState
import com.drarerex.recipesapp.data.model.ShoppingListUIDataModel
import com.drarerex.recipesapp.data.model.Store

data class ShoppingListViewState(
    val shoppingList : List<ShoppingListUIDataModel>,
    val sortType : ShoppingListSortType,
    val isSelectStoreExpanded : Boolean,
    val selectedStore : Store,
    val showAlternatives : Long?,
    val isLoading : Boolean,
) : UiState
