/*
 * Holds the site screen's data calls and a navigation flag. Site loading and logout are passed to
 * SiteRepository and LoginRepository, and their results come back as LiveData for the activity to
 * observe. openLoginScreen is a flag the activity watches so it can leave for the login screen.
 * saveUserFromSSO records the account signed in through the Salesforce SDK as the local user.
 */
package brisavik.qualityinspection.app.ui.site

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestClient
import kotlinx.coroutines.launch
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.data.local.User
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.repository.SiteRepository
import brisavik.qualityinspection.app.utils.Resource

class SiteViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Only true is ever set here; observers react to the emission, not to its value.
     */
    private val openLoginScreen = MutableLiveData<Boolean>()
    val loginRepository = LoginRepository()

    /**
     * restClient goes straight to the repository, and SiteActivity always passes null. A new
     * SiteRepository is built on each call.
     */
    fun getSites(restClient: RestClient?, makeEmptySite: Boolean): LiveData<Resource<MutableList<Site>>> {
        val siteRepository = SiteRepository()
        // When makeEmptySite is true, deleteSite is called before getSites, so a refresh starts by
        // clearing stored sites.
        if (makeEmptySite) {
            siteRepository.deleteSite()
        }
        return siteRepository.getSites(getApplication(), restClient)
    }

    fun logout(pref: SharedPreferences, activity: Activity): LiveData<Boolean> {
        return loginRepository.logout(pref, activity)
    }

    fun openLogin(){
        // Uses value rather than postValue, so this must be called on the main thread.
        openLoginScreen.value = true
    }

    fun getLoginScreen() : MutableLiveData<Boolean>{
        return openLoginScreen
    }

    fun saveUserFromSSO(pref: SharedPreferences) {
        viewModelScope.launch {
            val sdkUser = SalesforceSDKManager.getInstance().userAccountManager.authenticatedUsers

            // isLogin is written inside the coroutine, before the user row is saved.
            pref.edit().putBoolean("isLogin", true).apply()
            // The first authenticated SDK account supplies the name and user id, while the id is
            // fixed at 1L and isDefaultLogin is false.
            val user = User(
                id = 1L,
                accountName = sdkUser[0].displayName,
                empId = sdkUser[0].userId,
                isDefaultLogin = false
            )
            loginRepository.saveUser(user)
        }
    }
}
