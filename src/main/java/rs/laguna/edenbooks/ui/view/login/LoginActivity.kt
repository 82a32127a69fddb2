/*
 * Sign-in screen: if a bearer token is already stored it opens HomeActivity and closes; otherwise
 * it inflates the layout, gives five buttons a ButtonClickListener each, and observes the view
 * model's response, error and state LiveData. activateGoogleSignIn starts Google sign-in with
 * request code 0. onActivityResult then sends the account email, the ANDROID_ID and the device
 * model to viewModel.socialLogin. Facebook results reach the same callback and are passed on to
 * callbackManager, so onCreate must create it before any result arrives.
 */
package rs.laguna.edenbooks.ui.view.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

import rs.laguna.edenbooks.R
import app.databinding.ActivityLoginBinding
import rs.laguna.edenbooks.model.network_models.LoginResponseModel
import app.util.AppPreferences
import rs.laguna.edenbooks.ui.view.BaseActivity
import rs.laguna.edenbooks.ui.view.home.HomeActivity
import rs.laguna.edenbooks.ui.view.components.buttonview.ButtonComponent
import rs.laguna.edenbooks.util.getSignInOptions
import rs.laguna.edenbooks.viewmodel.login.LoginActivityViewmodel

import unnamed.ButtonClickListener

class LoginActivity : BaseActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate, so the stored-token path
     * returns without ever inflating it.
     */
    private val activity: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * Display height in pixels, set in onCreate; it stays 0 until then.
     */
    var screenHeight: Int = 0
    private lateinit var viewModel: LoginActivityViewmodel
    private lateinit var callbackManager: CallbackManager
    lateinit var loginResponseModel: LoginResponseModel


    companion object {

        /**
         * Starts the sign in with google account
         * @param loginActivity activity to call activateGoogleSignIn
         */
        @JvmStatic
        fun activateGoogleSignIn(loginActivity: LoginActivity) {
            val gso =
                loginActivity.getSignInOptions()
            // The options from the getSignInOptions extension configure the Google client whose
            // sign-in intent is launched below.
            val client = GoogleSignIn.getClient(loginActivity, gso)
            val connIntent: Intent = client.signInIntent
            // request code 0 marks the Google sign-in result
            loginActivity.startActivityForResult(connIntent, 0)
        }

    }


    /**
     * Callback function, will be called when the
     * login select is closed. Handles the result for different login methods.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, from either provider, ends here with the failure toast and is not
        // passed to callbackManager.
        if (data != null) {
            // Every result with data goes to the Facebook callback manager first, whatever its
            // request code; only code 0 is then read as a Google result.
            callbackManager.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 0) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when the Google task failed; the catch below
                    // ends handling with no toast.
                    val account = task.getResult(ApiException::class.java)
                    if (account == null) {
                        return
                    } else {
                        val accountInfo = account.email.toString()
                        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        val deviceModel: String = Build.MODEL
                        // Nothing is returned here; the outcome arrives through the loginResponse,
                        // loginError and loginState observers registered in onCreate.
                        viewModel.socialLogin(
                            userName = accountInfo,
                            loginType = "google",
                            deviceId = android_id,
                            deviceType = deviceModel,
                            userType = 1
                        )
                    }
                }catch (e:Exception){
                    return
                }
            }

        }else{
            Toast.makeText(applicationContext ,resources.getString(R.string.login_faild),Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored token means the user is signed in: go straight to the home screen's saved tab.
        if (AppPreferences.sharedPreferences.getString("BEARER_AUTH_TOKEN", null) != null) {
            startActivity(Intent(this, HomeActivity::class.java))
            // finish removes the login screen from the back stack, and return skips all setup
            // below, including creation of callbackManager.
            finish()
            return
        }
        window.statusBarColor = applicationContext.getColor(R.color.colorPrimary)

        setContentView(activity.root)
        val metrics = DisplayMetrics()
        // Reads the full display height once, before the keyboard listener below is attached with
        // this activity.
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels

        // Must run before the observe calls below, which read viewModel.
        viewModel = ViewModelProvider(this).get(LoginActivityViewmodel::class.java)


        // Each button gets its own index, 0 to 4, and this activity as the second argument to
        // ButtonClickListener.
        findViewById<ButtonComponent>(
            R.id.register_button
        ).setOnClickListener(ButtonClickListener(0, this))

        findViewById<TextView>(
            R.id.forgot_password
        ).setOnClickListener(ButtonClickListener(1, this))

        findViewById<ButtonComponent>(
            R.id.login_button
        ).setOnClickListener(ButtonClickListener(2, this))

        val root = findViewById<View>(R.id.root_layout)
        // KeyboardVisibilityListener is called on every global layout pass of the root layout.
        root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(
                this,
                root
            )
        )

        findViewById<ButtonComponent>(
            R.id.google_button
        ).setOnClickListener(ButtonClickListener(3, this))

        findViewById<ButtonComponent>(
            R.id.facebook_button
        ).setOnClickListener(ButtonClickListener(4, this))

        // LiveData ties these observers to this activity's lifecycle: they receive updates only
        // while it is started and are removed when it is destroyed.
        viewModel.loginResponse.observe(this,LoginResponseObserver(this))
        viewModel.loginError.observe(this,LoginErrorObserver(this))
        viewModel.loginState.observe(this,LoginStateObserver(this) )


        // setup facebook login
        AppEventsLogger.activateApp(application)
        // Read later in onActivityResult. The button requests the public_profile and email
        // permissions, and FacebookLoginCallback receives the login outcome.
        callbackManager = CallbackManager.Factory.create()
        findViewById<LoginButton>(R.id.facebook_login_button).setPermissions(listOf("public_profile", "email"))
        findViewById<LoginButton>(R.id.facebook_login_button).loginManager.registerCallback(callbackManager,
            FacebookLoginCallback(this)
        )
    }


}
