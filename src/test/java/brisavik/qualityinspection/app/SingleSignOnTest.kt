/*
 * One Robolectric test of the single sign-on path. The SSO button on the login screen leads to the
 * SSO site list, whose rows show the user's sites, and a picked site starts home. It also checks
 * that the stored user is not marked as a default login and that the picked site's id is saved
 * encrypted in the qi preferences.
 */
package brisavik.qualityinspection.app

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.site.SSOSiteActivity
import brisavik.qualityinspection.app.ui.splash.SplashActivity
import brisavik.qualityinspection.app.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleSignOnTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun singleSignOnListsTheUsersSitesAndOpensHome() {
        val login = AppDriver.follow(AppDriver.start(SplashActivity::class.java), CustomLoginActivity::class.java)
        login.findViewById<View>(R.id.btn_sso_sign_in).performClick()
        val sites = AppDriver.follow(login, SSOSiteActivity::class.java)

        val list = sites.findViewById<RecyclerView>(R.id.rvSite)
        AppDriver.waitUntil("the sites") { list.adapter?.itemCount == 2 }
        // A manual measure and a 480 by 2000 layout bind both rows, so
        // findViewHolderForAdapterPosition returns holders instead of null.
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        assertEquals(listOf("Airport Terminal", "Harbour Office"), (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_site).text.toString()
        })
        val user = ObjectBox.userBox[1L]
        assertFalse(user.isDefaultLogin)
        assertEquals("0051000000SSO01", user.empId)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the start of home rather than running it.
        assertEquals(HomeActivity::class.java.name, shadowOf(sites).nextStartedActivity.component!!.className)
        val prefs = sites.getSharedPreferences("qi", Context.MODE_PRIVATE)
        assertEquals("001000000000SIT3", AppUtils.decrypt(prefs.getString("siteId", "")))
    }
}
