/*
 * Holds one room inspection both as an ObjectBox entity and as an Android Parcelable, so the same
 * object can be stored locally and passed between components. Its string fields carry the record's
 * values, a few booleans track local creation, update and sync state, and three ToOne relations
 * point at a room, a functional area and a building by target id. writeToParcel and CREATOR must
 * walk the fields in exactly the same order. CREATOR also reattaches a stored copy to its box so
 * that its relations can load again.
 */
package brisavik.qualityinspection.app.data.local;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.util.Arrays;
import java.util.List;

/**
 * A room inspection, scheduled or ad hoc. ObjectBox builds it through the no-argument constructor
 * (the model's entity flag) and sets each field by its property name in {@link RoomInspection_},
 * so the fields keep the model's names. The room, functional area and building are ToOne relations.
 */
public class RoomInspection implements Parcelable {

    /**
     * Names of the fields requested when inspections are synced down. The list does not match the
     * fields one to one: Functional_Area__c, Food_Item__c and Employee_Inspector__c have no field
     * of that name, the eight dotted entries such as Room__r.Name match no field here, and local
     * fields such as isLocallyCreated or signaturePath are absent. Arrays.asList returns a
     * fixed-size list backed by one shared array, so add or remove throws
     * UnsupportedOperationException, and set would change the list for every caller.
     */
    public static final List<String> ROOM_INSPECTION_FIELDS_SYNC_DOWN = Arrays.asList("Id", "Due_Date__c",
            "AssetType__c", "Asset__c", "CreatedById", "CreatedDate", "Created_Date_Time__c", "CurrencyIsoCode",
            "EndDate__c", "FrequencyDay__c", "Frequency__c", "InspectionStarted__c", "InspectionTemplate__c",
            "LastModifiedById", "LastModifiedDate", "SiteEmployee__c", "Name", "NumberOfInspections__c", "OwnerId",
            "RoomType__c", "Room__c", "Site__c", "SpecificAsset__c", "SpecificBuilding__c", "SpecificFloor__c",
            "SpecificRoom__c", "Specific_Building_Id__c", "StartDate__c", "Status__c", "Agree_with_client__c",
            "Inspection_Start_Date_Time__c", "Inspection_End_Date_Time__c", "Client_Name__c", "User__c",
            "adhocInspection__c", "Created_On_Android__c", "Submitted_on_Android__c", "NFC__c",
            "TargetPercentage__c", "eSignature__c", "Assigned_Subcontractors__c", "specificFA__c",
            "Created_On_iOS__c", "Submitted_on_iOS__c", "Functional_Area__c", "Comment__c", "Food_Item__c",
            "Employee_Inspector__c", "InspectionTemplate__r.Name", "InspectionTemplate__r.Service__c",
            "SiteEmployee__r.Assigned_Employee__r.Name", "Room__r.Name", "Room__r.floorPicklist__c",
            "Room__r.BuildingNew__r.Name", "Asset__r.Name", "Asset__r.Asset_Type_Description__c");

    /**
     * ObjectBox fills this store reference when the entity is put or attached, and the ToOne
     * relations use it to load their targets. Being transient keeps it out of the stored
     * properties. writeToParcel does not carry it either, which is why CREATOR attaches the copy
     * again.
     */
    transient BoxStore __boxStore;

    /**
     * Each ToOne is built against this instance and its property in RoomInspection_, so every new
     * object, including one made by CREATOR, already has a relation whose target id can be set. A
     * target id of 0 means no target.
     */
    public ToOne<Room> room = new ToOne<>(this, RoomInspection_.room);
    public ToOne<FunctionalArea> functional_area = new ToOne<>(this, RoomInspection_.functional_area);
    public ToOne<Building> building = new ToOne<>(this, RoomInspection_.building);

    /**
     * Local ObjectBox id. It stays 0 until the entity is first put, and then the store assigns it.
     * CREATOR treats a nonzero id as the sign that the object is stored and can be attached.
     */
    private long id;
    private String due_Date__c;
    /**
     * A string id kept separate from the local long id; nothing in this class links the two.
     */
    private String roomInspectionID;
    private String AssetType__c;
    private String Asset__c;
    private String CreatedById;
    private String CreatedDate;
    /**
     * Boxed so that it can be null. writeToParcel therefore uses writeValue rather than writeLong,
     * because unboxing a null for writeLong would throw. It sits beside the CreatedDate and
     * Created_Date_Time__c strings, and no conversion between them happens in this class.
     */
    private Long CreatedDateInDateFormat;
    private String Created_Date_Time__c;
    private String CurrencyIsoCode;
    private String EndDate__c;
    private String FrequencyDay__c;
    private String Frequency__c;
    private String InspectionStarted__c;
    private String InspectionTemplate__c;
    private String LastModifiedById;
    private String LastModifiedDate;
    private String SiteEmployee__c;
    private String Name;
    private String NumberOfInspections__c;
    private String OwnerId;
    private String RoomType__c;
    private String Room__c;
    private String Site__c;
    private String SpecificAsset__c;
    private String SpecificBuilding__c;
    private String SpecificFloor__c;
    private String SpecificRoom__c;
    private String Specific_Building_Id__c;
    private String StartDate__c;
    private String Status__c;
    private String Agree_with_client__c;
    private String Inspection_Start_Date_Time__c;
    private String Inspection_End_Date_Time__c;
    private String Client_Name__c;
    private String User__c;
    private String adhocInspection__c;
    private String Created_On_Android__c;
    private String Submitted_on_Android__c;
    private String NFC__c;
    private String TargetPercentage__c;
    private String eSignature__c;
    private String Assigned_Subcontractors__c;
    private String specificFA__c;
    private String Created_On_iOS__c;
    private String Submitted_on_iOS__c;
    private String Service__c;
    private String serviceLevel1__c;
    /**
     * room_floorPicklist__c, floor and floorPickList are three separate floor strings; no method
     * here copies one into another.
     */
    private String room_floorPicklist__c;
    /**
     * buildingName, roomName and functionalArea are plain strings stored beside the building, room
     * and functional_area relations. Changing a relation's target does not update them.
     */
    private String buildingName;
    private String roomName;
    private String floor;
    private String Comment__c;
    private String functionalArea;
    private String floorPickList;
    private String site_Assign_EmployeeFullName;
    private String assetName;
    private String assetDescription;
    /**
     * Kept apart from eSignature__c. Neither setter touches the other, and this path is not in the
     * sync-down list.
     */
    private String signaturePath;
    /**
     * Separate from the string adhocInspection__c; setting one leaves the other unchanged.
     */
    private boolean isAdHoc;
    private String templateName;
    private String foodItem;
    /**
     * Local flags that start false and change only through their setters or through a parcel.
     */
    private boolean isLocallyCreated;
    private boolean isLocallyUpdated;
    /**
     * Starts true, so a freshly built inspection counts as fully synced until a caller sets it
     * false. CREATOR overwrites it with the value from the parcel.
     */
    private boolean isFullySynced = true;

    public long getId() {
        return id;
    }

    /**
     * The id also decides whether CREATOR attaches an unparcelled copy: 0 skips the attach, any
     * other value triggers it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getDue_Date__c() {
        return due_Date__c;
    }

    public void setDue_Date__c(String due_Date__c) {
        this.due_Date__c = due_Date__c;
    }

    public String getRoomInspectionID() {
        return roomInspectionID;
    }

    public void setRoomInspectionID(String roomInspectionID) {
        this.roomInspectionID = roomInspectionID;
    }

    public String getAssetType__c() {
        return AssetType__c;
    }

    public void setAssetType__c(String AssetType__c) {
        this.AssetType__c = AssetType__c;
    }

    public String getAsset__c() {
        return Asset__c;
    }

    public void setAsset__c(String Asset__c) {
        this.Asset__c = Asset__c;
    }

    public String getCreatedById() {
        return CreatedById;
    }

    public void setCreatedById(String CreatedById) {
        this.CreatedById = CreatedById;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    /**
     * May return null when no value was set, so unboxing the result to a long at the call site
     * would throw NullPointerException.
     */
    public Long getCreatedDateInDateFormat() {
        return CreatedDateInDateFormat;
    }

    public void setCreatedDateInDateFormat(Long CreatedDateInDateFormat) {
        this.CreatedDateInDateFormat = CreatedDateInDateFormat;
    }

    public String getCreated_Date_Time__c() {
        return Created_Date_Time__c;
    }

    public void setCreated_Date_Time__c(String Created_Date_Time__c) {
        this.Created_Date_Time__c = Created_Date_Time__c;
    }

    public String getCurrencyIsoCode() {
        return CurrencyIsoCode;
    }

    public void setCurrencyIsoCode(String CurrencyIsoCode) {
        this.CurrencyIsoCode = CurrencyIsoCode;
    }

    public String getEndDate__c() {
        return EndDate__c;
    }

    public void setEndDate__c(String EndDate__c) {
        this.EndDate__c = EndDate__c;
    }

    public String getFrequencyDay__c() {
        return FrequencyDay__c;
    }

    public void setFrequencyDay__c(String FrequencyDay__c) {
        this.FrequencyDay__c = FrequencyDay__c;
    }

    public String getFrequency__c() {
        return Frequency__c;
    }

    public void setFrequency__c(String Frequency__c) {
        this.Frequency__c = Frequency__c;
    }

    public String getInspectionStarted__c() {
        return InspectionStarted__c;
    }

    public void setInspectionStarted__c(String InspectionStarted__c) {
        this.InspectionStarted__c = InspectionStarted__c;
    }

    public String getInspectionTemplate__c() {
        return InspectionTemplate__c;
    }

    public void setInspectionTemplate__c(String InspectionTemplate__c) {
        this.InspectionTemplate__c = InspectionTemplate__c;
    }

    public String getLastModifiedById() {
        return LastModifiedById;
    }

    public void setLastModifiedById(String LastModifiedById) {
        this.LastModifiedById = LastModifiedById;
    }

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
    }

    public String getSiteEmployee__c() {
        return SiteEmployee__c;
    }

    public void setSiteEmployee__c(String SiteEmployee__c) {
        this.SiteEmployee__c = SiteEmployee__c;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNumberOfInspections__c() {
        return NumberOfInspections__c;
    }

    public void setNumberOfInspections__c(String NumberOfInspections__c) {
        this.NumberOfInspections__c = NumberOfInspections__c;
    }

    public String getOwnerId() {
        return OwnerId;
    }

    public void setOwnerId(String OwnerId) {
        this.OwnerId = OwnerId;
    }

    public String getRoomType__c() {
        return RoomType__c;
    }

    public void setRoomType__c(String RoomType__c) {
        this.RoomType__c = RoomType__c;
    }

    public String getRoom__c() {
        return Room__c;
    }

    public void setRoom__c(String Room__c) {
        this.Room__c = Room__c;
    }

    public String getSite__c() {
        return Site__c;
    }

    public void setSite__c(String Site__c) {
        this.Site__c = Site__c;
    }

    public String getSpecificAsset__c() {
        return SpecificAsset__c;
    }

    public void setSpecificAsset__c(String SpecificAsset__c) {
        this.SpecificAsset__c = SpecificAsset__c;
    }

    public String getSpecificBuilding__c() {
        return SpecificBuilding__c;
    }

    public void setSpecificBuilding__c(String SpecificBuilding__c) {
        this.SpecificBuilding__c = SpecificBuilding__c;
    }

    public String getSpecificFloor__c() {
        return SpecificFloor__c;
    }

    public void setSpecificFloor__c(String SpecificFloor__c) {
        this.SpecificFloor__c = SpecificFloor__c;
    }

    public String getSpecificRoom__c() {
        return SpecificRoom__c;
    }

    public void setSpecificRoom__c(String SpecificRoom__c) {
        this.SpecificRoom__c = SpecificRoom__c;
    }

    public String getSpecific_Building_Id__c() {
        return Specific_Building_Id__c;
    }

    public void setSpecific_Building_Id__c(String Specific_Building_Id__c) {
        this.Specific_Building_Id__c = Specific_Building_Id__c;
    }

    public String getStartDate__c() {
        return StartDate__c;
    }

    public void setStartDate__c(String StartDate__c) {
        this.StartDate__c = StartDate__c;
    }

    public String getStatus__c() {
        return Status__c;
    }

    public void setStatus__c(String Status__c) {
        this.Status__c = Status__c;
    }

    public String getAgree_with_client__c() {
        return Agree_with_client__c;
    }

    public void setAgree_with_client__c(String Agree_with_client__c) {
        this.Agree_with_client__c = Agree_with_client__c;
    }

    public String getInspection_Start_Date_Time__c() {
        return Inspection_Start_Date_Time__c;
    }

    public void setInspection_Start_Date_Time__c(String Inspection_Start_Date_Time__c) {
        this.Inspection_Start_Date_Time__c = Inspection_Start_Date_Time__c;
    }

    public String getInspection_End_Date_Time__c() {
        return Inspection_End_Date_Time__c;
    }

    public void setInspection_End_Date_Time__c(String Inspection_End_Date_Time__c) {
        this.Inspection_End_Date_Time__c = Inspection_End_Date_Time__c;
    }

    public String getClient_Name__c() {
        return Client_Name__c;
    }

    public void setClient_Name__c(String Client_Name__c) {
        this.Client_Name__c = Client_Name__c;
    }

    public String getUser__c() {
        return User__c;
    }

    public void setUser__c(String User__c) {
        this.User__c = User__c;
    }

    public String getAdhocInspection__c() {
        return adhocInspection__c;
    }

    public void setAdhocInspection__c(String adhocInspection__c) {
        this.adhocInspection__c = adhocInspection__c;
    }

    public String getCreated_On_Android__c() {
        return Created_On_Android__c;
    }

    public void setCreated_On_Android__c(String Created_On_Android__c) {
        this.Created_On_Android__c = Created_On_Android__c;
    }

    public String getSubmitted_on_Android__c() {
        return Submitted_on_Android__c;
    }

    public void setSubmitted_on_Android__c(String Submitted_on_Android__c) {
        this.Submitted_on_Android__c = Submitted_on_Android__c;
    }

    public String getNFC__c() {
        return NFC__c;
    }

    public void setNFC__c(String NFC__c) {
        this.NFC__c = NFC__c;
    }

    public String getTargetPercentage__c() {
        return TargetPercentage__c;
    }

    public void setTargetPercentage__c(String TargetPercentage__c) {
        this.TargetPercentage__c = TargetPercentage__c;
    }

    /**
     * The accessor pair uses a capital E although the field is eSignature__c.
     */
    public String getESignature__c() {
        return eSignature__c;
    }

    public void setESignature__c(String eSignature__c) {
        this.eSignature__c = eSignature__c;
    }

    public String getAssigned_Subcontractors__c() {
        return Assigned_Subcontractors__c;
    }

    public void setAssigned_Subcontractors__c(String Assigned_Subcontractors__c) {
        this.Assigned_Subcontractors__c = Assigned_Subcontractors__c;
    }

    public String getSpecificFA__c() {
        return specificFA__c;
    }

    public void setSpecificFA__c(String specificFA__c) {
        this.specificFA__c = specificFA__c;
    }

    public String getCreated_On_iOS__c() {
        return Created_On_iOS__c;
    }

    public void setCreated_On_iOS__c(String Created_On_iOS__c) {
        this.Created_On_iOS__c = Created_On_iOS__c;
    }

    public String getSubmitted_on_iOS__c() {
        return Submitted_on_iOS__c;
    }

    public void setSubmitted_on_iOS__c(String Submitted_on_iOS__c) {
        this.Submitted_on_iOS__c = Submitted_on_iOS__c;
    }

    public String getService__c() {
        return Service__c;
    }

    public void setService__c(String Service__c) {
        this.Service__c = Service__c;
    }

    public String getServiceLevel1__c() {
        return serviceLevel1__c;
    }

    public void setServiceLevel1__c(String serviceLevel1__c) {
        this.serviceLevel1__c = serviceLevel1__c;
    }

    public String getRoom_floorPicklist__c() {
        return room_floorPicklist__c;
    }

    public void setRoom_floorPicklist__c(String room_floorPicklist__c) {
        this.room_floorPicklist__c = room_floorPicklist__c;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getComment__c() {
        return Comment__c;
    }

    public void setComment__c(String Comment__c) {
        this.Comment__c = Comment__c;
    }

    public String getFunctionalArea() {
        return functionalArea;
    }

    public void setFunctionalArea(String functionalArea) {
        this.functionalArea = functionalArea;
    }

    public String getFloorPickList() {
        return floorPickList;
    }

    public void setFloorPickList(String floorPickList) {
        this.floorPickList = floorPickList;
    }

    public String getSite_Assign_EmployeeFullName() {
        return site_Assign_EmployeeFullName;
    }

    public void setSite_Assign_EmployeeFullName(String site_Assign_EmployeeFullName) {
        this.site_Assign_EmployeeFullName = site_Assign_EmployeeFullName;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetDescription() {
        return assetDescription;
    }

    public void setAssetDescription(String assetDescription) {
        this.assetDescription = assetDescription;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public boolean isAdHoc() {
        return isAdHoc;
    }

    public void setAdHoc(boolean isAdHoc) {
        this.isAdHoc = isAdHoc;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getFoodItem() {
        return foodItem;
    }

    public void setFoodItem(String foodItem) {
        this.foodItem = foodItem;
    }

    public boolean isLocallyCreated() {
        return isLocallyCreated;
    }

    public void setLocallyCreated(boolean isLocallyCreated) {
        this.isLocallyCreated = isLocallyCreated;
    }

    public boolean isLocallyUpdated() {
        return isLocallyUpdated;
    }

    public void setLocallyUpdated(boolean isLocallyUpdated) {
        this.isLocallyUpdated = isLocallyUpdated;
    }

    /**
     * Returns true for any object whose flag was never set, because of the field's default.
     */
    public boolean isFullySynced() {
        return isFullySynced;
    }

    public void setFullySynced(boolean isFullySynced) {
        this.isFullySynced = isFullySynced;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /** The fields in model order, then the three relation target ids. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, because CREATOR reads each value back by position.
        // Adding, removing or moving a field here needs the same change at the same place in
        // createFromParcel. Otherwise every later value shifts into the wrong field.
        dest.writeLong(id);
        dest.writeString(due_Date__c);
        dest.writeString(roomInspectionID);
        dest.writeString(AssetType__c);
        dest.writeString(Asset__c);
        dest.writeString(CreatedById);
        dest.writeString(CreatedDate);
        // writeValue tags the value with its type, so a null Long survives the round trip.
        dest.writeValue(CreatedDateInDateFormat);
        dest.writeString(Created_Date_Time__c);
        dest.writeString(CurrencyIsoCode);
        dest.writeString(EndDate__c);
        dest.writeString(FrequencyDay__c);
        dest.writeString(Frequency__c);
        dest.writeString(InspectionStarted__c);
        dest.writeString(InspectionTemplate__c);
        dest.writeString(LastModifiedById);
        dest.writeString(LastModifiedDate);
        dest.writeString(SiteEmployee__c);
        dest.writeString(Name);
        dest.writeString(NumberOfInspections__c);
        dest.writeString(OwnerId);
        dest.writeString(RoomType__c);
        dest.writeString(Room__c);
        dest.writeString(Site__c);
        dest.writeString(SpecificAsset__c);
        dest.writeString(SpecificBuilding__c);
        dest.writeString(SpecificFloor__c);
        dest.writeString(SpecificRoom__c);
        dest.writeString(Specific_Building_Id__c);
        dest.writeString(StartDate__c);
        dest.writeString(Status__c);
        dest.writeString(Agree_with_client__c);
        dest.writeString(Inspection_Start_Date_Time__c);
        dest.writeString(Inspection_End_Date_Time__c);
        dest.writeString(Client_Name__c);
        dest.writeString(User__c);
        dest.writeString(adhocInspection__c);
        dest.writeString(Created_On_Android__c);
        dest.writeString(Submitted_on_Android__c);
        dest.writeString(NFC__c);
        dest.writeString(TargetPercentage__c);
        dest.writeString(eSignature__c);
        dest.writeString(Assigned_Subcontractors__c);
        dest.writeString(specificFA__c);
        dest.writeString(Created_On_iOS__c);
        dest.writeString(Submitted_on_iOS__c);
        dest.writeString(Service__c);
        dest.writeString(serviceLevel1__c);
        dest.writeString(room_floorPicklist__c);
        dest.writeString(buildingName);
        dest.writeString(roomName);
        dest.writeString(floor);
        dest.writeString(Comment__c);
        dest.writeString(functionalArea);
        dest.writeString(floorPickList);
        dest.writeString(site_Assign_EmployeeFullName);
        dest.writeString(assetName);
        dest.writeString(assetDescription);
        dest.writeString(signaturePath);
        // Booleans are written as ints, 1 for true and 0 for false; CREATOR reads any nonzero int
        // back as true.
        dest.writeInt(isAdHoc ? 1 : 0);
        dest.writeString(templateName);
        dest.writeString(foodItem);
        dest.writeInt(isLocallyCreated ? 1 : 0);
        dest.writeInt(isLocallyUpdated ? 1 : 0);
        dest.writeInt(isFullySynced ? 1 : 0);
        // Only the relations' target ids are written, not the related objects. A relation with no
        // target writes 0.
        dest.writeLong(room.getTargetId());
        dest.writeLong(functional_area.getTargetId());
        dest.writeLong(building.getTargetId());
    }

    /** Read back in the order written; a stored inspection is attached again so its relations resolve. */
    public static final Creator<RoomInspection> CREATOR = new Creator<RoomInspection>() {
        @Override
        public RoomInspection createFromParcel(Parcel in) {
            // The no-argument constructor runs the field initializers, so the three ToOne objects
            // exist before their target ids are set below. isFullySynced holds its default true
            // only until it is read from the parcel.
            RoomInspection inspection = new RoomInspection();
            inspection.id = in.readLong();
            inspection.due_Date__c = in.readString();
            inspection.roomInspectionID = in.readString();
            inspection.AssetType__c = in.readString();
            inspection.Asset__c = in.readString();
            inspection.CreatedById = in.readString();
            inspection.CreatedDate = in.readString();
            // readValue needs a class loader to rebuild the value. The cast yields null when null
            // was written.
            inspection.CreatedDateInDateFormat = (Long) in.readValue(Long.class.getClassLoader());
            inspection.Created_Date_Time__c = in.readString();
            inspection.CurrencyIsoCode = in.readString();
            inspection.EndDate__c = in.readString();
            inspection.FrequencyDay__c = in.readString();
            inspection.Frequency__c = in.readString();
            inspection.InspectionStarted__c = in.readString();
            inspection.InspectionTemplate__c = in.readString();
            inspection.LastModifiedById = in.readString();
            inspection.LastModifiedDate = in.readString();
            inspection.SiteEmployee__c = in.readString();
            inspection.Name = in.readString();
            inspection.NumberOfInspections__c = in.readString();
            inspection.OwnerId = in.readString();
            inspection.RoomType__c = in.readString();
            inspection.Room__c = in.readString();
            inspection.Site__c = in.readString();
            inspection.SpecificAsset__c = in.readString();
            inspection.SpecificBuilding__c = in.readString();
            inspection.SpecificFloor__c = in.readString();
            inspection.SpecificRoom__c = in.readString();
            inspection.Specific_Building_Id__c = in.readString();
            inspection.StartDate__c = in.readString();
            inspection.Status__c = in.readString();
            inspection.Agree_with_client__c = in.readString();
            inspection.Inspection_Start_Date_Time__c = in.readString();
            inspection.Inspection_End_Date_Time__c = in.readString();
            inspection.Client_Name__c = in.readString();
            inspection.User__c = in.readString();
            inspection.adhocInspection__c = in.readString();
            inspection.Created_On_Android__c = in.readString();
            inspection.Submitted_on_Android__c = in.readString();
            inspection.NFC__c = in.readString();
            inspection.TargetPercentage__c = in.readString();
            inspection.eSignature__c = in.readString();
            inspection.Assigned_Subcontractors__c = in.readString();
            inspection.specificFA__c = in.readString();
            inspection.Created_On_iOS__c = in.readString();
            inspection.Submitted_on_iOS__c = in.readString();
            inspection.Service__c = in.readString();
            inspection.serviceLevel1__c = in.readString();
            inspection.room_floorPicklist__c = in.readString();
            inspection.buildingName = in.readString();
            inspection.roomName = in.readString();
            inspection.floor = in.readString();
            inspection.Comment__c = in.readString();
            inspection.functionalArea = in.readString();
            inspection.floorPickList = in.readString();
            inspection.site_Assign_EmployeeFullName = in.readString();
            inspection.assetName = in.readString();
            inspection.assetDescription = in.readString();
            inspection.signaturePath = in.readString();
            // Must stay at the same position as the matching writeInt in writeToParcel.
            inspection.isAdHoc = in.readInt() != 0;
            inspection.templateName = in.readString();
            inspection.foodItem = in.readString();
            inspection.isLocallyCreated = in.readInt() != 0;
            inspection.isLocallyUpdated = in.readInt() != 0;
            inspection.isFullySynced = in.readInt() != 0;
            // Setting only the target id leaves the related object unloaded. Loading it needs the
            // store reference that the attach below provides.
            inspection.room.setTargetId(in.readLong());
            inspection.functional_area.setTargetId(in.readLong());
            inspection.building.setTargetId(in.readLong());
            // Only a stored inspection, one with a nonzero id, is attached; an unsaved one keeps
            // its target ids but gets no store reference. For example, an inspection with id 42
            // and room target id 7 comes back with room.getTargetId() equal to 7, and once
            // attached it can load room 7 from the store.
            if (inspection.id != 0) {
                // Attaching restores the store reference that the parcel left out, so the copy can
                // resolve its relations like one read from the box.
                ObjectBox.INSTANCE.getRoomInspectionBox().attach(inspection);
            }
            return inspection;
        }

        @Override
        public RoomInspection[] newArray(int size) {
            // Parcelable.Creator requires this to build typed arrays; every slot starts null.
            return new RoomInspection[size];
        }
    };
}
