package brisavik.qualityinspection.app

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.repository.SiteRepository
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.splash.SplashActivity
import brisavik.qualityinspection.app.utils.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun homeShowsTheSiteAndEachBottomItemOpensItsScreen() {
        val sites = AppDriver.signedInSites()
        val list = sites.findViewById<RecyclerView>(R.id.rvSite)
        // the site counts as downloaded already, so home stays on its dashboard
        SiteRepository().saveSiteStatus(AppUtils.encrypt("001000000000SIT1"), true)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val home = AppDriver.follow(sites, HomeActivity::class.java)

        assertEquals("Harbour Office", home.findViewById<TextView>(R.id.tvSiteName).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.tvUserName).text.contains("Alice Andersen"))
        val navController = AppDriver.nav(home)
        assertEquals(R.id.main, navController.currentDestination!!.id)

        val bottom = home.findViewById<BottomNavigationView>(R.id.nav_view)
        for (item in listOf(R.id.navigation_adhoc, R.id.schedule, R.id.corrective_actions, R.id.more, R.id.main)) {
            bottom.selectedItemId = item
            AppDriver.waitUntil("destination $item") { navController.currentDestination!!.id == item }
        }
    }
}
