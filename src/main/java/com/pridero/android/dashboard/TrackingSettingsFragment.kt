/*
 * Shows seven switches for the tracking settings, sets each from SettingsUtils.trackingSettings
 * and saves each toggle through AppDatabase.updateTrackingSettings on an IO coroutine.
 * onViewInflated sets the checked states before it attaches any listener, because changing
 * isChecked on a CompoundButton that already has a listener fires it and would save the value
 * again. Each listener reads the settings current at the time of the toggle and changes only its
 * own flag. When no settings exist, a toggle changes the switch but is not saved.
 */
package com.pridero.android.dashboard

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pridero.android.R
import com.pridero.android.core.InjectableFragment
import com.pridero.android.persistence.room.AppDatabase
import com.pridero.android.util.SettingsUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackingSettingsFragment : InjectableFragment() {
    override val name: String = "TrackingSettingsFragment"
    override val viewResourceId: Int = R.layout.fragment_tracking_settings

    /**
     * The annotation targets the setter, so injection goes through it; reading database before
     * injection throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var database: AppDatabase

    /**
     * This scope is not tied to the fragment's lifecycle, so this fragment never cancels the
     * writes it launches.
     */
    internal val backgroundScope = CoroutineScope(Dispatchers.IO)

    companion object {
        fun newInstance(): TrackingSettingsFragment {
            return TrackingSettingsFragment()
        }
    }

    override val titleResId: Int?
        get() = R.string.label_tracking_settings

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)
        // Must come before setupListeners, so that setting the initial checked states triggers no
        // database write.
        setupViews()
        setupListeners()
    }

    // Without stored settings every switch starts enabled.
    private fun setupViews() {
        // trackingSettings may be null; each Elvis default then checks its switch, so a first run
        // shows every option as on.
        SettingsUtils.trackingSettings.let {
            // view!! relies on this being called from onViewInflated, after the layout exists.
            view!!.findViewById<SwitchMaterial>(R.id.switch_momentum_prompt_on_turns).apply {
                isChecked = it?.isPointStreakBrokenEnabled ?: true
            }
            view!!.findViewById<SwitchMaterial>(R.id.switch_serve_and_return_track_hand).apply {
                isChecked = it?.isSRShotTypeEnabled ?: true
            }
            view!!.findViewById<SwitchMaterial>(R.id.switch_serve_and_return_track_spin).apply {
                isChecked = it?.isSRSpinTypeEnabled ?: true
            }
            view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_hand).apply {
                isChecked = it?.isRallyShotTypeEnabled ?: true
            }
            view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_spin).apply {
                isChecked = it?.isRallySpinTypeEnabled ?: true
            }
            view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_direction).apply {
                isChecked = it?.isRallyShotDirectionTypeEnabled ?: true
            }
            view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_intention).apply {
                isChecked = it?.isRallyShotIntentionTypeEnabled ?: true
            }
        }
    }

    private fun setupListeners() {
        // All seven listeners follow the same pattern and differ only in the switch id and the
        // named flag they pass.
        view!!.findViewById<SwitchMaterial>(R.id.switch_momentum_prompt_on_turns).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    // database is read inside the coroutine, on an IO thread, when the write runs.
                    val db = database
                    // The settings are read again at toggle time, not taken from setupViews, so
                    // earlier toggles that have already been saved are kept in the object passed
                    // on.
                    SettingsUtils.trackingSettings?.let {
                        // The named argument changes only this flag; the empty trailing lambda
                        // does nothing after the call.
                        db.updateTrackingSettings(it, isPointStreakBrokenEnabled = isChecked) {
                        }
                    }
                }
            }
        }
        view!!.findViewById<SwitchMaterial>(R.id.switch_serve_and_return_track_hand).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    val db = database
                    SettingsUtils.trackingSettings?.let {
                        // Serve-and-return hand maps to isSRShotTypeEnabled.
                        db.updateTrackingSettings(it, isSRShotTypeEnabled = isChecked) {}
                    }
                }
            }
        }
        view!!.findViewById<SwitchMaterial>(R.id.switch_serve_and_return_track_spin).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    val db = database
                    SettingsUtils.trackingSettings?.let {
                        // Serve-and-return spin maps to isSRSpinTypeEnabled.
                        db.updateTrackingSettings(it, isSRSpinTypeEnabled = isChecked) {}
                    }
                }
            }
        }
        view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_hand).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    val db = database
                    SettingsUtils.trackingSettings?.let {
                        // Rally hand maps to isRallyShotTypeEnabled.
                        db.updateTrackingSettings(it, isRallyShotTypeEnabled = isChecked) {}
                    }
                }
            }
        }
        view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_spin).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    val db = database
                    SettingsUtils.trackingSettings?.let {
                        db.updateTrackingSettings(it, isRallySpinTypeEnabled = isChecked) {}
                    }
                }
            }
        }
        view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_direction).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    val db = database
                    SettingsUtils.trackingSettings?.let {
                        // Rally direction maps to isRallyShotDirectionTypeEnabled.
                        db.updateTrackingSettings(it, isRallyShotDirectionTypeEnabled = isChecked) {}
                    }
                }
            }
        }
        view!!.findViewById<SwitchMaterial>(R.id.switch_rally_details_track_intention).apply {
            setOnCheckedChangeListener { _, isChecked ->
                backgroundScope.launch {
                    val db = database
                    SettingsUtils.trackingSettings?.let {
                        // Rally intention maps to isRallyShotIntentionTypeEnabled; quick repeated
                        // toggles launch separate coroutines on the IO dispatcher, which can run
                        // at the same time, so their writes may finish out of order.
                        db.updateTrackingSettings(it, isRallyShotIntentionTypeEnabled = isChecked) {}
                    }
                }
            }
        }
    }
}
