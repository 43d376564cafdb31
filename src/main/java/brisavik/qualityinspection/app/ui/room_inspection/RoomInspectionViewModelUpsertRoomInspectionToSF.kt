/*
 * Sends one room inspection to Salesforce, then its corrective actions, and emits a single
 * Resource with the outcome into the LiveData scope. The upsert runs first. An error from it is
 * emitted as is. Otherwise its string data is used to look up the inspection's questions, which
 * are then sent one inspection at a time. Any thrown exception becomes an error Resource.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.content.Context
import androidx.lifecycle.LiveDataScope
import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.repository.SynchronisationRepository
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status

internal suspend fun LiveDataScope<Resource<String>>.saveRoomInspectionToSalesforce(
    data: RoomInspection?,
    viewModel: RoomInspectionViewModel,
    client: RestClient?
) {
    try {
        var result_response: Resource<String>
        val synchronisationRepository = SynchronisationRepository()
        val applicationContext: Context = viewModel.getApplication()

        val result: Resource<String> =
            synchronisationRepository.upsertRoomInspectionInServer(
                data, applicationContext, client
            )
 // An upsert error stops here, so no corrective actions are sent for an inspection that did not
 // save.
 if (result.status == Status.ERROR) {
            result_response = result;
            emit(result_response)

        } else {
            //On success, run it
            result_response = synchronisationRepository.insertCorrectiveActionsToServer(
                isBulk = false,
                questionList = result.data?.let { viewModel.questionRepository.getInspectionQuestionList(it) },
                siteId = "",
                applicationContext, client
            )
            // The emitted value is the corrective-action result, not the upsert result;
            // questionList is null when the upsert returned no data.
            emit(result_response)
        }
    } catch (exception: Exception) {

        // This catches exceptions from the repository lookup and both server calls; a null message
        // falls back to "Error".
        emit(
            Resource.error(
                data = null,
                message = exception.message ?: "Error"
            )
        )
    }
}
