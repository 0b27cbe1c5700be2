package com.pridero.android.dashboard

import android.os.Bundle
import androidx.lifecycle.Observer
import com.pridero.android.R
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragmentActivity
import com.pridero.android.extension.obtainViewModel
import com.pridero.android.extension.setDisplayHomeAsUpEnabled
import com.pridero.android.extension.setDisplayShowTitleEnabled
import com.pridero.android.extension.setSupportToolbar
import javax.inject.Inject

class DashboardActivity : InjectableFragmentActivity() {

    @set:Inject
    lateinit var router: Router

    /**
     * Created lazily so the view model is only obtained when setupObservers first touches it,
     * after super.onCreate.
     */
    private val viewModel by lazy { obtainViewModel(DashboardViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both setup calls depend on this layout being set first, since the toolbar and the
        // fragment container come from it.
        setContentView(R.layout.activity_single_fragment)
        setupViews()
        setupObservers()
    }

    private fun setupObservers() {
        // Each navigation event pushes its fragment onto the back stack, which raises the entry
        // count and turns on the up arrow through the listener above.
        viewModel.settingsEvent.observe(this, Observer {
            replaceFragment(
                fragment = SettingsFragment.newInstance(),
                addToBackStack = true
            )
        })
        viewModel.trackingSettingsEvent.observe(this, Observer {
            replaceFragment(
                fragment = TrackingSettingsFragment.newInstance(),
                addToBackStack = true
            )
        })
        viewModel.showAllFinishedMatchEvent.observe(this, Observer {
            replaceFragment(
                fragment = FinishedMatchesListFragment.newInstance(),
                addToBackStack = true
            )
        })
        // Starting a new match goes through the router instead of replacing a fragment here.
        viewModel.trackNewMatchEvent.observe(this, Observer {
            router.trackNewMatch(this)
        })
    }

    private fun setupViews() {
        setSupportToolbar()
        setDisplayShowTitleEnabled(true)
        // Show the up arrow only while a fragment is on the back stack
        supportFragmentManager.addOnBackStackChangedListener {
            setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
        }
        setDisplayHomeAsUpEnabled(supportFragmentManager.backStackEntryCount > 0)
        // The summary fragment is not added to the back stack, so the count stays at zero for it
        // and no up arrow shows on the root screen. A recreated activity keeps its restored
        // fragments and back stack.
        if (supportFragmentManager.fragments.isEmpty()) {
            replaceFragment(
                fragment = TrackingSummaryFragment.newInstance(),
                addToBackStack = false
            )
        }
    }
}
