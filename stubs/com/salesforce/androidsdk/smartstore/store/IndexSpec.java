/*
 * Stand-in for the CRM mobile SDK's IndexSpec: a path of a soup and its type.
 */
package com.salesforce.androidsdk.smartstore.store;

public class IndexSpec {
    public final String path;
    public final SmartStore.Type type;

    public IndexSpec(String path, SmartStore.Type type) {
        this.path = path;
        this.type = type;
    }
}
