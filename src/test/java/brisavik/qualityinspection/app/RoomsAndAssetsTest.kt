/*
 * Robolectric tests of the inventory entries on the More screen: the add-asset spinner's
 * templates, the room list and its search, and adding a room online and offline. more switches the
 * bottom navigation to More and returns the fragment view now shown. addRoom fills the add-room
 * form through pick, which clicks a tile, waits to leave the form, clicks the named row and waits
 * to come back. The two add tests then compare the local room with the Room__c records the back
 * end holds.
 */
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
        // Templates are read in adapter order, so both the names and their order are fixed.
        assertEquals(listOf("Coffee machine", "Dishwasher"), (0..1).map { names.adapter.getItem(it) })
    }

    @Test
    fun roomsFromMoreAreListedAndSearched() {
        val home = AppDriver.downloadedHome()
        more(home).findViewById<View>(R.id.rlRoom).performClick()
        AppDriver.waitUntil("the rooms") { AppDriver.nav(home).currentDestination?.id == R.id.navigation_room }
        val screen = AppDriver.current(home).requireView()
        val rooms = screen.findViewById<RecyclerView>(R.id.rvRooms)
        // Waits for at least three rows, not an exact count, before searching.
        AppDriver.waitUntil("the rooms listed") { (rooms.adapter?.itemCount ?: 0) >= 3 }
        // submit is false, so the filter runs on the typed query alone; the lower-case query is
        // expected to match Kitchen 1.
        screen.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("kitchen", false)
        // Rows with no txtName or an empty name are dropped, so exactly one named row, Kitchen 1,
        // must remain.
        AppDriver.waitUntil("the search") {
            (0 until rooms.adapter!!.itemCount).map { AppDriver.row(rooms, it).findViewById<TextView>(R.id.txtName)?.text?.toString() }
                .filterNotNull().filter { it.isNotEmpty() } == listOf("Kitchen 1")
        }
    }

    /** Opens [tile]'s picker from the add-room screen and picks the row showing [choice]. */
    private fun pick(home: brisavik.qualityinspection.app.ui.home.HomeActivity, tile: Int, list: Int, choice: String) {
        val nav = AppDriver.nav(home)
        AppDriver.current(home).requireView().findViewById<View>(tile).performClick()
        // Waits only for leaving the add-room screen, not for a given picker.
        AppDriver.waitUntil("the picker") { nav.currentDestination?.id != R.id.navigation_add_room }
        val rows = AppDriver.current(home).requireView().findViewById<RecyclerView>(list)
        AppDriver.waitUntil("the rows") { (rows.adapter?.itemCount ?: 0) > 1 }
        // first throws when no row shows choice, so a missing name fails here.
        val position = (0 until rows.adapter!!.itemCount).first {
            AppDriver.row(rows, it).findViewById<TextView>(R.id.txtName)?.text == choice
        }
        AppDriver.row(rows, position).performClick()
        AppDriver.waitUntil("the add-room screen again") { nav.currentDestination?.id == R.id.navigation_add_room }
    }

    /** Adds the room "Lab 1" from More, through the building, functional area and room type pickers. */
    private fun addRoom(home: brisavik.qualityinspection.app.ui.home.HomeActivity) {
        more(home).findViewById<View>(R.id.rlRoom).performClick()
        val nav = AppDriver.nav(home)
        AppDriver.waitUntil("the rooms") { nav.currentDestination?.id == R.id.navigation_room }
        AppDriver.current(home).requireView().findViewById<View>(R.id.add_room).performClick()
        AppDriver.waitUntil("the add-room screen") { nav.currentDestination?.id == R.id.navigation_add_room }
        AppDriver.current(home).requireView().findViewById<TextView>(R.id.edtRoomName).text = "Lab 1"
        // List ids follow each picker's layout: the building and room type pickers use rvAsset,
        // and the functional area picker uses rvBuilding.
        pick(home, R.id.tvBuilding, R.id.rvAsset, "Annex")
        pick(home, R.id.tvFunctionalAreaSelect, R.id.rvBuilding, "Offices")
        pick(home, R.id.tvRoomTypeSelect, R.id.rvAsset, "Office")
        // saving waits for the room type's productivity to be looked up, as a user would
        val screen = AppDriver.current(home) as brisavik.qualityinspection.app.ui.addroom.AddRoomFragment
        AppDriver.waitUntil("the room type's productivity") { screen.isRoomPresent }
        screen.requireView().findViewById<View>(R.id.btnSaveRoom).performClick()
        AppDriver.waitUntil("the rooms again") { nav.currentDestination?.id == R.id.navigation_room }
    }

    @Test
    fun aRoomAddedOnlineIsStoredAndSent() {
        val home = AppDriver.downloadedHome()
        addRoom(home)
        // single fails on zero or on two Lab 1 rooms, so a duplicate save is caught too.
        val room = brisavik.qualityinspection.app.data.local.ObjectBox.roomBox.all.single { it.name == "Lab 1" }
        val sent = backendRule.backend.records("Room__c").map { it.asJsonObject }.single { it["Name"].asString == "Lab 1" }
        // The local room keeps the id the back end gave the sent record.
        assertEquals(room.roomId, sent["Id"].asString)
        assertEquals("Office", sent["RoomType__c"].asString)
    }

    @Test
    fun aRoomAddedOfflineIsSentByTheInventorySync() {
        val home = AppDriver.downloadedHome()
        backendRule.online(false)
        addRoom(home)
        // Nothing reaches the back end while offline.
        assertEquals(0, backendRule.backend.records("Room__c").count { it.asJsonObject["Name"].asString == "Lab 1" })
        backendRule.online(true)

        val nav = AppDriver.nav(home)
        // Pops the rooms screen that addRoom ended on before going to More.
        nav.popBackStack()
        more(home).findViewById<View>(R.id.rlInventory).performClick()
        AppDriver.waitUntil("the inventory sync") { nav.currentDestination?.id == R.id.inventorySyncFragment }
        AppDriver.waitUntil("the room uploaded") {
            // Exactly one, so the sync must not send the room twice.
            backendRule.backend.records("Room__c").count { it.asJsonObject["Name"].asString == "Lab 1" } == 1
        }
    }
}
