/*
 * Gives the splash screen two signals: a timed emission on liveData, and a check on the IO
 * dispatcher that makes sure a login server is saved.
 */
package brisavik.qualityinspection.app.ui.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import brisavik.qualityinspection.app.repository.LoginRepository

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    var liveData = MutableLiveData<String>()

    fun initSplashScreen() {
        viewModelScope.launch {
            // The delay runs in viewModelScope, so clearing the view model cancels it before any
            // emission.
            delay(1000)
            updateLiveData()
        }
    }

    private fun updateLiveData() {
        // The empty string carries no data; observers only react to the change.
        liveData.value = ""
    }

    /**
     * The block starts when observed and emits once: true if a server is already saved, or else
     * the result of saving the first XML server.
     */
    fun prepareServer(): LiveData<Boolean> = liveData(Dispatchers.IO) {
        val loginRepository = LoginRepository()
        // With no saved server yet, fall back to the first one from the XML list
        if (loginRepository.getSavedServer().isEmpty()) {
            emit(loginRepository.setServer(loginRepository.getLoginServersFromXML(getApplication())[0]))
        } else emit(true)
    }
}
