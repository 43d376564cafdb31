/*
 * Robolectric tests of the site screen reached by employee-id sign-in: listing, searching and
 * picking the employee's sites, and logging out. siteScreen signs in through splash and login.
 * names lays the list out and reads each row's site name, so it can be called after every search
 * to see the rows left.
 */
package brisavik.qualityinspection.app

import android.content.Context
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.site.SiteActivity
import brisavik.qualityinspection.app.ui.splash.SplashActivity
import brisavik.qualityinspection.app.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SiteChoiceTest {
    @get:Rule
    val backendRule = BackendRule()

    private fun siteScreen(): SiteActivity {
        val login = AppDriver.follow(AppDriver.start(SplashActivity::class.java), CustomLoginActivity::class.java)
        login.findViewById<android.widget.TextView>(R.id.editUsername).text = "E1001"
        login.findViewById<android.widget.TextView>(R.id.editPassword).text = "inspect-1001"
        login.findViewById<View>(R.id.btn_sign_in).performClick()
        return AppDriver.follow(login, SiteActivity::class.java)
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        // The layout binds the rows so each position has a view holder; without it
        // findViewHolderForAdapterPosition gives null and the !! fails.
        list.layout(0, 0, 480, 2000)
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_site)).text.toString()
        }
    }

    @Test
    fun theEmployeesSitesAreListedSearchedAndPicked() {
        val sites = siteScreen()
        val list = sites.findViewById<RecyclerView>(R.id.rvSite)
        AppDriver.waitUntil("the sites") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("City Hospital", "Harbour Office"), names(list))

        sites.findViewById<SearchView>(R.id.searchView).setQuery("no such site", false)
        // Asserted without a wait, so the search is expected to filter the list at once, here down
        // to no rows for an unknown name.
        assertEquals(listOf<String>(), names(list))
        sites.findViewById<SearchView>(R.id.searchView).setQuery("harb", false)
        // The lower-case prefix harb keeps only Harbour Office.
        assertEquals(listOf("Harbour Office"), names(list))

        // After the search, position 0 is Harbour Office, so that is the site saved below.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val home = shadowOf(sites).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val prefs = sites.getSharedPreferences("qi", Context.MODE_PRIVATE)
        assertEquals("Harbour Office", prefs.getString("siteName", ""))
        // The site id is stored encrypted and compared after decrypting.
        assertEquals("001000000000SIT1", AppUtils.decrypt(prefs.getString("siteId", "")))
    }

    @Test
    fun logoutClearsTheStorageAndOpensTheLoginScreen() {
        val sites = siteScreen()
        AppDriver.waitUntil("the sites") { sites.findViewById<RecyclerView>(R.id.rvSite).adapter?.itemCount == 2 }
        sites.findViewById<View>(R.id.ibLogout).performClick()
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_okButton).performClick()
        AppDriver.follow(sites, CustomLoginActivity::class.java)

        assertTrue(ObjectBox.userBox.isEmpty && ObjectBox.siteBox.isEmpty)
        // Every key of the qi preferences is gone, not only the site ones.
        assertTrue(sites.getSharedPreferences("qi", Context.MODE_PRIVATE).all.isEmpty())
    }
}
