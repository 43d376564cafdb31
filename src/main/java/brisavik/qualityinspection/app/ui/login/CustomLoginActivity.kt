/*
 * Runs the login screen: the sign-in button passes the typed credentials to LoginViewModel and
 * watches the returned status stream to drive the progress bar, error toasts and, on success, a
 * stored login flag. Navigation to SiteActivity is not done directly; success calls
 * openNewActivity, and the newScreen observer set up first then starts the next screen and
 * finishes this one. The SSO and server buttons offer other paths, and back needs two presses to
 * leave.
 */
package brisavik.qualityinspection.app.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.ActivityCustomLoginBinding
import brisavik.qualityinspection.app.ui.site.SSOSiteActivity
import brisavik.qualityinspection.app.ui.site.SiteActivity
import brisavik.qualityinspection.app.utils.BaseActivity
import brisavik.qualityinspection.app.utils.Status
import brisavik.sms.e_dailyassignment.ui.server.ServerFragmentDialog

class CustomLoginActivity : BaseActivity() {

    private val loginViewModel by viewModels<LoginViewModel>()
    private var pressedTime: Long = 0

    private var _binding: ActivityCustomLoginBinding? = null

    /**
     * Valid only between onCreate and onDestroy; reading it after _binding is cleared throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCustomLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeUI()
    }

    private fun initializeUI() {

        // Only a true value navigates, so a false posted to the flag leaves the user on this
        // screen.
        loginViewModel.newScreen.observe(this) {
            if (it) {
                startActivity(Intent(this, SiteActivity::class.java))
                finish()
            }
        }

        binding.ibServer.setOnClickListener {
            ServerFragmentDialog().show(supportFragmentManager, "ServerFragmentDialog")
        }

        binding.btnSsoSignIn.setOnClickListener {
            val intent = Intent(this, SSOSiteActivity::class.java)
            intent.run {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            startActivity(intent)
            // Finishing here means pressing back on the SSO screen does not return to this login
            // screen.
            finish()
        }

        binding.btnSignIn.setOnClickListener {
            // The username is trimmed but the password is not, so spaces around the password are
            // sent as typed.
            val userNameVal = binding.editUsername.text.toString().trim()
            val passwordVal = binding.editPassword.text.toString()

            val data = loginViewModel.login(userNameVal, passwordVal)

            data.observe(this) {
                it?.let {
                    // SUCCESS with null data neither navigates nor hides the progress bar shown
                    // during LOADING.
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (it.data != null) {
                                sharedPreferences.edit().putBoolean("isLogin", true).apply()
                                loginViewModel.openNewActivity()
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                        Status.ERROR -> {
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                        Status.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {

        // With a first press at 10000 ms, a second press at 11500 exits because 12000 > 11500; a
        // press at 12500 shows the toast again and restarts the window.
        if (pressedTime + 2000 > System.currentTimeMillis()) {

            super.onBackPressed()

            finish()
        } else {
            Toast.makeText(
                baseContext, getString(R.string.back_message), Toast.LENGTH_SHORT
            ).show()
        }
        pressedTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding drops the view references once the activity is destroyed.
        _binding = null
    }

}
