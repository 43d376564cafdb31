package brisavik.qualityinspection.app

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsAndAssetsTest {
    @get:Rule
    val backendRule = BackendRule()

    private fun more(home: brisavik.qualityinspection.app.ui.home.HomeActivity): View {
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.more
        AppDriver.waitUntil("More") { AppDriver.nav(home).currentDestination?.id == R.id.more }
        return AppDriver.current(home).requireView()
    }

    @Test
    fun theAddAssetScreenListsTheSitesAssetTemplates() {
        val home = AppDriver.downloadedHome()
        more(home).findViewById<View>(R.id.rlAsset).performClick()
        AppDriver.waitUntil("the add-asset screen") { AppDriver.nav(home).currentDestination?.id == R.id.navigation_add_asset }
        val names = AppDriver.current(home).requireView().findViewById<Spinner>(R.id.spAssetName)
        AppDriver.waitUntil("the templates") { names.adapter?.count == 2 }
        assertEquals(listOf("Coffee machine", "Dishwasher"), (0..1).map { names.adapter.getItem(it) })
    }

    @Test
    fun roomsFromMoreAreListedAndSearched() {
        val home = AppDriver.downloadedHome()
        more(home).findViewById<View>(R.id.rlRoom).performClick()
        AppDriver.waitUntil("the rooms") { AppDriver.nav(home).currentDestination?.id == R.id.navigation_room }
        val screen = AppDriver.current(home).requireView()
        val rooms = screen.findViewById<RecyclerView>(R.id.rvRooms)
        AppDriver.waitUntil("the rooms listed") { (rooms.adapter?.itemCount ?: 0) >= 3 }
        screen.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("kitchen", false)
        AppDriver.waitUntil("the search") {
            (0 until rooms.adapter!!.itemCount).map { AppDriver.row(rooms, it).findViewById<TextView>(R.id.txtName)?.text?.toString() }
                .filterNotNull().filter { it.isNotEmpty() } == listOf("Kitchen 1")
        }
    }
}
