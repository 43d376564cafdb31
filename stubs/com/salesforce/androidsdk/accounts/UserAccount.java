/*
 * Stand-in for the CRM mobile SDK's UserAccount: the signed-in user and the instance it works on.
 */
package com.salesforce.androidsdk.accounts;

public class UserAccount {
    private final String userId;
    private final String displayName;
    private final String instanceServer;
    private final String authToken;

    public UserAccount(String userId, String displayName, String instanceServer, String authToken) {
        this.userId = userId;
        this.displayName = displayName;
        this.instanceServer = instanceServer;
        this.authToken = authToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getInstanceServer() {
        return instanceServer;
    }

    public String getAuthToken() {
        return authToken;
    }
}
