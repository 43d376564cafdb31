/*
 * Holds the app's shared string keys and field names in one singleton, alongside a few stateless
 * helpers: AES encryption with the application's client_id as the password, an OK-only blocking
 * dialog, colour lookups for service-level text, screen height, and ordered key lists. The helpers
 * keep no state between calls. The two list properties build a new list on every read, so a caller
 * may change the result without affecting anyone else. Many constants share the same string value
 * under different names, so changing one name's value leaves its twins unchanged.
 */
package brisavik.qualityinspection.app.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity
import com.scottyab.aescrypt.AESCrypt
import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.R

/**
 * Kotlin object, so every constant and helper is reached as AppUtils.member with no instance to
 * create or initialise.
 */
object AppUtils {
    const val ATTACHMENT = "Attachment"
    /**
     * Differs from functionalArea ("FunctionalArea") only by letter case, so a case-sensitive map
     * or bundle lookup treats them as two separate keys.
     */
    const val functional_area = "functionalArea"
    const val floor = "floor"
    /**
     * IMAGE_URL_CONTENT_VERSION spells out the same version inside its own literal, so changing
     * this value does not change that path.
     */
    const val API_VERSION = "v49.0"
    /**
     * Contains "Bundled / IFM", so both colour helpers map this value to light_grey, because no
     * earlier branch ("Soft", "Hard" or a service name) matches it.
     */
    const val BUNDLED = "Bundled / IFM 2"
    /**
     * Traced through the colour helpers, "food" matches contains("Food", ignoreCase) in
     * getServiceLevel1Color and gives Food_color. In getServiceLevelColor it contains none of the
     * longer names, so it falls through to sky_blue.
     */
    const val FOOD = "food"
    /**
     * In getServiceLevelColor this matches "Non-Service Related" ignoring case and gives
     * Non_Service_Related_color. getServiceLevel1Color checks only the spaced form "Non Service
     * Related", so there the same text gets the default sky_blue.
     */
    const val NOT_Related_Service = "Non-Service related Inspections"
    const val GENERATE_TOKEN = "generateAuthToken"
    const val success = "Success"
    const val error = "error"
    /**
     * Together with account_name, holds a complete claim-type URI rather than a short key, so a
     * lookup must match the whole string exactly.
     */
    const val employeeID = "http://schemas.xmlsoap.org/claims/employeeID"
    const val account_name = "http://schemas.xmlsoap.org/claims/sAMAccountName"
    const val prefName = "qi"
    const val access_token = "access_token"
    const val refresh_token = "refresh_token"
    const val id_token = "id_token"
    const val employee_Id = "empId"
    const val isLogin = "isLogin"
    const val isNewCreation = "isNewCreation"
    const val isFloorFromMeta = "isFloorFromMeta"
    const val siteId = "siteId"
    const val siteName = "siteName"
    const val inventory_height = "inventory_height"
    const val recordType = "recordType"
    const val data_from_qr = "DataFromQR"

    //Bundle
    const val selectedBarcodeReqKey = "selectedBarcodeReqKey"
    const val selectedBarcode = "selectedBarcode"
    const val selectedUri = "selectedUri"

    //Selected
    const val isInCreation = "isInCreation"
    const val selectedInspection = "SelectedInspection"
    const val selectedRoom = "SelectedRoom"
    const val selectedSubContractor = "SelectedSubContractor"
    const val selectedFunctionalArea = "SelectedFunctionalArea"
    const val selectedFunctionalAreaId = "SelectedFunctionalAreaId"
    const val selectedQuestion = "SelectedQuestion"
    const val selectedQuestionPosition = "selectedQuestionPosition"
    const val selectedTemplate = "SelectedTemplate"
    const val selectedAgreeClient = "selectedAgreeClient"
    const val selectedEmployee = "SelectedEmployee"
    const val selectedAsset = "SelectedAsset"
    const val selectedImages = "SelectedImages"
    const val selectedCorrectiveAction = "SelectedCorrectiveAction"
    const val selectedCorrectiveActionFilters = "selectedCorrectiveActionFilters"


    const val selectedBuildingId = "SelectedBuildingId"
    const val selectedBuilding = "SelectedBuilding"
    const val rootLocation = "RootLocation"
    const val downloadedImage = "Downloaded"

    const val selectedFloorType = "SelectedFloorType"
    const val selectedFloor = "SelectedFloor"
    const val selectedRoomId = "SelectedRoomId"
    const val selectedRoomLocal = "selectedRoomLocal"
    const val selectedRoomType = "SelectedRoomType"
    const val selectedPlannedInspection = "selectedPlannedInspection"
    const val selectedComment = "selectedComment"
    const val selectedCommentMandatory = "selectedCommentMandatory"
    const val selectedPictureMandatory = "selectedPictureMandatory"
    const val agree_with_client = "AgreeWithClient"
    const val user = "Employee_Inspector__c"
    const val selectedService = "SelectedService"


    const val functionalArea = "FunctionalArea"
    const val answer = "Answers"
    const val question = "Questions"
    const val template = "Template"
    const val roomTypeByCountryAndSegment = "RoomTypeByCountryAndSegment"
    const val building = "Building"
    const val collabarationGroup = "collabarationGroup"
    const val contentVersion = "contentVersion"
    const val plannedInspection = "PlannedInspection"
    const val inspectionTemplate = "InspectionTemplate"
    const val metadata = "metadata"
    const val employee = "Employee"
    const val subContractor = "SubContractor"
    /**
     * The values are the reverse of the names: rooms holds the singular "Room" and room holds the
     * plural "Rooms", so pick by value, not by name.
     */
    const val rooms = "Room"
    const val room = "Rooms"
    const val asset = "Assets"
    const val assetTemplate = "AssetTemplate"
    const val correctiveAction = "CorrectiveAction"
    const val inventorySync = "InventorySync"
    const val roomInspection = "RoomInspection"
    const val non_brisavik_employee = "NonBrisavikEmployee"
    const val productivity = "Productivity"
    const val inspectionToSync = "InspectionToSync"
    const val listCorrectiveAction = "ListCorrectiveAction"
    const val syncSites = "syncSites"
    const val syncType = "syncType"
    const val correctiveActionSync = "correctiveActionSync"
    const val UPLOAD_INVENTORY = "Upload_Inventory"
    const val ASSET_TEMPLATE_SOUP = "AssetTemplate__c"
    const val RECORD_TYPE_SOUP = "RecordType"
    const val RECORD_TYPE = "RecordTypeId"
    const val QUESTION = "Question__c"
    const val ROOM_Name = "Name"
    const val ACCOUNT = "Account"
    const val ASSET = "AssetLookup__c"
    const val BUILDING = "Building_New__c"
    const val ROOM_NetUsableFloorArea__c = "NetUsableFloorArea__c"
    const val ROOM_BuildingNew__c = "BuildingNew__c"
    const val Inspection_App_Version__c = "App_Version__c"
    const val COLLABARATION_GROUP_SOUP = "CollaborationGroup"
    const val METADATAS_SOUP = "Metadata"
    const val Content_Version = "ContentVersion"
    /**
     * Same value as RoomInspection_INSPECTION_TEMPLATE, so either name produces an identical key.
     */
    const val INSPECTION_TEMPLATE = "InspectionTemplate__c"
    const val SITE_SOUP_TEAM_MEMBER = "AccountTeam"
    const val FUNCTIONAL_AREA_SOUP = "FunctionalArea__c"
    const val FLOOR = "Floor__c"
    const val ASSET_SOUP = "Asset__c"
    const val ACCOUNT_TEAM_MEMBER_SOUP = "AccountTeamMember"
    const val Room_SOUP = "Room__c"
    const val SUB_CONTRACTOR_SOUP = "AssignedSubcontractors__c"
    const val BUILDING_SOUP = "Building__c"
    const val Employees_SOUP = "SiteEmployee__c"
    const val RoomType = "RoomType__c"
    const val RoomRoom__c = "RoomRoom__c"
    const val Inspection_Question = "InspectionQuestion__c"
    const val PRODUCTIVITY_SOUP = "Productivity__c"
    const val RoomInspection_SOUP = "RoomInspection__c"
    const val METADATA_LIST = "MetadatasList"
    const val ROOMTYPEBYCOUNTRYANDSEGMENT_SOUP = "RoomTypeByCountryAndSegment__mdt"
    /**
     * Same value as ASSET_SOUP and RoomInspection_ASSET, so all three names refer to the same
     * string.
     */
    const val ASSET__c = "Asset__c"
    const val DATA_LIMIT = 500000
    const val Name = "name"
    const val Label = "label"
    const val Value = "value"
    const val Pick_List_Values = "picklistValues"
    const val Floor_Pick_List = "floorPicklist__c"
    const val FloorType__c = "FloorType__c"
    const val Inspection_Section_Postion__c = "Inspection_Section_Postion__c"
    const val Points_Awarded__c = "Points_Awarded__c"
    const val ANSWER__C = "Answer__c"
    const val Food_Item__c = "Food_Item__c"



    //RoomInspection
    const val RoomInspection_INSPECTION_TEMPLATE = "InspectionTemplate__c"
    const val RoomInspection_SPECIFICFA__C = "specificFA__c"
    const val RoomInspection_SITE = "Site__c"
    const val RoomInspection_USER = "User__c"
    const val RoomInspection_ASSET = "Asset__c"
    const val RoomInspection_ROOM = "Room__c"
    const val RoomInspection_START_DATE = "StartDate__c"
    const val RoomInspection_END_DATE = "EndDate__c"
    const val RoomInspection_STATUS = "Status__c"
    const val RoomInspection_NFC = "NFC__c"
    const val RoomInspection_ADHOC_INSPECTION = "adhocInspection__c"
    const val RoomInspection_INSPECTION_STARTED = "InspectionStarted__c"
    const val QUESTION_SELECTED_OPTION = "SelectedOption__c"
    const val RoomInspection_SUBMITTED_ON_ANDROID = "Submitted_on_Android__c"
    const val RoomInspection_TARGET_PERCENTAGE = "TargetPercentage__c"
    const val RoomInspection_AGREED_CLIENT = "Agree_with_client__c"
    const val QUESTION_Score = "Score__c"
    const val QUESTION_TYPE__C = "Question_Type__c"
    const val QUESTION_WEIGHTAGE = "Weightage__c"
    const val QUESTION_Comment = "Comment__c"
    const val QUESTION_IS_PICTURE_MANDATORY = "IsPictureMandatory__c"
    const val QUESTION_ROOM_ID = "RoomInspection__c"
    const val QUESTION_IS_COMMENT_MANDATORY = "IsCommentMandatory__c"
    const val QUESTION_CATEGORIES__C = "Question_Categories__c"
    const val RoomInspection_INSPECTION_END_DATE_TIME = "Inspection_End_Date_Time__c"
    const val RoomInspection_INSPECTION_START_DATE_TIME = "Inspection_Start_Date_Time__c"
    const val RoomInspection_ASSIGNED_SUBCONTRACTORS = "Assigned_Subcontractors__c"
    const val RoomInspection_CLIENT_NAME = "Client_Name__c"
    const val RoomInspection_TIMEZONESTRING__C = "TimeZoneString__c"
    const val RoomInspection_CREATED_ON_ANDROID = "Created_On_Android__c"
    const val RoomInspection_SITE_EMPLOYE_ID = "SiteEmployee__c"
    const val Treat_As_NA__c = "Treat_As_NA__c"
    const val RoomInspection_CREATED_DATE_TIME = "Created_Date_Time__c"
    const val RoomInspection_SPECIFIC_FLOOR = "SpecificFloor__c"
    const val RoomInspection_SPECIFIC_BUILDING_ID = "Specific_Building_Id__c"
    const val RoomInspection_SPECIFIC_BUILDING = "SpecificBuilding__c"
    const val INSPECTION_QUESTION__C = "Inspection_Question__c"
    const val INSPECTION_ANSWER = "Inspection_Answer__c"
    /**
     * Same value as QUESTION_Comment, so either constant reads or writes the same field.
     */
    const val Comment__c = "Comment__c"
    const val IS_WEIGHTAGE__C = "Is_Weightage__c"
    const val SELECTED_ANSWER__C = "Selected_Answer__c"
    const val CORRECT_OPTION__C = "Correct_Option__c"
    /**
     * Same value as Food_Item__c, declared separately, so editing one does not update the other.
     */
    const val FOOD_ITEM__C = "Food_Item__c"

    const val ActivityDate = "ActivityDate"
    const val Description = "Description"
    /**
     * Holds "Finalized", which is not the same string as Completed ("Completed"), so the two are
     * not interchangeable in comparisons.
     */
    const val STATUS_COMPLETED = "Finalized"
    const val STATUS_SCHEDULED = "Scheduled"
    const val AssignedBy = "AssignedBy__c"
    const val Waiting = "Waiting on someone else"
    const val Deferred = "Deferred"
    const val Completed = "Completed"
    const val InProgress = "In Progress"
    const val Not_Started = "Not Started"
    const val PRIORITY = "Priority"
    const val High = "High"
    const val Medium = "Medium"
    const val Low = "Low"
    const val AddedRoom = "AddedRoom"
    const val WhatId = "WhatId"
    const val UserId = "UserId"
    const val UserName = "UserName"
    const val CURRENCY_ISO_CODE = "CurrencyIsoCode"
    const val OWNER_ID = "OwnerId"


    const val IMAGE_DIRECTORY_NAME = "BrisavikQualityInspection"
    const val SITE = "Site"

    const val SIGNATURE_ID = "eSignature__c"
    const val CREATED_DATE_TIME = "CreatedDateTime__c"
    const val DOCUMENT_FOLDER = "DocumentFolder__c"


    /**
     * Differs from Employees_SOUP and RoomInspection_SITE_EMPLOYE_ID ("SiteEmployee__c") only by
     * the underscore, so the two spellings do not match each other.
     */
    const val SITE_EMPLOYEE = "Site_Employee__c"
    /**
     * Same value as RoomInspection_STATUS. CORRECTIVE_ACTION_STATUS below holds "Status" without
     * the suffix.
     */
    const val STATUS = "Status__c"
    const val COMPLETION_DATE_TIME = "CompletionDateTime__c"
    const val NUMERIC = "Numeric"
    const val POINT = "Points"
    /**
     * One comma-joined string; split(",") on it yields four options in this order: "Passed",
     * "Partial", "Failed", "N/A".
     */
    const val PASSED_PARTIAL_FAILED_NA = "Passed,Partial,Failed,N/A"
    const val Total_Points__c = "Total_Points__c"
    const val FAILURE_REASON = "FailureReason__c"
    const val CORRECTIVE_ACTION_STATUS = "Status"
    const val Position__c = "Position__c"
    const val SINGLE_SELECT = "Single Select"
    const val MULTI_SELECT = "Multi Select"



    const val IsTimeResponse__c = "IsTimeResponse__c"
    const val Severity_Level__c = "Severity_Level__c"
    /**
     * Same value as Inspection_Question, declared a second time under an upper-case name.
     */
    const val INSPECTION_QUESTION = "InspectionQuestion__c"
    const val Section_Name__c = "Section_Name__c"
    const val Picture_Comment_Mandatory_if_failed__c = "Picture_Comment_Mandatory_if_failed__c"
    const val Selected_Response_Time__c = "Selected_Response_Time__c"




    const val RANGE = "Range"
    const val Target_Value_1__c = "Target_Value_1__c"
    const val Target_Value_2__c = "Target_Value_2__c"
    const val Target_Operator_1__c = "Target_Operator_1__c"
    const val Target_Operator_2__c = "Target_Operator_2__c"


    const val Add_Room = "AddRoom"

    //Attachment
    const val IMAGE_URL_CONTENT_VERSION = "/services/data/v49.0/sobjects/ContentVersion/"
    /**
     * IMAGE_URL_CONTENT_VERSION ends with "/" and this value starts with "/", so concatenating
     * path + id + VERSION_DATA gives ".../ContentVersion/<id>/VersionData" with single slashes.
     */
    const val VERSION_DATA = "/VersionData"

    const val TASK = "Task"

    const val DOWNLOAD = "Download"
    const val COMPLETED_DATE = "CompletedDate__c"

    const val documentFolder = "documentFolder"
    /**
     * Distinct from QR_CODE_CAPTURE (1456 versus 1556), so a single equality check can tell the
     * two codes apart.
     */
    const val IMAGE_CAPTURE_CODE = 1456
    const val QR_CODE_CAPTURE = 1556





    /**
     * Getter with no backing field: each read builds a fresh two-item list of fully qualified
     * class names. Renaming or moving those classes does not update these strings, so they must be
     * edited by hand.
     */
    val inactiveBack: MutableList<String> get() {
        val list = mutableListOf<String>()
        list.add("brisavik.qualityinspection.app.ui.synchronisation.SynchronisationFragment")
        list.add("brisavik.qualityinspection.app.ui.synchronisation.InventorySyncFragment")
        return list
    }

    /**
     * Uses QualityInspectionApplication.client_id as the AESCrypt password. Any exception,
     * including one raised for a null input, is printed and swallowed, and the method then returns
     * an empty string instead of throwing.
     */
    fun encrypt(string: String?): String {
        try {
            return AESCrypt.encrypt(QualityInspectionApplication.client_id, string)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Only text produced by encrypt with the same client_id decrypts successfully. A wrong
     * password, a malformed input or a null input lands in the catch block and returns an empty
     * string.
     */
    fun decrypt(string: String?): String {
        try {
            return AESCrypt.decrypt(QualityInspectionApplication.client_id, string)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Shows a message with a single OK button. The activity and the listener may both be null, and
     * the listener's onOkClick runs only when OK is pressed.
     */
    fun showPopUp(
        activity: FragmentActivity?,
        message: String,
        onAlertDialogClickListener: OnAlertDialogClickListener?
    ) {
        // The builder receives the activity exactly as passed, including null.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        // add a button
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            onAlertDialogClickListener?.onOkClick()
        }
        val dialog = builder.create()
        // display dialog
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Branches are checked top to bottom and the first case-insensitive substring match wins. Text
     * that matches nothing keeps sky_blue. For example, "Hard Services" skips "Soft" and stops at
     * "Hard", giving Hard_color.
     */
    fun getServiceLevel1Color(context: Context, serviceLevel1: String): Int {
        var colorCode = context.getColor(R.color.sky_blue)
        when {
            serviceLevel1.contains("Soft", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel1.contains("Hard", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel1.contains("Bundled / IFM", true) -> {
                colorCode = context.getColor(R.color.light_grey)
            }
            serviceLevel1.contains("Food", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            // Only the spaced spelling is matched here. "Non-Service related Inspections" falls
            // through every branch to sky_blue.
            serviceLevel1.contains("Non Service Related", true) -> {
                colorCode = context.getColor(R.color.Non_Service_Related_color)
            }
        }
        return colorCode
    }


    /**
     * Branch order decides the result when the text contains more than one listed name. For
     * example, "Resident dining/Catering" stops at its own branch before "Catering", though both
     * give Food_color. Empty or unmatched text keeps the sky_blue default.
     */
    fun getServiceLevelColor(context: Context, serviceLevel: String): Int {
        var colorCode = context.getColor(R.color.sky_blue)
        when {
            serviceLevel.contains("Cleaning Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Conference Center Management", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Document Management Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            // Matches only the exact substring "Environment Services". "Environmental Management"
            // does not contain it, so it reaches the Hard_color branch further down.
            serviceLevel.contains("Environment Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Front of House Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Grounds Maintenance", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Health & fitness Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Laundry Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Mail Room Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Other Soft Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Security Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Space management & moving", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Transportation Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Waste Management", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("General Lab Support& Technical Lab Services", true) -> {
                colorCode = context.getColor(R.color.Soft_color)
            }
            serviceLevel.contains("Asset Lifecycle Services", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel.contains("Asset Management - Technical Maintenance", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel.contains("Command Center", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel.contains("Environmental Management", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel.contains("Project management", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel.contains("Remote monitoring", true) -> {
                colorCode = context.getColor(R.color.Hard_color)
            }
            serviceLevel.contains("Bundled / IFM", true) -> {
                colorCode = context.getColor(R.color.light_grey)
            }
            // Matches only text containing this literal phrase. Plain "food" matches none of these
            // Food branches and stays sky_blue.
            serviceLevel.contains("Food Service Level2", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Resident dining/Catering", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Catering", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Resident dining", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Retail", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Hospitality", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Vending", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Food procurement", true) -> {
                colorCode = context.getColor(R.color.Food_color)
            }
            serviceLevel.contains("Non Service Related", true) -> {
                colorCode = context.getColor(R.color.Non_Service_Related_color)
            }
            // Matching ignores case, so "Non-Service related Inspections" matches this hyphenated
            // form and gets Non_Service_Related_color.
            serviceLevel.contains("Non-Service Related", true) -> {
                colorCode = context.getColor(R.color.Non_Service_Related_color)
            }
        }
        return colorCode
    }


    /**
     * Returns the window height in pixels, computed by different APIs depending on the SDK level.
     */
    fun getScreenHeight(activity: Activity): Int {
        val windowManager = activity.windowManager
        val resultHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use currentWindowMetrics API for Android 11 (API level 30) or higher
            val windowMetrics = windowManager.currentWindowMetrics
            // getInsetsIgnoringVisibility returns the system-bar insets even while the bars are
            // hidden, so the result does not change when bars are shown or hidden.
            val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            // For example, window bounds of 2400 with a top inset of 100 and a bottom inset of 150
            // give 2400 − 100 − 150 = 2150.
            resultHeight = windowMetrics.bounds.height() - windowInsets.top - windowInsets.bottom
        } else {
            // Fallback to the deprecated method for lower versions
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Below API 30 the value comes straight from heightPixels, and no inset subtraction is
            // done in this branch.
            resultHeight = displayMetrics.heightPixels
        }

        return resultHeight
    }


    /**
     * Fresh list of eight keys in a fixed order on every read. Unlike getKeyList it leaves out
     * selectedRoomType and selectedFloorType but adds the asset, employee and subcontractor keys.
     */
    val inventoryKeyList: MutableList<String> get() {
        val list = mutableListOf<String>()
        list.add(selectedBuilding)
        list.add(selectedFunctionalArea)
        list.add(selectedFloor)
        list.add(selectedRoom)
        // a room made by add-room from the form comes back under this key
        list.add(AddedRoom)
        list.add(selectedAsset)
        list.add(selectedEmployee)
        list.add(selectedSubContractor)
        return list
    }

    /**
     * Always returns the same five keys in the same order. When isRoom is true, selectedRoom is
     * appended as a sixth entry, so false gives five items and true gives six.
     */
    fun getKeyList(isRoom: Boolean): MutableList<String> {
        val list = mutableListOf<String>()
        list.add(selectedRoomType)
        list.add(selectedBuilding)
        list.add(selectedFunctionalArea)
        list.add(selectedFloor)
        list.add(selectedFloorType)
        if (isRoom) {
            list.add(selectedRoom)
        }
        return list
    }
}
