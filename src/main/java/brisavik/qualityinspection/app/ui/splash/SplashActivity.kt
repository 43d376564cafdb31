/*
 * Shows the system splash screen and, once the view model signals after a short delay, sends the
 * user to the next screen. The choice depends on saved preferences and the stored user. A
 * logged-in user goes to home when a site is saved, or else to one of two site screens. A user who
 * is not logged in first waits for the server check and then opens the login screen.
 */
package brisavik.qualityinspection.app.ui.splash

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.databinding.ActivitySplashBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.site.SSOSiteActivity
import brisavik.qualityinspection.app.ui.site.SiteActivity
import brisavik.qualityinspection.app.utils.BaseActivity

class SplashActivity : BaseActivity() {

    private val splashViewModel by viewModels<SplashViewModel>()
    /**
     * Non-null accessor for the binding; it throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: ActivitySplashBinding? = null

    /**
     * This is read from preferences only once, on first access. A missing key gives an empty
     * string, which counts as no site chosen.
     */
    private val siteId: String by lazy {
        sharedPreferences.getString("siteId", "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeSplashLiveData()

        // When the system hands over the splash view, it fades from alpha 1 to 0 over 4000 ms and
        // is removed at the end; without remove() the view would stay on screen.
        splashScreen.setOnExitAnimationListener { splashScreenProvider ->
            ObjectAnimator.ofFloat(
                splashScreenProvider.view,
                View.ALPHA,
                1.0f,
                0.0f
            ).run {
                duration = 4000L
                interpolator = AccelerateInterpolator()
                doOnEnd { splashScreenProvider.remove() }
                start()
            }
        }
    }

    private fun observeSplashLiveData() {
        splashViewModel.initSplashScreen()

        splashViewModel.liveData.observe(this) {
            val sharedPrefs = sharedPreferences

            if (sharedPrefs.getBoolean("isLogin", false)) {
                // If the user box has entries and user 1 is not a default login, the SSO site
                // screen is picked when no site is saved; otherwise the standard site screen is
                // picked.
                val intent = if (!ObjectBox.userBox.isEmpty &&
                    !ObjectBox.userBox.get(1L).isDefaultLogin) {
                    if (siteId.isNotEmpty())
                        Intent(this, HomeActivity::class.java)
                    else
                        Intent(this, SSOSiteActivity::class.java)
                } else {
                    if (siteId.isNotEmpty())
                        Intent(this, HomeActivity::class.java)
                    else
                        Intent(this, SiteActivity::class.java)
                }
                startActivity(intent)
                // Finishing the activity keeps Back from returning to the splash.
                finish()
            } else {
                // The emitted value is ignored, so any emission, true or false, opens login.
                splashViewModel.prepareServer().observe(this) {
                    startActivity(Intent(this, CustomLoginActivity::class.java))
                    finish()
                }
            }
        }
    }
}
