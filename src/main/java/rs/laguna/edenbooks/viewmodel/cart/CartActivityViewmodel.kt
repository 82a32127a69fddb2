package rs.laguna.edenbooks.viewmodel.cart

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel.CartViewModel
import rs.laguna.edenbooks.model.network_models.OrderMainResponseModel

/**
 * State of the cart screen; the order requests write into its repository.
 */
class CartActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val repository = CartViewModel(application)
    val orderResponse: MutableLiveData<OrderMainResponseModel> = repository.orderResponse
}
