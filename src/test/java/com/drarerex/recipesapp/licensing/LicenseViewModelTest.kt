package com.drarerex.recipesapp.licensing

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.drarerex.recipesapp.data.CurrentConfig
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import licensing.LicenseState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseViewModelTest {
    @Test
    fun unreachableServerAndNothingStoredEndsUnlicensed() {
        val app: Application = ApplicationProvider.getApplicationContext()
        CurrentConfig.getConfig(app)
        val viewModel = LicenseViewModel(app)
        assertTrue(viewModel.licenseState.value is LicenseState.Unlicensed)
        // the refresh must run to its end (an unresolvable host is a ConnectivityError, not a crash)
        val refresh = viewModel.viewModelScope.coroutineContext.job.children.single()
        runBlocking { refresh.join() }
        assertFalse(refresh.isCancelled)
        assertTrue(viewModel.licenseState.value is LicenseState.Unlicensed)
    }
}
