// Stand-in for Cloud Firestore's Query (see Store): equality filters and one ordering over a
// collection of the in-memory store; results reach their listeners on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {ASCENDING, DESCENDING}

    final Store store;
    final String path;
    private final Map<String, Object> equals;
    private final String orderField;
    private final Direction direction;

    Query(Store store, String path, Map<String, Object> equals, String orderField, Direction direction) {
        this.store = store;
        this.path = path;
        this.equals = equals;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> filters = new java.util.LinkedHashMap<>(equals);
        filters.put(field, Store.toValue(Store.GSON.toJsonTree(value)));
        return new Query(store, path, filters, orderField, direction);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(store, path, equals, field, direction);
    }

    /**
     * This stub returns an already completed task, while Firestore's get reads from the server or
     * cache asynchronously.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(listener);
        store.watch(watch);
        return () -> store.unwatch(watch);
    }

    @SuppressWarnings("unchecked")
    QuerySnapshot snapshot() {
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (DocumentSnapshot document : store.readAll(path)) {
            boolean match = orderField == null || document.get(orderField) != null;
            for (Map.Entry<String, Object> filter : equals.entrySet())
                match &= Objects.equals(document.get(filter.getKey()), filter.getValue());
            if (match)
                matches.add(document);
        }
        if (orderField != null) {
            // Values are cast to Comparable here, so a field holding mixed types throws, whereas
            // Firestore orders values of different types by a fixed type order.
            Collections.sort(matches, (a, b) ->
                    ((Comparable<Object>) a.get(orderField)).compareTo(b.get(orderField)));
            if (direction == Direction.DESCENDING)
                Collections.reverse(matches);
        }
        return new QuerySnapshot(matches);
    }

    final class Watch {
        private final EventListener<QuerySnapshot> listener;

        Watch(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        String path() {
            return path;
        }

        void fire() {
            listener.onEvent(snapshot(), null);
        }
    }
}
