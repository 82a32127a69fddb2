/*
 * Runs the profile editing screen. It fills the form and avatar from the profile in the launching
 * intent, first overwriting that profile with any pending UpdateProfileRequestModel.instance.
 * Avatar changes arrive as EditPhotoChoiceEvent while the activity is started. A camera or gallery
 * result is shown circle-cropped and stored as base64 JPEG in base64Image. Form state lives in
 * public JVM fields, and the activity passes itself to every listener, observer and encoder it
 * creates, while the view model supplies the country list and the update results.
 */
package rs.laguna.edenbooks.ui.view.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList

import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.event_models.EditPhotoChoiceEvent
import rs.laguna.edenbooks.model.network_models.CountryResponseModel
import rs.laguna.edenbooks.model.network_models.UpdateProfileRequestModel
import rs.laguna.edenbooks.model.network_models.UserProfileMainResponseModel
import app.ui.adapter.CountryAdapter
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.viewmodel.profile.EditProfileActivityViewmodel
import app.profile.listener.EditProfileCountriesObserver
import app.profile.listener.EditProfileCountrySelectionListener
import app.profile.listener.EditProfileGenderListener
import app.profile.listener.ProfileImageEncoder

import unnamed.EditProfileClickListener
import unnamed.EditProfileObserver

@Suppress("DEPRECATION")
class EditProfileActivity : BaseActivity() {

    /**
     * Gender code 1 checks the female radio button in onCreate, and any other value checks the
     * male one.
     */
    @JvmField
    var gender: Int = 1
    /**
     * Filled from the "PROFILE_DATA_EXTRA" parcelable and null if that extra is absent. Choice 2
     * in onMessageEvent and initCountrySpinner dereference it with !!, so both need it to be set.
     */
    @JvmField
    var profile: UserProfileMainResponseModel? = null
    lateinit var viewModel : EditProfileActivityViewmodel
    /**
     * Stays null until an image is chosen. It becomes an empty string after the "remove photo"
     * choice, otherwise the base64 JPEG produced by uriToBase64.
     */
    @JvmField
    var base64Image : String? = null
    @JvmField
    var selectedCountry = ""
    /**
     * Remembers the last photo choice (0 camera, 1 gallery) so that onRequestPermissionsResult
     * knows which picker to open once the permission dialog returns. Any value other than 0 leads
     * to the gallery there.
     */
    private var photoOptionSelected = -1
    /**
     * Tags both permission requests so that onRequestPermissionsResult ignores results for any
     * other code.
     */
    private val permissionRequestCode = 107
    /**
     * Holds the content URI string of the MediaStore row the camera writes into. It is saved and
     * restored across recreation because the activity may be destroyed while the camera is in
     * front, and onActivityResult for code 0 reads it.
     */
    private lateinit var photoPath: String

    /**
     * Inserts an empty image/jpeg row into external MediaStore first, so the camera has a target
     * URI to write the full-size photo to. The camera is started with request code 0 only when
     * some activity can handle the capture intent.
     */
    private fun openCamera() {
        val values = ContentValues(1)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val contentResolver = contentResolver
        val imageUri: Uri? =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        if (intent.resolveActivity(packageManager) != null) {
            // Set before launching so that onActivityResult can reopen the same URI after the
            // camera returns.
            photoPath = imageUri.toString()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, 0)
        }
    }

    private fun openGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        // Request code 1 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(galleryIntent, 1)
    }

    /**
     * Accepts Any because callers pass either a Uri or a String URL. Disk and memory caches are
     * skipped so that a new photo behind the same URI is not served stale. A failed load falls
     * back to the default profile image, and a successful one is loaded again into the avatar
     * view.
     */
    private fun loadImage(selectedImageUri: Any){
        Glide.with(applicationContext)
            .load(selectedImageUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions.circleCropTransform())
            .into(object: SimpleTarget<Drawable>(){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Glide.with(applicationContext)
                        .load(R.mipmap.img_profile_default_f)
                        .apply(RequestOptions.circleCropTransform())
                        .into(findViewById<ImageView>(R.id.edit_profile_image))
                }
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    Glide.with(applicationContext)
                        .load(resource)
                        .into(findViewById<ImageView>(R.id.edit_profile_image))
                }
            })
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture leaves the current avatar and
     * base64Image unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Gallery result: the returned content URI can be decoded directly, so it is shown
                // and encoded as is.
                1 -> if (data != null) {
                    val selectedImageUri: Uri? = data.data
                    if (selectedImageUri != null) {
                        loadImage(selectedImageUri)
                        base64Image = uriToBase64(selectedImageUri)
                        Log.e("edtitProf", "base64Image: $base64Image")
                    }
                }
                // Camera result: the photo was written to photoPath. The DATA column of that row
                // is queried and wrapped in a file URI before encoding. The !! expects the query
                // to return a cursor with a row.
                0 -> {
                    val uri: Uri = Uri.parse(photoPath)
                    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
                    val cursor = contentResolver.query(uri, projection, null, null, null)
                    cursor?.moveToFirst()
                    // Despite its name, columnIndex receives the DATA column value, which is a
                    // filesystem path.
                    val columnIndex = cursor!!.getString(0)
                    cursor.close()
                    val imageUri = Uri.fromFile(File(columnIndex))
                    base64Image = uriToBase64(imageUri)
                    loadImage(imageUri)
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so that a camera result delivered after recreation can
        // still find its target URI.
        savedInstanceState?.getString("photoPath")?.let { photoPath = it }
        viewModel = ViewModelProvider(this)[EditProfileActivityViewmodel::class.java]
        val decor = window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = applicationContext.getColor(R.color.secondaryScreenBackgroundColor)
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_edit_profile)
        val countries: ArrayList<CountryResponseModel> = arrayListOf()
        // GET EXTRA
        profile = intent.getParcelableExtra("PROFILE_DATA_EXTRA")

        // POPULATE PROFILE FROM STORED REQUEST MODEL
        if(UpdateProfileRequestModel.instance != null) {
            // A pending request model takes precedence over the intent extra. It is applied field
            // by field and then cleared, so it is used only once.
            profile?.user?.username = UpdateProfileRequestModel.instance!!.username
            profile?.user?.email = UpdateProfileRequestModel.instance!!.email
            profile?.user?.firstName = UpdateProfileRequestModel.instance!!.firstName
            profile?.user?.lastName = UpdateProfileRequestModel.instance!!.lastName
            profile?.user?.address = UpdateProfileRequestModel.instance!!.address
            profile?.user?.city = UpdateProfileRequestModel.instance!!.city
            profile?.user?.country = UpdateProfileRequestModel.instance!!.country
            profile?.user?.address = UpdateProfileRequestModel.instance!!.address
            profile?.user?.profileImage = UpdateProfileRequestModel.instance!!.profileImage
            profile?.user?.gender = UpdateProfileRequestModel.instance!!.gender
            UpdateProfileRequestModel.instance = null
        }

        if (profile?.user != null) {
            findViewById<TextInputEditText>(R.id.username_input).setText(profile!!.user.username)
            findViewById<TextInputEditText>(R.id.email_input).setText(profile!!.user.email)
            findViewById<TextInputEditText>(R.id.name_input).setText(profile!!.user.firstName)
            findViewById<TextInputEditText>(R.id.surname_input).setText(profile!!.user.lastName)
            findViewById<TextInputEditText>(R.id.address_input).setText(profile!!.user.address)
            findViewById<TextInputEditText>(R.id.city_input).setText(profile!!.user.city)
            // The avatar URL is the media base URL followed by the profile-level profileImage, not
            // the user-level one.
            loadImage(app.util.UrlHelper.mediaUrl("https://app.reader.example/") + profile!!.profileImage)
            gender = profile!!.user.gender
            if (gender == 1)
                findViewById<RadioGroup>(R.id.radio_group).check(R.id.female_radio)
            else
                findViewById<RadioGroup>(R.id.radio_group).check(R.id.male_radio)
            // Image encoding runs in a main-dispatcher coroutine, and only when the profile has a
            // user.
            MainScope().launch {
                ProfileImageEncoder(this@EditProfileActivity).encode()
            }
        }
        //listeners
        findViewById<View>(R.id.edit_profile_back_icon).setOnClickListener(EditProfileClickListener(0, this))
        // The integers passed to EditProfileClickListener distinguish the three controls: 0 is the
        // back icon, 1 the image selector and 2 the save button.
        findViewById<View>(R.id.select_image).setOnClickListener(EditProfileClickListener(1, this))
        findViewById<View>(R.id.edit_profile_save_button).setOnClickListener(EditProfileClickListener(2, this))
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(EditProfileGenderListener(this))
        //observers
        viewModel.updateProfileResponse.observe(this, EditProfileObserver(0, this))
        viewModel.loading.observe(this, EditProfileObserver(1, this))
        viewModel.countriesLiveData.observe(this, EditProfileCountriesObserver(this))
        // The country list is requested after its observer is registered.
        viewModel.getCountriesList()
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // photoPath is lateinit and is assigned only when the camera is launched, so it is written
        // only if initialized.
        if (::photoPath.isInitialized) outState.putString("photoPath", photoPath)
    }

    // SELECT MEDIA
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EditPhotoChoiceEvent) {
        // Choice 0 opens the camera when CAMERA is not denied and, below Android Q,
        // WRITE_EXTERNAL_STORAGE is not denied either. Otherwise it requests both permissions.
        // Choice 1 does the same for the gallery with the storage permissions.
        when(event.choice){
            0 -> {
                photoOptionSelected = 0
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED &&
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED)){
                    openCamera()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
                }
            }
            1 -> {
                photoOptionSelected = 1
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED){
                    openGallery()
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode)
                }
            }
            // Resets the avatar to the default. Both base64Image and profileImage become empty
            // strings, which needs profile to be non-null.
            2 ->{
                // Update the ImageView with the default picture
                loadImage("")
                base64Image = ""
                profile!!.profileImage = base64Image.toString()
            }
        }
    }

    /**
     * Only the first grant result gates the branch, so the permissions are rechecked before
     * opening anything. For example, below Q with CAMERA granted but storage denied, nothing opens
     * and no toast is shown.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Handle the result of the permission request
        if (requestCode == permissionRequestCode) {
            // Check if the permission is granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed accordingly
                if (photoOptionSelected == 0) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)) {
                        openCamera()
                    }
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) { openGallery() }
                }
            } else {
                // Permission denied, handle the situation accordingly
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }


    //EVENT BUS
    @SuppressLint("VisibleForTests")
    override fun onStart() {
        super.onStart()
        // The EventBus subscription spans only onStart to onStop, so photo choices are received
        // only while the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    //ENCODE IMAGE AS BASE64
    private fun uriToBase64(selectedImageUri: Uri?): String {
        // Decoding uses ImageDecoder from Android P onward and MediaStore.getBitmap before that.
        // Only the scaling step is inside the try. A null URI yields an empty string.
        if (selectedImageUri != null) {
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(this@EditProfileActivity.contentResolver, selectedImageUri)
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
            }
            val resizedImage = try {
                // Scales the longer side down to 512 and keeps the aspect ratio. For example,
                // 3000×4000 becomes 384×512 and 2000×1000 becomes 512×256. Images whose longer
                // side is at most 512 stay unchanged.
                if (bitmap.height >= bitmap.width) {
                    if (bitmap.height > 512) Bitmap.createScaledBitmap(
                        bitmap,
                        (512 * (bitmap.width.toDouble() / bitmap.height)).toInt(),
                        512,
                        false
                    ) else bitmap
                } else {
                    if (bitmap.width > 512) Bitmap.createScaledBitmap(
                        bitmap,
                        512,
                        (512 * (bitmap.height.toDouble() / bitmap.width)).toInt(),
                        false
                    ) else bitmap
                }
            } catch (ex: Exception) {
                // scaling failed, keep the original bitmap
                bitmap
            }
            val baos = ByteArrayOutputStream()
            // JPEG quality 50 keeps the payload small. Base64.DEFAULT wraps the output into lines.
            resizedImage.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            val bytesArray = baos.toByteArray()
            return Base64.encodeToString(bytesArray, Base64.DEFAULT)
        }
        return ""
    }

    /**
     * initCountrySpinner mutates the caller's list by inserting a placeholder at index 0. It needs
     * profile and its user to be non-null.
     */
    companion object{
        //INITIALIZE COUNTRY SPINNER
        fun initCountrySpinner(activity: EditProfileActivity, countries: ArrayList<CountryResponseModel>){
            // ADD PLACEHOLDER TO LIST OF COUNTRIES
            val countriesPlaceholder = activity.getString(R.string.country)
            // The placeholder has id -1 and the localized "country" label, and every real country
            // moves one position down.
            countries.add(0, CountryResponseModel("", -1, countriesPlaceholder))
            // GET INDEX OF USER'S COUNTRY
            val userCountryIndexPre = countries.withIndex()
                .filter { it.value.name == activity.profile!!.user.country}
                .map { it.index }
                .firstOrNull() ?: -1
            // WE DO NOT DISPLAY PLACEHOLDER
            val userCountryIndex = if(activity.profile!!.user.country == "" || activity.profile!!.user.country == null){
                // With no country set, the entry named "Srbija" is preselected, or -1 if the list
                // lacks it.
                countries.indexOfFirst { it.name == "Srbija" }
            } else {
                // For a set country, the match is by exact name. A name not in the list gives -1.
                userCountryIndexPre
            }
            // INIT SPINNER WITH CUSTOM ADAPTER
            val customCountriesAdapter = CountryAdapter(
                activity,
                android.R.layout.simple_spinner_item,
                countries
            )
            customCountriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // The same list, placeholder included, is passed to the selection listener, so spinner
            // positions line up with list indices.
            activity.findViewById<Spinner>(R.id.spinner_country).adapter = customCountriesAdapter
            // SET USER'S COUNTRY AS ACTIVE
            activity.findViewById<Spinner>(R.id.spinner_country).setSelection(userCountryIndex)
            // CREATE LISTENER
            activity.findViewById<Spinner>(R.id.spinner_country).onItemSelectedListener = EditProfileCountrySelectionListener(activity, countries)
        }
    }

}
