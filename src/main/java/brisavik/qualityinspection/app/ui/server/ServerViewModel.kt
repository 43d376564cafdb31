/*
 * Exposes LoginRepository's server operations to the UI: the server list returns synchronously,
 * while selecting a server runs on the IO dispatcher and reports its Boolean result through
 * LiveData.
 */
package brisavik.qualityinspection.app.ui.server

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.qualityinspection.app.data.local.Server
import brisavik.qualityinspection.app.repository.LoginRepository

class ServerViewModel(application: Application) : AndroidViewModel(application) {

    private val loginRepository = LoginRepository()
    fun getServerList(): List<Server> {
        return loginRepository.getLoginServersFromXML(getApplication())
    }

    fun selectServer(server: Server?): LiveData<Boolean> {
        return liveData(Dispatchers.IO) {
            emit(loginRepository.setServer(server))
        }
    }

    /**
     * A getter, so the saved server is read again on every access.
     */
    val serverValue get() = loginRepository.getSavedServer()
}
