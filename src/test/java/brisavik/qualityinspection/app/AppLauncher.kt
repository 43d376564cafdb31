/*
 * Starts the app as Android would, from its launcher entry, and follows each activity it starts
 * until none starts within the wait. It then records the screen it reached. launch finds the
 * launcher activity through the package manager and builds it with the MAIN intent. It then loops
 * on AppDriver.waitUntil to pick up each next started activity, and takes the timeout as the sign
 * that the app has settled. Last, it draws the window's decor view into a bitmap and writes that,
 * plus the visible texts gathered depth first by collectTexts, to app-start.png and app-start.txt
 * in the working directory.
 */
package brisavik.qualityinspection.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not part of the test run: starts the app as Android does (the
 * Application, then the manifest's launcher activity), follows the activities it starts, and
 * writes a screenshot and the visible texts of the screen it reaches to target/app-start.png and
 * target/app-start.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    /**
     * The rule starts the back end before launch, so any sign-in or download that the launched
     * screens begin has something to reach.
     */
    @get:org.junit.Rule
    val backendRule = BackendRule()


    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws if no activity answers the launcher intent; if several do, the first the
        // package manager returns is used.
        val launcher = context.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, main).setup().get()
        while (true) {
            var next: Intent? = null
            try {
                // waitUntil throws AssertionError after 20 s with no started activity, and
                // catching it is the loop's only exit, so each run lasts at least 20 s past the
                // last screen.
                AppDriver.waitUntil("the next screen") {
                    next = shadowOf(activity).nextStartedActivity
                    next != null
                }
            } catch (settled: AssertionError) {
                break
            }
            // Each started intent is built and set up as a new activity, and the loop then waits
            // on that one.
            activity = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next)
                .setup().get()
        }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the window has a width or height
        // of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The text file's first line is the simple class name of the activity reached.
        val texts = mutableListOf(activity.javaClass.simpleName)
        collectTexts(root, texts)
        File("app-start.txt").writeText(texts.joinToString("\n") + "\n")
    }

    /**
     * A pre-order walk that stops at any view not shown, so a hidden group drops its whole
     * subtree.
     */
    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            // An empty text falls back to the hint, so an empty input field is listed by its hint;
            // blank results are dropped.
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) texts.add(text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
