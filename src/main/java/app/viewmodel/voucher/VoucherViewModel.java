package app.viewmodel.voucher;

import androidx.lifecycle.MutableLiveData;
import app.viewmodel.PremiumTicketViewModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class VoucherViewModel {
    public final MutableLiveData<String> promoCode = new MutableLiveData<>();
    public PremiumTicketViewModel premiumTicketViewModel;
}
