/*
 * Stand-in for the CRM mobile SDK's ClientManager: hands the signed-in RestClient to a callback.
 */
package com.salesforce.androidsdk.rest;

import android.app.Activity;
import android.content.Context;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;

public class ClientManager {

    public interface RestClientCallback {
        void authenticatedRestClient(RestClient client);
    }

    public static class LoginOptions {
    }

    public ClientManager(Context context, String accountType, LoginOptions loginOptions,
                         boolean revokedTokenShouldLogout) {
    }

    /** The signed-in account, or null before sign-in. */
    public UserAccount getAccount() {
        return SalesforceSDKManager.getInstance().getUserAccountManager().getCurrentUser();
    }

    /** Signs the configured user in where needed, then hands its client to the callback. */
    public void getRestClient(Activity activity, RestClientCallback callback) {
        UserAccount account = SalesforceSDKManager.getInstance().getUserAccountManager().signIn();
        callback.authenticatedRestClient(new RestClient(account));
    }
}
