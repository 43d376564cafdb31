/*
 * Stand-in for the CRM mobile SDK's UserAccountManager. It holds at most one account: the user
 * this stand-in is configured with, signed in on the first request for a client. The user comes
 * from the system properties sso.userId, sso.displayName and sso.token, and the
 * instance is the url of the first <server> of res/xml/servers.xml, or the property sso.instanceUrl.
 */
package com.salesforce.androidsdk.accounts;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class UserAccountManager {
    private final Context context;
    private UserAccount currentUser;

    public UserAccountManager(Context context) {
        this.context = context;
    }

    public UserAccount getCurrentUser() {
        return currentUser;
    }

    public List<UserAccount> getAuthenticatedUsers() {
        List<UserAccount> users = new ArrayList<>();
        if (currentUser != null) {
            users.add(currentUser);
        }
        return users;
    }

    /** Signs in the configured user. */
    public UserAccount signIn() {
        if (currentUser == null) {
            currentUser = new UserAccount(
                    System.getProperty("sso.userId", "0051000000SSO01"),
                    System.getProperty("sso.displayName", "Sam Single"),
                    System.getProperty("sso.instanceUrl", firstServerUrl()),
                    System.getProperty("sso.token", "sso-session-token"));
        }
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    private String firstServerUrl() {
        int id = context.getResources().getIdentifier("servers", "xml", context.getPackageName());
        if (id == 0) {
            return "";
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "server".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "url");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
