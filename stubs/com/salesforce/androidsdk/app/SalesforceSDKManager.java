/*
 * Stand-in for the CRM mobile SDK's SalesforceSDKManager (not served by any registry here): only
 * the members the app calls. Sign-in is a plain stand-in: the one configured user (see
 * UserAccountManager) is signed in against the chosen server's url, without OAuth.
 */
package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.rest.ClientManager;

public class SalesforceSDKManager {
    public static final String ACCOUNT_TYPE = "com.salesforce.androidsdk";

    protected static SalesforceSDKManager INSTANCE;

    private final Context context;
    private final Class<? extends Activity> mainActivity;
    private final UserAccountManager userAccountManager;
    private final ClientManager.LoginOptions loginOptions = new ClientManager.LoginOptions();

    protected SalesforceSDKManager(Context context, Class<? extends Activity> mainActivity) {
        this.context = context;
        this.mainActivity = mainActivity;
        this.userAccountManager = new UserAccountManager(context);
    }

    public static void initNative(Context context, Class<? extends Activity> mainActivity) {
        INSTANCE = new SalesforceSDKManager(context, mainActivity);
    }

    public static SalesforceSDKManager getInstance() {
        return INSTANCE;
    }

    public void registerUsedAppFeature(String feature) {
    }

    public UserAccountManager getUserAccountManager() {
        return userAccountManager;
    }

    public String getAccountType() {
        return ACCOUNT_TYPE;
    }

    public ClientManager.LoginOptions getLoginOptions() {
        return loginOptions;
    }

    public ClientManager getClientManager() {
        return new ClientManager(context, ACCOUNT_TYPE, loginOptions, shouldLogoutWhenTokenRevoked());
    }

    public boolean shouldLogoutWhenTokenRevoked() {
        return false;
    }

    /** Forgets the signed-in account and opens the main activity given to initNative. */
    public void logout(Activity frontActivity) {
        userAccountManager.signOut();
        Intent intent = new Intent(context, mainActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (frontActivity != null) {
            frontActivity.finish();
        }
    }
}
