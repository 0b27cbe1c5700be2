/*
 * Shows the 12-, 6- and 1-month subscription offers and starts purchases through IAPHandler. On
 * view inflation it wires the three tap targets, registers itself as IAPHandler's callback and
 * requests the products. The received list is kept so that a tap can find its product by month
 * count, and the prices are written into the layout before the content is revealed. Purchase
 * outcomes and errors arrive through the callback methods and are shown as alerts. The
 * registration is cleared when the view is destroyed, since the handlers use requireView.
 */
package com.pridero.android.purchases

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.pridero.android.R
import com.pridero.android.core.InjectableFragment

class PurchaseFragment : InjectableFragment(), IAPHandler.Callback {

    override val name: String = "PurchaseFragment"

    override val viewResourceId: Int = R.layout.fragment_purchase

    override val titleResId: Int? = R.string.app_name

    /**
     * Empty until handleProductsReceivedSuccess runs, so a tap before then shows the "Sorry"
     * alert.
     */
    private var products: List<IAPProduct> = emptyList()

    override fun onViewInflated(root: View) {
        setHasOptionsMenu(true)
        super.onViewInflated(root)
        setupViews()
        // Set before fetchAvailableProducts so that a result delivered during that call still
        // reaches this fragment.
        IAPHandler.setCallback(this)
        IAPHandler.fetchAvailableProducts()
    }

    override fun onDestroyView() {
        IAPHandler.setCallback(null)
        super.onDestroyView()
    }

    private fun setupViews() {
        requireView().findViewById<LinearLayout>(R.id.cont_12).setOnClickListener {
            buyMembership(12)
        }
        requireView().findViewById<LinearLayout>(R.id.cont_6).setOnClickListener {
            buyMembership(6)
        }
        requireView().findViewById<LinearLayout>(R.id.cont_1).setOnClickListener {
            buyMembership(1)
        }
    }

    /**
     * The content container stays hidden until this runs. A missing product leaves its fields
     * blank, and its monthly text reads "(≈ )".
     */
    private fun setPrices(
            months12Total: String,
            months12Monthly: String,
            months6Total: String,
            months6Monthly: String,
            month1: String) {
        requireView().findViewById<TextView>(R.id.tv_total_price_12).text = months12Total
        requireView().findViewById<TextView>(R.id.tv_month_price_12).text = "(≈ $months12Monthly)"
        requireView().findViewById<TextView>(R.id.tv_total_price_6).text = months6Total
        requireView().findViewById<TextView>(R.id.tv_month_price_6).text = "(≈ $months6Monthly)"
        requireView().findViewById<TextView>(R.id.tv_total_price_1).text = month1
        requireView().findViewById<LinearLayout>(R.id.cont_content).visibility = View.VISIBLE
    }

    private fun handleMembershipPurchased(product: IAPProduct, message: String) {
        showAlert("Thank You", message)
    }

    /**
     * Throws NullPointerException when the fragment is not attached to a context, so it must only
     * be called while attached.
     */
    private fun showAlert(title: String, message: String) {
        context?.run {
            AlertDialog.Builder(this).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(android.R.string.ok) { _, _ ->
                    (context as? Activity)?.onBackPressed()
                }
                show()
            }
        } ?: throw NullPointerException()
    }

    companion object {
        fun newInstance(): PurchaseFragment {
            return PurchaseFragment()
        }
    }

    /**
     * Takes the first loaded product with the requested month count. A missing product and a
     * context that is not an Activity both show the same "Sorry" alert.
     */
    private fun buyMembership(months: Int) {
        products.firstOrNull { it.months == months }?.let { selected ->
            val activity: Activity? = context as? Activity
            if (activity != null) IAPHandler.purchaseProduct(activity, selected)
            else {
                showAlert("Sorry", "Can't make the purchase now. Please try again later.")
            }
        } ?: run {
            showAlert("Sorry", "Can't make the purchase now. Please try again later.")
        }
    }

    /**
     * Keeps the list for later taps, then picks the first product for each of 12, 6 and 1 months,
     * using empty strings for any that are absent; the 1-month offer shows only its total.
     */
    override fun handleProductsReceivedSuccess(products: List<IAPProduct>) {
        this.products = products
        val product12Months = products.firstOrNull { it.months == 12 }
        val product6Months = products.firstOrNull { it.months == 6 }
        val product1Month = products.firstOrNull { it.months == 1 }
        val total12 = product12Months?.totalPrice ?: ""
        val monthly12 = product12Months?.monthlyPrice ?: ""
        val total6 = product6Months?.totalPrice ?: ""
        val monthly6 = product6Months?.monthlyPrice ?: ""
        val total1 = product1Month?.totalPrice ?: ""
        setPrices(total12, monthly12, total6, monthly6, total1)
    }

    override fun handleProductsReceivedError(message: String) {
        showAlert("Wait", message)
    }

    override fun handlePurchaseSuccess(product: IAPProduct, message: String) {
        handleMembershipPurchased(product, message)
    }

    override fun handlePurchasePending(message: String) {
        showAlert("Purchase", message)
    }

    override fun handlePurchaseError(message: String) {
        message?.let { errorMessage ->
            showAlert("Sorry", errorMessage)
        }
    }
}
