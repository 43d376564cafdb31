/*
 * Checks that a first start with nothing stored goes from the splash to the login screen, shows
 * the sign-in, single sign-on and server buttons, and has stored a server record under id 1.
 */
package brisavik.qualityinspection.app

import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun emptyStorageStartsAtTheLoginScreen() {
        val splash = AppDriver.start(SplashActivity::class.java)
        val login = AppDriver.follow(splash, CustomLoginActivity::class.java)

        // isShown needs the view and each of its ancestors to be visible, so a missing or hidden
        // button fails.
        for (id in listOf(R.id.btn_sign_in, R.id.btn_sso_sign_in, R.id.ibServer)) {
            assertTrue(AppDriver.isShown(login.findViewById(id)))
        }
        // the splash stored the first server of servers.xml
        assertEquals("Production", ObjectBox.serverBox[1L].name)
    }
}
