/*
 * Part of the back-end stand-in (see BackendStandIn): a small SOQL reader and evaluator over the
 * stand-in's records. It reads SELECT (fields, dotted relationship fields, child subqueries)
 * FROM object [WHERE ...] [ORDER BY field [ASC|DESC]] [LIMIT n], with AND, OR, NOT, parentheses,
 * the comparison operators, LIKE, IN and NOT IN with a list or a subquery.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Turns query text into tokens, then a recursive descent over them builds a Query whose WHERE is a
 * chain of predicates over stored records, and parse rejects any tokens left over. run filters the
 * records of the FROM object, sorts and cuts them, then project shapes each row as JSON with
 * attributes, nested parent objects for dotted fields and child pages for subqueries. An IN
 * subquery is run again for each record it is tested on.
 */
final class Soql {

    /** A parsed query. */
    static final class Query {
        final List<Object> fields = new ArrayList<>();   // String paths and child Query objects
        String from;
        Predicate<JsonObject> where = r -> true;
        String orderBy;
        boolean descending;
        int limit = -1;
    }

    private final List<String> tokens = new ArrayList<>();
    private final Records records;
    private int pos;

    private Soql(String text, Records records) {
        this.records = records;
        tokenize(text);
    }

    static Query parse(String text, Records records) {
        Soql parser = new Soql(text, records);
        Query query = parser.query();
        if (parser.pos != parser.tokens.size()) {
            throw new IllegalArgumentException("unexpected '" + parser.tokens.get(parser.pos) + "' in " + text);
        }
        return query;
    }

    /** The records of the query's object that pass its WHERE, ordered and limited, projected. */
    static JsonArray run(Query query, Records records) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records.of(query.from)) {
            if (query.where.test(record)) rows.add(record);
        }
        if (query.orderBy != null) {
            // Unlike SOQL, which orders number fields by value, this stub sorts on the text form,
            // so 10 comes before 9.
            Comparator<JsonObject> order = Comparator.comparing(r -> text(records.value(r, query.orderBy)),
                    Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            rows.sort(query.descending ? order.reversed() : order);
        }
        if (query.limit >= 0 && rows.size() > query.limit) rows = rows.subList(0, query.limit);
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) result.add(project(query, row, records));
        return result;
    }

    private static JsonObject project(Query query, JsonObject row, Records records) {
        JsonObject out = new JsonObject();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", records.typeOf(row));
        out.add("attributes", attributes);
        for (Object field : query.fields) {
            if (field instanceof Query) {
                Query child = (Query) field;
                Records.Child relation = records.child(child.from);
                JsonArray children = new JsonArray();
                if (relation != null) {
                    for (JsonObject c : records.of(relation.type)) {
                        if (text(c.get(relation.field)).equals(text(row.get("Id"))) && child.where.test(c)) {
                            // Only the subquery's fields and WHERE are kept, so its ORDER BY and
                            // LIMIT are ignored, unlike SOQL, which applies them to the child
                            // rows.
                            Query shaped = new Query();
                            shaped.fields.addAll(child.fields);
                            children.add(project(shaped, c, records));
                        }
                    }
                }
                JsonObject page = new JsonObject();
                page.addProperty("totalSize", children.size());
                page.addProperty("done", true);
                page.add("records", children);
                out.add(child.from, children.size() == 0 ? JsonNull.INSTANCE : page);
            } else {
                put(out, ((String) field).split("\\."), 0, row, records);
            }
        }
        return out;
    }

    /** Copies one (dotted) field of [record] into [out], nesting relationship objects. */
    private static void put(JsonObject out, String[] path, int i, JsonObject record, Records records) {
        String name = records.fieldName(record, path[i]);
        if (i == path.length - 1) {
            JsonElement value = record.get(name);
            out.add(name, value == null ? JsonNull.INSTANCE : value);
            return;
        }
        JsonObject target = records.related(record, path[i]);
        String relation = records.relationName(record, path[i]);
        if (target == null) {
            if (!out.has(relation)) out.add(relation, JsonNull.INSTANCE);
            return;
        }
        JsonObject nested = out.has(relation) && out.get(relation).isJsonObject() ? out.getAsJsonObject(relation) : null;
        if (nested == null) {
            nested = new JsonObject();
            JsonObject attributes = new JsonObject();
            attributes.addProperty("type", records.typeOf(target));
            nested.add("attributes", attributes);
            out.add(relation, nested);
        }
        put(nested, path, i + 1, target, records);
    }

    // --- parsing ---

    private Query query() {
        expect("SELECT");
        Query query = new Query();
        do {
            if (peekIs("(")) {
                next();
                query.fields.add(query());
                expect(")");
            } else {
                query.fields.add(next());
            }
        } while (accept(","));
        expect("FROM");
        query.from = next();
        if (accept("WHERE")) query.where = or();
        if (accept("ORDER")) {
            expect("BY");
            query.orderBy = next();
            if (accept("DESC")) query.descending = true;
            else accept("ASC");
        }
        if (accept("LIMIT")) query.limit = Integer.parseInt(next());
        return query;
    }

    private Predicate<JsonObject> or() {
        Predicate<JsonObject> left = and();
        while (accept("OR")) left = left.or(and());
        return left;
    }

    private Predicate<JsonObject> and() {
        Predicate<JsonObject> left = not();
        while (accept("AND")) left = left.and(not());
        return left;
    }

    private Predicate<JsonObject> not() {
        if (accept("NOT")) return not().negate();
        if (accept("(")) {
            Predicate<JsonObject> inner = or();
            expect(")");
            return inner;
        }
        return comparison();
    }

    private Predicate<JsonObject> comparison() {
        String field = next();
        boolean negate = accept("NOT");
        if (accept("IN")) {
            expect("(");
            Predicate<String> member;
            if (peekIs("SELECT")) {
                Query sub = query();
                member = v -> {
                    for (JsonElement row : run(sub, records)) {
                        JsonElement value = records.value(row.getAsJsonObject(), (String) sub.fields.get(0));
                        if (text(value).equalsIgnoreCase(v)) return true;
                    }
                    return false;
                };
            } else {
                List<String> values = new ArrayList<>();
                do values.add(literal(next())); while (accept(","));
                member = v -> values.stream().anyMatch(x -> x.equalsIgnoreCase(v));
            }
            expect(")");
            Predicate<String> test = negate ? member.negate() : member;
            return r -> test.test(text(records.value(r, field)));
        }
        if (accept("LIKE")) {
            String pattern = literal(next()).toLowerCase(Locale.ROOT).replace("%", ".*").replace("_", ".");
            Predicate<JsonObject> like = r -> text(records.value(r, field)).toLowerCase(Locale.ROOT).matches(pattern);
            return negate ? like.negate() : like;
        }
        String op = next();
        String raw = next();
        boolean isNull = raw.equalsIgnoreCase("null");
        // Date literals such as TODAY are not resolved in this stub, unlike SOQL; they are
        // compared as plain text.
        String value = literal(raw);
        return r -> {
            JsonElement actual = records.value(r, field);
            boolean missing = actual == null || actual.isJsonNull();
            switch (op) {
                case "=": return isNull ? missing : !missing && compare(actual, value) == 0;
                case "!=": return isNull ? !missing : missing || compare(actual, value) != 0;
                case ">": return !missing && !isNull && compare(actual, value) > 0;
                case "<": return !missing && !isNull && compare(actual, value) < 0;
                case ">=": return !missing && !isNull && compare(actual, value) >= 0;
                case "<=": return !missing && !isNull && compare(actual, value) <= 0;
                default: throw new IllegalArgumentException("operator " + op);
            }
        };
    }

    /** Numbers by value, dates and date-times by their common ISO prefix, the rest by text. */
    private static int compare(JsonElement actual, String value) {
        String a = text(actual);
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(value));
        } catch (NumberFormatException notNumbers) {
            if (a.matches("\\d{4}-\\d{2}-\\d{2}.*") && value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                int n = Math.min(19, Math.min(a.length(), value.length()));
                return a.substring(0, n).compareTo(value.substring(0, n));
            }
            return a.compareToIgnoreCase(value);
        }
    }

    static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) return "";
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static String literal(String token) {
        if (token.startsWith("'")) return token.substring(1, token.length() - 1).replace("\\'", "'");
        return token;
    }

    // --- tokens ---

    private void tokenize(String text) {
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                int j = i + 1;
                while (j < text.length() && text.charAt(j) != '\'') j += text.charAt(j) == '\\' ? 2 : 1;
                tokens.add(text.substring(i, j + 1));
                i = j + 1;
            } else if ("(),".indexOf(c) >= 0) {
                tokens.add(String.valueOf(c));
                i++;
            } else if ("=!<>".indexOf(c) >= 0) {
                int j = i + 1;
                if (j < text.length() && text.charAt(j) == '=') j++;
                tokens.add(text.substring(i, j));
                i = j;
            } else {
                int j = i;
                while (j < text.length() && !Character.isWhitespace(text.charAt(j))
                        && "(),=!<>'".indexOf(text.charAt(j)) < 0) j++;
                tokens.add(text.substring(i, j));
                i = j;
            }
        }
    }

    private String next() {
        if (pos >= tokens.size()) throw new IllegalArgumentException("query ends too early");
        return tokens.get(pos++);
    }

    private boolean peekIs(String token) {
        return pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(token);
    }

    private boolean accept(String token) {
        if (peekIs(token)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String token) {
        if (!accept(token)) {
            throw new IllegalArgumentException("expected " + token + " at " + (pos < tokens.size() ? tokens.get(pos) : "end"));
        }
    }
}
