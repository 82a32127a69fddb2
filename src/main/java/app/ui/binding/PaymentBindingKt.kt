/*
 * Data-binding adapters for saved payment cards: the method list, which is hidden when null or
 * empty, plus the holder name, brand icon and expiry line. The text and icon setters skip null
 * values, leaving the view unchanged.
 */
@file:JvmName("PaymentBindingKt")

package app.ui.binding

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PaymentMethodsAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel
import androidx.core.content.ContextCompat

@BindingAdapter(requireAll = false, value = ["payment_methods"])
fun RecyclerView.setPaymentMethods(methods: ArrayList<PaymentMethodsModel>?) {
    if (methods.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        this.adapter = PaymentMethodsAdapter(this.context, methods!!)
    }
}

@BindingAdapter("card_holder")
fun TextView.setCardHolderText(name: String?) {
    if (name != null) {
        this.text = name
    }
}

@BindingAdapter("card_brand")
fun ImageView.setCardBrandIcon(brand: String?) {
    if (brand != null) {
        // The brand is compared in lower case, so "MasterCard" or "MASTERCARD" picks the
        // mastercard image; every other brand, not only visa, gets the visa image.
        if (brand.toLowerCase().equals("mastercard")) {
            this.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.img_mastercard))
        } else {
            this.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.img_visa))
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("card_expiry")
fun TextView.setCardExpiry(expiry: String?) {
    if (expiry != null) {
        // The text is the card_expiry_value string, a space, then the expiry as given.
        this.text =
            this.context.resources.getString(R.string.card_expiry_value) + " " + expiry
    }
}
