/*
 * Handles clicks on the edit profile screen, choosing by action number and reading state from the
 * held EditProfileActivity. Action 0 closes the screen, and action 1 opens a photo dialog,
 * offering delete only when an image exists. Action 2 builds an UpdateProfileRequestModel from the
 * input fields plus the activity's chosen country, gender and encoded image. It sends that model
 * through the view model's repository when the network is available, raising the repository's
 * loading value first, and stores the model as the shared instance in every case.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.UpdateProfileRequestModel;
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel;
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity;
import app.binding.ViewIds;
import app.dialogs.PhotoChoicesDialog;
import app.network.api.ApiServiceFactory;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util.AppContextHolder;
import app.viewmodel.EditProfileRepository;
import app.viewmodel.ProfileUpdateCallback;
import rs.laguna.edenbooks.viewmodel.profile.EditProfileActivityViewmodel;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public EditProfileClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String base64Image;
        String address;
        String image;
        switch(this.action) {
            case 0:
                ((EditProfileActivity)this.activity).finish();
                break;
            case 1:
                // Delete is offered unless both the stored image and the new image are empty. If
                // the stored image is "", it cannot be null, so the next test reduces to
                // base64Image not being "". Example: stored "" with base64Image "" gives false,
                // and stored "" with base64Image "abc" gives true. A stored image that is null or
                // any non-empty string gives true through the else branch.
                boolean showDelete = false;
                UserProfileMainResponseModel profile = ((EditProfileActivity)this.activity).profile;
                // A null profile throws NullPointerException, so this action assumes the profile
                // has already loaded.
                if (profile == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }

                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) profile.getProfileImage(), (Object) "")) {
                    UserProfileMainResponseModel currentProfile = ((EditProfileActivity)this.activity).profile;
                    if (currentProfile == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }

                    if (currentProfile.getProfileImage() == null
                            || !kotlin.jvm.internal.Intrinsics.areEqual((Object) ((EditProfileActivity)this.activity).base64Image, (Object) "")) {
                        showDelete = true;
                    }
                } else {
                    showDelete = true;
                }

                (new PhotoChoicesDialog((EditProfileActivity)this.activity, showDelete)).show();
                break;
            case 2:
                base64Image = ((EditProfileActivity)this.activity).base64Image;
                // An empty or not yet encoded base64Image sends a null image. Otherwise the data-URI
                // prefix is prepended: "abc" becomes "data:image/jpeg;base64,abc".
                image = base64Image == null || kotlin.jvm.internal.Intrinsics.areEqual((Object) base64Image, (Object) "") ? null : "data:image/jpeg;base64," + ((EditProfileActivity)this.activity).base64Image;
                // Each field goes through String.valueOf(getText()), so a null Editable is sent as
                // the text "null" rather than as null.
                TextInputEditText addressInput = (TextInputEditText)((EditProfileActivity)this.activity).findViewById(ViewIds.address_input);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addressInput, "address_input");
                address = String.valueOf(addressInput.getText());
                TextInputEditText cityInput = (TextInputEditText)((EditProfileActivity)this.activity).findViewById(ViewIds.city_input);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cityInput, "city_input");
                String city = String.valueOf(cityInput.getText());
                // Country and gender come from activity fields set elsewhere on the screen, not
                // from text inputs.
                String country = ((EditProfileActivity)this.activity).selectedCountry;
                TextInputEditText nameInput = (TextInputEditText)((EditProfileActivity)this.activity).findViewById(ViewIds.name_input);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameInput, "name_input");
                String name = String.valueOf(nameInput.getText());
                int gender = ((EditProfileActivity)this.activity).gender;
                TextInputEditText surnameInput = (TextInputEditText)((EditProfileActivity)this.activity).findViewById(ViewIds.surname_input);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(surnameInput, "surname_input");
                String surname = String.valueOf(surnameInput.getText());
                TextInputEditText usernameInput = (TextInputEditText)((EditProfileActivity)this.activity).findViewById(ViewIds.username_input);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(usernameInput, "username_input");
                String username = String.valueOf(usernameInput.getText());
                TextInputEditText emailInput = (TextInputEditText)((EditProfileActivity)this.activity).findViewById(ViewIds.email_input);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emailInput, "email_input");
                // The arguments must keep this order: address, city, country, name, gender,
                // surname, image, username, email.
                UpdateProfileRequestModel model = new UpdateProfileRequestModel(address, city, country, name, gender, surname, image, username, String.valueOf(emailInput.getText()));
                EditProfileActivityViewmodel viewModel = ((EditProfileActivity)this.activity).viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                EditProfileRepository repository = viewModel.repository;
                // Offline, only a toast is shown. Loading is not raised and no request is sent.
                if (!NetworkUtils.isNetworkAvailable(repository.getApplication())) {
                    Application application = repository.getApplication();
                    Context appContext = AppContextHolder.context;
                    Toast.makeText(application, appContext != null ? appContext.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                } else {
                    // Loading goes true before the asynchronous request is enqueued;
                    // ProfileUpdateCallback receives the repository to report the outcome.
                    repository.isLoading().setValue(Boolean.valueOf(true));
                    ApiServiceFactory.createApiService(null).updateProfile(AppPreferences.getBearerAuthToken(), model).enqueue(new ProfileUpdateCallback(repository));
                }
                // Runs after both branches, so the model becomes the shared instance even when
                // nothing was sent.
                UpdateProfileRequestModel.Companion.setInstance(model);
                break;
            default:
                // Any action other than 0, 1 or 2 throws NullPointerException.
                throw null;
        }

    }
}
