package brisavik.qualityinspection.app.data.local

/**
 * used to hold data related to the AccountTeamMember
 * @property id the local entry id
 * @property userId the user id of the team member
 */
data class AccountTeamMember (
    var id : Long = 0,
    val userId: String? = null,
    val userName : String? = null,
    val siteId : String? = null) {

     companion object {
         /**
          * Fields requested when team members are synced down; "User.Name" reads the name through
          * the related user record.
          */
         val ACCOUNT_TEAM_MEMBER_FIELDS_SYNC_DOWN = mutableListOf("UserId", "User.Name")
     }
}
