/*
 * Base activity that injects its dependencies right after super.onCreate and handles runtime
 * permission results through EasyPermissions. System results are forwarded to EasyPermissions,
 * which calls back onPermissionsGranted or onPermissionsDenied on this activity. A permanently
 * denied permission opens a dialog that points the user to the app settings.
 */
package com.pridero.android.core

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pridero.android.application.Scribe
import com.pridero.android.injector.Injector
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Base Activity handling injection.
 */
abstract class InjectableActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Created on first use and named after the runtime subclass, so each subclass logs under its
     * own name.
     */
    protected val logger: Scribe by lazy { Injector.provideLogger(this::class.java.simpleName) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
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

    val context: Context get() = this@InjectableActivity

    val activity: AppCompatActivity get() = this@InjectableActivity
}
