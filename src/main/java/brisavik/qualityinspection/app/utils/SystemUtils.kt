/*
 * Gathers stateless Android UI helpers in one singleton object: confirmation alerts that pass
 * button presses to caller callbacks, a date and time picker and a progress dialog, and a re-login
 * dialog. The re-login dialog calls the login repository off the main thread and stores the
 * accepted credentials locally. Other helpers deliver results that a navigation destination left
 * in its saved state, and read Serializable and Parcelable extras by platform version. Each helper
 * builds and shows its own dialog, or reads its own input, on every call. The object holds no
 * fields, so only the stored login record outlives a call.
 */
package brisavik.qualityinspection.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Login
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.ui.corrective_action.CustomDateTimeDialog
import brisavik.qualityinspection.app.ui.corrective_action.OnTimeSelectListener

object SystemUtils {

    /**
     * The positive button cancels the dialog and then calls OnAlertOkListener. The negative button
     * only cancels, so the caller is never told about a refusal. isCancelable decides whether the
     * user can dismiss the dialog without pressing either button.
     */
    fun showAlert(title: String?, msg: String?, context: Context, onAlertCallBack: OnAlertCallBack?, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(context.getString(android.R.string.ok)) { dialogInterface, _ ->
            dialogInterface.cancel()
            onAlertCallBack?.OnAlertOkListener()
        }
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, _ ->
            dialogInterface.cancel()
        }
        val dialog = builder.create()
        dialog.setCancelable(isCancelable)
        dialog.show()
    }

    /**
     * This variant has no title and uses caller-supplied labels. Each button cancels the dialog
     * before calling its own listener method, and a null listener just closes the dialog.
     */
    fun showAlert(msg: String?, context: Context, positiveText: String,negativeText:String, onAlertCallBack: OnAlertDialogClickListener?, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveText) { dialogInterface, _ ->
            dialogInterface.cancel()
            onAlertCallBack?.onOkClick()
        }
        builder.setNegativeButton(negativeText) { dialogInterface, _ ->
            dialogInterface.cancel()
            onAlertCallBack?.onCancelClick()
        }
        val dialog = builder.create()
        dialog.setCancelable(isCancelable)
        dialog.show()
    }

    /**
     * Works like the label variant, but uses the platform OK string and the app's cancel string
     * instead of caller text.
     */
    fun showAlert(msg: String?, context: Context, onAlertCallBack: OnAlertDialogClickListener?, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setPositiveButton(context.getString(android.R.string.ok)) { dialogInterface, _ ->
            dialogInterface.cancel()
            onAlertCallBack?.onOkClick()
        }
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, _ ->
            dialogInterface.cancel()
            onAlertCallBack?.onCancelClick()
        }
        val dialog = builder.create()
        dialog.setCancelable(isCancelable)
        dialog.show()
    }


    /**
     * Passes every argument unchanged to CustomDateTimeDialog.show, which decides what minTime,
     * isDateOnly and showCancel mean. The result is shown through the activity's
     * supportFragmentManager under the tag "Date and Time".
     */
    fun openTimePicker(activity: AppCompatActivity, day: Int, month: Int, year: Int, hourOfDay: Int, minute: Int, onTimeSelectListener: OnTimeSelectListener?, minTime : Long,isDateOnly: Boolean,showCancel: Boolean) {
        CustomDateTimeDialog.show(day, month, year, hourOfDay, minute, onTimeSelectListener,minTime,isDateOnly,showCancel).show(activity.supportFragmentManager,"Date and Time")
    }


    /**
     * Returns the dialog unshown, so the caller must show and dismiss it. Because it is not
     * cancelable, only code can close it.
     */
    fun getProgressDialog(context: Context) : AlertDialog {
        val down_loading_dialog: AlertDialog.Builder =
            AlertDialog.Builder(context)
        down_loading_dialog.setCancelable(false)
        down_loading_dialog.setView(R.layout.progress_bar)
        val dialog = down_loading_dialog.create()
        val window = dialog.window
        window?.setLayout(600,400)
        return dialog
    }

    // Delivers each key's result from the current back stack entry when it resumes, then clears it
    fun getNavigationResult(fragment: Fragment, keyList: List<String>, onBackStackResult: OnBackStackResult
    ) {
        try {
            // The entry is read once here, so all observers are tied to the destination that is
            // current at call time. If no NavController is found, the exception is caught below
            // and no key is observed.
            val currentBackStackEntry = fragment.findNavController().currentBackStackEntry
            for (key in keyList) {
                // Each key gets its own observer, so keys are delivered independently. Removing a
                // key after delivery stops a later resume from handing out the same value again.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME && currentBackStackEntry?.savedStateHandle?.contains(key) == true) {
                        onBackStackResult.getResult(currentBackStackEntry.savedStateHandle.get<Any?>(key))
                        currentBackStackEntry.savedStateHandle.remove<Any?>(key)
                    }
                }
                currentBackStackEntry?.lifecycle?.addObserver(observer)
                // The back stack entry can outlive the fragment's view, so this detaches the key
                // observer when the view is destroyed. Without it, later resumes would still call
                // onBackStackResult.
                fragment.viewLifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            currentBackStackEntry?.lifecycle?.removeObserver(observer)
                        }
                    }
                )
            }

        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Shows the login layout as a full-screen dialog, with the server and SSO controls hidden and
     * the session alert visible. Since it is not cancelable, it closes only after a successful
     * sign-in.
     */
    fun showLoginAlert(context: Activity, onAlertCallBack: OnAlertCallBack?) {
        val dialog = Dialog(context)
        dialog.setContentView(context.layoutInflater.inflate(R.layout.activity_custom_login,
            null
        ))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val ibServer: ImageView? = dialog.findViewById(R.id.ibServer) as ImageView?
        val btnSSOSignIn: MaterialButton? = dialog.findViewById(R.id.btn_sso_sign_in) as MaterialButton?
        val tvSessionAlert: TextView? = dialog.findViewById(R.id.tv_sessionAlert) as TextView?
        val btnSignIn: MaterialButton? = dialog.findViewById(R.id.btn_sign_in) as MaterialButton?
        val etUsername: TextInputEditText? = dialog.findViewById(R.id.editUsername) as TextInputEditText?
        val etPassword: TextInputEditText? = dialog.findViewById(R.id.editPassword) as TextInputEditText?
        val progressBar: ProgressBar? = dialog.findViewById(R.id.progressBar) as ProgressBar?

        ibServer?.visibility = View.GONE
        btnSSOSignIn?.visibility = View.GONE
        tvSessionAlert?.visibility = View.VISIBLE

        btnSignIn?.setOnClickListener{

            progressBar?.visibility = View.VISIBLE
            // The field reads and the loginToRefresh call run on the IO dispatcher. Each toast,
            // progress change and dialog close switches to Main.
            CoroutineScope(Dispatchers.IO).launch {

                val username = etUsername?.text.toString().trim()
                val password = etPassword?.text.toString().trim()

                // An empty username stops before the network call. The password is not checked, so
                // an empty password is still sent.
                if(username.isEmpty()){
                    withContext(Dispatchers.Main) {
                        progressBar?.visibility = View.GONE
                        Toast.makeText(context, context.getText(R.string.credential_message), Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }

                val response = LoginRepository().loginToRefresh(username, password)
                if (response.status == Status.SUCCESS) {

                    // Clearing the box before the put leaves exactly one stored login, always with
                    // id 1.
                    ObjectBox.loginBox.removeAll()
                    ObjectBox.loginBox.put(Login(1, username, etPassword?.text.toString().trim()))
                    withContext(Dispatchers.Main) {
                        // The dialog is cancelled before OnAlertOkListener runs, so the caller
                        // resumes with the login screen already gone.
                        dialog.cancel()
                        onAlertCallBack?.OnAlertOkListener()
                    }
                }else{
                    withContext(Dispatchers.Main) {
                        progressBar?.visibility = View.GONE
                        Toast.makeText(context, context.getText(R.string.error_message), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Returns false for landscape and also for an undefined orientation.
     */
    fun isPortraitMode(context: Context):Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * m_class is used only on API 33 (TIRAMISU) and above, through the typed getSerializable
     * overload. Older versions use the untyped call with a cast to T.
     */
    fun <T : Serializable> getSerializableTailored(bundle : Bundle, key : String, m_class : Class<T>) : T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getSerializable(key,m_class)
        else
            bundle.getSerializable(key) as T?
    }

    /**
     * Picks the typed getParcelable on API 33 and above and the untyped overload below it, where
     * m_class goes unused.
     */
    fun <T : Parcelable> getParcelableTailored(bundle : Bundle, key : String, m_class : Class<T>) : T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable(key,m_class)
        else
            bundle.getParcelable(key)
    }

    /**
     * Follows the same version split as the Bundle variant, but reads an Intent extra with
     * getParcelableExtra.
     */
    fun <T : Parcelable> getParcelableTailored(intent : Intent, key : String, m_class : Class<T>) : T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(key,m_class)
        else
            intent.getParcelableExtra(key)
    }
}
