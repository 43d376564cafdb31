package brisavik.qualityinspection.app

import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app the way Android would: follows each started activity and lets time pass. */
object AppDriver {

    /** Runs the main looper (and lets background work finish) until [done] holds, or fails. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(400) {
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
}
