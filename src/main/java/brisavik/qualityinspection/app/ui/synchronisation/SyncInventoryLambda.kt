/*
 * Chains an inventory sync after an earlier sync that reports through a MediatorLiveData. Every
 * resource from the first stage is forwarded to result. On success, the status map is set to 50
 * with the upload-success text, and the inventory sync's LiveData is added as a further source
 * whose values also go to result.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SyncType

/*
*
* On successful completion of the observed sync, start inventory sync
*
* */
internal class SyncInventoryLambda(
    private val result: MediatorLiveData<Resource<HashMap<String, ProgressStatus>>>,
    private val viewModel: SynchronisationViewModel,
    private val siteId: String,
    private val client: RestClient?
) : Function1<Resource<HashMap<String, ProgressStatus>>, Unit> {
    /**
     * Loading and error resources are forwarded unchanged and start nothing.
     */
    override fun invoke(resource: Resource<HashMap<String, ProgressStatus>>) {
        result.value = resource
        if (resource.status === Status.SUCCESS) {
            resource.data?.put(
                "Status__c",
                ProgressStatus(
                    50,
                    viewModel.getApplication<Application>().getString(R.string.upload_success_text)
                )
            )
            // The first stage's status map is passed on, so inventory progress is recorded in the
            // same map. If resource.data is null, null is passed instead.
            result.addSource(
                viewModel.sync(
                    siteId,
                    SyncType.INVENTORY,
                    resource.data,
                    client
                )
            ) { syncResource ->
                result.setValue(
                    syncResource
                )
            }
        }
    }
}
