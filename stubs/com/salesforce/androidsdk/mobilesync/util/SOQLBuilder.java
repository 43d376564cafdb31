/*
 * Stand-in for the CRM mobile SDK's SOQLBuilder: builds the text of a SOQL query.
 */
package com.salesforce.androidsdk.mobilesync.util;

import android.text.TextUtils;

import java.util.List;

public class SOQLBuilder {
    private final String fields;
    private String from;
    private String where;
    private String orderBy;

    private SOQLBuilder(String fields) {
        this.fields = fields;
    }

    public static SOQLBuilder getInstanceWithFields(List<String> fields) {
        return new SOQLBuilder(TextUtils.join(", ", fields));
    }

    public SOQLBuilder from(String from) {
        this.from = from;
        return this;
    }

    public SOQLBuilder where(String where) {
        this.where = where;
        return this;
    }

    public SOQLBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * Only SELECT, FROM, WHERE and ORDER BY are written; the SDK builder also has clauses such as
     * LIMIT, which this stub lacks.
     */
    public String build() {
        StringBuilder query = new StringBuilder("SELECT ").append(fields).append(" FROM ").append(from);
        if (where != null && !where.isEmpty()) {
            query.append(" WHERE ").append(where);
        }
        if (orderBy != null && !orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(orderBy);
        }
        return query.toString();
    }
}
