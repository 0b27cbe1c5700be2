/*
 * Wraps the billing library client in one shared object that loads store details for three fixed
 * one-time products, starts purchases and reacts to their results. A fetch builds and connects the
 * client if needed, then queries details and fills each product's storeProduct. It reports the
 * products through the registered Callback and checks owned purchases or purchase history to
 * extend the subscription. purchaseProduct needs storeProduct already filled, so a fetch must
 * succeed first. Purchase results arrive in onPurchasesUpdated, and the client, callback and
 * products are shared by every caller.
 */
package com.pridero.android.purchases

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.pridero.android.application.PrideRoApplication
import java.util.Calendar
import java.util.Date

internal object IAPHandler: PurchasesUpdatedListener {

    /**
     * Single listener slot: setting a new one replaces the old, and while it is null every result
     * message is dropped.
     */
    private var callback: Callback? = null
    /**
     * Fixed catalogue of identifiers paired with durations in months; these same instances get
     * their storeProduct filled in place, so every caller sees the loaded details.
     */
    private val products: List<IAPProduct> by lazy {
        listOf(
            IAPProduct(
                "com.pridero.1year", 12
            ),
            IAPProduct(
                "com.pridero.6months", 6
            ),
            IAPProduct(
                "com.pridero.1month", 1
            )
        )
    }

    /**
     * Null until setupBillingClient runs with an available context; replaced by a new client
     * whenever the service disconnects.
     */
    private var billingClient: BillingClient? = null

    fun getCallback() = callback

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun fetchAvailableProducts() {
        // Details are loaded once: if any product already has store details, the cached list is
        // returned without asking the store again.
        if (products.any { it.storeProduct != null }) {
            callback?.handleProductsReceivedSuccess(products)
            return
        }

        // The first call builds and connects the client, whose setup listener runs the query;
        // later calls query straight away.
        if (this.billingClient == null) {
            setupBillingClient()
        } else {
            fetchAvailableProductsHelper()
        }
    }

    fun purchaseProduct(activity: Activity, product: IAPProduct) {
        // storeProduct is set only by a successful details query, so buying before a fetch ends in
        // this error message.
        if (product.storeProduct == null) {
            callback?.handlePurchaseError("Can't make the purchase now. Please try again later.")
            return
        }

        startBillingFlow(activity, product)
    }

    private fun setupBillingClient() {
        // Without an application context no client is built and no callback fires, so the caller
        // never gets an answer.
        val context = PrideRoApplication.context ?: return
        this.billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        this.billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    fetchAvailableProductsHelper()
                } else {
                    callback?.handleProductsReceivedError("Can't get details now. Please try again later.")
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects by building a whole new client, which queries details again once
                // setup succeeds.
                setupBillingClient()
            }

        })
    }

    private fun fetchAvailableProductsHelper() {
        // Also covers a client that exists but has not finished connecting.
        if (this.billingClient == null || this.billingClient?.isReady == false) {
            callback?.handleProductsReceivedError("Can't get details now. Please try again later.")
            return
        }

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(products.map { it.identifier })
            .setType(BillingClient.SkuType.INAPP)
            .build()

        this.billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (skuDetailsList == null) return@querySkuDetailsAsync
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                // Each product gets the detail whose sku equals its identifier, or null when the
                // store returned none for it.
                products.forEach { product ->
                    product.storeProduct = skuDetailsList.find { it.sku == product.identifier }
                }
                callback?.handleProductsReceivedSuccess(products)
                // Once details are known, owned purchases are checked so an earlier purchase can
                // be applied again.
                fetchAvailableProductPurchase()
            } else {
                callback?.handleProductsReceivedError("Can't get details now. Please try again later.")
            }
        }
    }

    fun fetchAvailableProductPurchase() {
        this.billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP, PurchasesResponseListener { billingResult, purchaseList ->
            val purchases = purchaseList.map { Triple(it.skus, Date(it.purchaseTime), it.isAcknowledged) }
            Log.i("Purchases", purchases.toString())

            // Only the first returned purchase is examined; an empty list or a non-PURCHASED state
            // falls through to the purchase history.
            val purchase = purchaseList.firstOrNull()
            if (purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
                Log.i("Purchase Ackn", purchase.isAcknowledged.toString())
                if (purchase.isAcknowledged) {
                    products.firstOrNull {
                        purchase.skus?.contains(it.identifier) == true
                    }?.let { product ->
                        IAPHelper.extendSubscription(product, purchase.purchaseTime) {}
                    }

                } else {
                    // An unacknowledged purchase goes through the same path as a fresh one, which
                    // extends, notifies and consumes it.
                    onPurchasesUpdated(billingResult, purchaseList)
                }

            } else {

                billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { _, purchaseHistoryList ->
                    Log.i(
                        "Purchase History",
                        "${purchaseHistoryList?.size} - ${purchaseHistoryList?.map { Triple(it.skus, Date(it.purchaseTime), it.originalJson) }}"
                    )
                    if (purchaseHistoryList != null) {
                        // Sorting by purchaseTime ascending and taking the last element picks the
                        // newest entry; an empty history ends here.
                        val lastPurchase =
                            (if (purchaseHistoryList.size > 1) purchaseHistoryList.sortedBy { it.purchaseTime }
                            else purchaseHistoryList).lastOrNull() ?: return@queryPurchaseHistoryAsync

                        val product = products.find { lastPurchase.skus.contains(it.identifier) }
                        // The newest purchase is applied only while its period is still running,
                        // as decided by checkForValidPurchase.
                        if (product != null && checkForValidPurchase(product, lastPurchase.purchaseTime)) {
                            IAPHelper.extendSubscription(
                                product,
                                lastPurchase.purchaseTime
                            ) {
                                Log.i("Success", "Purchase validity verified. $it")
                                Log.i("Last Purchase", Pair(lastPurchase.skus, Date(lastPurchase.purchaseTime)).toString())
                            }
                        } else {
                            Log.i("Failure", "No valid purchase found!")
                        }
                    }
                }

            }

        })
    }

    /**
     * Adds the product's months to the purchase time with Calendar, which clamps to the month's
     * end: a one-month purchase on Jan 31 runs to Feb 28 (or 29). The purchase counts as valid
     * only while that end is strictly later than now.
     */
    internal fun checkForValidPurchase(product: IAPProduct, purchaseTime: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.time = Date(purchaseTime)
        cal.add(Calendar.MONTH, product.months)
        return cal.time.time > Date().time
    }

    private fun startBillingFlow(activity: Activity, product: IAPProduct) {
        // Without store details no flow is launched and no callback fires.
        product.storeProduct?.let {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()
            this.billingClient?.launchBillingFlow(activity, flowParams)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.i("Purchase", "Successfully completed")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

            // Only the first purchase in the update is handled.
            purchases.firstOrNull()?.let { purchase ->
                val product = products.find {
                    purchase.skus?.contains(it.identifier) == true
                }

                if (product == null) {
                    callback?.handlePurchaseError("Purchased failed. Please try again later.")
                    return
                }

                // A state other than PURCHASED or PENDING gets no callback.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    IAPHelper.extendSubscription(
                        product = product,
                        purchaseTime = purchase.purchaseTime
                    ) { responseMessage ->
                        callback?.handlePurchaseSuccess(product, responseMessage)
                    }

                    // Consuming runs right away, without waiting for extendSubscription's
                    // response, so the same product can be bought again; purchases already
                    // acknowledged are not consumed.
                    if (!purchase.isAcknowledged) {
                        allowMultiplePurchases(purchases)
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    callback?.handlePurchasePending("Purchase is in progress. It might take some time to reflect to your account.")
                }
            } ?: kotlin.run {
                callback?.handlePurchaseError("Purchased failed. Please try again later.")
            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            callback?.handlePurchaseError("Purchased failed. Cancelled by user!")
        } else {
            callback?.handlePurchaseError("Purchased failed. Please try again later.")
        }
    }

    // Consumes the first purchase so the same product can be bought again.
    private fun allowMultiplePurchases(purchases: MutableList<Purchase>?) {
        Log.i("Purchase", "Consuming")
        // A null list, empty list or missing token leaves params null, so nothing is consumed.
        val params = purchases?.firstOrNull()?.purchaseToken?.let {
            ConsumeParams.newBuilder()
                .setPurchaseToken(it)
                .build()
        }
        params?.let {
            // The consume result is only printed; the callback is never told about it.
            billingClient?.consumeAsync(it) { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    println("AllowMultiplePurchases success, responseCode: ${billingResult.responseCode}")
                } else {
                    println("Can't allowMultiplePurchases, responseCode: ${billingResult.responseCode}")
                }
            }
        }
    }

    /**
     * Receives every outcome of fetching and buying. Error and pending methods get a ready-to-show
     * message, while handlePurchaseSuccess gets the product and the message passed back by
     * extendSubscription.
     */
    interface Callback {
        fun handleProductsReceivedSuccess(products: List<IAPProduct>)
        fun handleProductsReceivedError(message: String)
        fun handlePurchaseSuccess(product: IAPProduct, message: String)
        fun handlePurchasePending(message: String)
        fun handlePurchaseError(message: String)
    }

}
