// Stand-in for Cloud Firestore's DocumentReference (see Store).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final Store store;
    private final String path;
    private final String id;

    DocumentReference(Store store, String path, String id) {
        this.store = store;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(store, path + "/" + id + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, store.read(path, id)));
    }

    /** Replaces the document with the fields of a map or a model. */
    public Task<Void> set(Object data) {
        store.write(path, id, Store.toMap(data), false);
        return Tasks.forResult(null);
    }

    /** Changes the given fields of the document and keeps the others. */
    public Task<Void> update(Map<String, Object> fields) {
        store.write(path, id, Store.toMap(fields), true);
        return Tasks.forResult(null);
    }
}
