/*
 * Writes RoomTypeByCountryAndSegment objects to ObjectBox. The nested Factory builds this cursor
 * for a given transaction. put then gathers the four string fields with their property ids from
 * RoomTypeByCountryAndSegment_, passes them to a single collect call, and writes the returned id
 * back onto the entity.
 */
package brisavik.qualityinspection.app.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity RoomTypeByCountryAndSegment.
 */
public final class RoomTypeByCountryAndSegmentCursor extends Cursor<RoomTypeByCountryAndSegment> {
	static final class Factory implements CursorFactory<RoomTypeByCountryAndSegment> {
		@Override
		public Cursor<RoomTypeByCountryAndSegment> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
			return new RoomTypeByCountryAndSegmentCursor(tx, cursor, boxStoreForEntities);
		}
	}

	/**
	 * Reuses the getter instance from the metadata class instead of creating a second one.
	 */
	private static final RoomTypeByCountryAndSegment_.RoomTypeByCountryAndSegmentIdGetter ID_GETTER = RoomTypeByCountryAndSegment_.__ID_GETTER;

	/**
	 * Property ids are resolved once at class load, so put does not look them up on every call.
	 */
	private final static int __ID_roomTypeBySegmentID = RoomTypeByCountryAndSegment_.roomTypeBySegmentID.id;
	private final static int __ID_Available_Countries__c = RoomTypeByCountryAndSegment_.Available_Countries__c.id;
	private final static int __ID_Available_Segments__c = RoomTypeByCountryAndSegment_.Available_Segments__c.id;
	private final static int __ID_RoomType__c = RoomTypeByCountryAndSegment_.RoomType__c.id;
	

	public RoomTypeByCountryAndSegmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, RoomTypeByCountryAndSegment_.__INSTANCE, boxStore);
	}

	@Override
	public long getId(RoomTypeByCountryAndSegment entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Puts an object into its box.
	 *
	 * @return The ID of this object within its box.
	 */
	@Override
	public long put(RoomTypeByCountryAndSegment entity) {
		String roomTypeBySegmentID = entity.getRoomTypeBySegmentID();
		// A null value gets slot id 0, which makes the collect call skip that property. For
		// example, a null Available_Countries__c sets __id3 to 0, and that column is not written.
		int __id2 = roomTypeBySegmentID != null ? __ID_roomTypeBySegmentID : 0;
		String Available_Countries__c = entity.getAvailable_Countries__c();
		int __id3 = Available_Countries__c != null ? __ID_Available_Countries__c : 0;
		String Available_Segments__c = entity.getAvailable_Segments__c();
		int __id4 = Available_Segments__c != null ? __ID_Available_Segments__c : 0;
		String RoomType__c = entity.getRoomType__c();
		int __id5 = RoomType__c != null ? __ID_RoomType__c : 0;

		// collect400000 takes up to four strings and no other values, which matches the four
		// fields here. An entity id of 0 asks the store for a new id; any other id overwrites the
		// stored object with that id.
		long __assignedId = collect400000(cursor, entity.getId(), 3, __id2, roomTypeBySegmentID, __id3, Available_Countries__c, __id4, Available_Segments__c, __id5, RoomType__c);
		// Writing the assigned id back means a second put of the same object updates it instead of
		// inserting another row.
		entity.setId(__assignedId);
		return __assignedId;
	}
}
