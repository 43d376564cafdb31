/*
 * Checks the dashboard after a site download. The header must show the site and the user, each
 * bottom item must reach its destination, and with no offline work the site button must lead back
 * to the site screen.
 */
package brisavik.qualityinspection.app

import android.view.View
import android.widget.TextView
import brisavik.qualityinspection.app.ui.site.SiteActivity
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
        val home = AppDriver.downloadedHome()

        assertEquals("Harbour Office", home.findViewById<TextView>(R.id.tvSiteName).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.tvUserName).text.contains("Alice Andersen"))
        val navController = AppDriver.nav(home)
        assertEquals(R.id.main, navController.currentDestination!!.id)

        val bottom = home.findViewById<BottomNavigationView>(R.id.nav_view)
        // Each selection is awaited before the next one, and the list ends on R.id.main so that
        // the dashboard is in front for the count check below.
        for (item in listOf(R.id.navigation_adhoc, R.id.schedule, R.id.corrective_actions, R.id.more, R.id.main)) {
            bottom.selectedItemId = item
            AppDriver.waitUntil("destination $item") { navController.currentDestination!!.id == item }
        }

        // what was downloaded is not offline work, so the site can be changed
        val waiting = home.findViewById<TextView>(R.id.txtsyncCount)
        // The count is filled in later, so the test waits for any text before it asserts zero.
        AppDriver.waitUntil("the offline count") { waiting.text.isNotEmpty() }
        assertEquals("0", waiting.text.toString())
        home.findViewById<View>(R.id.ibSite).performClick()
        // follow fails unless the site activity is started within its wait.
        AppDriver.follow(home, SiteActivity::class.java)
    }
}
