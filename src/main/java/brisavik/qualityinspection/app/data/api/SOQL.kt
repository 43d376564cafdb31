/*
 * Builds SOQL query strings for syncing Salesforce records down into local storage, each selecting
 * the field list that a local model class declares for that object. getSoql picks a query by
 * object type name and filters most of them by the given site id and by the employee id read from
 * LoginRepository; the other functions build variants that take the employee id, a record type id
 * or an extra filter from the caller. Every site, employee and record type id goes through
 * escapeSoql before being placed inside a quoted literal.
 */
package brisavik.qualityinspection.app.data.api

import com.salesforce.androidsdk.mobilesync.util.SOQLBuilder
import brisavik.qualityinspection.app.data.local.AccountTeamMember
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.data.local.AssetTemplate
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.data.local.CollaborationGroup
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.data.local.DocumentFolder
import brisavik.qualityinspection.app.data.local.Employee
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.InspectionAnswer
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.Productivity
import brisavik.qualityinspection.app.data.local.RecordType
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.RoomTypeByCountryAndSegment
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.data.local.SubContractor
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.utils.TimeUtils

object SOQL {

    // Escapes a value placed inside a quoted SOQL string literal.
    private fun escapeSoql(value: String): String {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again: O'Brien becomes O\'Brien.
        return value.replace("\\", "\\\\").replace("'", "\\'")
    }

    fun getSoql(type: String, siteId: String): String {
        // A missing employee id becomes an empty string, so user-filtered queries compare against
        // '' instead of failing. The id is read on every call, even for types that do not use it.
        val empId = LoginRepository().empId.orEmpty()
        // Any type name not listed here falls through to the else branch and yields an empty
        // string, which callers receive as the query.
        when(type) {
            "RoomTypeByCountryAndSegment__mdt" -> {
                return SOQLBuilder.getInstanceWithFields(RoomTypeByCountryAndSegment.ROOM_TYPE_COUNTRY_SEGMENT_FIELDS_SYNC_DOWN)
                    .from("RoomTypeByCountryAndSegment__mdt")
                    .build()
            }
            "SiteEmployee__c" -> {
                return getEmpSOQL(siteId)
            }
            "Inspection_Answer__c" -> {
              return getInspectionAnswerSOQL(siteId)
            }
            "AccountTeamMember" -> {
                // Here siteId is matched against the Account Id, and rows come back sorted by the
                // team member's user name.
                return SOQLBuilder.getInstanceWithFields(AccountTeamMember.ACCOUNT_TEAM_MEMBER_FIELDS_SYNC_DOWN)
                    .from("AccountTeamMember").where("Account.Id in('"+escapeSoql(siteId)+"')").orderBy("User.Name").build()
            }
            "RecordType" -> {
                // Uses a fixed developer name with no site or user filter, so siteId is ignored.
                return SOQLBuilder.getInstanceWithFields(RecordType.RECORDS_TYPE_FIELDS_SYNC_DOWN)
                    .from("RecordType").where("DeveloperName = 'CorrectiveActionsInspection'").build()
            }
            "AccountTeam" ->{
                // Returns the accounts on whose team the current user sits, leaving out the
                // account whose code is MockAccount; siteId is not used.
                return SOQLBuilder.getInstanceWithFields(Site.SITE_FIELDS_SYNC_DOWN)
                    .from("Account").where("id IN(SELECT AccountId FROM AccountTeamMember WHERE UserId='"+escapeSoql(empId)+"') AND CRMUniqueCode__c !='MockAccount'").build()
            }
            "Site" -> {
                // Unlike AccountTeam, this selects the accounts the current user owns rather than
                // those where they are a team member.
                return SOQLBuilder.getInstanceWithFields(Site.SITE_FIELDS_SYNC_DOWN)
                    .from("Account").where("CRMUniqueCode__c!='MockAccount' And OwnerId='"+escapeSoql(empId)+"'").build()
            }
            "RoomInspection__c" -> {
                // Selects scheduled inspections at the site assigned to the current user through
                // User__c, skipping those whose template is flagged as deleted.
                return SOQLBuilder.getInstanceWithFields(RoomInspection.ROOM_INSPECTION_FIELDS_SYNC_DOWN)
                    .from("RoomInspection__c").where(
                        "Status__c= 'Scheduled'"
                                + "AND Site__c"
                                +" IN ('" + escapeSoql(siteId) + "') "
                                + "AND User__c ='" + escapeSoql(empId) + "'"
                                +" and InspectionTemplate__r.TECH_IsDeleted__c = false"
                    ).build()
            }
            "InspectionQuestion__c" -> {
                // The parentheses group the site, Scheduled and user conditions, so the OR also
                // brings in questions attached directly to any template at the site, whatever
                // their status or user.
                return SOQLBuilder.getInstanceWithFields(InspectionQuestion.INSPECTION_QUESTION_FIELDS_SYNC_DOWN)
                    .from("InspectionQuestion__c").where("("+
                            "RoomInspection__r.inspectionTemplate__r.site__c in('"+escapeSoql(siteId)+
                            "') " + "and RoomInspection__r.Status__c='Scheduled'"
                            +" AND RoomInspection__r.User__c ='"+escapeSoql(empId)+"') or inspectionTemplate__r.site__c in('"+
                            escapeSoql(siteId) +"')").build()
            }
            "InspectionTemplate__c" -> {
                return SOQLBuilder.getInstanceWithFields(Templates.TEMPLATE_FIELDS_SYNC_DOWN)
                    .from("InspectionTemplate__c").where(
                        " site__c"
                                + " in ('"+escapeSoql(siteId)+"') "
                                + " and TECH_IsDeleted__c = false"
                                + "   AND Statut__c ='Finalized'").build()
            }
            "ContentVersion" -> {
                // Keeps files at the site that belong to a question of a finalized or scheduled
                // inspection, or that point to any task at all.
                return SOQLBuilder.getInstanceWithFields(ContentVersion.CONTENT_VERSION_FIELDS_SYNC_DOWN)
                    .from("ContentVersion").where("site__c  IN ('"+escapeSoql(siteId)
                            +"') and ((InspectionQuestion__r.RoomInspection__r.Status__c= 'Finalized' or InspectionQuestion__r.RoomInspection__r.Status__c= 'Scheduled') or Task__c!='')").build()
            }
            "DocumentFolder__c" -> {
                // Also matches folders with an empty site: for siteId 001A the filter reads
                // site__c IN ('001A','') and Folder_Name__c='Inspection'.
                return SOQLBuilder.getInstanceWithFields(DocumentFolder.DOCUMENT_FOLDER_FIELDS_SYNC_DOWN)
                    .from("DocumentFolder__c").where("site__c  IN ('"+escapeSoql(siteId)+"'"+ ","+ "'')" +" and " + "Folder_Name__c="+"'Inspection'").build()
            }
            "CollaborationGroup" -> {
                // Selects by a fixed group name with limit 1 in the filter text, so at most one
                // row is returned and siteId is ignored.
                return SOQLBuilder.getInstanceWithFields(CollaborationGroup.COLLABARATION_GROUP_FIELDS_SYNC_DOWN)
                    .from("CollaborationGroup").where("name = 'All Sotech' limit 1").build()
            }
            "Room__c" -> {
                return SOQLBuilder.getInstanceWithFields(Room.ROOM_FIELDS_SYNC_DOWN)
                    .from("Room__c").where("site__c  IN ('"+escapeSoql(siteId)+"') ").build()
            }
            "AssignedSubcontractors__c" -> {
                // Subcontractors are tied to the site only through the delivered site of their
                // provided service.
                return SOQLBuilder.getInstanceWithFields(SubContractor.SUB_CONTRACTOR_FIELDS_SYNC_DOWN)
                    .from("AssignedSubcontractors__c").where("ProvidedService__r.DeliveredSite__c  IN ('"+escapeSoql(siteId)+"') and IsDeleted = false").build()
            }
            "Asset__c" -> {
                return SOQLBuilder.getInstanceWithFields(Asset.ASSET_FIELDS_SYNC_DOWN)
                    .from("Asset__c").where("site__c  IN ('"+escapeSoql(siteId)+"') and IsDeleted = false").build()
            }
            "Building__c" -> {
                return SOQLBuilder.getInstanceWithFields(Building.BUILDING_FIELDS_SYNC_DOWN)
                    .from("Building__c").where("site__c  IN ('"+escapeSoql(siteId)+"') ").build()
            }
            "FunctionalArea__c" -> {
                return SOQLBuilder.getInstanceWithFields(FunctionalArea.FUNCTIONAL_AREA_FIELDS_SYNC_DOWN)
                    .from("FunctionalArea__c").where("site__c  IN ('"+escapeSoql(siteId)+"') ").build()
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Same filter as the RoomInspection__c case in getSoql, except that the caller supplies the
     * employee id and it is matched on Employee_Inspector__c instead of User__c.
     */
    fun getRoomInspForNonSSoSoql(siteId:String,empId:String):String {
        return SOQLBuilder.getInstanceWithFields(RoomInspection.ROOM_INSPECTION_FIELDS_SYNC_DOWN)
            .from("RoomInspection__c").where(
                "Status__c= 'Scheduled'"
                        + "AND Site__c"
                        +" IN ('" + escapeSoql(siteId) + "') "
                        + "AND Employee_Inspector__c ='" + escapeSoql(empId) + "'"
                        +" and InspectionTemplate__r.TECH_IsDeleted__c = false"
            ).build()

    }

    /**
     * Same filter as the InspectionQuestion__c case in getSoql, but the scheduled-inspection
     * branch matches the caller's employee id on Employee_Inspector__c.
     */
    fun getQuestionSoql(siteId:String,empId:String): String {
        return SOQLBuilder.getInstanceWithFields(InspectionQuestion.INSPECTION_QUESTION_FIELDS_SYNC_DOWN)
            .from("InspectionQuestion__c").where("("+
                    "RoomInspection__r.inspectionTemplate__r.site__c in('"+escapeSoql(siteId)+
                    "') " + "and RoomInspection__r.Status__c='Scheduled'"
                    +" AND RoomInspection__r.Employee_Inspector__c ='"+escapeSoql(empId)+"') or inspectionTemplate__r.site__c in('"+
                    escapeSoql(siteId) +"')").build()
    }

    /**
     * Only the type Task produces a query; any other type returns an empty string.
     */
    fun getCorrectiveActionSoql(type: String,siteId: String,recordTypeId:String): String {
        var result = ""
        if (type == "Task") {
            // Keeps open tasks linked to a question, of the given record type and account, that
            // either have no activity date and were created after TimeUtils.getPastDate, or are
            // due today or later. The two TimeUtils values are inserted without quotes, so they
            // must already be SOQL date literals.
            result =  SOQLBuilder.getInstanceWithFields(CorrectiveAction.CORRECTIVE_ACTION_FIELDS_SYNC_DOWN)
                .from("Task").where(
                    "InspectionQuestion__c != '' and status != 'Completed' AND RecordTypeId ='"
                            + escapeSoql(recordTypeId)
                            + "' AND AccountId IN ( '" + escapeSoql(siteId) + "') And " +
                            "((CreatedDate >" + TimeUtils.getPastDate() + " And ActivityDate = null) OR (ActivityDate >= " + TimeUtils.getTodayDateSalesforceFormat() + "))").build()
        }
        return result
    }



    fun getProductivitySoql(type:String,additionalFilter:String): String{
        var result = ""
        // The filter ends with a space and no conjunction, so a non-empty additionalFilter must
        // begin with AND or OR; an empty one leaves only this fixed filter.
        val staticFilter= " FloorType__c = null AND Equipment__c = null AND RecordTypeId In (SELECT Id FROM RecordType WHERE DeveloperName = 'RoutineCleaningProductivity') "
        // additionalFilter is added as given, without escaping, and any type other than
        // Productivity__c returns an empty string.
        if (type == "Productivity__c") {
            result =  SOQLBuilder.getInstanceWithFields(Productivity.PRODUCTIVITY_FIELDS_SYNC_DOWN)
                .from("Productivity__c").where(staticFilter + additionalFilter).build()
        }
        return result
    }

    fun getAssetTemplatesSoql(type:String,additionalFilter:String): String{
        var result = ""
        // As with productivity, additionalFilter follows directly after this text and must start
        // with a conjunction if it is not empty.
        val staticFilter = "Asset_Name__c != null  "
        // Any type other than AssetTemplate__c returns an empty string.
        if (type == "AssetTemplate__c") {
            result =  SOQLBuilder.getInstanceWithFields(AssetTemplate.ASSET_TEMPLATE_SYNC_DOWN)
                .from("AssetTemplate__c").where(staticFilter + additionalFilter).build()
        }
        return result
    }


    fun getEmpSOQL(siteId: String): String {
        // ORDER BY is written inside the where text, so the builder's output ends with a sort on
        // the first name field; employees with any of the three listed statuses are left out.
        return SOQLBuilder.getInstanceWithFields(Employee.EMPLOYEE_FIELDS_SYNC_DOWN)
            .from("SiteEmployee__c").where(
                    "Assigned_Site__c "+" "+"IN ('"+escapeSoql(siteId)+"')"+" and "+"Status__c Not in ('Terminated','Terminated / Inactive Eligible for rehire','Leave of Absence') ORDER BY FirstName_del1__c").build()
    }

    fun getInspectionAnswerSOQL(siteId: String): String {
        // Selects answers whose question belongs either to a scheduled inspection at the site or
        // to a finalized, non-deleted template at the site, mirroring the two branches of the
        // question queries.
        return SOQLBuilder.getInstanceWithFields(InspectionAnswer.INSPECTION_ANSWERS_FIELDS_SYNC_DOWN)
            .from("Inspection_Answer__c").where(" (Inspection_Question__r.RoomInspection__r.Site__c in ('"+escapeSoql(siteId)
                    +"') " + "and Inspection_Question__r.RoomInspection__r.Status__c= 'Scheduled'"
                    +") or ( Inspection_Question__r.InspectionTemplate__r.Site__c in ('"+
                    escapeSoql(siteId)+"') and Inspection_Question__r.InspectionTemplate__r.TECH_IsDeleted__c = false"
                    +" and Inspection_Question__r.InspectionTemplate__r.Statut__c ='Finalized')").build()

    }



}
