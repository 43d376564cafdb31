/*
 * Acts as an observer of an upload result: each incoming resource is copied into the shared
 * mediator, and a successful upload triggers an inspection sync whose LiveData is added to that
 * same mediator, so observers follow upload and then inspection progress through one stream.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import androidx.lifecycle.MediatorLiveData
import com.salesforce.androidsdk.rest.RestClient
import java.util.HashMap
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SyncType

// Forwards the upload result and, once it succeeds, chains the inspection sync into the same result
internal class UploadAndDownloadInspectionLambda(
    private val result: MediatorLiveData<Resource<HashMap<String, ProgressStatus>>>,
    private val viewModel: SynchronisationViewModel,
    private val siteId: String,
    private val client: RestClient?
): (Resource<HashMap<String, ProgressStatus>>) -> Unit {
    override fun invoke(resource: Resource<HashMap<String, ProgressStatus>>) {
        result.value = resource
        if(resource.status == Status.SUCCESS) {
            // The progress map is reset to 50 percent and that same map instance is handed to the
            // inspection sync.
            resource.data?.set("Status__c", ProgressStatus(50, viewModel.context.getString(R.string.upload_success_text)))

            val liveData = viewModel.sync(siteId, SyncType.INSPECTION, resource.data, client)
            // Values from the inspection sync overwrite the result's value.
            result.addSource(liveData) { result.value = it }
        }
    }
}
