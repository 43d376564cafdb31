/*
 * Fetches picklist metadata for an object type and copies its picklist values into local ObjectBox
 * tables. The constructor starts a server-first metadata fetch. onMetadataRetrieved takes a
 * JSONArray of fields and reads each field's picklistValues. It sends the label/value pairs,
 * chosen by field name, to one of four save helpers. Each helper builds an entity with id 0 and
 * puts it into a static box held on ObjectBox.
 */
package brisavik.qualityinspection.app.repository;

import com.salesforce.androidsdk.mobilesync.app.MobileSyncSDKManager;
import com.salesforce.androidsdk.mobilesync.manager.MetadataSyncManager;
import com.salesforce.androidsdk.mobilesync.util.Constants;
import com.salesforce.androidsdk.smartstore.store.IndexSpec;
import com.salesforce.androidsdk.smartstore.store.SmartStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brisavik.qualityinspection.app.data.local.MetadataFloor;
import brisavik.qualityinspection.app.data.local.MetadataFloorType;
import brisavik.qualityinspection.app.data.local.MetadataFoodItem;
import brisavik.qualityinspection.app.data.local.MetadataRoom;
import brisavik.qualityinspection.app.data.local.ObjectBox;

public class MetadataRepository {

    /**
     * Taken from the SDK manager at construction and used here only to register the soup.
     */
    private final SmartStore smartStore;
    /**
     * A single json1 index on the MetadatasList path, applied to every soup this class registers.
     */
    public static final IndexSpec[] METADATA_INDEX_SPEC = {
            new IndexSpec("MetadatasList", SmartStore.Type.json1)
    };


    /**
     * Requests metadata in SERVER_FIRST mode through the given manager. If that call throws, the
     * same request goes once through the shared MetadataSyncManager instance. An exception from
     * that second call is not caught and leaves the constructor.
     */
    public MetadataRepository(String objectType, MetadataSyncManager syncManager, MetadataSyncManager.MetadataSyncCallback callback) {
        smartStore = MobileSyncSDKManager.getInstance().getSmartStore();
        try {
            syncManager.fetchMetadata(objectType, Constants.Mode.SERVER_FIRST, callback);
        } catch (Exception e){
            MetadataSyncManager manager = MetadataSyncManager.getInstance();
            manager.fetchMetadata(objectType, Constants.Mode.SERVER_FIRST, callback);
            // The trace is printed only after the retry has returned.
            e.printStackTrace();
        }
    }

    /**
     * Registers a soup whose name comes from the object type, so Case gives MetadataCase, then
     * scans every field in the response. A null response skips the scan, but the soup is still
     * registered.
     */
    public void onMetadataRetrieved(String objectType, JSONArray response) {
        final String soupName = "Metadata" + objectType;
        smartStore.registerSoup(soupName, METADATA_INDEX_SPEC);

        if (response != null) {
            try {
                for(int i=0; i<response.length(); i++){
                    if(response.get(i) != null) {
                        // A failure inside one field stops its remaining values and moves on to the next field
                        try {
                            JSONArray picklistValues = response.getJSONObject(i).getJSONArray("picklistValues");
                            for(int j=0; j<picklistValues.length(); j++) {
                                // The name is read again for every value. A field whose name
                                // matches no case is walked without saving anything. A missing
                                // name throws and ends that field.
                                switch (response.getJSONObject(i).getString("name")) {
                                    case "RoomType__c":
                                        // The array is fetched again to get this value. A value
                                        // that lacks label or value throws before saving, so the
                                        // earlier values of the same field stay saved.
                                        JSONObject room = (JSONObject) response.getJSONObject(i).getJSONArray("picklistValues").get(j);
                                        saveRoom(room.getString("label"), room.getString("value"));
                                        break;
                                    case "floorPicklist__c":
                                        JSONObject floor = (JSONObject) response.getJSONObject(i).getJSONArray("picklistValues").get(j);
                                        saveFloor(floor.getString("label"), floor.getString("value"));
                                        break;
                                    case "FloorType__c":
                                        JSONObject floorType = (JSONObject) response.getJSONObject(i).getJSONArray("picklistValues").get(j);
                                        saveFloorType(floorType.getString("label"), floorType.getString("value"));
                                        break;
                                    case "Food_Item__c":
                                        JSONObject foodItem = (JSONObject) response.getJSONObject(i).getJSONArray("picklistValues").get(j);
                                        saveFoodItem(foodItem.getString("label"), foodItem.getString("value"));
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveRoom(String name, String value) {
        // Id 0 makes ObjectBox insert a new row and assign its id. Each call therefore adds a row
        // per value instead of replacing rows stored by an earlier call.
        MetadataRoom room = new MetadataRoom(0L, name, value);
        ObjectBox.metadataRoomBox.put(room);
    }
    private void saveFloorType(String name, String value) {
        MetadataFloorType floorType = new MetadataFloorType(0L, name, value);
        ObjectBox.metadataFloorTypeBox.put(floorType);
    }

    private void saveFloor(String name, String value) {
        MetadataFloor floor = new MetadataFloor(0L, name, value);
        ObjectBox.metadataFloorBox.put(floor);
    }

    private void saveFoodItem(String name, String value) {
        MetadataFoodItem foodItem = new MetadataFoodItem(0L, name, value);
        ObjectBox.metadataFoodItemBox.put(foodItem);
    }
}
