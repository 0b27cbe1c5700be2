/*
 * Keeps subscription state in preferences: an expiry timestamp in seconds under "expiry", and a
 * "true"/"false" flag under "isSubscriptionValid". extendSubscription turns a purchase time plus
 * the product's month count into a new expiry and marks the subscription valid.
 * updateSubscriptionValidity recomputes the flag against the current clock. Each flag write is
 * also passed to callback when one is set.
 */
package com.pridero.android.purchases

import android.util.Log

import com.pridero.android.util.PreferenceUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object IAPHelper {

    var callback: Callback? = null

    /**
     * The getter ignores the backing field and reads preferences each time, so the value survives
     * restarts; the setter persists the value and notifies callback.
     */
    var isSubscriptionValid: Boolean = false
        get() = PreferenceUtils.getValueForKey("isSubscriptionValid", "false") == "true"
        set(value) {
            field = value
            PreferenceUtils.saveValueForKey(if (value) "true" else "false", "isSubscriptionValid")
            callback?.handleSubscriptionUpdated(isValid = value)
        }

    fun updateSubscriptionValidity() {
        val now: Long = System.currentTimeMillis() / 1000L
        // Expiry defaults to "0", so with no purchase stored, 0 > now is false and the flag is set
        // false; the flag is left untouched only if the preference read yields null.
        val isValid: Boolean? = subscriptionExpiry?.let { received ->
            received > now
        }
        isValid?.let { valid ->
            isSubscriptionValid = valid
        }
    }

    /**
     * purchaseTime is in milliseconds and is reduced to seconds. A product with months 6 adds six
     * calendar months to that date, stores the expiry, sets the flag true and hands the callback a
     * formatted message.
     */
    fun extendSubscription(product: IAPProduct, purchaseTime: Long, callback: (message: String) -> Unit) {
        getPurchaseTime(purchaseTime) { time ->
            val useTime = time ?: (purchaseTime / 1000L)
            val format = SimpleDateFormat("dd MMM, yyyy")
            val purchaseDate = Date(useTime * 1000)
            Log.i("Purchase extend(New)", purchaseDate.toString())
            val calendar = Calendar.getInstance()
            calendar.time = purchaseDate
            calendar.add(Calendar.MONTH, product.months)
            val expiryDate = calendar.time
            val message = "Your subscription is valid until ${format.format(expiryDate)}"
            // Stored in seconds, matching the seconds-based clock that updateSubscriptionValidity
            // compares against.
            setSubscriptionExpiry(expiryDate.time / 1000L)
            isSubscriptionValid = true
            callback(message)
        }
    }

    // Purchase time arrives in milliseconds; the completion receives seconds.
    private fun getPurchaseTime(time: Long, completion: (Long?) -> Unit) {
        completion(time / 1000L)
    }

    /**
     * toLong throws NumberFormatException if the stored text is not a number.
     */
    private val subscriptionExpiry: Long?
        get() = PreferenceUtils.getValueForKey("expiry", "0")?.toLong()

    private fun setSubscriptionExpiry(expiry: Long) {
        PreferenceUtils.saveValueForKey(expiry.toString(), "expiry")
    }

    interface Callback {
        fun handleSubscriptionUpdated(isValid: Boolean)
    }
}
