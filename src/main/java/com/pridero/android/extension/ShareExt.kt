/*
 * Shares a bitmap by writing it to a fixed cache file, then sends a content URI from the app's
 * FileProvider through a chooser.
 */
package com.pridero.android.extension

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Saves the bitmap as a PNG in the app's cache and offers it to other apps
 */
fun Activity.share(bitmap: Bitmap) {
    // The same name is reused, so each share overwrites the previous image.
    val file = File(File(cacheDir, "images").apply { mkdirs() }, "match.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The read-grant flag lets the chosen app open the URI. The authority must match the provider
    // declared for the app.
    val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}
