/*
 * Downloads a site's templates, questions, answers, room inspections, corrective actions and
 * content versions as parallel async requests in the receiver scope, emitting progress through the
 * LiveData scope as the results are awaited two at a time. If any result is null, the shared
 * hashmap is replaced by a single error status, which is emitted, and the function returns before
 * anything is saved. Otherwise the pictures picked from the content versions are fetched, every
 * list is stored through its repository, the site is marked as synced and a last progress update
 * is emitted.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import androidx.lifecycle.LiveDataScope
import com.salesforce.androidsdk.rest.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.RequestBody
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.repository.InspectionQuestionRepository
import brisavik.qualityinspection.app.repository.RecordTypeRepository
import brisavik.qualityinspection.app.utils.Resource

/**
 * Being an extension on CoroutineScope, each async child belongs to the caller's scope, so
 * cancelling that scope cancels every pending download.
 */
internal suspend fun CoroutineScope.syncInspection(
    liveDataScope: LiveDataScope<Resource<HashMap<String, ProgressStatus>>>,
    viewModel: SynchronisationViewModel,
    hashmapResult: HashMap<String, ProgressStatus>,
    questionRepository: InspectionQuestionRepository,
    siteId: String,
    restClient: RestClient?,
    recordTypeRepository: RecordTypeRepository,
    compositeMultipartRequest: RequestBody
) {

    val templatesDeferred = async {
        viewModel.getTemplates(sClient = restClient, siteId = siteId)
    }
    val questionsDeferred = async {
        viewModel.getQuestions(
            questionRepository,
            sClient = restClient,
            siteId = siteId
        )
    }
    val answerDeferred = async {
        viewModel.getAnswers(
            sClient = restClient,
            siteId = siteId
        )
    }
    // Emitted while the first three requests are already running and before the other three start,
    // so observers get an update without waiting on any network result.
    viewModel.setProgress(
        hashmapResult,
        10,
        viewModel.context.getString(R.string.downloading) + " " + viewModel.context.getString(R.string.templates)
    )
        .also { liveDataScope.emit(it) }
    val roomInspectionDeffered = async {
        viewModel.getRoomInspections(
            sClient = restClient,
            siteId = siteId
        )
    }
    val correctiveActionDeferred = async {
        viewModel.getCorrectiveActions(
            recordTypeRepository,
            sClient = restClient,
            siteId = siteId
        )
    }
    val contentVersionsDeferred = async {
        viewModel.getContentVersions(
            compositeMultipartRequest,
            sClient = restClient,
            siteId = siteId
        )
    }
    // Awaiting in pairs only orders the progress updates; all six requests keep running in the
    // background meanwhile.
    val templates = templatesDeferred.await()
    val questions = questionsDeferred.await()
    viewModel.setProgress(
        hashmapResult,
        10,
        viewModel.context.getString(R.string.downloading) + " " + viewModel.context.getString(R.string.inspections)
    ).also { liveDataScope.emit(it) }

    val answers = answerDeferred.await()
    val roomInspections = roomInspectionDeffered.await()
    viewModel.setProgress(
        hashmapResult,
        10,
        viewModel.context.getString(R.string.downloading) + " " + viewModel.context.getString(R.string.question)
    ).also { liveDataScope.emit(it) }

    val correctiveActions = correctiveActionDeferred.await()
    val contentVersions = contentVersionsDeferred.await()
    viewModel.setProgress(
        hashmapResult,
        10,
        viewModel.context.getString(R.string.downloading_pictures)
    ).also { liveDataScope.emit(it) }
    // A single null result aborts the whole sync, so no repository ever receives a partial set of
    // data.
    if (templates == null || questions == null || answers == null || roomInspections == null || correctiveActions == null || contentVersions == null) {
        val message: String
        // Branch order decides the message when several results are null: with answers and
        // contentVersions both null, the message is "Answer Error".
        when {
            templates == null -> {
                message = "Template Error"
            }

            questions == null -> {
                message = "Question Error"
            }

            answers == null -> {
                message = "Answer Error"
            }

            roomInspections == null -> {
                message = "Room Inspection Error"
            }

            correctiveActions == null -> {
                message = "Corrective Action Error"
            }

            else -> {
                message = "Content Version Error"
            }
        }

        // Clearing first leaves "Status__c" as the only entry in the emitted map.
        hashmapResult.clear()
        hashmapResult["Status__c"] =
            ProgressStatus(0, message)
        Resource.error(hashmapResult, message).also { liveDataScope.emit(it) }
        return
    }

    // When the repository's get() returns null, this value is null and no pictures are downloaded.
    val contentVersionToDownload =
        viewModel.contentVersionRepository.get()?.getContentOfQuestions(
            contentVersions,
            questions,
            correctiveActions
        )

    // Pictures are downloaded in chunks of five; each chunk is awaited before the next starts.
    contentVersionToDownload?.chunked(5)
        ?.forEach { chunkedContentVersions ->
            chunkedContentVersions.map {

                // Each picture request runs on the IO dispatcher; 12 items give chunks of 5, 5 and
                // 2, so three rounds.
                async(Dispatchers.IO) {
                    viewModel.getPicture(it, restClient)
                }
            }.map { it.await() }

        }


    // Repositories reached through get() are skipped without error when get() returns null.
    viewModel.templateRepository.get()?.saveTemplates(templates)
    questionRepository.saveQuestions(questions, siteId)
    viewModel.inspectionAnswerRepository.get()?.saveAnswers(answers, siteId)
    viewModel.roomInspectionRepository.get()?.saveRoomInspection(roomInspections, viewModel.isDefault())
    viewModel.correctiveActionRepository.get()?.saveCorrectiveActions(correctiveActions)
    // The site is marked as synced only after every save call above has been reached.
    viewModel.siteRepository.saveSiteStatus(siteId, true)

    // The empty message marks the final step.
    viewModel.setProgress(
        hashmapResult,
        10,
        ""
    ).also { liveDataScope.emit(it) }
    return
}
