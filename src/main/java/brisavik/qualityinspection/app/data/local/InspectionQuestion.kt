package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The local id defaults to 0, and only objectID maps to the server "Id". isLocallyCreated defaults
 * to true, so records built from sync data must pass false explicitly.
 */
data class InspectionQuestion(
        var id: Long = 0,
        @field:Expose
        @field:SerializedName("Id")
        var objectID: String,
        var Comment__c: String?,
        val CurrencyIsoCode: String?,
        val HSEQuestion__c: String?,
        val Question__c: String?,
        var RoomInspection__c: String?,
        val InspectionTemplate__c: String? = null,
        var SelectedOption__c: String?,
        var Score__c: String?,
        val Name: String? = null,
        var Uri: String? = null,
        val Weightage__c: String?,
        val Is_Weightage__c: String?,
        val CreatedDate: String? = null,
        var IsCommentMandatory__c: String?,
        var IsPictureMandatory__c: String?,
        val Question_Categories__c: String?,
        val Question_Type__c: String?,
        var Inspection_Section_Postion__c: String?,
        var Inspection_Section_Postion: Int? = 0,
        var Section_Name__c: String?,
        val Position__c: String?,
        var Position: Int? = 0,
        val Picture_Comment_Mandatory_if_failed__c: Boolean = false,
        var isHeader: Boolean = false,
        var isLocallyCreated: Boolean = true,
        var isLocallyUpdated: Boolean = false,
        var Site__c: String = "",
        var Total_Points__c: String? = "",
        val Severity_Level__c: String? = "",
        var Points_Awarded__c: String? = "",
        val IsTimeResponse__c: Boolean? = false,
        var Target_Operator_1__c: String? = "",
        val Target_Value_1__c: String? = "",
        val Target_Operator_2__c: String? = "",
        val Target_Value_2__c: String? = "",
        var Selected_Response_Time__c: String? = ""
) {

    // Numeric positions are always derived from their text fields, defaulting to 0 when blank
    init {
        // Any Position passed to the constructor is always overwritten here. Text that is not a
        // plain integer, such as "2.0" or " 3", throws NumberFormatException.
        this.Position = if (Position__c.isNullOrEmpty()) {
            0
        } else {
            Position__c.toInt()
        }
        // Same rule as Position: "4" gives 4, and a non-integer string throws rather than falling
        // back to 0.
        this.Inspection_Section_Postion = if (this.Inspection_Section_Postion__c.isNullOrEmpty()) {
            0
        } else {
            this.Inspection_Section_Postion__c!!.toInt()
        }
    }

    companion object {
        /**
         * Lists only server fields. Uri, Site__c, isHeader, the local flags and both Int positions
         * stay local. This list is mutable and shared by every caller.
         */
        val INSPECTION_QUESTION_FIELDS_SYNC_DOWN = mutableListOf(
                "Id",
                "InspectionTemplate__c",
                "Comment__c",
                "CurrencyIsoCode",
                "HSEQuestion__c",
                "Question__c",
                "RoomInspection__c",
                "SelectedOption__c",
                "Score__c",
                "Name",
                "Weightage__c",
                "Is_Weightage__c",
                "CreatedDate",
                "IsCommentMandatory__c",
                "IsPictureMandatory__c",
                "Question_Categories__c",
                "Question_Type__c",
                "Inspection_Section_Postion__c",
                "Section_Name__c",
                "Position__c",
                "Picture_Comment_Mandatory_if_failed__c",
                "Total_Points__c",
                "Severity_Level__c",
                "Points_Awarded__c",
                "IsTimeResponse__c",
                "Target_Operator_1__c",
                "Target_Value_1__c",
                "Target_Operator_2__c",
                "Target_Value_2__c",
                "Selected_Response_Time__c"
        )
    }
}
