/*
 * An OkHttp interceptor that fails a call with NoInternetException when there is no Wi-Fi,
 * cellular or Ethernet connection. It adds the x-access-token header to every request whose URL
 * lacks generateAuthToken. A 402 reply starts a single background re-login with the stored
 * credentials. While that refresh flag is set, every request except generateAuthToken ones gets a
 * synthetic code-600 reply and never goes out. The flag is cleared when the re-login succeeds. If
 * it fails, the flag is cleared only after the user presses OK on the login alert.
 */
package brisavik.qualityinspection.app.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.repository.LoginRepository
import java.io.IOException

class NetworkConnectionInterceptor (context: Activity) : Interceptor {

    /**
     * The activity is used to look up the connectivity service, read the error string and host the
     * login alert.
     */
    val context : Activity = context
    /**
     * The flag is written from OkHttp threads, a background coroutine and the main thread.
     * Volatile lets the unlocked read in intercept see the latest value.
     */
    @Volatile
    private var isLoginRefreshing = false

    /**
     * Checks only the transport type of the active network, not whether it actually reaches the
     * internet. It returns false with no service, no active network, no capabilities or any other
     * transport.
     */
    private fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.let {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) -> true
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) -> true
                capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ) -> true
                else -> false
            }
        }
        return false
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!isConnected()) {
            // As an IOException, it reaches the call's failure path the way any network error
            // does.
            throw NoInternetException(context.getString(R.string.text_no_internet))
        } else {
            val urlString : String = chain.request().url.toString()
            // Example: during a refresh, a request to a URL without generateAuthToken returns code
            // 600 with an empty body at once. A generateAuthToken URL still proceeds.
            if (isLoginRefreshing && !urlString.contains("generateAuthToken")) {
                val response = Response.Builder()
                    .code(600)
                    .protocol(Protocol.HTTP_2)
                    .message("Error In Response")
                    .request(chain.request())
                    .body("".toResponseBody(null))
                    .build()
                return response
            }
            // The token is read from LoginRepository on each request, so a token stored by a
            // refresh applies to every later request.
            val response = chain.proceed(
                (if (chain.request().url.toString()
                        .contains("generateAuthToken")
                ) chain.request().newBuilder() else
                    chain.request().newBuilder()
                        .addHeader("x-access-token", LoginRepository().getAccessToken())).build()
            )

            // The 402 response itself is still returned to the caller. The refresh runs in the
            // background and this request is not retried.
            if (response.code == 402) {
                // Checking and setting the flag inside the lock lets only the first of several
                // concurrent 402 replies launch a refresh.
                val startRefresh = synchronized(this) {
                    val idle = !isLoginRefreshing
                    isLoginRefreshing = true
                    idle
                }
                if (startRefresh) GlobalScope.launch {
                    // The credentials come from the login entity with id 1. If that entity is
                    // missing, they come from the last stored entry at index count-1.
                    val ind = (ObjectBox.loginBox.count() - 1).toInt()
                    val userName =
                        ObjectBox.loginBox.get(1)?.userName ?: ObjectBox.loginBox.all.getOrNull(ind)?.userName ?: ""
                    val password =
                        ObjectBox.loginBox.get(1)?.password ?: ObjectBox.loginBox.all.getOrNull(ind)?.password ?: ""
                    val resource = LoginRepository().loginToRefresh(userName, password)
                    // On failure the flag stays set, so requests keep getting code 600 until OK is
                    // pressed on the alert. On success the flag clears at once.
                    if (resource.status == Status.ERROR) {
                        CoroutineScope(Dispatchers.Main).launch {
                            SystemUtils.showLoginAlert(
                                context,
                                object : OnAlertCallBack {
                                    override fun OnAlertOkListener() {
                                        isLoginRefreshing = false
                                    }
                                }
                            )
                        }
                    } else
                        isLoginRefreshing = false
                }
            }

            response
        }
    }

}
