/*
 * Keeps the home screen's dashboard counters as LiveData and also offers logout and web-session
 * clearing. Each count method launches its own coroutine on the IO dispatcher, reads one or more
 * repositories for the given site and posts a single number to its own field. The count methods
 * share no state and need no call order, so the screen can refresh any counter on its own; if a
 * method runs twice, the value posted last is the one observers keep.
 */
package brisavik.qualityinspection.app.ui.home

import android.app.Activity
import android.content.SharedPreferences
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.repository.RoomInspectionRepository
import brisavik.qualityinspection.app.repository.RoomRepository

open class HomeViewModel : ViewModel() {

    private val correctiveActionRepository: CorrectiveActionRepository =
        CorrectiveActionRepository()
    private val roomInspectionRepository = RoomInspectionRepository()
    /**
     * These are built as MediatorLiveData but no sources are added here, so they change only
     * through the postValue calls below, which also let them be set from the IO thread.
     */
    val offlineCount: MutableLiveData<Int> = MediatorLiveData<Int>()
    val openActionCount: MutableLiveData<Int> = MediatorLiveData<Int>()
    val scheduleInspectionCount: MutableLiveData<Int> = MediatorLiveData<Int>()
    val correctiveActionCount: MutableLiveData<Int> = MediatorLiveData<Int>()
    val offlineInventoryCount: MutableLiveData<Int> = MediatorLiveData<Int>()

    /**
     * A new LoginRepository is made on each read, so the value is looked up every time rather than
     * cached.
     */
    val isDefaultUser: Boolean? get() {
        return LoginRepository().ifDefaultUser()
    }

    fun logout(pref: SharedPreferences, activity: Activity): LiveData<Boolean>? {
        return LoginRepository().logout(pref, activity)
    }

    /**
     * Clears both cookies and stored WebStorage data, so the next WebView page starts without the
     * earlier session.
     */
    fun clearCookies() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeAllCookies {}
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
    }

    fun getPlannedInspectionsCount(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
             val scheduledInspection = roomInspectionRepository.getScheduleInspectionCount(siteId)
            scheduleInspectionCount.postValue(scheduledInspection)
        }
    }

    fun getOpenInspectionsCount(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val openInspection = roomInspectionRepository.getOpenInspectionCount(siteId)
            openActionCount.postValue(openInspection)
        }
    }

    fun getCorrectiveActionCount(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The counter is the size of the returned list, so an empty list posts 0.
            val list = correctiveActionRepository.getCorrectiveActionOffline(siteId)
            correctiveActionCount.postValue(list.size)
        }
    }

    fun getOfflineInspectionCount(siteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val roomInspectionList = roomInspectionRepository.getLocalRoomInspections(siteId)

            val localCorrectiveAction =
                correctiveActionRepository.getLocallyCorrectiveActionToInsert(siteId)
            val updatedLocalCorrectiveAction =
                correctiveActionRepository.getUpdatedCorrectiveActions(siteId)
            // Adds three separate lists, for example 2 local inspections, 1 new action and 3
            // updated actions post 6.
            offlineCount.postValue(
                roomInspectionList.size + localCorrectiveAction.size + updatedLocalCorrectiveAction.size
            )
        }
    }

    fun getOfflineInventoryCount(siteId: String){
        viewModelScope.launch(Dispatchers.IO){
            // Posts how many rooms getLocallyCreatedRoom returns for this site.
            val updatedLocalInventory = RoomRepository().getLocallyCreatedRoom("", siteId)
            offlineInventoryCount.postValue(updatedLocalInventory.size)
        }
    }
}
