/*
 * Robolectric tests of synchronisation against the back end. They cover a site's first download by
 * employee-id sign-in and by single sign-on, uploading an inspection saved offline, downloading
 * the inventory again, and reset. Each is checked through counts in the local ObjectBox boxes or
 * in the back end's records. Offline work is made by switching BackendRule offline around
 * AppDriver.saveAdHocInspection. Each sync screen is followed as navigation to its destination and
 * back to the dashboard or More.
 */
package brisavik.qualityinspection.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.splash.SplashActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SynchronisationTest {
    @get:Rule
    val backendRule = BackendRule()

    /** Signs in as E1001 and picks Harbour Office, which is not downloaded yet. */
    @Test
    fun aNewSiteIsDownloadedWholeAndHomeReturnsToTheDashboard() {
        val home = AppDriver.downloadedHome()

        assertEquals(2, ObjectBox.buildingsBox.count())
        assertEquals(3, ObjectBox.roomBox.count())
        assertEquals(6, ObjectBox.templatesBox.count())
        // Questions are checked as a lower bound, not an exact count.
        assertTrue(ObjectBox.questionBox.count() >= 9)
        assertEquals(1, ObjectBox.roomInspectionBox.count())
        assertEquals(1, ObjectBox.correctiveActionBox.count())
        assertTrue(ObjectBox.siteBox.all.first { it.siteId == "001000000000SIT1" }.dataSynced)
        // The single content version points at a content URI, and every picture file in the app's
        // pictures folder has bytes.
        assertTrue(ObjectBox.contentVersion.all.single().local_path_toImage.startsWith("content://"))
        val pictures = home.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertTrue(pictures.isNotEmpty() && pictures.all { it.length() > 0 })
    }

    @Test
    fun singleSignOnDownloadsTheSiteThroughTheCrm() {
        val login = AppDriver.follow(AppDriver.start(SplashActivity::class.java), CustomLoginActivity::class.java)
        login.findViewById<View>(R.id.btn_sso_sign_in).performClick()
        val sites = AppDriver.follow(login, brisavik.qualityinspection.app.ui.site.SSOSiteActivity::class.java)
        val list = sites.findViewById<RecyclerView>(R.id.rvSite)
        AppDriver.waitUntil("the sites") { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        // The site at position 0 is the one whose dataSynced flag is checked at the end.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val home = AppDriver.follow(sites, HomeActivity::class.java)
        val nav = AppDriver.nav(home)
        // The synchronisation screen is expected to open by itself after the site pick and then
        // return to the dashboard.
        AppDriver.waitUntil("the synchronisation screen") { nav.currentDestination?.id == R.id.syncFragment }
        AppDriver.waitUntil("the dashboard again") { nav.currentDestination?.id == R.id.main }

        assertEquals(3, ObjectBox.roomBox.count())
        assertEquals(6, ObjectBox.templatesBox.count())
        assertEquals(1, ObjectBox.roomInspectionBox.count())
        assertEquals(1, ObjectBox.correctiveActionBox.count())
        // The room picklist is waited for rather than asserted at once, unlike the counts above.
        AppDriver.waitUntil("the room picklist") { ObjectBox.metadataRoomBox.count() == 3L }
        // The site picked through SSO, not the one the other tests use, is the one flagged as
        // synced.
        assertTrue(ObjectBox.siteBox.all.first { it.siteId == "001000000000SIT3" }.dataSynced)
    }

    @Test
    fun inspectionSyncUploadsTheInspectionSavedOffline() {
        val home = AppDriver.downloadedHome()
        backendRule.online(false)
        AppDriver.saveAdHocInspection(home)
        // Saved offline, the ad hoc inspection keeps a local_ id.
        assertTrue(ObjectBox.roomInspectionBox.all.single { it.isAdHoc }.roomInspectionID!!.startsWith("local_"))
        val held = backendRule.backend.records("RoomInspection__c").size()

        backendRule.online(true)
        // rlsync on the dashboard starts the inspection sync.
        AppDriver.current(home).requireView().findViewById<View>(R.id.rlsync).performClick()
        val nav = AppDriver.nav(home)
        AppDriver.waitUntil("the synchronisation screen") { nav.currentDestination?.id == R.id.syncFragment }
        AppDriver.waitUntil("the dashboard again") { nav.currentDestination?.id == R.id.main }

        // Exactly one more, so the sync sends the offline inspection once.
        assertEquals(held + 1, backendRule.backend.records("RoomInspection__c").size())
    }

    @Test
    fun inventorySyncDownloadsTheInventoryAgain() {
        val home = AppDriver.downloadedHome()
        // the CRM gains a building while the app works
        val created = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url("http://127.0.0.1:8095/services/data/v49.0/sobjects/Building__c/")
            .header("Authorization", "Bearer sso-session-token")
            .post("{\"Name\": \"Garage\", \"Site__c\": \"001000000000SIT1\"}".toRequestBody())
            .build()).execute()
        // A 201 means the back end stored the building before the app syncs, so the server now
        // holds one the app has not downloaded.
        assertEquals(201, created.code)

        val nav = AppDriver.nav(home)
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.more
        AppDriver.waitUntil("More") { nav.currentDestination?.id == R.id.more }
        AppDriver.current(home).requireView().findViewById<View>(R.id.rlInventory).performClick()
        AppDriver.waitUntil("the inventory sync") { nav.currentDestination?.id == R.id.inventorySyncFragment }
        // with scheduled inspections on the site, it offers the inspection sync too
        AppDriver.waitUntil("the offer of the inspection sync") {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true
        }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the offer ends back on More.
        AppDriver.waitUntil("More again") { nav.currentDestination?.id == R.id.more }
        // Two downloaded buildings plus the posted Garage make three.
        assertEquals(3, ObjectBox.buildingsBox.count())
    }

    @Test
    fun resetDiscardsLocalWorkAndDownloadsAgain() {
        val home = AppDriver.downloadedHome()
        backendRule.online(false)
        AppDriver.saveAdHocInspection(home)
        backendRule.online(true)
        // One downloaded inspection plus the one saved offline.
        assertEquals(2, ObjectBox.roomInspectionBox.count())

        val nav = AppDriver.nav(home)
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.more
        AppDriver.waitUntil("More") { nav.currentDestination?.id == R.id.more }
        AppDriver.current(home).requireView().findViewById<View>(R.id.rlReset).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Reset passes through the inventory sync screen before returning to More.
        AppDriver.waitUntil("the reset") { nav.currentDestination?.id == R.id.inventorySyncFragment }
        AppDriver.waitUntil("More again") { nav.currentDestination?.id == R.id.more }
        // Back to the single downloaded inspection, so the offline one is discarded, and the
        // templates come back at six.
        assertEquals(1, ObjectBox.roomInspectionBox.count())
        assertEquals(6, ObjectBox.templatesBox.count())
    }
}
