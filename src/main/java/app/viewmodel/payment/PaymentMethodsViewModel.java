package app.viewmodel.payment;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class PaymentMethodsViewModel {
    public ArrayList<PaymentMethodsModel> paymentOptions;
}
