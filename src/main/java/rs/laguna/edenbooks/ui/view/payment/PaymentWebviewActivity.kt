/*
 * Runs a card payment inside a WebView and hands the outcome back to the activity that started it.
 * onCreate reads the cart id, price, save-card option and, for subscriptions, a package id from
 * the intent, then takes one of two paths. A subscription loads a server page whose query carries
 * those values. An order builds an HTML form with a hashed signature and customer data from
 * UserProfileWsPayModel and loads it as inline markup that submits itself. finishPayment is
 * reached through back press or exitPayment, and it sets RESULT_OK with INTENT_PAYMENT_SUCCESS=1
 * only when returnedUrl contains "invoice=1".
 */
package rs.laguna.edenbooks.ui.view.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import app.listeners.payment.PaymentWebViewClient
import app.listeners.payment.PaymentWebviewBackClickListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.UserProfileWsPayModel
import rs.laguna.edenbooks.ui.view.BaseActivity

class PaymentWebviewActivity : BaseActivity() {

    /**
     * Chooses between the subscription and order paths in onCreate, and so decides whether html is
     * loaded as an address or as markup.
     */
    var isSubscriptionPayment : Boolean = false
    /**
     * Read by finishPayment; while it is empty, no result is set and the caller receives
     * RESULT_CANCELED.
     */
    var returnedUrl = ""

    var cartId = ""
    /**
     * Price shown in the form with commas instead of dots, for example "12.50" becomes "12,50"; it
     * is null when the price extra is absent.
     */
    var totalAmount : String? = ""
    /**
     * The same price with every dot removed, used only in the signature phrase; for example,
     * "12.50" becomes "1250".
     */
    var totalAmountForSignature : String? = ""
    var signature = ""

    var returnUrl = ""
    var cancelUrl = ""
    var returnErrorUrl = ""

    var paymentSuccessUrl = ""
    var paymentErrorUrl = ""
    var paymentFailedUrl = ""
    var paymentCancelUrl = ""

    var html = ""
    /**
     * -1 means not given. The value 1 adds the token request field to the order form, and
     * subscriptions always use 1.
     */
    var cardSaveOption = -1
    var subscriptionPackageId = -1

    companion object {
        @JvmStatic fun exitPayment(activity: PaymentWebviewActivity) {
            activity.finishPayment()
        }
    }

    /**
     * When this is not a success, finish runs without setResult, so the caller gets
     * RESULT_CANCELED and no data.
     */
    fun finishPayment() {
        //check is payment successful and return the result to the caller
        if (returnedUrl.contains("invoice=1")) {

            Toast.makeText(this, getString(R.string.payment_successful), Toast.LENGTH_LONG).show()

            val returnIntent = Intent()
            returnIntent.putExtra("INTENT_PAYMENT_SUCCESS", 1)
            setResult(Activity.RESULT_OK, returnIntent)
            this.finish()

        } else { //steps after payment is failed or canceled
            finish()
        }
    }

    override fun onBackPressed() {
        finishPayment()

        // The customer profile is reset only on back press, after finishPayment has already
        // decided the result.
        UserProfileWsPayModel.resetInstance()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_webview)

        isSubscriptionPayment = intent.getBooleanExtra("INTENT_CART_IS_SUBSCRIPTION_PAYMENT_EXTRA", false)

        cartId = intent.getIntExtra("INTENT_CART_ID_EXTRA", -1).toString()
        // The signature copy is taken from the raw extra, before the next line replaces dots with
        // commas in totalAmount.
        totalAmount = intent.getStringExtra("INTENT_CART_PRICE_EXTRA")
        totalAmountForSignature = intent.getStringExtra("INTENT_CART_PRICE_EXTRA")?.replace(".","")
        totalAmount = totalAmount?.replace(".",",")

        cardSaveOption = if (isSubscriptionPayment) { 1 } else{ intent.getIntExtra("INTENT_SAVE_OPTION_EXTRA", -1) }

        if(isSubscriptionPayment) {
            // Needed only for subscriptions; -1 when absent, which the check below treats as
            // missing.
            subscriptionPackageId = intent.getIntExtra("INTENT_SUBSCRIPTION_MONTHS_EXTRA", -1)
        }

        // Any missing required value calls finish. totalAmount is compared only with "", so a null
        // price does not meet this condition.
        if (cartId == "-1" || totalAmount == "" || cardSaveOption == -1 || (isSubscriptionPayment && subscriptionPackageId == -1))  {
            this.finish()
        }

        // Subscription and order flows differ only in their return, cancel and result addresses
        // and in how the page is built.
        if( isSubscriptionPayment ){
            returnUrl = "https://app.shop.example/app/subscription/wspay-return"
            cancelUrl = "https://app.shop.example/app/subscription/wspay-cancel"
            returnErrorUrl = "https://app.shop.example/app/subscription/wspay-return"

            paymentSuccessUrl = "https://app.shop.example/app/subscription/wspay-result?result=success"
            paymentErrorUrl = "https://app.shop.example/app/subscription/wspay-result?result=error"
            paymentFailedUrl = "https://app.shop.example/app/subscription/wspay-result?result=failed"
            paymentCancelUrl = "https://app.shop.example/app/subscription/wspay-cancel"

            val htmlBuilder = StringBuilder("https://app.shop.example/")
                    .append("/app/subscription/wspay?id=")
            // The query carries the cart id, save option and package id; for example, cart 42,
            // option 1 and package 12 end in "id=42&remember=1&package=12".
            html = htmlBuilder.append(cartId).append("&remember=").append(cardSaveOption).append("&package=").append(subscriptionPackageId).toString()
        } else {
            returnUrl = "https://app.shop.example/order/wspay-return"
            cancelUrl = "https://app.shop.example/order/wspay-cancel"
            returnErrorUrl = "https://app.shop.example/order/wspay-return"

            paymentSuccessUrl = "https://app.shop.example/order/wspay-result?result=success"
            paymentErrorUrl = "https://app.shop.example/order/wspay-result?result=error"
            paymentFailedUrl = "https://app.shop.example/order/wspay-result?result=failed"
            paymentCancelUrl = "https://app.shop.example/order/wspay-cancel"

            //create signature by hashing the shopping cart id and total amount
            val signaturePhrase = StringBuilder("").append(cartId).append("").append(totalAmountForSignature).append("")

            try {
                val bytes = MessageDigest.getInstance("").digest(signaturePhrase.toString().toByteArray())
                val hexString = StringBuilder()
                // Each digest byte is masked with 0xFF so negative bytes map to 0..255 before hex
                // conversion; for example, byte -1 becomes "ff".
                for (i in bytes.indices) {
                    var hex = Integer.toHexString(0xFF and bytes[i].toInt())
                    while (hex.length < 2) {
                        hex = "" + hex
                    }
                    hexString.append(hex)
                }
                signature = hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                signature = ""
            }


            // The hidden fields post to the gateway's authorization address, and body onload
            // submits the form as soon as it loads; this relies on JavaScript being enabled below.
            val htmlBuilder = StringBuilder("<!DOCTYPE html>").append("<html>" +
                    "<body onload='document.frm1.submit()'>" +
                    "<form action='https://form.WSPay.biz/Authorization.aspx' method='post' name='frm1'>" +
                    "  <input type='hidden' name='ShopID' value='YOUR_SHOP_ID'><br>")
            // Customer fields come from the UserProfileWsPayModel singleton; a null instance or
            // field is written as the text "null", because StringBuilder appends a null string
            // that way. IsTokenRequest is added only when cardSaveOption is 1.
            htmlBuilder
                    .append("  <input type='hidden' name='ShoppingCartID' value='")
                    .append(cartId)
                    .append("")
                    .append("  <input type='hidden' name='TotalAmount' value='")
                    .append(totalAmount)
                    .append("")
                    .append("  <input type='hidden' name='Signature' value='")
                    .append(signature)
                    .append("")
                    .append("  <input type='hidden' name='ReturnURL' value='")
                    .append(returnUrl)
                    .append("")
                    .append("  <input type='hidden' name='CancelURL' value='")
                    .append(cancelUrl)
                    .append("")
                    .append("  <input type='hidden' name='ReturnErrorURL' value='")
                    .append(returnErrorUrl)
                    .append("")
                    .append(if (cardSaveOption == 1) "  <input type='hidden' name='IsTokenRequest' value='1'><br>" else "")
                    .append("  <input type='hidden' name='Lang' value='SR'><br>")
                    // customer values are escaped so quotes in them cannot break the form
                    .append("  <input type='hidden' name='CustomerEmail' value='")
                    .append(UserProfileWsPayModel.getInstance()?.customerEmail?.let { TextUtils.htmlEncode(it) })
                    .append("")
                    .append("  <input type='hidden' name='CustomerFirstName' value='")
                    .append(UserProfileWsPayModel.getInstance()?.customerFirstName?.let { TextUtils.htmlEncode(it) })
                    .append("")
                    .append("  <input type='hidden' name='CustomerLastName' value='")
                    .append(UserProfileWsPayModel.getInstance()?.customerLastName?.let { TextUtils.htmlEncode(it) })
                    .append("")
                    .append("  <input type='hidden' name='CustomerAddress' value='")
                    .append(UserProfileWsPayModel.getInstance()?.customerAddress?.let { TextUtils.htmlEncode(it) })
                    .append("")
                    .append("  <input type='hidden' name='CustomerCity' value='")
                    .append(UserProfileWsPayModel.getInstance()?.customerCity?.let { TextUtils.htmlEncode(it) })
                    .append("")
                    .append("  <input type='hidden' name='CustomerCountry' value='")
                    .append(UserProfileWsPayModel.getInstance()?.customerCountry?.let { TextUtils.htmlEncode(it) })
                    .append("")
                    .append("</form>")
                    .append("</body>")
                    .append("</html>")

            html = htmlBuilder.toString()
        }

        val webview = findViewById<WebView>(R.id.webview)
        webview.settings.javaScriptEnabled = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.useWideViewPort = true
        // The placeholder client is replaced by PaymentWebViewClient right after loading starts;
        // loading runs asynchronously, so page callbacks reach the replacement.
        webview.webViewClient = WebViewClient()
        val stringHtml = html.toString()
        // For subscriptions, html holds an address; for orders, it holds markup loaded with a null
        // base URL, so the form's absolute action address is used.
        if(isSubscriptionPayment) {
            webview.loadUrl(stringHtml)
        } else {
            webview.loadDataWithBaseURL(null, stringHtml, "text/html", "utf-8", null)
        }

        webview.webViewClient = PaymentWebViewClient(this)

        // The back button gets its own listener, which receives the activity just as the WebView
        // client does.
        findViewById<ImageButton>(R.id.back_button).setOnClickListener(PaymentWebviewBackClickListener(this))
    }
}
