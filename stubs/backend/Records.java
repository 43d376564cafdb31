/*
 * Part of the back-end stand-in (see BackendStandIn): the records it keeps, per object type, as
 * JSON objects with the CRM's field names. Relationship fields follow the lookup field: X__r
 * reads the record whose Id is in X__c, Account reads AccountId, and so on. Field names are
 * matched without regard to case, as SOQL does.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Records {

    /** A child relationship: the records of [type] whose [field] holds the parent's Id. */
    static final class Child {
        final String type;
        final String field;

        Child(String type, String field) {
            this.type = type;
            this.field = field;
        }
    }

    private final Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
    private final Map<String, String> typeNames = new LinkedHashMap<>();
    private final Map<String, JsonObject> byId = new LinkedHashMap<>();
    private final Map<String, Child> children = new LinkedHashMap<>();
    private int created;

    Records(JsonObject objects, JsonObject childRelationships) {
        for (Map.Entry<String, JsonElement> type : objects.entrySet()) {
            for (JsonElement record : type.getValue().getAsJsonArray()) add(type.getKey(), record.getAsJsonObject());
        }
        if (childRelationships != null) {
            for (Map.Entry<String, JsonElement> c : childRelationships.entrySet()) {
                JsonObject spec = c.getValue().getAsJsonObject();
                children.put(c.getKey().toLowerCase(Locale.ROOT),
                        new Child(spec.get("type").getAsString(), spec.get("field").getAsString()));
            }
        }
    }

    synchronized List<JsonObject> of(String type) {
        return new ArrayList<>(byType.getOrDefault(type.toLowerCase(Locale.ROOT), List.of()));
    }

    synchronized JsonObject byId(String id) {
        return byId.get(id);
    }

    String typeOf(JsonObject record) {
        return record.getAsJsonObject("attributes").get("type").getAsString();
    }

    Child child(String relationship) {
        return children.get(relationship.toLowerCase(Locale.ROOT));
    }

    /** Stores a new record of [type] with [fields] and gives its new Id. */
    synchronized String insert(String type, JsonObject fields) {
        String id = String.format(Locale.ROOT, "%s-%05d", type.replace("__c", "").toUpperCase(Locale.ROOT), ++created);
        JsonObject record = fields.deepCopy();
        record.addProperty("Id", id);
        add(type, record);
        return id;
    }

    /** Overwrites [fields] of the record [id]; false where there is none. */
    synchronized boolean update(String id, JsonObject fields) {
        JsonObject record = byId.get(id);
        if (record == null) return false;
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getKey().equalsIgnoreCase("Id")) record.add(fieldName(record, field.getKey()), field.getValue());
        }
        return true;
    }

    /** The value at a dotted path, following relationships; null where a step is missing. */
    JsonElement value(JsonObject record, String path) {
        String[] steps = path.split("\\.");
        JsonObject current = record;
        for (int i = 0; i < steps.length - 1; i++) {
            current = related(current, steps[i]);
            if (current == null) return null;
        }
        return current.get(fieldName(current, steps[steps.length - 1]));
    }

    /** The record a relationship of [record] points at, or null. */
    JsonObject related(JsonObject record, String relationship) {
        String lookup = relationship.toLowerCase(Locale.ROOT).endsWith("__r")
                ? relationship.substring(0, relationship.length() - 3) + "__c"
                : relationship + "Id";
        JsonElement id = record.get(fieldName(record, lookup));
        return id == null || id.isJsonNull() ? null : byId(id.getAsString());
    }

    /** The relationship name as the CRM spells it: the lookup field's spelling, turned back. */
    String relationName(JsonObject record, String relationship) {
        boolean custom = relationship.toLowerCase(Locale.ROOT).endsWith("__r");
        String lookup = custom ? relationship.substring(0, relationship.length() - 3) + "__c" : relationship + "Id";
        String stored = fieldName(record, lookup);
        return custom ? stored.substring(0, stored.length() - 3) + "__r" : stored.substring(0, stored.length() - 2);
    }

    /** The stored spelling of a field name of [record]; the name itself where it has none. */
    String fieldName(JsonObject record, String name) {
        if (record.has(name)) return name;
        for (String key : record.keySet()) if (key.equalsIgnoreCase(name)) return key;
        return name;
    }

    private void add(String type, JsonObject record) {
        String key = type.toLowerCase(Locale.ROOT);
        typeNames.putIfAbsent(key, type);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", typeNames.get(key));
        record.add("attributes", attributes);
        byType.computeIfAbsent(key, k -> new ArrayList<>()).add(record);
        if (record.has("Id")) byId.put(record.get("Id").getAsString(), record);
    }

    /** All records of [type] as a JSON array, for a test's look at what the stand-in holds. */
    synchronized JsonArray dump(String type) {
        JsonArray out = new JsonArray();
        for (JsonObject record : of(type)) out.add(record.deepCopy());
        return out;
    }
}
