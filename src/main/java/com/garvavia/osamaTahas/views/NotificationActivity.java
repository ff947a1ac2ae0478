/*
 * Shows every document of the Firestore notifications collection, sorted by date in descending
 * order, in a list loaded once when the screen opens. The adapter is created and attached only
 * inside the success callback, so after a failure or cancellation the RecyclerView has no adapter
 * and only the state view changes.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.NotificationAdapter;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.models.models.NotificationModel;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Created in bind rather than at declaration, which is before init's success callback adds to
     * it.
     */
    List<NotificationModel> list;
    RecyclerView rvNotifications;
    NotificationAdapter notificationAdapter;
    FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Common.setToolBar(this, R.string.notifications);
        bind();
        init();
        onClicks();
    }

    private void bind() {
        db = FirebaseFirestore.getInstance();
        list = new ArrayList<>();
        rvNotifications = findViewById(R.id.rvNotifications);
    }

    /**
     * The loading state is set before the query, and each callback below replaces it.
     */
    private void init() {
        Common.controlViews(this, Status.Views.loading);
        db.collection("notifications")
                .orderBy("date", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    for (DocumentSnapshot snapshot : queryDocumentSnapshots.getDocuments()) {
                        NotificationModel notificationModel = snapshot.toObject(NotificationModel.class);
                        list.add(notificationModel);
                    }

                    notificationAdapter = new NotificationAdapter(this, list);
                    rvNotifications.setLayoutManager(new LinearLayoutManager(this));
                    rvNotifications.setAdapter(notificationAdapter);
                    // An empty result still attaches an empty adapter, then shows the empty state
                    // in place of the list.
                    Common.controlViews(this, list.isEmpty() ? Status.Views.empty : Status.Views.view);
                })
                .addOnFailureListener(e -> {
                    Common.controlViews(this, Status.Views.error);
                }).addOnCanceledListener(() -> {
            Common.controlViews(this, Status.Views.offline);
        });
    }

    private void onClicks() {
    }
}
