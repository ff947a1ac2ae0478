// Stand-in for Cloud Firestore's DocumentSnapshot (see Store).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    /** The fields mapped onto the model's properties, or null when the document doesn't exist. */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : Store.GSON.fromJson(Store.GSON.toJsonTree(fields), valueType);
    }
}
