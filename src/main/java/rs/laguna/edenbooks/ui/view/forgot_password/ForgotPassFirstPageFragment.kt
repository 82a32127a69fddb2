/*
 * Shows the first page of the forgot-password flow and connects its controls to a view model.
 * onCreateView inflates the layout. onViewCreated then gets the view model and gives the next and
 * back buttons the same listener class, told apart by 0 and 1. It also observes the view model's
 * loading and result LiveData.
 */
package rs.laguna.edenbooks.ui.view.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent
import rs.laguna.edenbooks.viewmodel.forgot_password.ForgotpassFirstPageFragmentViewmodel

import unnamed.FirstPageClickListener

class ForgotPassFirstPageFragment : Fragment() {
	// region:Properties
	lateinit var viewModel: ForgotpassFirstPageFragmentViewmodel
//endregion
// region:Overriden methods and nested types
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_forgot_pass_first_page, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		
		viewModel = ViewModelProvider(this)
			.get(ForgotpassFirstPageFragmentViewmodel::class.java)
		requireView().findViewById<ButtonComponent>(R.id.next)
			.setOnClickListener(FirstPageClickListener(0, this))
		
		requireView().findViewById<ImageButton>(R.id.back_button)
			.setOnClickListener(FirstPageClickListener(1, this))
		// Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
		// so the observers are not called for a view that no longer exists.
		viewModel.forgotPasswordState.loadingLiveData.observe(viewLifecycleOwner, ForgotPassObserverHolder)
		viewModel.forgotPasswordState.resultLiveData.observe(viewLifecycleOwner, ForgotPassSecondObserver(this))
	}
	
	//endregion
}
