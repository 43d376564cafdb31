package brisavik.qualityinspection.app.data.local

/**
 * The signed-in user, always stored as id 1. Parsed from the middleware's generateAuthToken
 * answer, or built from the single sign-on account. The properties follow the model order of
 * [User_], which ObjectBox's all-properties constructor needs.
 */
data class User(
    var id: Long = 0L,
    var accountName: String? = null,
    var accessToken: String? = null,
    var idToken: String? = null,
    var refreshToken: String? = null,
    var empId: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var employeeId: String? = null,
    var isDefaultLogin: Boolean = true
)
