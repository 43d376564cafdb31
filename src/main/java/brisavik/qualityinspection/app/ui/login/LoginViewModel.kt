/*
 * Backs the login screen: login creates a new LoginRepository each call, runs saveLogin and then
 * login, and returns the repository's LiveData, while openNewActivity sets the flag the activity
 * observes to navigate.
 */
package brisavik.qualityinspection.app.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import brisavik.qualityinspection.app.data.local.User
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.utils.Resource

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val openHomeScreen = MutableLiveData<Boolean>()
    /**
     * Exposes the mutable flag itself, so callers can also set it.
     */
    val newScreen get() = openHomeScreen

    fun openNewActivity() {
        openHomeScreen.value = true
    }

    fun login(employeeId : String, password : String): LiveData<Resource<User>> {
        val repository = LoginRepository()
        repository.saveLogin(employeeId, password)
        return repository.login(employeeId, password, getApplication())
    }

}
