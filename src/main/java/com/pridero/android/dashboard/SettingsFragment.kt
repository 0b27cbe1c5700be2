/*
 * Sets up the settings screen and wires each row to an action. Tracking settings is signalled
 * through the view model's event. The tutorial and legal rows open web pages, and contact and
 * subscribe open a mail client, all via the injected router. Delete hands off to a confirmation
 * listener. The subscribe button tracks whether the e-mail field holds a valid address.
 */
package com.pridero.android.dashboard

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.pridero.android.R
import com.pridero.android.application.Router
import com.pridero.android.core.InjectableFragment
import com.pridero.android.extension.obtainSharedViewModel
import kotlinx.android.synthetic.main.fragment_settings.*
import javax.inject.Inject

class SettingsFragment: InjectableFragment() {

    /**
     * Every click handler except tracking settings reads this, and reading a lateinit property
     * before injection throws.
     */
    @set:Inject
    lateinit var router: Router

    override val name: String = "SettingsFragment"

    override val viewResourceId: Int = R.layout.fragment_settings

    override val titleResId: Int?
        get() = R.string.settings

    /**
     * Obtained on first access, either from a click here or from the delete listener.
     */
    internal val sharedViewModel: DashboardViewModel by lazy {
        obtainSharedViewModel(DashboardViewModel::class.java)
    }

    // Enables the subscribe button only while the entered text is a valid e-mail address
    private val textWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            button_subscribe?.isEnabled = Patterns.EMAIL_ADDRESS.matcher(email.text.toString().trim()).matches()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No-op
        }
    }

    override fun onViewInflated(root: View) {
        super.onViewInflated(root)
        // Runs after the base implementation because it reaches into the inflated layout.
        setupViews()
    }

    private fun setupViews() {
        // The watcher fires only on edits, so until the first edit the button keeps its state from
        // the layout.
        email.addTextChangedListener(textWatcher)

        view_tracking_settings.setOnClickListener {
            sharedViewModel.trackingSettingsEvent.call()
        }

        view_tutorial.setOnClickListener {
            // A detached fragment has no context, so the lambda returns early and the tap does
            // nothing.
            router.openExternalLink(context ?: return@setOnClickListener, TUTORIAL_URL)
        }

        view_contact.setOnClickListener {
            router.openEmailClient(context ?: return@setOnClickListener, getString(R.string.email_contact_title), CONTACT_EMAIL, getString(R.string.email_contact_subject), getString(R.string.email_contact_body))
        }

        button_subscribe.setOnClickListener {
            // The trimmed address is inserted into the body format string, so the mail carries the
            // address the user typed.
            router.openEmailClient(context ?: return@setOnClickListener, getString(R.string.email_subscribe_title), SUBSCRIBE_EMAIL, getString(R.string.email_subscribe_subject), getString(R.string.email_subscribe_body_format, email.text.toString().trim()))
        }

        view_terms_of_service.setOnClickListener {
            router.openExternalLink(context ?: return@setOnClickListener, TERMS_OF_SERVICE_URL)
        }

        view_privacy_policy.setOnClickListener {
            router.openExternalLink(context ?: return@setOnClickListener, PRIVACY_POLICY_URL)
        }

        // The listener keeps this fragment and reads its context and view model only when tapped.
        button_delete_tracking_data.setOnClickListener(DeleteTrackingDataClickListener(this))
    }

    companion object {

        private const val CONTACT_EMAIL = "contact@courtside-app.example"
        private const val SUBSCRIBE_EMAIL = "contact@courtside-app.example"
        private const val TUTORIAL_URL = "http://www.courtside-app.example/#video-3"
        private const val TERMS_OF_SERVICE_URL = "http://www.courtside-app.example/terms-and-conditions.html"
        private const val PRIVACY_POLICY_URL = "http://www.courtside-app.example/privacy-policy.html"

        fun newInstance(): SettingsFragment = SettingsFragment()

    }

}
