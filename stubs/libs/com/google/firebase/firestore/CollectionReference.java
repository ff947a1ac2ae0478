// Stand-in for Cloud Firestore's CollectionReference (see Store).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(Store store, String path) {
        super(store, path, Collections.emptyMap(), null, Direction.ASCENDING);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(store, path, id);
    }

    /** Stores the data as a new document with a generated id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        store.write(path, document.getId(), Store.toMap(data), false);
        return Tasks.forResult(document);
    }
}
