/*
 * Kind 1 validates the first page, reads the email and password fields and, when the network is
 * available, raises the register state's loading flag and queues a register request whose response
 * goes to RegisterCallback; with no network it only shows a toast. After that branch, kind 1 logs
 * an analytics tap event whether or not the input was valid, as long as the fragment still has a
 * context.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ViewIds;
import app.network.api.ApiServiceFactory;
import app.base.core.screens.register.RegisterViewModel;
import app.util.AppContextHolder;
import app.util.NetworkUtils;
import app.viewmodel.RegisterCallback;
import app.viewmodel.RegisterState;
import kotlin.jvm.internal.Intrinsics;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.RegisterRequestModel;
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent;
import rs.laguna.edenbooks.ui.view.register.RegisterFirstPageFragment;

/**
 * Click handler for the register pages: kind 0 closes the host activity, kind 1 submits the first
 * registration page.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RegisterClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // getActivity returns null when the fragment is detached, and then the click does
            // nothing.
            Activity activity = ((Fragment) this.target).getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (i == 1) {
            // Invalid input skips the request entirely, but the analytics event below is still
            // logged.
            if (((RegisterFirstPageFragment) this.target).validateInput()) {
                RegisterFirstPageFragment registerFirstPageFragment = (RegisterFirstPageFragment) this.target;
                RegisterViewModel registerViewModel = registerFirstPageFragment.viewModel;
                // The fragment's viewModel must be initialised before this click; otherwise the
                // Kotlin uninitialised-property exception is thrown.
                if (registerViewModel != null) {
                    String email = ((InputFieldComponent) registerFirstPageFragment.requireView().findViewById(ViewIds.email_input_register)).getEdittextValue();
                    String password = ((InputFieldComponent) ((RegisterFirstPageFragment) this.target).requireView().findViewById(ViewIds.password_input)).getEdittextValue();
                    // A null email or password is not sent; the Kotlin parameter check throws
                    // instead.
                    if (email == null) {
                        Intrinsics.checkNotNullParameter(email, "email");
                        throw null;
                    } else if (password != null) {
                        // registerState provides the application used for the network check, the
                        // loading LiveData and the object RegisterCallback receives; a null state
                        // makes the click throw.
                        RegisterState callback = registerViewModel.registerState;
                        if (callback == null) {
                            throw null;
                        } else if (!NetworkUtils.isNetworkAvailable(callback.getApplication())) {
                            Application application = callback.getApplication();
                            Context context = AppContextHolder.context;
                            // The message comes from AppContextHolder.context; if that holder is
                            // null, the toast is given null text.
                            Toast.makeText(application, context != null ? context.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                        } else {
                            // Loading is raised before the request is queued, and nothing in this
                            // handler sets it back.
                            callback.getLoading().setValue(Boolean.TRUE);
                            // enqueue is asynchronous: onClick returns at once and the result
                            // arrives through RegisterCallback.
                            ApiServiceFactory.INSTANCE.createApiService(null, true).register(new RegisterRequestModel(email, password)).enqueue(new RegisterCallback(callback));
                        }
                    } else {
                        Intrinsics.checkNotNullParameter(password, "password");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            // Runs for kind 1 regardless of validation; the context is read twice, and a null on
            // the second read throws.
            if (((RegisterFirstPageFragment) this.target).getContext() != null) {
                Context context = ((RegisterFirstPageFragment) this.target).getContext();
                if (context != null) {
                    FirebaseAnalytics.getInstance(context).logEvent("TAP_REGISTRACIJA_NASTAVITE", null);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}
