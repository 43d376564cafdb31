package brisavik.qualityinspection.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import backend.BackendStandIn
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.file.Path

/**
 * Starts the back-end stand-in on the port servers.xml names, with a fresh copy of its records,
 * and gives the device a network that reaches it.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT,
            Path.of(System.getProperty("qi.backend.data", "../stubs/backend-data.json")))
        online(true)
        // FileProvider keeps the roots of the first test's files folders; each test has new ones
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<Any, Any>())
    }

    /** Takes the device's network away (false) or gives it back (true). */
    fun online(on: Boolean) {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    override fun after() {
        backend.stop()
    }
}
