/*
 * Robolectric tests that drive the ad hoc inspection form from scanned ids. One hands an NDEF tag
 * to the running home activity. The other answers the room and asset pickers' scan requests
 * through the QR scan activity. Results are read off the form's inventory tiles by position, with
 * row 3 holding the room and row 4 the asset. scan sets the qi.device.qr property only for one
 * scan and clears it even when the scan fails.
 */
package brisavik.qualityinspection.app

import android.app.Activity
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** QR and NFC lookups hand a scanned id to the pickers and the inspection form. */
@RunWith(RobolectricTestRunner::class)
class LookupTest {
    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun anNfcTagDuringAnInspectionFillsTheTiles() {
        val home = AppDriver.downloadedHome()
        val form = AppDriver.openAdHocForm(home)
        val tiles = form.findViewById<RecyclerView>(R.id.rvInventory)

        // Android hands the tag to the activity in front: an NDEF tag holding the room's id as text
        val ndef = Bundle().apply {
            putParcelable("ndefmsg", NdefMessage(NdefRecord.createTextRecord("en", "a0RH00000R02")))
            putInt("ndefmaxlength", 256)
            putInt("ndefcardstate", 1)
            putInt("ndeftype", 2)
        }
        // createMockTag is reached by reflection, and the call matches either its three-parameter
        // form or the one with a trailing long, passed as 0.
        val createMockTag = Tag::class.java.methods.first { it.name == "createMockTag" }
        val tag = if (createMockTag.parameterCount == 3)
            createMockTag.invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(6), arrayOf(ndef))
        else createMockTag.invoke(null, byteArrayOf(1, 2, 3, 4), intArrayOf(6), arrayOf(ndef), 0L)
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("text/plain")
            .putExtra(NfcAdapter.EXTRA_TAG, tag as Tag)
        // onNewIntent is protected, so it is made accessible and invoked on home, the way a tag
        // reaches an activity already in front.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(home, intent)

        AppDriver.waitUntil("the room from the tag") {
            AppDriver.row(tiles, 3).findViewById<TextView>(R.id.tvInventoryName).text == "Kitchen 1"
        }
        // Row 0 still shows the building after the tag has set the room.
        assertEquals("Main Building", AppDriver.row(tiles, 0).findViewById<TextView>(R.id.tvInventoryName).text)
    }

    @Test
    fun scannedQrCodesSelectTheRoomAndTheAssetInTheirPickers() {
        val home = AppDriver.downloadedHome()
        val form = AppDriver.openAdHocForm(home)
        val tiles = form.findViewById<RecyclerView>(R.id.rvInventory)
        AppDriver.row(tiles, 3).performClick()
        val nav = AppDriver.nav(home)
        AppDriver.waitUntil("the room picker") { nav.currentDestination?.id == R.id.navigation_room }

        // the camera is pointed at the code of the meeting room
        scan(home, "a0RH00000R03")
        AppDriver.waitUntil("the form again") { nav.currentDestination?.id == R.id.room_inspection }
        AppDriver.waitUntil("the scanned room on its tile") {
            AppDriver.row(tiles, 3).findViewById<TextView>(R.id.tvInventoryName).text == "Meeting Room"
        }

        // in the asset picker a code that matches nothing, then the coffee machine's
        AppDriver.row(tiles, 4).performClick()
        AppDriver.waitUntil("the asset picker") { nav.currentDestination?.id == R.id.navigation_assets }
        // An id matching no asset shows a toast and leaves the picker open, so the next scan
        // happens on the same screen.
        scan(home, "no-such-code")
        AppDriver.waitUntil("no asset") { ShadowToast.getTextOfLatestToast() == "No asset" }
        scan(home, "a0AH00000A01")
        AppDriver.waitUntil("the scanned asset on its tile") {
            AppDriver.row(tiles, 4).findViewById<TextView>(R.id.tvInventoryName).text == "Coffee machine - CM-01"
        }
        // Only the matching scan is needed to get back to the form.
        assertEquals(R.id.room_inspection, nav.currentDestination?.id)
    }

    /** The scanner device reads [code] after the picker in front asks for a scan. */
    private fun scan(home: brisavik.qualityinspection.app.ui.home.HomeActivity, code: String) {
        System.setProperty("qi.device.qr", code)
        try {
            AppDriver.current(home).requireView().findViewById<android.view.View>(R.id.scan_room).performClick()
            // Robolectric records the scanner start for a result instead of launching it, so the
            // test builds that activity from the recorded intent, lets it finish its setup, and
            // hands its result back to home.
            val started = org.robolectric.Shadows.shadowOf(home).nextStartedActivityForResult
            val scanner = org.robolectric.Robolectric.buildActivity(
                brisavik.sms.e_dailyassignment.ui.qrcode.QRCodeScanActivity::class.java, started.intent).setup().get()
            val result = org.robolectric.Shadows.shadowOf(scanner)
            org.robolectric.Shadows.shadowOf(home).receiveResult(started.intent, result.resultCode, result.resultIntent)
        } finally {
            System.clearProperty("qi.device.qr")
        }
    }
}
