/*
 * Pushes locally stored inspection data to Salesforce, one record at a time, by calling the
 * per-entity repositories and turning their results into a single Resource. Corrective actions are
 * inserted or updated in parallel on the IO dispatcher, and each action's images are uploaded
 * after it. A room inspection is sent in this order: its locally created room, the inspection
 * itself, its questions and their answers, the optional signature and finalized status, and last
 * the question images. The parallel steps report a failure by cancelling their own coroutine. The
 * caller's catch block turns that cancellation into an error Resource carrying the cancellation
 * message.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.RestClient
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SyncType

class SynchronisationRepository {
    /**
     * Created with this repository; it is used only to work out the default-user flag below.
     */
    private val loginRepository: LoginRepository = LoginRepository()
    /**
     * Evaluated once, on first use, and then passed unchanged to every Salesforce call in this
     * class.
     */
    private val isDefault: Boolean by lazy {
        loginRepository.ifDefaultUser()
    }

    /**
    Inserting a single image to Salesforce, returns true on success
     */
    private suspend fun insertImage(
        inspectionSalesforceId: String?, contentVersion: ContentVersion, context: Context,
        isQuestion: Boolean, restClient: RestClient?
    ): Boolean {
        // A null inspection id is sent as an empty string rather than skipping the upload.
        val imageResponse = contentVersionRepository.insertImageToSalesforce(
            context, inspectionSalesforceId ?: "",
            contentVersion, isDefault, isQuestion, restClient
        )
        // Only the status decides the result; the response data and message are dropped.
        return imageResponse.status == Status.SUCCESS
    }

    //Inserting Corrective actions
    suspend fun insertCorrectiveActionsToServer(
        isBulk: Boolean,
        questionList: List<InspectionQuestion>?,
        siteId: String?,
        context: Context,
        restClient: RestClient?
    ): Resource<String> {
        // Starting value; it is replaced only when the parallel block completes or a cancellation
        // is caught.
        var successOrError: Resource<String> =
            Resource.error(null, "Error")
        // Every later get() is null-safe, so a cleared reference turns those calls into null
        // results.
        val correctiveActionRepository = SoftReference(CorrectiveActionRepository())

        // Bulk mode reads every pending action stored for the site, while single mode derives them
        // from the given questions. A null question list becomes an empty list.
        val correctiveActionList: List<CorrectiveAction>? = if (isBulk) {
            correctiveActionRepository.get()?.getLocallyCorrectiveActionToInsert(siteId.orEmpty())
        } else {
            questionList?.let {
                correctiveActionRepository.get()?.getCorrectiveActionToInsert(it)
            } ?: run {
                arrayListOf()
            }
        }

        // Nothing to send counts as success with no data, and no coroutines are started.
        if (correctiveActionList?.isEmpty() == true) {
            return Resource.success(null)
        } else {
            try {
            // coroutineScope waits for every async child. When an awaited child throws, the block
            // fails and the remaining children are cancelled.
            coroutineScope {
                // Each action is sent in its own coroutine on the IO dispatcher, so uploads for
                // different actions can overlap.
                correctiveActionList?.map { correctiveActionItem ->
                    async(Dispatchers.IO) {

                        val cAResponse =
                            correctiveActionRepository.get()?.insertCAToSalesforce(
                                context, correctiveActionItem, isDefault, restClient
                            )
                        if (cAResponse?.status == Status.SUCCESS) {
                            // The id for the image lookup comes from the insert response, so it is
                            // the Salesforce id returned for the new action.
                            val imageList =
                                contentVersionRepository.getImageByTaskIdToUpload(cAResponse.data ?: "")
                            imageList.forEach { image ->
                                val imageInserted = insertImage(
                                    correctiveActionItem.roomInspection__c,
                                    image, context, false, restClient
                                )
                                // Success does nothing here. Only a failed image upload changes
                                // the outcome.
                                if (imageInserted) {
                                } else {
                                    // cancel here cancels this async child only, not the enclosing
                                    // scope, so its await below throws
                                    // CancellationException("Image Error").
                                    cancel(CancellationException("Image Error"))
                                }
                            }
                        } else {
                            // When the action itself fails, no images are read, and this child is
                            // cancelled with its own message.
                            cancel(CancellationException("Corrective Action Error"))
                        }
                    }
                }?.map { it.await() }
                // Reached only when every deferred awaited without throwing.
                successOrError = Resource.success("Success")
            }
            } catch (e: CancellationException) {
                // A cancellation of the caller itself is rethrown here, so only a child's
                // cancellation is turned into an error Resource.
                currentCoroutineContext().ensureActive()
                // For example, a failed image upload ends as Resource.error(null, "Image Error").
                successOrError = Resource.error(null, e.message ?: "Error")
            }

            return successOrError
        }
    }

//update corrective action
    suspend fun updateCorrectiveActionsToServer(
        isBulk: Boolean,
        siteId: String?,
        errorMessage: String?,
        context: Context,
        correctiveAction: CorrectiveAction?,
        restClient: RestClient?
    ): Resource<String> {
        // Stays as "Ca Error" when the single update fails, because that path leaves the scope
        // early without setting a result.
        var successOrError: Resource<String> =
            Resource.error(null, "Ca Error")
        val correctiveActionRepository = SoftReference(CorrectiveActionRepository())

        try {
        coroutineScope {
            // Bulk mode loads all locally updated actions for the site and ignores the
            // correctiveAction argument. Single mode ignores siteId.
            if (isBulk) {
                val correctiveActionList: List<CorrectiveAction>? =
                    correctiveActionRepository.get()?.getUpdatedCorrectiveActions(siteId.orEmpty())

                correctiveActionList?.map { correctiveActionItem ->
                    async(Dispatchers.IO) {

                        val cAResponse =
                            correctiveActionRepository.get()?.updateCAToSalesforce(
                                errorMessage, correctiveActionItem,
                                isDefault, restClient
                            )
                        // A failed update cancels this item, so the bulk call reports an error.
                        if (cAResponse?.status == Status.SUCCESS) {
                            // Unlike the insert path, images are looked up by the action's stored
                            // taskId rather than by the response data.
                            val imageList =
                                contentVersionRepository.getImageByTaskIdToUpload(
                                    correctiveActionItem.taskId ?: ""
                                )
                            imageList.forEach { image ->
                                val imageInserted = insertImage(
                                    correctiveActionItem.roomInspection__c,
                                    image, context, false, restClient
                                )
                                if (imageInserted) {
                                } else {
                                    cancel(CancellationException("Image Error"))
                                }
                            }
                        } else {
                            cancel(CancellationException("Corrective Action Error"))
                        }

                    }
                }?.map { it.await() }
                // Set only after all deferreds have been awaited, so one cancelled item skips this
                // line and goes to the catch.
                successOrError = Resource.success("Success")
            } else {
                // With a null correctiveAction nothing is sent, and the result below is still
                // success.
                correctiveAction?.let { correctiveActionItem ->
                    val cAResponse =
                        correctiveActionRepository.get()?.updateCAToSalesforce(
                            errorMessage, correctiveActionItem,
                            isDefault, restClient
                        )
                    // This runs directly in the scope rather than in an async child, so the cancel
                    // call further down cancels the whole scope.
                    if (cAResponse?.status == Status.SUCCESS) {
                        val imageList =
                            contentVersionRepository.getImageByTaskIdToUpload(
                                correctiveActionItem.taskId ?: ""
                            )
                        imageList.forEach { image ->
                            val imageInserted = insertImage(
                                correctiveActionItem.roomInspection__c,
                                image, context, false, restClient
                            )
                            if (imageInserted) {
                            } else {
                                cancel(CancellationException("Image Error"))
                            }
                        }
                    } else {
                        // Leaves the scope without setting success, so the method returns the
                        // initial "Ca Error" result.
                        return@coroutineScope
                    }
                }
                // After a scope-level cancel this line still runs, but coroutineScope then throws
                // and the catch replaces the result with the error.
                successOrError = Resource.success("Success")
            }

        }
        } catch (e: CancellationException) {
            // Separates a cancelled caller (rethrown) from the child or scope cancellations raised
            // above.
            currentCoroutineContext().ensureActive()
            successOrError = Resource.error(null, e.message ?: "Ca Error")
        }
        return successOrError

    }

    /**
    upserting room inspection to Salesforce.
    inserting room inspection question
    and inspection answer to Salesforce
     */
    suspend fun upsertRoomInspectionInServer(
        roomInspection: RoomInspection?,
        context: Context,
        restClient: RestClient?
    )
            : Resource<String> {
        // Returned as is when the room sync fails or roomInspection is null.
        val successOrError: Resource<String> =
            Resource.error(null, "Error")

        // Each repository is created fresh per call and held softly. A cleared reference makes
        // that step yield null, which is treated as failure wherever status is checked.
        val roomInspectionRepository = SoftReference(RoomInspectionRepository())
        val inspectionQuestionRepository = SoftReference(InspectionQuestionRepository())
        val inspectionAnswerRepository = SoftReference(InspectionAnswerRepository())
        val roomRepository = SoftReference(RoomRepository())
        // Room ids starting with a local prefix mark rooms that exist only on the device and must
        // be created in Salesforce first.
        val localId = roomInspection?.room?.target?.roomId
        var successForRoom = true
        if (localId?.contains("local_") == true) {
            val roomResponse = roomRepository.get()?.saveLocalRoomOnSalesforce(
                context.getString(R.string.error_message),
                roomInspection, localId, "",
                isDefault, restClient
            )
            successForRoom = (roomResponse?.status == Status.SUCCESS)
        }
        // A null inspection is checked here, after the room step, because the room step only runs
        // when a local room id was found.
        if (!successForRoom || roomInspection == null) {
            return successOrError
        }
        var successForInspectionAnswer = false
        var successForSync = false
        // Unchanged records that already exist skip the network call with success(""). Locally
        // created records are inserted, whatever their update flag.
        val roomInspectionResponse =
            if (!roomInspection.isLocallyCreated && roomInspection.isLocallyUpdated) {
                //Check if the record is locally updated
                //Update Room Inspection to Salesforce
                roomInspectionRepository.get()?.updateRoomInspectionToSalesforce(
                    context, roomInspection,
                    isDefault, restClient
                )
            } else if(!roomInspection.isLocallyCreated && !roomInspection.isLocallyUpdated) {
                Resource.success("")
            } else {
                //Insert Room Inspection to Salesforce
                roomInspectionRepository.get()?.insertRoomInspectionToSalesforce(
                    context, roomInspection,
                    isDefault, restClient
                )
            }
        // The message becomes the string "null" when the response or its message is null.
        if (roomInspectionResponse?.status != Status.SUCCESS) {
            return Resource.error(null, roomInspectionResponse?.message.toString())
        }
        // A blank id in the response falls back to the local record's id. For example, the
        // skipped-call case returns "" and so uses roomInspectionID. A null id stays null, and the
        // question step is then skipped.
        val inspectionId: String? = if (roomInspectionResponse.data?.isBlank() == true) {
            roomInspection.roomInspectionID
        } else {
            roomInspectionResponse.data
        }

        // Synchronized because the question coroutines below add ids from IO threads at the same
        // time. The order of the ids follows completion, not list order.
        val questionIdList: MutableList<String> = Collections.synchronizedList(ArrayList<String>())
        if (inspectionId != null) {
            try {
            coroutineScope {
                val inspectionQuestionList =
                    inspectionQuestionRepository.get()?.getInspectionQuestionList(inspectionId)

                // Each question, with its answers, is sent in its own coroutine. Any failure
                // cancels only that child, and its await then raises the exception caught below.
                inspectionQuestionList?.map { inspectionQuestion ->
                    async(Dispatchers.IO) {
                        // This checks isLocallyCreated before isLocallyUpdated, so a created
                        // question is always inserted, even if it is also marked updated.
                        val inspectionQuestionResponse =
                            if (inspectionQuestion.isLocallyCreated) {
                                //Insert Question to Salesforce
                                inspectionQuestionRepository.get()
                                    ?.insertInspectionQuestionToSalesforce(
                                        context, inspectionQuestion,
                                        isDefault, restClient
                                    )

                            } else if (!inspectionQuestion.isLocallyUpdated) {
                                Resource.success("")
                            } else {
                                //Update Inspection Question to Salesforce
                                inspectionQuestionRepository.get()
                                    ?.updateInspectionQuestionToSalesforce(
                                        context, inspectionQuestion,
                                        isDefault, restClient
                                    )
                            }
                        if (inspectionQuestionResponse?.status == Status.SUCCESS) {
                            // Same fallback as for the inspection id: a blank response id uses the
                            // question's local objectID.
                            val questionId =
                                if (inspectionQuestionResponse.data?.isBlank() == true) {
                                    inspectionQuestion.objectID
                                } else {
                                    inspectionQuestionResponse.data
                                }
                            //To insert individual inspection answer to Salesforce

                            if (questionId != null) {
                                // The id is recorded before its answers are sent, so question
                                // images are later tried for every successfully synced question.
                                questionIdList.add(questionId)
                                val inspectionAnswerList =
                                    inspectionAnswerRepository.get()
                                        ?.getInspectionAnswerList(questionId)

                                // A question without answers counts as answered. With no questions
                                // at all, the flag stays false and the method ends in an error.
                                if (inspectionAnswerList?.isEmpty() == true) {
                                    successForInspectionAnswer = true
                                    return@async Unit
                                } else {
                                    inspectionAnswerList?.map { inspectionAnswer ->

                                        val inspectionAnswerResponse =
                                            if (inspectionAnswer.isLocallyCreated) {
                                                //Insert Answer to Salesforce
                                                inspectionAnswerRepository.get()
                                                    ?.insertInspectionAnswerToSalesforce(
                                                        context, inspectionAnswer,
                                                        isDefault, restClient
                                                    )

                                            } else if (inspectionAnswer.isLocallyUpdated) {

                                                //Update Inspection Answer to Salesforce
                                                inspectionAnswerRepository.get()
                                                    ?.updateInspectionAnswerToSalesforce(
                                                        context, inspectionAnswer,
                                                        isDefault, restClient
                                                    )
                                            } else{
                                                Resource.success("")
                                            }
                                        // The flag is shared by all question coroutines, and each
                                        // answer result overwrites it.
                                        if (inspectionAnswerResponse?.status == Status.SUCCESS) {
                                            successForInspectionAnswer = true

                                        } else {
                                            // The flag is cleared before cancelling, so a failed
                                            // answer cannot leave it set by this coroutine.
                                            successForInspectionAnswer = false
                                            cancel(CancellationException("Answer Error"))
                                        }
                                    }

                                }
                            }
                        } else {
                            // A failed question sends none of its answers and adds no id to the
                            // list.
                            cancel(CancellationException("Question Error"))
                        }
                    }
                }?.map { it.await() }
            }
            } catch (e: CancellationException) {
                currentCoroutineContext().ensureActive()
                return Resource.error(null, e.message ?: "Error")
            }
        }

        // Finalizing runs only for inspections whose status__c is exactly "Finalized", and only
        // after answers succeeded.
        if (successForInspectionAnswer && roomInspection.status__c == "Finalized") {
            // Stays null when there is no signature, and the status update is still sent with
            // null.
            var signatureSFID : String? = null
            if(!roomInspection.signaturePath.isNullOrEmpty()) {
                //Insert signature of room inspection if a signature path exists.
                val signatureResponse =
                    roomInspectionRepository.get()?.insertSignatureToSalesforce(
                        context, roomInspection,
                        isDefault, restClient
                    )

                // A failed signature upload stops the method before the status update or any image
                // upload.
                if (signatureResponse?.status == Status.SUCCESS) {
                    signatureSFID = signatureResponse.data
                }else{
                        return Resource.error(null, "Signature Error")
                }
            }
            //Now update room inspection status to finalize
            val roomInspectionStatusResponse =
                roomInspectionRepository.get()
                    ?.updateSignatureAndStatusToSalesforce(
                        context, signatureSFID, inspectionId,
                        isDefault, restClient
                    )

            // The local record is marked synced only after the server has accepted the finalized
            // status.
            if (roomInspectionStatusResponse?.status == Status.SUCCESS) {
                roomInspectionRepository.get()?.updateSyncStatusAsTrue(inspectionId)
                successForSync = true

            }else{
                return Resource.error(null,"Room inspection status Error")
            }

        }else{
            if(successForInspectionAnswer){
                // This path marks the local roomInspectionID, while the finalized path marks
                // inspectionId from the response.
                roomInspectionRepository.get()?.updateSyncStatusAsTrue(roomInspection.roomInspectionID)
                successForSync = true

            }

        }


        // Question images are sent last, after the inspection has already been marked synced.
        var successForQuestionImages = true
        // Images are uploaded one after another, with no parallel coroutines.
        questionIdList.forEach {
            //Insert images of question if any.
            val imagesList = contentVersionRepository.getImageByQuestionIdToUpload(it)
            // Questions with no pending images leave the flag true.
            if(imagesList.isNullOrEmpty()){
                successForQuestionImages = true
            }else {
                imagesList.forEach { image ->
                    val responseInsertImage = insertImage(
                        inspectionId, image, context,
                        true, restClient
                    )
                    // The first failed upload returns at once, so images after it in any question
                    // are not sent.
                    successForQuestionImages = if (responseInsertImage) {
                        true
                    } else {
                        return Resource.error(null, "Image Error")
                    }
                }
            }
        }
        // All three flags must be set. For example, a non-finalized inspection whose answers
        // failed never sets successForSync and lands in the error branch.
        if (successForInspectionAnswer && successForSync && successForQuestionImages) {
            return Resource.success(inspectionId)
        } else {
            return Resource.error(null, " Error Saving in Server")
        }

    }

    /**
     * Clears local ObjectBox data before a fresh sync. How much is cleared depends on the sync
     * type.
     */
    fun deleteDataFromLocalBeforeSync(syncType: SyncType, siteId: String) {
        when (syncType) {

            // ALL and RESET use the site-independent resets and ignore siteId.
            SyncType.ALL -> ObjectBox.resetBoxStoreBeforeSync()
            // siteId is passed through AppUtils.decrypt before use, both here and in the fallback
            // branch below.
            SyncType.INSPECTION -> ObjectBox.resetInspectionBeforeSync(AppUtils.decrypt(siteId))
            SyncType.RESET -> ObjectBox.resetAll()
            else -> ObjectBox.resetInventoryBeforeSync(AppUtils.decrypt(siteId))
        }
    }

    //Content Repository Object
    private val contentVersionRepository by lazy {
         // Created only on first use, so declaring it after the methods that use it has no effect
         // on order.
         ContentVersionRepository()
    }


}
