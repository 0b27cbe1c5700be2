/*
 * Drives the subscription flow through the real Play Billing client in an environment with no
 * store. The purchase screen must fall back to its error dialog, and only a completed purchase fed
 * to IAPHandler unlocks the scoring rules that need a subscription. IAPHelper.isSubscriptionValid
 * is the shared flag that both tests read. The second test checks that a launch after the first
 * one re-evaluates an expired purchase. Each test starts from state cleared by the Reset rule.
 */
package com.pridero.android.purchases

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.pridero.android.AppTestSupport
import com.pridero.android.AppTestSupport.await
import com.pridero.android.AppTestSupport.idleUntil
import com.pridero.android.R
import com.pridero.android.addmatchtracking.AddMatchTrackingActivity
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.splash.SplashActivity
import com.pridero.android.support.ChoicesListFragment
import com.pridero.android.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/** The subscription: the purchase screen with the real Play Billing library and no store, and a completed purchase. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * Clears preferences, the database and the IAP state between tests, so one test's purchase
     * does not unlock the next test.
     */
    @get:Rule val reset = AppTestSupport.Reset()

    /** A completed purchase of the 6-month product as Play hands it to IAPHandler. */
    private fun purchaseSixMonths(purchaseTime: Long) = IAPHandler.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(Purchase(
            """{"orderId":"GPA.1","productId":"com.pridero.6months","purchaseTime":$purchaseTime,"purchaseState":0,"purchaseToken":"t","acknowledged":false}""", "s")))

    /**
     * Reads the message of the latest AlertDialog. With no dialog, the null text becomes the
     * string "null", so a missing dialog fails as a text mismatch.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun withoutAStoreThePurchaseScreenShowsItsErrorAndOnlyACompletedPurchaseOpensTheLockedRules() {
        // Starts the app so the database is seeded, then takes the scoring rules in their stored
        // order.
        val rules = AppTestSupport.started().scoringRules.await()
        val newMatch = Robolectric.buildActivity(AddMatchTrackingActivity::class.java,
                Intent(AppTestSupport.app, AddMatchTrackingActivity::class.java)).setup().get()
        @Suppress("UNCHECKED_CAST")
        val handler = newMatch.getHandler("SCORING_RULE") as ChoicesListFragment.Handler<ScoringRule>
        // Rule index 1 must be locked while there is no subscription.
        assertFalse(handler.isChoiceEnabled(1, rules[1]))

        // Choosing the locked rule leads to the purchase screen. The main looper is advanced 600
        // ms before the started activity is read.
        handler.onSelectionChanged(1, rules[1])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Builds PurchaseActivity from the very intent the new-match screen started.
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(newMatch).nextStartedActivity).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // With no store reachable, the product details query fails, the screen shows this message
        // and keeps its content hidden.
        assertEquals("Can't get details now. Please try again later.", message())
        assertEquals(View.GONE, purchase.findViewById<View>(R.id.cont_content).visibility)
        assertFalse(IAPHelper.isSubscriptionValid)

        val purchaseTime = 1_700_000_000_000L
        purchaseSixMonths(purchaseTime)

        // The expected expiry is the purchase time plus six calendar months in the device time
        // zone, formatted the way the dialog formats it.
        val expiry = Calendar.getInstance().apply { timeInMillis = purchaseTime; add(Calendar.MONTH, 6) }.time
        assertEquals("Your subscription is valid until ${SimpleDateFormat("dd MMM, yyyy").format(expiry)}", message())
        assertTrue(IAPHelper.isSubscriptionValid)
        // The same handler that refused the rule before must accept it now, without rebuilding the
        // new-match screen.
        assertTrue(handler.isChoiceEnabled(1, rules[1]))
    }

    @Test
    fun afterThePurchaseScreenIsLeftTheNextLaunchEndsASubscriptionWhoseExpiryHasPassed() {
        AppTestSupport.started()
        PreferenceUtils.saveValueForKey("true", "isDBCleared") // a launch after the first, which wipes the data once
        val app = AppTestSupport.app
        val screen = Robolectric.buildActivity(PurchaseActivity::class.java, Intent(app, PurchaseActivity::class.java)).setup()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // Leaving and destroying the screen checks that a later purchase update still reaches
        // IAPHelper once that screen is gone.
        screen.get().onBackPressed()
        screen.pause().stop().destroy()

        // A 6-month purchase made seven months ago expired a month ago, yet it sets the flag until
        // something checks the expiry again.
        purchaseSixMonths(Calendar.getInstance().apply { add(Calendar.MONTH, -7) }.timeInMillis)
        assertTrue(IAPHelper.isSubscriptionValid)
        // Only create() is driven. The expiry check has to happen within the splash screen's
        // onCreate to clear the flag.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()

        assertFalse(IAPHelper.isSubscriptionValid)
    }
}
