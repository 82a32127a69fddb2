/*
 * Shows the saved payment methods. onCreate inflates the binding, creates the repository,
 * highlights the tab stored in AppPreferences and wires the tab bar and back icon. It then
 * observes the repository's list and progress LiveData before asking for the methods. The
 * PaymentMethodsCallback hook, onPaymentMethodsLoaded, turns a card model into a delete request
 * through the same repository.
 */
package rs.laguna.edenbooks.ui.view.payment_methods

import android.os.Bundle
import android.view.View
import app.binding.ViewIds
import app.databinding.PaymentMethodsBinding
import app.payment.methods.PaymentMethodsCloseClickListener
import app.payment.methods.PaymentMethodsObserver
import app.payment.methods.PaymentMethodsProgressObserver
import app.payment.methods.PaymentMethodsTabListener
import app.util.AppPreferences
import m.a.a.a.e.b0.payment.PaymentMethodsCallback
import rs.laguna.edenbooks.model.network_models.PaymentMethodsModel
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.components.tabbar_view.TabbarComponent
import app.viewmodel.PaymentMethodsViewModel as PaymentMethodsRepository
import app.viewmodel.payment.PaymentMethodsViewModel

/**
 * The user's saved payment cards; tapping a card deletes it and the list is loaded again.
 */
class PaymentMethodsActivity : BaseActivity(), PaymentMethodsCallback {
    lateinit var binding: PaymentMethodsBinding
    /**
     * A plain instance rather than one from ViewModelProvider, so it lives and dies with this
     * activity object.
     */
    private val viewModel = PaymentMethodsViewModel()
    /**
     * Needs the application, so it is created in onCreate; any use before that throws, since it is
     * lateinit.
     */
    private lateinit var repository: PaymentMethodsRepository

    /**
     * Two names for the same thing; both return viewModel.
     */
    fun viewModelFrom(): PaymentMethodsViewModel = viewModel

    fun getViewModel(): PaymentMethodsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        repository = PaymentMethodsRepository(application)

        binding.root.findViewById<TabbarComponent>(ViewIds.payment_method_tabbar).setThisPositionActive(AppPreferences.getSelectedTabbarIndex())
        binding.root.findViewById<TabbarComponent>(ViewIds.payment_method_tabbar).setOnTabClickListener(PaymentMethodsTabListener(this))
        binding.root.findViewById<View>(ViewIds.payment_methods_toolbar).findViewById<View>(ViewIds.back_icon)
            .setOnClickListener(PaymentMethodsCloseClickListener(this))
        repository.paymentMethodsDataModel.observe(this, PaymentMethodsObserver(this))
        repository.showProgressbar.observe(this, PaymentMethodsProgressObserver(this))
        // The observers are attached before the request, so the progress flag and the list both
        // reach this screen.
        repository.getPaymentMethods()
    }

    override fun onPaymentMethodsLoaded(model: PaymentMethodsModel) {
        // Only the model's id goes to the repository.
        repository.deletePaymentMethod(model.id)
    }
}
