/*
 * Lists chat threads read once from the Firestore DirectChat collection and opens a conversation
 * screen for the thread that is tapped. init queries the threads whose patientId equals the chat
 * name stored in PrefManger, ordered by lastMessageDate ascending. It fills two parallel lists:
 * the thread models and their document ids. onClick relies on the two lists sharing indexes, and
 * passes the tapped thread's id together with its model serialized by Gson to
 * ConversationActivity.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.MessageAdapter;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.MessagesModel;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessageListAcivity extends AppCompatActivity implements OnItemClicked {
    PrefManger prefManger;
    FirebaseFirestore db;
    RecyclerView rvMessages;
    MessageAdapter messageAdapter;
    private List<MessagesModel> list = new ArrayList<>();
    /**
     * Kept in step with list: index i holds the Firestore document id of the thread at index i of
     * list.
     */
    private List<String> idsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_acivity);
        Common.setToolBar(this, R.string.message);
        bind();
        init();
    }

    private void bind() {
        prefManger = new PrefManger(this);
        db = FirebaseFirestore.getInstance();
        rvMessages = findViewById(R.id.rvMessages);
    }

    private void init() {
        messageAdapter = new MessageAdapter(this, list, this);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        rvMessages.setAdapter(messageAdapter);
        Common.controlViews(this, Status.Views.loading);
        // A single get rather than a snapshot listener, so threads added later appear only when
        // this activity is created again.
        db.collection("DirectChat")
                .whereEqualTo("patientId", prefManger.getChatName())
                .orderBy("lastMessageDate", Query.Direction.ASCENDING)
                .get().addOnSuccessListener(queryDocumentSnapshots -> {
            // An empty result shows the empty state and leaves the adapter untouched.
            if (queryDocumentSnapshots.getDocuments().size() == 0) {
                Common.controlViews(this, Status.Views.empty);
            } else {
                for (DocumentSnapshot snapshot : queryDocumentSnapshots.getDocuments()) {
                    MessagesModel messageModel = snapshot.toObject(MessagesModel.class);
                    list.add(messageModel);
                    idsList.add(snapshot.getId());
                }

                messageAdapter.notifyDataSetChanged();
                Common.controlViews(this, Status.Views.view);
            }
        }).addOnCanceledListener(() -> {
            Common.controlViews(this, Status.Views.error);
        }).addOnFailureListener(e -> {
            AppLogger.log("Ex", e.getMessage());
            Common.controlViews(this, Status.Views.error);
        });
    }

    @Override
    public void onClick(int position) {
        MessagesModel messagesModel = list.get(position);
        Intent intent = new Intent(this, ConversationActivity.class);
        // The document id is sent under chatNodeId and the model as a JSON string under
        // messageModel, both taken from the same index.
        intent.putExtra("chatNodeId", idsList.get(position));
        intent.putExtra("messageModel", new Gson().toJson(messagesModel));
        startActivity(intent);
    }
}
