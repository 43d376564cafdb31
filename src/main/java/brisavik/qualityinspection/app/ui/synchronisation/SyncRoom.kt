package brisavik.qualityinspection.app.ui.synchronisation

import androidx.lifecycle.LiveDataScope
import com.salesforce.androidsdk.rest.RestClient
import java.util.HashMap
import java.util.concurrent.CancellationException
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status

/**
 * Uploads the local rooms to Salesforce and reports the progress in [hashmap]:
 * - On Status.ERROR an error resource is emitted and the inventory sync job is cancelled
 * - Otherwise a success resource is emitted
 */
internal suspend fun LiveDataScope<Resource<HashMap<String, ProgressStatus>>>.uploadRooms(
        hashmap: HashMap<String, ProgressStatus>?,
        viewModel: SynchronisationViewModel,
        siteId: String,
        restClient: RestClient?
){
    // Loading is emitted with no data before any work, so observers see it before the upload
    // starts.
    emit(Resource.loading(data = null))
    try {
        // Progress is written only when a map is given; 10 marks the start of the room upload.
        hashmap?.set("Status__c", ProgressStatus(10, viewModel.context.getString(R.string.upload_data_text)))
        // siteId is decrypted here before it is passed on.
        val r = viewModel.roomRepository.get()?.saveLocalRoomOnSalesforce(viewModel.context.getString(R.string.error_message), null, "", AppUtils.decrypt(siteId), viewModel.isDefault(), restClient)
        if (r?.status == Status.ERROR) {
            hashmap?.set("Status__c", ProgressStatus(0, viewModel.context.getString(R.string.error_message)))
            // Falls back to the generic error text when the result has no message.
            emit(Resource.error(data = hashmap, message = r.message ?: viewModel.context.getString(R.string.error_message)))
            // The inventory sync job is cancelled after the error is emitted.
            viewModel.jobSynInventory.cancel(CancellationException())
        } else {
            hashmap?.set("Status__c", ProgressStatus(50, viewModel.context.getString(R.string.upload_success_text)))
            emit(Resource.success(data = hashmap))
        }
    } catch (exception: Exception) {
        // Exceptions are printed and reported as an error resource.
        exception.printStackTrace()
        hashmap?.set("Status__c", ProgressStatus(0, viewModel.context.getString(R.string.error_message)))
        emit(Resource.error(data = hashmap, message = exception.message ?: viewModel.context.getString(R.string.error_message)))
    }
}
