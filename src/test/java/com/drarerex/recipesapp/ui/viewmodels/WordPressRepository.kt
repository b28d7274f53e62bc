package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import app.hilt.AppComponent
import app.hilt.ViewModelComponentBuilder
import app.hilt.ViewModelComponentImpl
import app.recipes.repository.RecipesRepositoryImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import persistence.KeyValuePersistentData
import stubs.servers.WordPressServer

/** The view-model graph on the WordPress replacement, as the app builds it. */
fun wordPressGraph(context: Context, store: KeyValuePersistentData, wp: WordPressServer): ViewModelComponentImpl {
    // Written before the graph is built, so services built from this store use the replacement
    // server.
    store.put(".baseUrl", wp.baseUrl)
    val app = AppComponent(ApplicationContextModule(context))
    // A new AppComponent on every call.
    return ViewModelComponentImpl(app, ViewModelComponentBuilder(app))
}

/** The recipes repository on the WordPress replacement, as the graph builds it. */
fun wordPressRepository(context: Context, store: KeyValuePersistentData, wp: WordPressServer): RecipesRepositoryImpl =
    wordPressGraph(context, store, wp).recipesRepository()
