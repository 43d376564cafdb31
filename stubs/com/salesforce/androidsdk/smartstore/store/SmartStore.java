/*
 * Stand-in for the CRM mobile SDK's SmartStore: its soups are kept in memory.
 */
package com.salesforce.androidsdk.smartstore.store;

import java.util.HashMap;
import java.util.Map;

public class SmartStore {
    public enum Type { string, integer, floating, full_text, json1 }

    private final Map<String, IndexSpec[]> soups = new HashMap<>();

    public void registerSoup(String soupName, IndexSpec[] indexSpecs) {
        soups.put(soupName, indexSpecs);
    }
}
