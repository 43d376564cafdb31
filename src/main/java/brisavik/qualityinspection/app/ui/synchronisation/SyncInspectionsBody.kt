/*
 * Uploads a site's locally stored inspections inside a LiveData builder and reports progress as
 * loading, then error or success resources that carry a status map keyed by "Status__c".
 * uploadInspections sets progress to 10 and runs syncInspectionsCoroutine in a child scope. That
 * function upserts each inspection in order, and only after the last one succeeds does it insert
 * corrective actions. updateAndFinish then updates those actions and sets progress to 50. A
 * failing step emits an error and cancels either the child scope or the view model's job. The
 * status map is changed in place, so whoever holds it sees the same values.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.app.Application
import androidx.lifecycle.LiveDataScope
import com.salesforce.androidsdk.rest.RestClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status

/*
*
 * This file is used to synchronise local inspections with server by upserting each inspection
 * and then inserting and updating corrective actions
* */
internal suspend fun LiveDataScope<Resource<HashMap<String, ProgressStatus>>>.uploadInspections(
    viewModel: SynchronisationViewModel,
    siteId: String,
    client: RestClient?,
    statuses: HashMap<String, ProgressStatus>?
) {
    // Observers see loading with no data before any repository call is made.
    emit(Resource.Companion.loading(null))
    try {
        statuses?.put(
            "Status__c",
            ProgressStatus(
                10,
                viewModel.getApplication<Application>().getString(R.string.upload_data_text)
            )
        )
        // The child scope lets an upsert error cancel only this sync's work. That cancellation
        // comes back out of coroutineScope as an exception.
        coroutineScope {
            syncInspectionsCoroutine(
                this,
                viewModel,
                siteId,
                client,
                statuses
            )
        }
    } catch (e: Exception) {
        // The step that cancelled has already emitted its error, so returning here avoids a second
        // error emission.
        if (e is CancellationException) return
        val message: String = viewModel.getApplication<Application>().getString(R.string.error_inspection_text)
        emit(Resource.Companion.error(statuses, message))
    }
}

/*
*
 * This function is called only for internal use of this file which helps in upserting inspections
 * and then inserting and updating corrective action data on server.
* */
private suspend fun LiveDataScope<Resource<HashMap<String, ProgressStatus>>>.syncInspectionsCoroutine(
    scope: CoroutineScope,
    viewModel: SynchronisationViewModel,
    siteId: String,
    client: RestClient?,
    statuses: HashMap<String, ProgressStatus>?
) {
    // A null repository or a null list ends the sync with only the loading state emitted.
    val list =
        viewModel.roomInspectionRepository.get()
            ?.getLocalRoomInspections(AppUtils.decrypt(siteId)) ?: return
    // Corrective actions are still inserted and updated when there are no local inspections. If
    // that fails, the loop below runs zero times, so nothing more happens.
    if (list.isEmpty()) {
        val correctiveActionResource =
            viewModel.synchronisationRepository.get()?.insertCorrectiveActionsToServer(
                true,
                null,
                AppUtils.decrypt(siteId),
                viewModel.getApplication(),
                client
            )
        if (correctiveActionResource?.status === Status.ERROR) {
            failCorrectiveActions(viewModel, statuses, correctiveActionResource?.message)
        } else {
            updateAndFinish(viewModel, siteId, client, statuses)
            return
        }
    }
    // Inspections are upserted one at a time in list order. For a list of 3, corrective actions
    // are inserted only after index 2 succeeds.
    for (i in list.indices) {
        val resource =
            viewModel.synchronisationRepository.get()?.upsertRoomInspectionInServer(
                list[i],
                viewModel.getApplication(),
                client
            )

        // Cancel sync if any inspection has error in upsert
        if (resource?.status === Status.ERROR) {
            // Progress drops to 0, so the map itself records the failure.
            statuses?.put(
                "Status__c",
                ProgressStatus(
                    0,
                    viewModel.getApplication<Application>().getString(R.string.error_inspection_text)
                )
            )
            val updatedStatus: HashMap<String, ProgressStatus>? = statuses
            val message: String = resource?.message ?: viewModel.getApplication<Application>().getString(R.string.error_inspection_text)
            emit(Resource.Companion.error(updatedStatus, message))
            // This cancels the scope created in uploadInspections, and the catch there swallows
            // the resulting cancellation.
            scope.coroutineContext.cancel(CancellationException())
            return
        } else {
            // Only the last index triggers the corrective-action steps, so they run once per sync
            // rather than once per inspection.
            if (i == list.size - 1) {
                val correctiveActionResource =
                    viewModel.synchronisationRepository.get()
                        ?.insertCorrectiveActionsToServer(
                            true,
                            null,
                            AppUtils.decrypt(siteId),
                            viewModel.getApplication(),
                            client
                        )
                if (correctiveActionResource?.status === Status.ERROR) {
                    failCorrectiveActions(viewModel, statuses, correctiveActionResource?.message)
                } else {
                    updateAndFinish(viewModel, siteId, client, statuses)
                    break
                }
            }
        }
    }
}

/*
*
 * This function is called only for internal use of this file which helps in updating
 * corrective action data on server after inspections sync.
* */
private suspend fun LiveDataScope<Resource<HashMap<String, ProgressStatus>>>.updateAndFinish(
    viewModel: SynchronisationViewModel,
    siteId: String,
    client: RestClient?,
    statuses: HashMap<String, ProgressStatus>?
) {
    // This runs only after the corrective-action insert has not reported an error. It passes the
    // decrypted site id and the localized error_message text.
    val correctiveActionResource =
        viewModel.synchronisationRepository.get()?.updateCorrectiveActionsToServer(
            true,
            AppUtils.decrypt(siteId),
            viewModel.context.getString(R.string.error_message),
            viewModel.getApplication(),
            null,
            client
        )
    if (correctiveActionResource?.status === Status.ERROR) {
        failCorrectiveActions(viewModel, statuses, correctiveActionResource?.message)
    } else {
        // Success stops at 50 rather than 100. SyncInventoryLambda starts the inventory sync after
        // this success and reuses the same map.
        statuses?.put(
            "Status__c",
            ProgressStatus(
                50,
                viewModel.getApplication<Application>().getString(R.string.upload_success_text)
            )
        )
        emit(Resource.Companion.success(statuses))
    }
}

/*
*
 * Reports a failed corrective-action step to the observers, then cancels the sync job. The error
 * is emitted first, because emitting from a cancelled job throws.
* */
private suspend fun LiveDataScope<Resource<HashMap<String, ProgressStatus>>>.failCorrectiveActions(
    viewModel: SynchronisationViewModel,
    statuses: HashMap<String, ProgressStatus>?,
    message: String?
) {
    emit(Resource.Companion.error(statuses, message ?: viewModel.getApplication<Application>().getString(R.string.error_inspection_text)))
    // This cancels the view model's job rather than the local scope, which stops all work running
    // under that job.
    viewModel.job.cancel(CancellationException())
}
