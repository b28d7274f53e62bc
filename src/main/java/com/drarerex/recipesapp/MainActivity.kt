/*
 * Hosts the app's Compose UI behind a license check and watches the accelerometer for shakes.
 * onCreate starts the billing connection, registers the shake listener, seeds the shake state,
 * initializes the recipe cache and then sets the content. Full navigation with a bottom bar
 * appears only for the Licensed or GracePeriod states, Unlicensed shows the license screen, and
 * any other state leaves the surface empty. Shakes are reported through the same DebugViewModel
 * instance that ScreenContent receives.
 */
package com.drarerex.recipesapp

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController

import app.billing.IapRepository
import app.license.ui.LicenseScreen

import com.drarerex.recipesapp.data.cache.RecipeCache
import com.drarerex.recipesapp.licensing.LicenseViewModel
import com.drarerex.recipesapp.ui.viewmodels.DebugViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.sqrt

import licensing.LicenseState

import app.hilt.BottomBar
import app.hilt.HiltMainActivity
import app.hilt.ScreenContent

import persistence.KeyValuePersistentData

import app.ui.theme.AppScaffold

@AndroidEntryPoint
class MainActivity : HiltMainActivity() {

    @Inject
    lateinit var keyValuePersistentData : KeyValuePersistentData
    @Inject
    lateinit var iapRepository : IapRepository

    /**
     * Decaying running sum of changes in acceleration magnitude; onCreate seeds it to 10, so a
     * first small jump can already cross the threshold.
     */
    private var shakeAccumulator = 0f
    /**
     * Magnitudes are in m/s²; both start at Earth gravity, so a device at rest produces a delta
     * near zero.
     */
    private var currentAcceleration = 0f
    private var previousAcceleration = 0f

    /**
     * Activity-scoped, so the listener and ScreenContent share one instance and one shakeTriggered
     * flag.
     */
    val viewModel : DebugViewModel by viewModels()

    // Flags a shake once the smoothed change in acceleration passes the threshold
    private val shakeListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            previousAcceleration = currentAcceleration
            currentAcceleration = sqrt(x * x + y * y + z * z)
            val delta = currentAcceleration - previousAcceleration
            // Each event keeps 90% of the old sum and adds the new delta. For example, starting
            // from 5 with a delta of 8 gives 4.5 + 8 = 12.5, which exceeds 12 and flags a shake. A
            // steady device lets the sum shrink by 10% per event.
            shakeAccumulator = shakeAccumulator * 0.9f + delta
            if (shakeAccumulator > 12f) {
                // The flag is only ever set to true here; nothing in this class clears it.
                viewModel.shakeTriggered.value = true
            }
        }
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        iapRepository.startConnection()

        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The listener is registered here and unregistered in onDestroy.
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        // These seeds are written after registration, overwriting the field defaults of 0 so the
        // first reading does not look like a jump from zero.
        shakeAccumulator = 10f
        currentAcceleration = SensorManager.GRAVITY_EARTH
        previousAcceleration = SensorManager.GRAVITY_EARTH

        // Initiate recipe cache
        RecipeCache.init(this)

        setContent {
            AppScaffold {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val licenseViewModel: LicenseViewModel = hiltViewModel()
                    val licenseStateRoot = licenseViewModel.licenseState.collectAsStateWithLifecycle().value

                    // Both Licensed and GracePeriod unlock the full UI.
                    if (licenseStateRoot is LicenseState.Licensed || licenseStateRoot is LicenseState.GracePeriod) {
                        // Remembered inside this branch, so the nav state is discarded if the
                        // license state leaves the licensed branch.
                        val navController = rememberNavController()
                        Scaffold(
                            bottomBar = { BottomBar(navController) }
                        ) {
                            Box(modifier = Modifier.padding(it)) {
                                ScreenContent(navController, keyValuePersistentData, viewModel)
                            }
                        }
                    } else if (licenseStateRoot is LicenseState.Unlicensed) {
                        LicenseScreen()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Unregisters the listener from onCreate before the superclass tears down the activity.
     */
    override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(shakeListener)
        super.onDestroy()
    }
}
