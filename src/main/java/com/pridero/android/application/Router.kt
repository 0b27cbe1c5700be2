/*
 * Maps navigation actions either to Launcher calls or to implicit intents for links and email. For
 * jumpScore and openRallyStats, the match and callback go into CacheManager fields rather than
 * intent extras, and they are stored before the launch starts.
 */
package com.pridero.android.application

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.pridero.android.R
import com.pridero.android.addmatchtracking.InitialScoreFragment
import com.pridero.android.persistence.bo.MatchTracking
import com.pridero.android.persistence.models.Match
import com.pridero.android.util.CacheManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Router @Inject constructor(private val launcher: Launcher) {

    fun index(context: Context) {
        launcher.launchHome(context)
    }

    fun trackNewMatch(context: Context) {
        launcher.launchTrackNewMatch(context)
    }

    fun trackMatch(context: Context, match: Match) {
        launcher.launchTrackMatch(context, match)
    }

    fun jumpScore(context: Context, match: MatchTracking, callback: InitialScoreFragment.Callback) {
        CacheManager.matchForJumpScore = match
        CacheManager.callbackForJumpScore = callback
        launcher.launchJumpScore(context)
    }

    fun openRallyStats(context: Context, match: MatchTracking) {
        CacheManager.matchForRallyStats = match
        launcher.launchRallyStats(context)
    }

    fun openPurchase(context: Context) {
        launcher.launchPurchase(context)
    }

    /**
     * The URL string is parsed as given; its scheme decides which app opens it.
     */
    fun openExternalLink(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    fun openEmailClient(context: Context, title: String, email: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI narrows resolution to email apps; EXTRA_EMAIL
        // takes a String array, hence arrayOf.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // When no app can handle the intent, a toast is shown instead of opening the chooser.
        if (intent.resolveActivity(context.packageManager) == null) {
            Toast.makeText(context, R.string.no_intent_found, Toast.LENGTH_SHORT).show()
        } else {
            context.startActivity(Intent.createChooser(intent, title))
        }
    }

}
