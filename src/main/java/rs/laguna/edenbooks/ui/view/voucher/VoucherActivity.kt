/*
 * Builds the code-entry screen from VoucherBinding over a VoucherViewModel and hands that model a
 * PremiumTicketViewModel created here. The back and next buttons get VoucherClickListener
 * instances, told apart by 0 and 1, with this activity passed in. Observers keep inputValid in
 * step with the entered code and show the progress overlay while the ticket model loads. On a true
 * success value they return RESULT_OK and close the screen.
 */
package rs.laguna.edenbooks.ui.view.voucher

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.binding.ViewIds
import app.databinding.VoucherBinding
import app.viewmodel.PremiumTicketViewModel
import app.viewmodel.voucher.VoucherViewModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import unnamed.VoucherClickListener

/**
 * Entry of a code: a cart coupon (returned to the cart) or, with IS_PAYMENT_TICKET, a premium
 * ticket redeemed at the server.
 */
class VoucherActivity : BaseActivity() {
    /**
     * Written only by the promoCode observer: false before any input, and false again once the
     * text is null, empty or only spaces.
     */
    @JvmField var inputValid = false
    @JvmField var isPremiumTicket = false
    private val voucherViewModel = VoucherViewModel()

    fun getViewModel(): VoucherViewModel = voucherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives false.
        isPremiumTicket = intent.getBooleanExtra("IS_PAYMENT_TICKET", false)
        val ticketViewModel = PremiumTicketViewModel(application)
        voucherViewModel.premiumTicketViewModel = ticketViewModel

        val binding = VoucherBinding.inflate(layoutInflater)
        // Without a lifecycle owner the binding would not follow LiveData changes in the layout.
        binding.setLifecycleOwner(this)
        binding.setViewModel(voucherViewModel)
        setContentView(binding.root)

        binding.root.findViewById<View>(ViewIds.voucher_back_button).setOnClickListener(VoucherClickListener(0, this))
        binding.root.findViewById<View>(ViewIds.voucher_next_button).setOnClickListener(VoucherClickListener(1, this))
        voucherViewModel.promoCode.observe(this, Observer { inputValid = !it.isNullOrBlank() })
        ticketViewModel.loading.observe(this, Observer {
            // Null counts as not loading, so the overlay stays hidden.
            binding.root.findViewById<View>(ViewIds.progressbar_layout).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        ticketViewModel.success.observe(this, Observer {
            if (it == true) {
                // The intent that started this screen goes back as the result data.
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }
}
