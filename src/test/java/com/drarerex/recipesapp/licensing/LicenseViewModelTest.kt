package com.drarerex.recipesapp.licensing

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.drarerex.recipesapp.data.CurrentConfig
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import licensing.LicenseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.LicenseServer

@RunWith(RobolectricTestRunner::class)
class LicenseViewModelTest {
    private fun checkedState(): LicenseState {
        val app: Application = ApplicationProvider.getApplicationContext()
        CurrentConfig.getConfig(app)
        val viewModel = LicenseViewModel(app)
        // The view model starts Unlicensed before its refresh has any answer.
        assertTrue(viewModel.licenseState.value is LicenseState.Unlicensed)
        // the refresh must run to its end (a refusal or an unreachable host is an answer, not a crash)
        // (an unreachable host may have answered before this line: then the refresh has already ended)
        viewModel.viewModelScope.coroutineContext.job.children.toList().forEach { refresh ->
            runBlocking { refresh.join() }
            // A job that failed with an exception also counts as cancelled, so this asserts the
            // refresh ended without one.
            assertFalse(refresh.isCancelled)
        }
        return viewModel.licenseState.value
    }

    @Test
    fun refusedByTheLicenceServerEndsUnlicensed() {
        val server = LicenseServer.start()
        try {
            assertTrue(checkedState() is LicenseState.Unlicensed)
            // The server must be asked once, with the licenceId from the bundled config.
            assertEquals(listOf("recipes-app-licence"), server.requestedKeys)
        } finally {
            server.stop()
        }
    }

    @Test
    fun unreachableServerAndNothingStoredEndsUnlicensed() {
        // No licence server is started here, so the host cannot be reached.
        assertTrue(checkedState() is LicenseState.Unlicensed)
    }
}
