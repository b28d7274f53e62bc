/*
 * Builds a RecipesViewModel over a repository aimed at a WordPressServer on a free port. It reads
 * the first page of the view model's paged list through a PagingDataPresenter. One test narrows
 * the listed recipes by a course tag and then by an avoided allergen. The other stops the server
 * and expects both the recipes filter load and the favourites filter load to end empty rather than
 * throw.
 */
package com.drarerex.recipesapp.ui.viewmodels

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsClient
import app.recipes.RecipesNonPagedFetcher
import app.recipes.TaxonomyConverter
import com.drarerex.recipesapp.data.CurrentConfig
import com.drarerex.recipesapp.data.model.Recipe
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui.state.getFilters
import app.ui.state.FavouritesGetFiltersJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import persistence.KeyValuePersistentData
import recipes.AllergenLoader
import recipes.CategoryLoader
import recipes.PageSummaryLoader
import recipes.RecipeListLoader
import recipes.RecipeSearchLoader
import recipes.RecipeSortLoader
import shoppinglist.RecipeFilterLoader
import stubs.servers.WordPressServer

/** The recipes home's paged search on the WordPress replacement. */
@RunWith(RobolectricTestRunner::class)
class RecipesViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyValuePersistentData(context)
    private lateinit var wp: WordPressServer
    private lateinit var model: RecipesViewModel

    @Before
    fun setUp() {
        CurrentConfig.getConfig(context)
        wp = WordPressServer.start(port = 0)
        val r = wordPressRepository(context, store, wp)
        // The arguments ViewModelComponentImpl passes (case 14).
        model = RecipesViewModel(
            RecipeListLoader(r), RecipesNonPagedFetcher(r), TaxonomyConverter(r), CategoryLoader(r), AllergenLoader(r),
            RecipeFilterLoader(r), store, RecipeSearchLoader(r), RecipeSortLoader(r), PageSummaryLoader(r),
            AnalyticsClient(FirebaseAnalytics.getInstance(context))
        )
    }

    @After
    fun tearDown() = wp.stop()

    /**
     * Polls for up to 10 seconds, idling the main looper so paging and view model work posted
     * there runs, then fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    /** The ids on the first page of the view model's paged list, as the screen's list would show them. */
    private fun listedIds(): Set<Long?> {
        // Events are ignored; the presenter only needs to hold the loaded items for snapshot().
        val presenter = object : PagingDataPresenter<Recipe>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Recipe>) {}
        }
        // collectLatest switches to each new PagingData that pagedListItems emits; !! fails the
        // test if there is no paged list.
        val job = model.viewModelScope.launch { model.pagedListItems!!.collectLatest { presenter.collectFrom(it) } }
        waitFor { presenter.size > 0 }
        // The job is cancelled once a first page has loaded, so the collector does not outlive the
        // call.
        job.cancel()
        // The ids are compared as a set, so their order on the page does not matter.
        return presenter.snapshot().items.map { it.id }.toSet()
    }

    @Test
    fun aSelectedCourseAndAnAvoidedAllergenNarrowTheSearch() {
        // The filters must be loaded before a tag can be selected.
        model.loadRecipesFilters()
        waitFor { model.currentState.filters.isNotEmpty() }
        assertEquals(setOf(101L, 102L, 103L, 104L, 105L, 106L), listedIds())

        // Breakfast (wprm_course 11), chosen in the filter sheet and sent.
        model.onFilterTagSelected(11)
        // sendFilters applies the selection; listedIds then collects the list afresh.
        model.sendFilters()
        assertEquals(setOf(101L, 102L), listedIds())
        assertTrue(model.currentState.anyFiltersSelected)

        // An allergen to avoid (Egg, wprm_allergen 33) leaves out the breakfast that has it.
        model.onFavouriteSelected(33)
        model.sendFilters()
        assertEquals(setOf(102L), listedIds())
    }

    @Test
    fun anUnreachableServerLeavesTheFiltersEmptyInsteadOfThrowing() = runBlocking {
        // The favourites view model is taken from the graph while the server is still up.
        val favourites = wordPressGraph(context, store, wp).favouritesViewModelProvider.get()
        wp.stop()
        // getFilters is called directly inside runBlocking, so its result can be checked without
        // polling.
        model.getFilters()
        assertTrue(model.currentState.filters.isEmpty() && !model.currentState.filtersLoading)
        // The favourites screen's filter load takes the same path.
        FavouritesGetFiltersJob(favourites).getFilters()
        assertTrue(favourites.currentState.filters.isEmpty())
    }
}
