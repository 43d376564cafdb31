/*
 * Drives the synchronisation screen by running site data syncs on the IO dispatcher and reporting
 * progress as LiveData of Resource values that wrap a map of ProgressStatus entries. All progress
 * is kept under the "Status__c" key, whose progress number setProgress raises step by step. sync
 * deletes local data for the site, then runs the inventory step, the inspection step or both,
 * depending on the SyncType. syncInventory and uploadAndDownloadInspection work in two stages: a
 * liveData block uploads local data first, and a MediatorLiveData hands each of its emissions to a
 * lambda object that continues with the download. The JSON request body builders and the
 * repository fields are internal so the helper functions that receive this view model can use
 * them.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.app.Application
import android.util.ArrayMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.salesforce.androidsdk.accounts.UserAccount
import com.salesforce.androidsdk.rest.RestClient

import java.lang.ref.SoftReference

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.repository.AssetRepository
import brisavik.qualityinspection.app.repository.BuildingRepository
import brisavik.qualityinspection.app.repository.CollaborationGroupRepository
import brisavik.qualityinspection.app.repository.ContentVersionRepository
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import brisavik.qualityinspection.app.repository.DocumentFolderRepository
import brisavik.qualityinspection.app.repository.EmployeeRepository
import brisavik.qualityinspection.app.repository.FunctionalAreaRepository
import brisavik.qualityinspection.app.repository.InspectionAnswerRepository
import brisavik.qualityinspection.app.repository.InspectionQuestionRepository
import brisavik.qualityinspection.app.repository.LoginRepository
import brisavik.qualityinspection.app.repository.MetadataRepository
import brisavik.qualityinspection.app.repository.PickListRepository
import brisavik.qualityinspection.app.repository.ProductivityRepository
import brisavik.qualityinspection.app.repository.RecordTypeRepository
import brisavik.qualityinspection.app.repository.RoomInspectionRepository
import brisavik.qualityinspection.app.repository.RoomRepository
import brisavik.qualityinspection.app.repository.RoomTypeByCountrySegmentRepository
import brisavik.qualityinspection.app.repository.SiteRepository
import brisavik.qualityinspection.app.repository.SubContractorRepository
import brisavik.qualityinspection.app.repository.SynchronisationRepository
import brisavik.qualityinspection.app.repository.TemplateRepository
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.StringUtils
import brisavik.qualityinspection.app.utils.SyncType

class SynchronisationViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * lateinit, so it must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var metadataRetrieve: MetadataRepository
    /**
     * These soft references may be cleared by the garbage collector under memory pressure; get()
     * then returns null, and the ?. calls on them in this class are skipped rather than failing.
     */
    internal val templateRepository = SoftReference(TemplateRepository())
    internal val roomRepository = SoftReference(RoomRepository())
    internal val inspectionAnswerRepository = SoftReference(InspectionAnswerRepository())
    internal val correctiveActionRepository = SoftReference(CorrectiveActionRepository())
    internal val contentVersionRepository = SoftReference(ContentVersionRepository())
    internal val roomInspectionRepository = SoftReference(RoomInspectionRepository())
    internal val synchronisationRepository = SoftReference(SynchronisationRepository())
    /**
     * Backing field for loginScreen, which hands out this same instance.
     */
    private val openLoginScreen = MutableLiveData<Boolean>()

    private val loginRepository = LoginRepository()

    /**
     * Parent job for the sync liveData block, so cancelling it stops a running sync. A cancelled
     * job stays cancelled, so any block started later with that same job is cancelled too; the var
     * lets the job be replaced with a new one.
     */
    var job: CompletableJob = Job()
    /**
     * Separate parent job for the room upload in syncRoom, so that stage can be cancelled without
     * touching job.
     */
    var jobSynInventory: CompletableJob = Job()

    /**
     * Evaluated on the first call to isDefault and cached for the rest of the view model's life.
     */
    private val isDefaultLogin by lazy {
        loginRepository.ifDefaultUser()
    }
    fun isDefault() = isDefaultLogin
    internal val userAccMgr: UserAccount? by lazy {
        UserAccMgr()
    }
    internal val context = getApplication<Application>()
    internal val siteRepository = SiteRepository()
    /**
     * Decrypts the site id and wraps it as {"siteId": value} in a UTF-8 JSON request body. The
     * cast selects the JSONObject(Map) constructor.
     */
    private fun presetRequestBody(siteId: String): RequestBody {
        val siteParams = ArrayMap<String, String>()
        siteParams["siteId"] = AppUtils.decrypt(siteId)
        return JSONObject(siteParams as Map<*, *>).toString()
            .toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
    }

    /**
     * The block starts only when the returned LiveData gets an active observer. Its first emission
     * is loading, and failures are emitted as an error. Success values come from syncAll and
     * syncInspection, which receive the liveData scope.
     */
    fun sync(
        siteId: String,
        syncType: SyncType,
        hashmap: HashMap<String, ProgressStatus>?,
        client: RestClient?
    ): LiveData<Resource<HashMap<String, ProgressStatus>>> =
        liveData(job + Dispatchers.IO) {
            // Runs before the loading emission and before any network call. If the reference has
            // been cleared, no local data is deleted.
            synchronisationRepository.get()?.deleteDataFromLocalBeforeSync(syncType, siteId)
            // Reuses the caller's map when one is given, so progress continues from where an
            // earlier stage left it.
            var cHashmap = hashmap ?: HashMap()
            emit(Resource.loading(null))
            try {
                val metaDataRepository = RecordTypeRepository()

                val requestBody = presetRequestBody(siteId)

                // Seeds the progress entry at 0 so setProgress has a value to add to.
                if (!cHashmap.containsKey("Status__c")) {
                    cHashmap["Status__c"] = ProgressStatus(0, "")
                }
                // ALL and RESET run both stages, inventory first. INVENTORY runs only this block,
                // and INSPECTION runs only the next one.
                if (syncType == SyncType.ALL || syncType == SyncType.INVENTORY || syncType == SyncType.RESET) {
                    val buildingRepository = BuildingRepository()
                    val functionalAreaRepository = FunctionalAreaRepository()
                    val subContractorRepository = SubContractorRepository()
                    val assetRepository = AssetRepository()
                    val employeeRepository = EmployeeRepository()
                    val documentFolderRepository = DocumentFolderRepository()
                    val roomTypeByCountrySegmentRepository =
                        RoomTypeByCountrySegmentRepository()
                    val productivityRepository = ProductivityRepository()
                    val collaborationGroupRepository = CollaborationGroupRepository()
                    val pickListRepository = PickListRepository()
                    // coroutineScope suspends until every child coroutine started inside syncAll
                    // has finished. A child's failure is rethrown here and reaches the catch
                    // below.
                    coroutineScope {
                        syncAll(
                            this@liveData,
                            this@SynchronisationViewModel,
                            cHashmap,
                            buildingRepository,
                            metaDataRepository,
                            subContractorRepository,
                            functionalAreaRepository,
                            documentFolderRepository,
                            employeeRepository,
                            siteId, roomTypeByCountrySegmentRepository,
                            assetRepository,
                            productivityRepository,
                            collaborationGroupRepository, requestBody, client, pickListRepository
                        )
                    }
                }

                // Runs after the inventory stage has fully completed, because the coroutineScope
                // above has returned by this point.
                if (syncType == SyncType.ALL || syncType == SyncType.INSPECTION || syncType == SyncType.RESET) {
                    val questionRepository = InspectionQuestionRepository()
                    coroutineScope {
                        syncInspection(
                            this@liveData,
                            this@SynchronisationViewModel,
                            cHashmap,
                            questionRepository,
                            siteId, client,
                            metaDataRepository,
                            requestBody
                        )
                    }
                }
            } catch (exception: Exception) {
                // The error carries cHashmap, so observers still get the last progress value
                // reached before the failure.
                exception.printStackTrace()
                emit(
                    Resource.error(
                        cHashmap, exception.message.toString()
                    )
                )
            }
        }


    /**
     * Progress starts at 10 with the upload text. The room upload runs first, and each of its
     * emissions is passed to SyncInventoryLambda together with the mediator, this view model, the
     * site and the client.
     */
    fun syncInventory(
        siteId: String,
        client: RestClient?
    ): LiveData<Resource<HashMap<String, ProgressStatus>>> {
        var cHashmap = HashMap<String, ProgressStatus>()
        cHashmap["Status__c"] =
            ProgressStatus(10, getApplication<Application>().getString(R.string.upload_data_text))
        // The mediator emits only what the lambda sets on it. Its source is observed only while
        // the mediator itself has active observers.
        val mediatorLiveData = MediatorLiveData<Resource<HashMap<String, ProgressStatus>>>()
        val localData = syncRoom(siteId, cHashmap, client)
        // Once the local rooms are uploaded, continue with the inventory download
        mediatorLiveData.addSource(localData, SyncInventoryLambda(mediatorLiveData, this, siteId, client)::invoke)

        return mediatorLiveData
    }

    /**
     * Runs uploadRooms under jobSynInventory, so cancelling that job stops the upload stage.
     */
    private fun syncRoom(
        siteId: String,
        cHashmap: HashMap<String, ProgressStatus>,
        client: RestClient?
    ): LiveData<Resource<HashMap<String, ProgressStatus>>> =
        liveData(jobSynInventory + Dispatchers.IO) {
            uploadRooms(cHashmap, this@SynchronisationViewModel, siteId, client)
        }

    /**
     * Same two-stage pattern as syncInventory, but the upload sends inspections and
     * UploadAndDownloadInspectionLambda handles each of its emissions.
     */
    fun uploadAndDownloadInspection(
        siteId: String,
        client: RestClient?
    ): LiveData<Resource<HashMap<String, ProgressStatus>>> {
        var cHashmap = HashMap<String, ProgressStatus>()
        cHashmap["Status__c"] =
            ProgressStatus(10, getApplication<Application>().getString(R.string.upload_data_text))
        val mediatorLiveData = MediatorLiveData<Resource<HashMap<String, ProgressStatus>>>()
        val localData = syncInspections(siteId, cHashmap, client)
        // Once the local inspections are uploaded, continue with the inspection download
        mediatorLiveData.addSource(localData, UploadAndDownloadInspectionLambda(mediatorLiveData, this, siteId, client)::invoke)

        return mediatorLiveData
    }

    /**
     * Built with only Dispatchers.IO, so neither job nor jobSynInventory can cancel this upload.
     */
    private fun syncInspections(
        siteId: String,
        cHashmap: HashMap<String, ProgressStatus>,
        client: RestClient?
    ): LiveData<Resource<HashMap<String, ProgressStatus>>> =
        liveData(Dispatchers.IO) {
            uploadInspections(this@SynchronisationViewModel, siteId, client, cHashmap)
        }

    /**
     * Fixed JSON body whose single Col_name parameter always carries the same value.
     */
    internal fun collabarationGroupBody(): RequestBody {
        val params = ArrayMap<String, String>()
        params["Col_name"] = "All Sotech"
        return JSONObject(params as Map<*, *>).toString()
            .toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
    }

    /**
     * Looks up the sites for the decrypted id and collects their segments and billing countries
     * into comma-terminated strings, skipping a value already contained in the string. For
     * example, segments A, B, A give "A,B,". Each string is then passed through
     * StringUtils.method, and a null result becomes an empty string.
     */
    internal fun productivityBody(siteId: String): RequestBody {
        val siteParams = ArrayMap<String, String>()
        var segment = ""
        var sites = siteRepository.getSitesFromId(AppUtils.decrypt(siteId))
        var country = ""
        for (site in sites) {
            if (!segment.contains(site.brisavikSegment__c.toString())) {
                segment = segment + site.brisavikSegment__c + ","
            }
            if (!country.contains(site.billingCountry.toString())) {
                country = country + site.billingCountry + ","
            }
        }
        segment = StringUtils.method(segment) ?: ""
        country = StringUtils.method(country) ?: ""
        siteParams["country"] = country
        siteParams["segment"] = segment
        return JSONObject(siteParams as Map<*, *>).toString()
            .toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
    }

    /**
     * Exposes the mutable instance itself, so callers can both observe it and set values on it.
     */
    val loginScreen: MutableLiveData<Boolean> get() {
        return openLoginScreen
    }

    /**
     * Adds i to the current "Status__c" progress and stores it with the given text, for example 10
     * plus 20 gives 30. If the entry is missing, progress becomes 0, not i. The same map is
     * mutated and returned wrapped in a success Resource.
     */
    internal fun setProgress(
        cHashmap: HashMap<String, ProgressStatus>,
        i: Int,
        syn_completed: String
    ): Resource<HashMap<String, ProgressStatus>> {
        val progress = cHashmap.get("Status__c")?.progress?.plus(i) ?: 0
        cHashmap["Status__c"] = ProgressStatus(progress, syn_completed)
        return Resource.success(cHashmap)
    }

    /**
     * Decrypts the id and adds the open and scheduled inspection counts, with a cleared repository
     * reference counting as 0. For example, 0 open plus 2 scheduled gives true.
     */
    fun doesLocalInspectionsExist(siteIdEn: String): Boolean {
        val siteId = AppUtils.decrypt(siteIdEn)
        return (roomInspectionRepository.get()?.getOpenInspectionCount(siteId) ?: 0) +
                (roomInspectionRepository.get()?.getScheduleInspectionCount(siteId) ?: 0) > 0
    }
}
