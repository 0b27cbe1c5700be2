package com.pridero.android.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.application.Router
import com.pridero.android.application.PrideRoApplication
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.extension.suspendBlock
import com.pridero.android.injector.Injector
import com.pridero.android.purchases.IAPHandler
import com.pridero.android.purchases.IAPHelper
import com.pridero.android.util.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SplashActivity : AppCompatActivity() {
    private val viewModel: SplashViewModel by lazy { obtainViewModel(SplashViewModel::class.java) }
    private val router: Router by lazy { Injector.provideRouter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Runs the wipe once per install. The flag is written as soon as the clear is launched,
        // not when it finishes, so a later launch never repeats it.
        if (PreferenceUtils.getValueForKey("isDBCleared",
                "false")
            != "true") {
            // Clear the database for all tracking data
            viewModel.clearTrackingData(this@SplashActivity)
            // The argument order here is value then key, the reverse of getValueForKey.
            PreferenceUtils.saveValueForKey("true", "isDBCleared")
        }

        handleIntent()

        // Kick off update available purchases
        IAPHandler.fetchAvailableProducts()

        // Update subscription validity
        IAPHelper.updateSubscriptionValidity()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Starts the async jobs and routes onward once they are done
     * @param intent
     */
    private fun handleIntent(intent:Intent? = getIntent()) {
        // Each call, including from onNewIntent, starts the chores again and adds another
        // observer.
        suspendBlock(CoroutineScope(Dispatchers.Main)) {
            viewModel.start(application as PrideRoApplication)

            // Called only after the chores are completed
            viewModel.landingScreenViewEvent.observe(this@SplashActivity, Observer {
                // Routes onward, then finishes the splash so it is not left on the back stack.
                router.index(this@SplashActivity)
                this@SplashActivity.supportFinishAfterTransition()
            })
        }
    }

    // Prevent going back to splash screen via Back button
    override fun onBackPressed() {
        // Super not called intentionally to not perform the default functionality of back button
    }
}
