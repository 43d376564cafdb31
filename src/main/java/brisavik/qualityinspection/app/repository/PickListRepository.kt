/*
 * Fetches picklist metadata from the remote API, caches its values in local ObjectBox boxes, and
 * reads cached food item labels back for selection lists. getMetadata and
 * getMetadataOfRoomInspection differ only in the endpoint they call, and both pass a successful
 * body through saveMetadata before returning it. saveMetadata sends each metadata entry to one of
 * four boxes by its field name. getFoodItem reads only what earlier saves stored, so it returns
 * just the default entry until metadata has been saved.
 */
package brisavik.qualityinspection.app.repository

import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.local.MetadataFloor
import brisavik.qualityinspection.app.data.local.MetadataFloorType
import brisavik.qualityinspection.app.data.local.MetadataFoodItem
import brisavik.qualityinspection.app.data.local.MetadataFoodItem_
import brisavik.qualityinspection.app.data.local.MetadataRoom
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Picklist
import brisavik.qualityinspection.app.data.model.MetadataModel

class PickListRepository {
    suspend fun getMetadata(body: RequestBody): List<MetadataModel>? {
        // retrofitApi is nullable; when it is null the safe call yields null and the method
        // returns null, just as for a failed response.
        val response = RetrofitBuilder.retrofitApi?.getMetadata(body)
        return if (response != null && response.isSuccessful) {
            val body = response.body()
            // If saving throws, the exception is swallowed and null is returned even though the
            // response succeeded, so callers get data only when caching also worked.
            try {
                body?.let {
                    saveMetadata(it)
                    // This return leaves getMetadata itself with the body, so the null below is
                    // reached only for a null body or a failed save.
                    return body
                }
            } catch (e: Exception) {
            }
            null

        } else null

    }

    suspend fun getMetadataOfRoomInspection(body: RequestBody): List<MetadataModel>? {
        val response = RetrofitBuilder.retrofitApi?.getMetadataForRoomInspection(body)
        return if (response != null && response.isSuccessful) {
            val body = response.body()
            try {
                body?.let {
                    saveMetadata(it)
                    // As in getMetadata, this return exits the whole method with the body once it
                    // has been saved.
                    return body
                }
            } catch (e: Exception) {
            }

            null

        } else null

    }

    /**
     * Names are matched exactly, so an entry with any other name is skipped and nothing is stored
     * for it. Each picklist value becomes a new entity that is put on its own.
     */
    private fun saveMetadata(metaList: List<MetadataModel>) {
        for (metadataModel: MetadataModel in metaList) {
            when (metadataModel.name) {
                "FloorType__c" -> {
                    for (picklistValues: Picklist in metadataModel.picklistValues) {
                        val metadataFloorType = MetadataFloorType(
                            label = picklistValues.label, value = picklistValues.value
                        )
                        ObjectBox.metadataFloorTypeBox.put(metadataFloorType)
                    }
                }
                "RoomType__c" -> {
                    for (picklistValues: Picklist in metadataModel.picklistValues) {
                        val metadataRoom = MetadataRoom(
                            label = picklistValues.label, value = picklistValues.value
                        )
                        ObjectBox.metadataRoomBox.put(metadataRoom)
                    }
                }
                "floorPicklist__c" -> {
                    for (picklistValues: Picklist in metadataModel.picklistValues) {
                        val metadataFloor = MetadataFloor(
                            label = picklistValues.label, value = picklistValues.value
                        )
                        ObjectBox.metadataFloorBox.put(metadataFloor)
                    }
                }
                "Food_Item__c" -> {
                    for (picklistValues: Picklist in metadataModel.picklistValues) {
                        val metadataFoodItem = MetadataFoodItem(
                            label = picklistValues.label, value = picklistValues.value
                        )
                        ObjectBox.metadataFoodItemBox.put(metadataFoodItem)
                    }
                }
            }
        }
    }

    /**
     * The result always starts with defaultString, followed by the distinct stored labels in label
     * order. For example, stored labels "Soup", "Bread" and "Soup" with default "Select" give
     * ["Select", "Bread", "Soup"].
     */
    fun getFoodItem(defaultString: String): List<String> {
        val foodItemList = mutableListOf<String>()
        foodItemList.add(defaultString)
        val fetchFloor = ObjectBox.metadataFoodItemBox.query()
            .order(MetadataFoodItem_.label)
            .build()
            .property(MetadataFoodItem_.label)
            .distinct()
            .findStrings()
            .mapTo(mutableListOf()) { stock ->
                stock
            }
        foodItemList.addAll(fetchFloor.toList())
        return foodItemList
    }
}
