package com.drarerex.recipesapp

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.ViewModelProvider
import app.billing.LoadOfferings
import com.drarerex.recipesapp.billing.IapViewModel
import app.navigation.RecipeDetailsRoute
import com.drarerex.recipesapp.data.CurrentConfig
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.hilt.BottomBar
import app.hilt.ScreenContent
import app.ui.theme.AppScaffold
import com.drarerex.recipesapp.data.cache.CurrentUser
import com.drarerex.recipesapp.data.model.Store
import androidx.activity.compose.setContent
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import stubs.servers.BasketServer
import stubs.servers.WordPressServer

/**
 * Behind the licence gate: the licensed branch's own composables (BottomBar's bottom bar and
 * ScreenContent's NavHost, as MainActivity composes them) hosted in the real MainActivity and graph,
 * against the WordPress replacement.
 */
@RunWith(RobolectricTestRunner::class)
class LicensedAppTest {
    private lateinit var wordPress: WordPressServer
    private lateinit var basket: BasketServer
    private var uncaught: Throwable? = null
    private lateinit var nav: NavHostController
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val sensorManager get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * This rule is not annotated on its own: the chain below runs it, so everything set up in
     * before() is in place when MainActivity starts.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // The app is pointed at whatever address this server reports, through the ".baseUrl"
            // preference below.
            wordPress = WordPressServer.start(port = 0)
            basket = BasketServer.start()
            // Gluten (wprm_allergen 31) marked under Profile → Allergens; the seeded user is signed in and
            // holds MemberPress 102 (personal notes) instead of 101 (premium).
            wordPress.setProduct(WordPressServer.USER_EMAIL, 101, false)
            wordPress.setProduct(WordPressServer.USER_EMAIL, 102, true)
            // commit() writes synchronously, so the preferences hold the address, allergens and
            // token before the activity reads them.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(".baseUrl", wordPress.baseUrl)
                .putString("Allergens", "[31]").putString(".jwtToken", wordPress.issueToken(WordPressServer.USER_EMAIL)).commit()
            // Without an accelerometer the shake listener has no sensor, and the shake test's
            // getDefaultSensor finds nothing.
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            // An exception that leaves a coroutine (a view model's, say) would end the app, so it fails the test.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e }
        }
        // The uncaught exception is rethrown last, so the servers, the singleton and the handler
        // are reset even when it fails the test.
        override fun after() {
            wordPress.stop()
            basket.stop()
            // Entitlements live in the CurrentUser singleton, which outlasts the test.
            CurrentUser.entitlements = mutableMapOf()
            Thread.setDefaultUncaughtExceptionHandler(null)
            uncaught?.let { throw it }
        }
    }).around(compose)

    /**
     * This runs after the chain has launched the activity and replaces its content with the
     * licensed branch, so the licence gate is never shown.
     */
    @Before
    fun showLicensedContent() {
        val activity = compose.activity
        activity.runOnUiThread {
            activity.setContent {
                AppScaffold {
                    // The controller is kept so tests can read the current route and back stack.
                    val navController = rememberNavController().also { nav = it }
                    Scaffold(bottomBar = { BottomBar(navController) }) {
                        Box(modifier = Modifier.padding(it)) {
                            ScreenContent(navController, activity.keyValuePersistentData, activity.viewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * This matches substrings and waits up to 20 seconds for content loaded from the server.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun recipesTabListsRecipesAndEachTabOpensItsScreen() {
        waitForText("Fluffy pancakes")
        listOf("RECIPES", "FAVOURITES", "LIST", "MORE").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("MORE").performClick()
        waitForText("Terms and conditions")
        compose.onNodeWithText("Feedback").performSemanticsAction(SemanticsActions.OnClick)
        // The Feedback item starts a mail intent; the !! fails the test when no activity was
        // started or it carries no text.
        val mail = shadowOf(compose.activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(mail, mail.contains("App: Recipes") && mail.contains("Version: 1.1.0(1010027)"))
        // The webshop page opens in the app with its configured address, query part and all.
        compose.onNodeWithText("Webshop").performClick()
        waitFor { nav.currentDestination?.route == RecipeDetailsRoute.route }
        assertEquals(CurrentConfig.config.content.more.webshop.url, nav.currentBackStackEntry!!.arguments!!.getString(RecipeDetailsRoute.ARG_URL_KEY))
        // Popping returns to the tabs so the bottom bar can be clicked again.
        compose.runOnUiThread { nav.popBackStack() }
        compose.onNodeWithText("LIST").performClick()
        waitForText("List")
        // Favourites keeps its entitlement gate: an unentitled user gets the paywall, which hides the tabs.
        compose.onNodeWithText("FAVOURITES").performClick()
        waitForText("Close")
        // The shared IapViewModel loaded the offerings when it started, so the paywall lists them.
        waitForText("Premium monthly")
        compose.onNodeWithText("RECIPES").assertDoesNotExist()
    }

    @Test
    fun shakeOpensTheBaseUrlDialogAndSavingStoresTheUrl() {
        waitForText("Fluffy pancakes")
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // A 30 on one axis is taken as a shake.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
        // The dialog's field starts with the current base URL, which shows the dialog opened on
        // the shake.
        compose.onNode(hasSetTextAction() and hasText(wordPress.baseUrl)).assertExists().performTextReplacement("http://localhost:9/")
        compose.onNodeWithText("Save").performClick()
        // This is read right after the click, so Save must store the address synchronously.
        assertEquals("http://localhost:9/", PreferenceManager.getDefaultSharedPreferences(context).getString(".baseUrl", null))
    }

    /** Scrolls whichever list holds a node that matches into view. */
    private fun scrollTo(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        // first() throws when no scrollable list holds a match; a list that does not hold one
        // fails its scroll, and the next list is tried.
        lists.fetchSemanticsNodes().indices.first { runCatching { lists[it].performScrollToNode(matcher) }.isSuccess }
        return compose.onNode(matcher)
    }

    /** Waits for state the app's coroutines set, letting the main thread run them. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) { compose.waitForIdle(); condition() }

    private fun openRecipe(name: String) {
        // The recipe is clicked only once the home list has it, then the Notes icon shows the
        // details screen is open.
        compose.waitUntil(20_000) { listed(name) }
        compose.onNode(hasText(name) and hasClickAction()).performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription("Notes")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aNotesMemberSavesANoteOnARecipeAndReadsItFromTheServerWhenReopening() {
        openRecipe("Fluffy pancakes")
        // The notes controls depend on the personalNotes entitlement from MemberPress 102, which
        // loads after the screen opens.
        waitFor { CurrentUser.hasEntitlement("personalNotes") }
        compose.onNodeWithContentDescription("Notes").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Less sugar")
        compose.onNodeWithContentDescription("Save note").performClick()
        // The one-time warning follows the first saved note.
        waitForText("only you can read them")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithContentDescription("Notes").performClick()
        // Reopening the notes must show the saved text again.
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction() and hasText("Less sugar")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aRecipeAddedForAChosenStoreIsResolvedToItsProductsAndShownOnThatStoresList() {
        openRecipe("Fluffy pancakes")
        // The store picker lists only stores already loaded into CurrentUser.
        waitFor { CurrentUser.availableStores.isNotEmpty() }
        scrollTo(hasContentDescription("Add to shopping list")).performClick()
        compose.onNodeWithText("FreshMart").performClick()
        // FreshMart has resolved the flour ingredient to one of its products.
        waitForText("Millers Plain flour")
        scrollTo(hasText("Add all to list")).performClick()
        // My groceries stocks nothing, so its sheet draws every ingredient as a not-found row with its image.
        scrollTo(hasContentDescription("Add to shopping list")).performClick()
        compose.onNodeWithText(Store.MY_GROCERIES.name).performClick()
        waitForText("Not found")
        scrollTo(hasText("Add all to list")).performClick()
        // Back closes the recipe details, returning to the tabs.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        compose.onNodeWithText("LIST").performClick()
        waitForText("Fluffy pancakes")
        // The list opens on My groceries, which shows the plain ingredient names.
        compose.onNodeWithText("milk").assertExists()
        compose.onNodeWithText(Store.MY_GROCERIES.name).performClick()
        compose.onNodeWithText("FreshMart").performClick()
        waitForText("Fluffy pancakes")
        compose.onNodeWithText("flour").assertExists()
        // Only the FreshMart list offers "Add to basket".
        assertTrue(compose.onAllNodes(hasText("Add to basket")).fetchSemanticsNodes().isNotEmpty())
    }

    /**
     * The first node with a scroll-to-index action is the recipes home list.
     */
    private val list get() = compose.onAllNodes(hasScrollToIndexAction()).onFirst()

    /** Whether the recipes home lists the recipe, scrolling down from the top to it. */
    private fun listed(name: String) =
        runCatching { list.performScrollToIndex(0).performScrollToNode(hasText(name)) }.isSuccess

    /** The merged card of a listed recipe: its image, clock and calories icons, and the allergen mark when it holds a marked allergen. */
    private fun cardImages(name: String) =
        compose.onNode(hasText(name) and hasClickAction()).fetchSemanticsNode().config[SemanticsProperties.ContentDescription].size

    @Test
    fun typingAQueryNarrowsTheListAndMarkedAllergensMarkTheirCards() {
        compose.waitUntil(20_000) { listed("Bean tacos") }
        // Bean tacos holds gluten (31), so it has the allergen mark on top of its image, clock and
        // calories icons: 4 in all.
        assertEquals(4, cardImages("Bean tacos"))
        assertTrue(listed("Chickpea curry"))
        // Chickpea curry has no marked allergen: image, clock and calories make 3.
        assertEquals(3, cardImages("Chickpea curry"))

        list.performScrollToIndex(0)
        compose.onNode(hasSetTextAction()).performTextInput("curry")
        // Filtering is asynchronous, so the test waits until the tacos drop out.
        compose.waitUntil(20_000) { !listed("Bean tacos") }
        assertTrue(listed("Chickpea curry"))

        list.performScrollToIndex(0)
        // A query that matches nothing leaves no cards, not even the curry.
        compose.onNode(hasSetTextAction()).performTextReplacement("no such dish")
        compose.waitUntil(20_000) { !listed("Chickpea curry") }
    }

    @Test
    fun aPremiumUserHeartsRecipesAndFiltersTheirFavouritesByCourse() {
        waitForText("Fluffy pancakes")
        Purchases.sharedInstance.entitleCustomerForTest("premium")
        // The shared IapViewModel that ScreenContent started reloads the customer's entitlements.
        runBlocking { LoadOfferings(ViewModelProvider(compose.activity)[IapViewModel::class.java])() }
        listOf("Fluffy pancakes", "Spaghetti pomodoro").forEach {
            openRecipe(it)
            // Back, Share and the heart are the first unlabelled buttons of the recipe's top bar.
            compose.onAllNodes(hasClickAction() and hasContentDescription(""))[2].performClick()
            // Back returns to the home list, where the next recipe is opened.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        }
        compose.onNodeWithText("FAVOURITES").performClick()
        waitForText("Spaghetti pomodoro")
        // The filter icon beside the search field opens the sheet: Breakfast leaves the pancakes alone.
        compose.onNode(hasClickAction() and !hasSetTextAction() and hasAnySibling(hasSetTextAction())).performClick()
        compose.onNodeWithText("Courses").performClick()
        compose.onNodeWithText("Breakfast").performClick()
        // The server answers nothing while the test holds it (its handler is synchronized), so the sheet
        // has closed and the list recomposed before the favourites reload gets its answer.
        synchronized(wordPress) {
            compose.onNodeWithText("OK").performClick()
            compose.waitForIdle()
        }
        // With Breakfast chosen, the pancakes stay and the spaghetti drops out.
        compose.waitUntil(20_000) { listed("Fluffy pancakes") && !listed("Spaghetti pomodoro") }
    }
}
