/*
 * Pairs a store product identifier and its subscription length in months with the billing
 * library's SkuDetails once loaded, and derives display strings from them. Every string is empty
 * until storeProduct is set.
 */
package com.pridero.android.purchases

import com.android.billingclient.api.SkuDetails
import com.pridero.android.extension.formatAsPrice

data class IAPProduct(
        val identifier: String,
        val months: Int,
        var storeProduct: SkuDetails? = null
) {
    val details: String
        get() {
            return storeProduct?.description ?: ""
        }

    private val price: Float
        get() {
            // priceAmountMicros is in millionths of the currency unit, so 4990000 micros gives
            // 4.99.
            return (storeProduct?.priceAmountMicros ?: 0L) / 1e6f
        }

    private val currencyCode: String
        get() {
            return storeProduct?.priceCurrencyCode ?: ""
        }

    val totalPrice: String
        get() {
            if (storeProduct == null) {
                return ""
            }
            return "$currencyCode ${price.formatAsPrice()}"
        }

    val monthlyPrice: String
        get() {
            if (storeProduct == null) {
                return ""
            }
            // A 12-month product priced 59.88 shows its currency code, then 59.88 / 12 = 4.99
            // formatted, then "p/m".
            return "$currencyCode ${(price / months).formatAsPrice()} p/m"
        }
}
