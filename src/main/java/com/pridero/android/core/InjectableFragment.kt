/*
 * Base fragment that injects its dependencies in onCreate, inflates its layout from viewResourceId
 * and keeps the screen on while it is resumed if the preferences ask for it. Permission results go
 * through EasyPermissions in the same way as in the base activity, and the result of the settings
 * screen is not passed to the superclass.
 */
package com.pridero.android.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridero.android.application.Scribe
import com.pridero.android.injector.Injector
import com.pridero.android.persistence.prefs.PrefsManager
import javax.inject.Inject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Base Fragment handling injection.
 */
abstract class InjectableFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Set by Injector.inject in onCreate; reading it earlier throws because it is lateinit.
     */
    @set:Inject
    lateinit var prefsManager: PrefsManager

    abstract val name: String
    abstract val viewResourceId: Int
    open val titleResId: Int? = null

    private val logger: Scribe by lazy { Injector.provideLogger(this::class.java.simpleName) }

    /**
     * Holds the inflated root, and getView returns this field instead of the framework's own view.
     */
    private var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(viewResourceId, container, false)
        // Subclasses receive the root in onViewInflated before it is returned to the framework.
        contentView?.run { onViewInflated(this) }
        return contentView
    }

    override fun getView(): View? = contentView

    open fun onViewInflated(root: View) {}

    /**
     * Returns null when titleResId is not set.
     */
    open fun getTitle(): String? = titleResId?.run { getString(this) }

    override fun onResume() {
        super.onResume()
        // Applied on every resume so a changed preference takes effect, and cleared in onPause so
        // the flag holds only while the fragment is in the foreground.
        contentView?.keepScreenOn = prefsManager.isScreenAlwaysOn()
    }

    override fun onPause() {
        super.onPause()
        contentView?.keepScreenOn = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        logger.info(message = "Following permissions have been granted: $perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        logger.info(message = "Following permissions have been denied: $perms")
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) AppSettingsDialog.Builder(this).build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result of the settings screen opened by AppSettingsDialog is not passed on
        if (requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
            super.onActivityResult(requestCode, resultCode, data)
    }
}
