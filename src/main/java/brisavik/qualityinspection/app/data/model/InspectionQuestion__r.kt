/*
 * Holds a question's text and comment, with the RoomInspection__r object nested under it; each of
 * the three fields is declared non-null.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class InspectionQuestion__r(
    @SerializedName("Question__c")
    val question__c: String,
    @SerializedName("Comment__c")
    val comment__c: String,
    @SerializedName("RoomInspection__r")
    val roomInspection__r: RoomInspection__r,

    )
