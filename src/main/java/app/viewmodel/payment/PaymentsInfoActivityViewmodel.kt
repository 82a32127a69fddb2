/*
 * Exposes the repository's payment info and loading flag as read-only LiveData. Both properties
 * are the objects read from repository at construction, so PaymentsInfoCallback's writes reach
 * observers of this class.
 */
package app.viewmodel.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.viewmodel.PaymentInfoViewModel
import rs.laguna.edenbooks.model.network_models.PaymentInfoMainResponseModel

/**
 * State of the payments list screen; PaymentsInfoCallback writes into its repository.
 */
class PaymentsInfoActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = PaymentInfoViewModel(application)

    val paymentsInfoLiveData: LiveData<PaymentInfoMainResponseModel> = repository.paymentInfo
    val progressLiveData: LiveData<Boolean> = repository.loading
}
