/*
 * Stand-in for the CRM mobile SDK's MobileSyncSDKManager: the SDK manager plus its SmartStore.
 */
package com.salesforce.androidsdk.mobilesync.app;

import android.app.Activity;
import android.content.Context;

import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.smartstore.store.SmartStore;

public class MobileSyncSDKManager extends SalesforceSDKManager {
    /**
     * One in-memory store per manager here, whereas the SDK's getSmartStore gives the signed-in
     * user's store, kept in a database.
     */
    private final SmartStore smartStore = new SmartStore();

    private MobileSyncSDKManager(Context context, Class<? extends Activity> mainActivity) {
        super(context, mainActivity);
    }

    public static void initNative(Context context, Class<? extends Activity> mainActivity) {
        INSTANCE = new MobileSyncSDKManager(context, mainActivity);
    }

    public static MobileSyncSDKManager getInstance() {
        return (MobileSyncSDKManager) INSTANCE;
    }

    public SmartStore getSmartStore() {
        return smartStore;
    }
}
