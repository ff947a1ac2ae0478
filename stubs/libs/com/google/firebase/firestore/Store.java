// Stand-in for Cloud Firestore (not served by any registry here): the documents of every
// collection, in memory in the app's process, loaded at first use from the JSON file that the
// system property "firestore.seed" names. The file maps collection paths ("DirectChat",
// "DirectChat/<id>/Conversations") to their documents by id; {"$date": "2020-01-31T10:00:00Z"}
// stands for a timestamp.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

final class Store {
    private static final String DATE = "$date";
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> {
                JsonObject object = new JsonObject();
                object.addProperty(DATE, date.getTime());
                return object;
            })
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                    (Date) toValue(json))
            .create();

    private static Store instance;
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Query.Watch> watches = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    static synchronized Store get() {
        if (instance == null) {
            instance = new Store();
            String seed = System.getProperty("firestore.seed");
            if (seed != null) {
                try (Reader reader = new FileReader(seed)) {
                    JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> collection : root.entrySet())
                        for (Map.Entry<String, JsonElement> doc : collection.getValue().getAsJsonObject().entrySet())
                            instance.documents(collection.getKey()).put(doc.getKey(), toMap(doc.getValue()));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the Firestore seed " + seed, e);
                }
            }
        }
        return instance;
    }

    /** Turns a model or a map into the stored form: maps, lists, strings, numbers, booleans, dates. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return (Map<String, Object>) toValue(json);
    }

    static Object toValue(JsonElement json) {
        if (json == null || json.isJsonNull())
            return null;
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray())
                list.add(toValue(element));
            return list;
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.size() == 1 && object.has(DATE)) {
                JsonPrimitive date = object.getAsJsonPrimitive(DATE);
                return date.isNumber() ? new Date(date.getAsLong()) : parseDate(date.getAsString());
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : object.entrySet())
                map.put(entry.getKey(), toValue(entry.getValue()));
            return map;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }

    private static Date parseDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + text, e);
        }
    }

    synchronized Map<String, Map<String, Object>> documents(String path) {
        Map<String, Map<String, Object>> documents = collections.get(path);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(path, documents);
        }
        return documents;
    }

    synchronized Map<String, Object> read(String path, String id) {
        Map<String, Object> document = documents(path).get(id);
        return document == null ? null : new LinkedHashMap<>(document);
    }

    synchronized List<DocumentSnapshot> readAll(String path) {
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents(path).entrySet())
            snapshots.add(new DocumentSnapshot(entry.getKey(), new LinkedHashMap<>(entry.getValue())));
        return snapshots;
    }

    void write(String path, String id, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            Map<String, Object> document = merge ? documents(path).get(id) : null;
            if (document == null) {
                document = new LinkedHashMap<>();
                documents(path).put(id, document);
            }
            document.putAll(fields);
        }
        for (Query.Watch watch : watches)
            if (watch.path().equals(path))
                main.post(watch::fire);
    }

    void watch(Query.Watch watch) {
        watches.add(watch);
        main.post(watch::fire);
    }

    void unwatch(Query.Watch watch) {
        watches.remove(watch);
    }
}
