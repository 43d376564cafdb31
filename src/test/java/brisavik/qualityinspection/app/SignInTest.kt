/*
 * Robolectric tests of the employee-id sign-in screen, reached through the splash screen. Good
 * credentials lead to the site screen and store the user, while an empty id or a wrong password
 * only shows a toast. The server dialog changes the stored server and the client id. signIn types
 * both fields and presses the button, leaving each outcome to the caller's waits.
 */
package brisavik.qualityinspection.app

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.site.SiteActivity
import brisavik.qualityinspection.app.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backendRule = BackendRule()

    private fun loginScreen(): CustomLoginActivity =
        AppDriver.follow(AppDriver.start(SplashActivity::class.java), CustomLoginActivity::class.java)

    private fun signIn(login: CustomLoginActivity, id: String, password: String) {
        login.findViewById<TextView>(R.id.editUsername).text = id
        login.findViewById<TextView>(R.id.editPassword).text = password
        login.findViewById<android.view.View>(R.id.btn_sign_in).performClick()
    }

    @Test
    fun signInWithEmployeeIdOpensTheSiteScreen() {
        val login = loginScreen()
        signIn(login, "E1001", "inspect-1001")
        AppDriver.follow(login, SiteActivity::class.java)

        // The signed-in user is stored under ObjectBox id 1.
        val user = ObjectBox.userBox[1L]
        assertEquals("E1001", user.empId)
        assertEquals("Alice Andersen", user.accountName)
    }

    @Test
    fun emptyIdAndWrongPasswordShowTheirMessages() {
        val login = loginScreen()
        signIn(login, "", "x")
        AppDriver.waitUntil("the credential message") {
            ShadowToast.getTextOfLatestToast() == login.getString(R.string.credential_message)
        }
        signIn(login, "E1001", "wrong")
        AppDriver.waitUntil("the error message") {
            ShadowToast.getTextOfLatestToast() == login.getString(R.string.error_message)
        }
        // Neither failed attempt stores a user at id 1.
        assertNull(ObjectBox.userBox[1L])
    }

    @Test
    fun serverButtonPicksAnotherServer() {
        val login = loginScreen()
        login.findViewById<android.view.View>(R.id.ibServer).performClick()
        var group: RadioGroup? = null
        AppDriver.waitUntil("the server list") {
            // The dialog's view may still be missing, so the lookup is repeated inside the wait
            // until the radio group appears.
            group = login.supportFragmentManager.findFragmentByTag("ServerFragmentDialog")
                ?.view?.findViewById(R.id.server_list_group)
            group != null
        }
        assertEquals(listOf("Production", "Sandbox"),
            (0 until group!!.childCount).map { (group!!.getChildAt(it) as RadioButton).text.toString() })
        (group!!.getChildAt(1) as RadioButton).performClick()
        AppDriver.waitUntil("the server to be stored") { ObjectBox.serverBox[1L].name == "Sandbox" }
        // The chosen server also sets the application's client id.
        assertEquals("qi-sandbox-client", QualityInspectionApplication.client_id)
    }
}
