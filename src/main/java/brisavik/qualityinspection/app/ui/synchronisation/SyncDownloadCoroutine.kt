/*
 * Defines a coroutine-scoped sync routine for one site that runs the view model's fetch calls in
 * three stages: buildings first, then three fetches together, then eight more together. Each stage
 * is awaited in full before a progress update goes to liveData. Only when all twelve results are
 * non-null are they written through their repositories, and then pick lists or field metadata are
 * loaded depending on isDefault(). If any result is null, nothing is saved and an error Resource
 * naming one failed dataset is emitted instead.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import androidx.lifecycle.LiveDataScope
import com.salesforce.androidsdk.mobilesync.manager.MetadataSyncManager
import com.salesforce.androidsdk.rest.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.ProgressStatus
import brisavik.qualityinspection.app.repository.AddAssetRepository
import brisavik.qualityinspection.app.repository.AssetRepository
import brisavik.qualityinspection.app.repository.BuildingRepository
import brisavik.qualityinspection.app.repository.CollaborationGroupRepository
import brisavik.qualityinspection.app.repository.DocumentFolderRepository
import brisavik.qualityinspection.app.repository.EmployeeRepository
import brisavik.qualityinspection.app.repository.FunctionalAreaRepository
import brisavik.qualityinspection.app.repository.MetadataRepository
import brisavik.qualityinspection.app.repository.PickListRepository
import brisavik.qualityinspection.app.repository.ProductivityRepository
import brisavik.qualityinspection.app.repository.RecordTypeRepository
import brisavik.qualityinspection.app.repository.RoomTypeByCountrySegmentRepository
import brisavik.qualityinspection.app.repository.SubContractorRepository
import brisavik.qualityinspection.app.utils.Resource

// Downloads the site's reference data in parallel batches, reports progress to liveData
// and saves everything only when every download succeeded.
suspend fun CoroutineScope.syncAll(
    liveData: LiveDataScope<Resource<HashMap<String, ProgressStatus>>>,
    synchronisationViewModel: SynchronisationViewModel,
    hashmapResult: HashMap<String, ProgressStatus>,
    buildingRepository: BuildingRepository,
    recordTypeRepository: RecordTypeRepository,
    subContractorRepository: SubContractorRepository,
    functionalAreaRepository: FunctionalAreaRepository,
    documentFolderRepository: DocumentFolderRepository,
    employeeRepository: EmployeeRepository,
    siteId: String,
    roomTypeByCountrySegmentRepository: RoomTypeByCountrySegmentRepository,
    assetRepository: AssetRepository,
    productivityRepository: ProductivityRepository,
    collaborationGroupRepository: CollaborationGroupRepository,
    body: RequestBody,
    client: RestClient?,
    pickListRepository: PickListRepository
) {
    // Buildings are fetched alone and awaited before any other fetch starts, so they never overlap
    // with the later stages.
    val buildingDeferred = async {
        synchronisationViewModel.fetchBuildings(
            buildingRepository,
            body,
            siteId,
            client
        )
    }
    // A null result is not handled here; it is kept and checked with the rest at the final null
    // check.
    val buildings = buildingDeferred.await()
    // Each progress emit passes hashmapResult, a number (10, 10, then 30) and a localized
    // "downloading" label plus the dataset name; how setProgress uses the map and the number is
    // decided in the view model.
    liveData.emit(
        synchronisationViewModel.setProgress(
            hashmapResult,
            10,
            "${synchronisationViewModel.context.getString(R.string.downloading)} ${
                synchronisationViewModel.context.getString(
                    R.string.building
                )
            }"
        )
    )
    // The three async blocks start as children of the receiver scope, so they can overlap with
    // each other; none of them depends on the buildings result.
    val recordTypeRepositoryDeferred = async {
        synchronisationViewModel.fetchRecordTypes(
            recordTypeRepository,
            siteId,
            client
        )
    }
    val subContractorRepositoryDeferred = async {
        synchronisationViewModel.fetchSubContractors(
            subContractorRepository,
            body,
            siteId,
            client
        )
    }
    val functionalAreaRepositoryDeferred = async {
        synchronisationViewModel.fetchFunctionalAreas(
            functionalAreaRepository,
            body,
            siteId,
            client
        )
    }
    // All three are awaited before the next emit, so that progress step is reported only after the
    // slowest of them finishes.
    val recordTypes = recordTypeRepositoryDeferred.await()
    val subContractors = subContractorRepositoryDeferred.await()
    val functionalAreas = functionalAreaRepositoryDeferred.await()
    liveData.emit(
        synchronisationViewModel.setProgress(
            hashmapResult,
            10,
            "${synchronisationViewModel.context.getString(R.string.downloading)} ${
                synchronisationViewModel.context.getString(
                    R.string.functional_area
                )
            }"
        )
    )
    // The eight fetches in this stage start together and do not depend on the earlier results;
    // rooms uses no repository argument here, while saving rooms later goes through the view
    // model's roomRepository.
    val roomRepositoryDeferred = async {
        synchronisationViewModel.fetchRooms(
            body,
            siteId,
            client
        )
    }
    val documentFolderRepositoryDeferred = async {
        synchronisationViewModel.fetchDocumentFolders(
            documentFolderRepository,
            body, siteId, client
        )
    }
    val employeeRepositoryDeferred = async {
        synchronisationViewModel.fetchEmployees(
            employeeRepository,
            siteId,
            client
        )
    }
    // Account team members come through employeeRepository, the same repository as employees, but
    // they are fetched and saved separately.
    val accountTeamMembersRepositoryDeferred = async {
        synchronisationViewModel.fetchAccountTeamMembers(
            employeeRepository,
            siteId,
            client
        )
    }
    val roomTypeByCountrySegmentRepositoryDeferred = async {
        synchronisationViewModel.fetchRoomTypesByCountry(
            roomTypeByCountrySegmentRepository,
            body,
            siteId,
            client
        )
    }
    val assetDeferred = async {
        synchronisationViewModel.fetchAssets(
            assetRepository,
            body,
            siteId,
            client
        )
    }
    val productivityRepositoryDeferred = async {
        synchronisationViewModel.fetchProductivity(
            productivityRepository,
            siteId,
            client
        )
    }
    val collaborationGroupRepositoryDeferred = async {
        synchronisationViewModel.fetchCollaborationGroups(
            collaborationGroupRepository,
            siteId,
            client
        )
    }
    // Awaiting in sequence only sets the order in which results are collected; all eight are
    // already running, so the total wait is that of the slowest one.
    val rooms = roomRepositoryDeferred.await()
    val documentFolders = documentFolderRepositoryDeferred.await()
    val employees = employeeRepositoryDeferred.await()
    val accountTeamMember = accountTeamMembersRepositoryDeferred.await()
    val roomTypeByCountrySegments = roomTypeByCountrySegmentRepositoryDeferred.await()
    val assets = assetDeferred.await()
    val productivity = productivityRepositoryDeferred.await()
    val collaborationGroups = collaborationGroupRepositoryDeferred.await()
    // After this emit, the success path emits nothing more from this function.
    liveData.emit(
        synchronisationViewModel.setProgress(
            hashmapResult, 30,
            "${synchronisationViewModel.context.getString(R.string.downloading)} ${
                synchronisationViewModel.context.getString(
                    R.string.room
                )
            }"
        )
    )

    // Every one of the twelve results must be non-null; the checks also smart-cast them so the
    // save calls below receive non-null values. A single null result means none of the datasets is
    // saved.
    if (buildings != null && recordTypes != null && subContractors != null && functionalAreas != null && rooms != null && documentFolders != null && employees != null && roomTypeByCountrySegments != null && assets != null && productivity != null && collaborationGroups != null && accountTeamMember != null) {
        buildingRepository.saveBuildings(buildings)
        recordTypeRepository.saveRecordType(recordTypes)
        subContractorRepository.saveSubContractor(subContractors)
        functionalAreaRepository.saveFunctionalArea(functionalAreas)
        // If get() returns null, the safe call skips saving rooms while the other datasets are
        // still saved.
        synchronisationViewModel.roomRepository.get()?.saveRooms(rooms)
        documentFolderRepository.saveDocumentFolder(documentFolders)
        employeeRepository.saveEmployees(employees)
        employeeRepository.saveAccountTeamMembers(accountTeamMember,siteId)
        roomTypeByCountrySegmentRepository.saveRoomTypeByCountrySegment(roomTypeByCountrySegments)
        assetRepository.saveAssets(assets)
        productivityRepository.saveProductivity(productivity)
        collaborationGroupRepository.saveCollaborationGroup(collaborationGroups)
        // A new AddAssetRepository is built for each sync, and its return value is not used here.
        AddAssetRepository().getAssetTemplates(siteId, synchronisationViewModel.context, synchronisationViewModel.isDefault(), client)
        // isDefault() is called again here, so the pick-list branch depends on its value at this
        // moment, not on the value passed on the line above.
        if (synchronisationViewModel.isDefault()) {
            // withContext moves the pick-list fetch onto the IO dispatcher and suspends until it
            // completes before this function returns.
            withContext(Dispatchers.IO) { synchronisationViewModel.fetchPickLists(pickListRepository, body) }
        } else {
            // The callback forwards the retrieved fields, tagged with the object name, to whatever
            // metadataRetrieve holds when it fires; with the safe call, nothing happens if the
            // property is null then.
            synchronisationViewModel.metadataRetrieve =
                MetadataRepository(
                    "Room__c",
                    MetadataSyncManager.getInstance(synchronisationViewModel.userAccMgr)
                ) {
                    synchronisationViewModel.metadataRetrieve?.onMetadataRetrieved(
                        "Room__c", it.fields
                    )
                }
            // This second assignment replaces the Room__c instance in the property, so from here
            // on metadataRetrieve refers to the RoomInspection__c instance.
            synchronisationViewModel.metadataRetrieve =
                MetadataRepository(
                    "RoomInspection__c",
                    MetadataSyncManager.getInstance(synchronisationViewModel.userAccMgr)
                ) {
                    synchronisationViewModel.metadataRetrieve?.onMetadataRetrieved(
                        "RoomInspection__c", it.fields
                    )
                }
        }
    } else {
        // The first null in this order decides the message. For example, if both rooms and assets
        // are null, the result is "Room Error". The else branch is reached only when
        // collaborationGroups is the sole null left, because the check above proved that at least
        // one result is null.
        val loadError = when {
            buildings == null -> {
                "Building Error"
            }
            recordTypes == null -> {
                "RecordType Error"
            }
            subContractors == null -> {
                "SubContractor Error"
            }
            functionalAreas == null -> {
                "FunctionalArea Error"
            }
            rooms == null -> {
                "Room Error"
            }
            documentFolders == null -> {
                "Document Error"
            }
            employees == null -> {
                "Employee Error"
            }
            roomTypeByCountrySegments == null -> {
                "RoomType Error"
            }
            assets == null -> {
                "Asset Error"
            }
            productivity == null -> {
                "Productivity Error"
            }
            // Account team members are checked after productivity here, which differs from their
            // position in the condition above; that order only matters when several results are
            // null.
            accountTeamMember == null -> {
                "Account Team Member Error"
            }
            else -> {
                "CollaborationGroup Error"
            }
        }
        // Clearing the map drops every progress entry recorded earlier, so the error payload holds
        // only the status entry.
        hashmapResult.clear()
        // The status uses 0 as its number together with the chosen error message, and the same
        // message is passed to Resource.error as its text.
        hashmapResult["Status__c"] = ProgressStatus(0, loadError)
        liveData.emit(
            Resource.error(
                hashmapResult,
                loadError
            )
        )
    }
}
