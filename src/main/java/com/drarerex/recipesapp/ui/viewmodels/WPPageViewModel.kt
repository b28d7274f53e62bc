/*
 * State holder for a page screen: it starts from a default WPPageState and exposes repository
 * publicly.
 */
package com.drarerex.recipesapp.ui.viewmodels

import app.ui.base.BaseViewModel
import app.ui.state.WPPageState
import recipes.PageContentLoader

class WPPageViewModel(val repository: PageContentLoader) : BaseViewModel<WPPageState>() {

    override fun createInitialState(): WPPageState = WPPageState()
}
