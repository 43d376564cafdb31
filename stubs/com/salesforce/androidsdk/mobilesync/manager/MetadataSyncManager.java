/*
 * Stand-in for the CRM mobile SDK's MetadataSyncManager: asks the describe call of an object over
 * the signed-in user's RestClient and hands the answer to the callback, asynchronously.
 */
package com.salesforce.androidsdk.mobilesync.manager;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.mobilesync.model.Metadata;
import com.salesforce.androidsdk.mobilesync.util.Constants;
import com.salesforce.androidsdk.rest.ApiVersionStrings;
import com.salesforce.androidsdk.rest.RestClient;
import com.salesforce.androidsdk.rest.RestRequest;
import com.salesforce.androidsdk.rest.RestResponse;

public class MetadataSyncManager {

    public interface MetadataSyncCallback {
        void onSyncComplete(Metadata metadata);
    }

    private final UserAccount account;

    private MetadataSyncManager(UserAccount account) {
        this.account = account;
    }

    public static MetadataSyncManager getInstance() {
        return getInstance(SalesforceSDKManager.getInstance().getUserAccountManager().getCurrentUser());
    }

    public static MetadataSyncManager getInstance(UserAccount account) {
        return new MetadataSyncManager(account);
    }

    /** Asks the describe call on a background thread and hands the answer to the callback there. */
    public void fetchMetadata(String objectType, Constants.Mode mode, MetadataSyncCallback callback) {
        new Thread(() -> {
            try {
                RestResponse response = new RestClient(account).sendSync(new RestRequest(RestRequest.RestMethod.GET,
                        "/services/data/" + ApiVersionStrings.VERSION_NUMBER + "/sobjects/" + objectType + "/describe"));
                if (response.isSuccess()) {
                    callback.onSyncComplete(new Metadata(response.asJSONObject()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "metadata-" + objectType).start();
    }
}
