/*
 * Launches MainActivity under Robolectric with the replacement servers on port 8089 and waits, for
 * up to 20 seconds, until the screen shows the licence-expired message. Screen text is gathered
 * from the semantics tree of every root, unmerged, and printed. The activity is then recreated,
 * and the test checks that the sensor manager holds exactly one listener.
 */
package com.drarerex.recipesapp

import android.hardware.SensorManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.drarerex.sudachi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.StubServers

/**
 * The app's start, as the README runs it: RecipeApp and MainActivity from the manifest, with the
 * replacement servers running; prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Not a rule by itself; the chain below wraps it so the servers start before the activity
     * launches and stop after it finishes.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val servers: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() { StubServers.startAll(8089) }
        override fun after() { StubServers.stopAll() }
    }).around(compose)

    @Test
    fun startShowsTheLicenceScreen() {
        val message = compose.activity.getString(R.string.message_license_expired)
        compose.waitUntil(20_000) { screenTexts().contains(message) }
        println("Screen shows: " + screenTexts())
        assertTrue(screenTexts().contains(message))
        // A recreated activity (a rotation, say) leaves only its own shake listener registered.
        compose.activityRule.scenario.recreate()
        // Exactly one registered listener means the recreated activity's listener replaced the
        // first one instead of adding to it.
        assertEquals(1, shadowOf(compose.activity.getSystemService(SensorManager::class.java)).listeners.size)
    }

    /**
     * Walks every root of the unmerged tree so that texts inside merged nodes are counted
     * separately.
     */
    private fun screenTexts(): List<String> =
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }

    /**
     * Depth first: a node's own texts come before its children's, in child order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
