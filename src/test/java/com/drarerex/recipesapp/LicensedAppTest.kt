package com.drarerex.recipesapp

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.hilt.DebugScreen
import app.hilt.MainScreen
import app.ui.theme.AppScaffold
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import stubs.servers.BasketServer
import stubs.servers.WordPressServer

/**
 * Behind the licence gate: the licensed branch's own composables (MainScreen's bottom bar and
 * DebugScreen's NavHost, as MainActivity composes them) hosted in the real MainActivity and graph,
 * against the WordPress replacement.
 */
@RunWith(RobolectricTestRunner::class)
class LicensedAppTest {
    private lateinit var wordPress: WordPressServer
    private lateinit var basket: BasketServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val sensorManager get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            wordPress = WordPressServer.start(port = 0)
            basket = BasketServer.start()
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(".baseUrl", wordPress.baseUrl).commit()
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        }
        override fun after() {
            wordPress.stop()
            basket.stop()
        }
    }).around(compose)

    @Before
    fun showLicensedContent() {
        val activity = compose.activity
        activity.runOnUiThread {
            activity.setContent {
                AppScaffold {
                    val navController = rememberNavController()
                    Scaffold(bottomBar = { MainScreen(navController) }) {
                        Box(modifier = Modifier.padding(it)) {
                            DebugScreen(navController, activity.keyValuePersistentData, activity.viewModel)
                        }
                    }
                }
            }
        }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun recipesTabListsRecipesAndEachTabOpensItsScreen() {
        waitForText("Fluffy pancakes")
        listOf("RECIPES", "FAVOURITES", "LIST", "MORE").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("MORE").performClick()
        waitForText("Terms and conditions")
        compose.onNodeWithText("LIST").performClick()
        waitForText("List")
        // Favourites keeps its entitlement gate: an unentitled user gets the paywall, which hides the tabs.
        compose.onNodeWithText("FAVOURITES").performClick()
        waitForText("Close")
        compose.onNodeWithText("RECIPES").assertDoesNotExist()
    }

    @Test
    fun shakeOpensTheBaseUrlDialogAndSavingStoresTheUrl() {
        waitForText("Fluffy pancakes")
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
        compose.onNode(hasSetTextAction()).assertExists().performTextReplacement("http://localhost:9/")
        compose.onNodeWithText("Save").performClick()
        assertEquals("http://localhost:9/", PreferenceManager.getDefaultSharedPreferences(context).getString(".baseUrl", null))
    }
}
