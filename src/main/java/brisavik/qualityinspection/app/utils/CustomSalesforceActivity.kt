package brisavik.qualityinspection.app.utils

import androidx.appcompat.app.AppCompatActivity
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestClient

/**
 * An activity of a single sign-on user: on every resume it asks the SDK for the signed-in
 * RestClient and hands it to [onResume] (client) before the subclass goes on.
 */
abstract class CustomSalesforceActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        SalesforceSDKManager.getInstance().clientManager.getRestClient(this) { client ->
            onResume(client)
        }
    }

    abstract fun onResume(client: RestClient?)
}
