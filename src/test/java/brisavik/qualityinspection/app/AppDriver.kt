package brisavik.qualityinspection.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration

/** Drives the app the way Android would: follows each started activity and lets time pass. */
object AppDriver {

    /** Runs the main looper (and lets background work finish) until [done] holds, or fails after 20 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Waits until [from] starts an activity of [type], then builds and shows it from that intent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var started: android.content.Intent? = null
        waitUntil("${type.simpleName} to start") {
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        check(started!!.component?.className == type.name) { "started ${started!!.component}" }
        return Robolectric.buildActivity(type, started).setup().get()
    }

    fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    fun isShown(view: View?) = view != null && view.isShown

    /** A row of [list] as its adapter makes and binds it (its click listeners included). */
    @Suppress("UNCHECKED_CAST")
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    /** Signs in as E1001 and gives the site screen once both sites are listed and laid out. */
    fun signedInSites(): brisavik.qualityinspection.app.ui.site.SiteActivity {
        val login = follow(start(brisavik.qualityinspection.app.ui.splash.SplashActivity::class.java),
            brisavik.qualityinspection.app.ui.login.CustomLoginActivity::class.java)
        login.findViewById<android.widget.TextView>(R.id.editUsername).text = "E1001"
        login.findViewById<android.widget.TextView>(R.id.editPassword).text = "inspect-1001"
        login.findViewById<View>(R.id.btn_sign_in).performClick()
        val sites = follow(login, brisavik.qualityinspection.app.ui.site.SiteActivity::class.java)
        val list = sites.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSite)
        waitUntil("the sites") { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        return sites
    }

    /** Signs in as E1001 and picks Harbour Office; the first visit downloads it and home returns. */
    fun downloadedHome(): brisavik.qualityinspection.app.ui.home.HomeActivity {
        val sites = signedInSites()
        val list = sites.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSite)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val home = follow(sites, brisavik.qualityinspection.app.ui.home.HomeActivity::class.java)
        waitUntil("the synchronisation screen") { nav(home).currentDestination?.id == R.id.syncFragment }
        waitUntil("the dashboard again") { nav(home).currentDestination?.id == R.id.main }
        return home
    }

    fun nav(home: brisavik.qualityinspection.app.ui.home.HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment).navController

    /** The fragment the navigation host shows now. */
    fun current(home: brisavik.qualityinspection.app.ui.home.HomeActivity): androidx.fragment.app.Fragment {
        val destination = nav(home).currentDestination!!
        val name = (destination as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className
            ?: (destination as androidx.navigation.fragment.DialogFragmentNavigator.Destination).className
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .fragments.last { it.javaClass.name == name }
    }

    /**
     * Opens the first ad-hoc template, picks the first building, does [fill] on the form and
     * saves; back on the dashboard.
     */
    fun saveAdHocInspection(home: brisavik.qualityinspection.app.ui.home.HomeActivity, fill: (View) -> Unit = {}) {
        val questions = fillAdHocInspection(home, fill)
        row(questions, questions.adapter!!.itemCount - 1)
            .findViewById<android.view.View>(R.id.buttonSave).performClick()
        waitUntil("the dashboard") { nav(home).currentDestination?.id == R.id.main }
    }

    /**
     * Fills the first ad-hoc template as [saveAdHocInspection] does, with its first question
     * failed, submits it and signs; back on the dashboard.
     */
    fun submitAdHocInspection(home: brisavik.qualityinspection.app.ui.home.HomeActivity) {
        val questions = fillAdHocInspection(home) { form ->
            row(form.findViewById(R.id.rvQuestion), 1).findViewById<View>(R.id.btnScoreFailed).performClick()
        }
        row(questions, questions.adapter!!.itemCount - 1).findViewById<View>(R.id.buttonSubmit).performClick()
        // the template asks for a signature
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the signature pad") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.svForm) != null }
        val signing = ShadowDialog.getLatestDialog()
        val pad = signing.findViewById<View>(R.id.svForm)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 30 * i, 20f + 10 * i, 0))
        }
        signing.findViewById<View>(R.id.buttonSave).performClick()
        waitUntil("the dashboard") { nav(home).currentDestination?.id == R.id.main }
    }

    /** Opens the first ad-hoc template, picks the first building, does [fill]; gives the questions. */
    fun fillAdHocInspection(home: brisavik.qualityinspection.app.ui.home.HomeActivity, fill: (View) -> Unit): RecyclerView {
        val nav = nav(home)
        val form = openAdHocForm(home)
        val questions = form.findViewById<RecyclerView>(R.id.rvQuestion)
        waitUntil("the questions") { (questions.adapter?.itemCount ?: 0) > 0 }
        fill(form)

        // the building tile opens its picker: a hint row, then the buildings by name
        val tiles = form.findViewById<RecyclerView>(R.id.rvInventory)
        row(tiles, 0).performClick()
        waitUntil("the building picker") { nav.currentDestination?.id == R.id.buildings }
        val buildings = current(home).requireView().findViewById<RecyclerView>(R.id.rvAsset)
        waitUntil("the buildings") { (buildings.adapter?.itemCount ?: 0) > 1 }
        row(buildings, 1).performClick()
        waitUntil("the form again") { nav.currentDestination?.id == R.id.room_inspection }
        waitUntil("the building on its tile") {
            row(tiles, 0).findViewById<TextView>(R.id.tvInventoryName).text == "Annex"
        }
        return questions
    }

    /** Opens the form on the first ad-hoc template and gives its view. */
    fun openAdHocForm(home: brisavik.qualityinspection.app.ui.home.HomeActivity): View {
        val nav = nav(home)
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
            .selectedItemId = R.id.navigation_adhoc
        waitUntil("the templates") { nav.currentDestination?.id == R.id.navigation_adhoc }
        val templates = current(home).requireView().findViewById<ExpandableListView>(R.id.elTemplates)
        waitUntil("the template groups") { templates.expandableListAdapter?.groupCount == 1 }
        templates.expandGroup(0)
        val adapter = templates.expandableListAdapter
        adapter.getChildView(0, 0, false, null, templates).performClick()
        waitUntil("the inspection form") { nav.currentDestination?.id == R.id.room_inspection }
        return current(home).requireView()
    }

    /**
     * The device's camera: [shutter] opens [from]'s picture picker, whose camera button is then
     * pressed; the capture is answered with a plain grey picture written where the intent asks.
     */
    fun takePhoto(from: androidx.fragment.app.FragmentActivity, shutter: () -> Unit) {
        val picker = openPicturePicker(from, shutter)
        picker.requireDialog().findViewById<View>(R.id.btn_camera).performClick()
        var capture: Intent? = null
        waitUntil("the camera") { capture = shadowOf(from).nextStartedActivityForResult?.intent; capture != null }
        val output = capture!!.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!
        from.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(from).receiveResult(capture, Activity.RESULT_OK, Intent())
        waitUntil("the picture taken") { true }
    }

    /** With the device's camera granted and present, [shutter] opens [from]'s picture picker, which is returned. */
    fun openPicturePicker(from: androidx.fragment.app.FragmentActivity, shutter: () -> Unit): androidx.fragment.app.DialogFragment {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "device.camera"; name = "device.camera.Capture" }
            })
        shutter()
        waitUntil("the picture picker") { from.supportFragmentManager.findFragmentByTag("ImagePickerDialogFragment") != null }
        return from.supportFragmentManager.findFragmentByTag("ImagePickerDialogFragment") as androidx.fragment.app.DialogFragment
    }
}
