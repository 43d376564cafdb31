/*
 * Returns the Salesforce SDK's current user account, which may be null, through a no-argument
 * function object.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.accounts.UserAccount
import com.salesforce.androidsdk.app.SalesforceSDKManager

internal object UserAccMgr : () -> UserAccount? {
    override fun invoke(): UserAccount? = SalesforceSDKManager.getInstance().userAccountManager.currentUser
}
