/*
 * Lists the group live chats fetched once from the Firestore "GroupsLiveChat" collection and opens
 * a group conversation when a row is tapped. onCreate runs bind, which gets the Firestore instance
 * and the RecyclerView, before init, which attaches the adapter and starts the query; init needs
 * both, so this order matters. Each fetched document adds its model to list and its document id to
 * idsList at the same index, so onClick can turn an adapter position into the id sent as
 * "chatNodeId". Common.controlViews moves the screen between loading, empty, content and error
 * states.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.LiveChatAdapter;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.models.models.LiveChatModel;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class LiveChatActivity extends AppCompatActivity implements OnItemClicked {
    RecyclerView rvLiveChat;
    LiveChatAdapter liveChatAdapter;

    /**
     * The adapter is built around this list and filled in place, so the fetched rows show up after
     * notifyDataSetChanged without a new adapter.
     */
    private List<LiveChatModel> list = new ArrayList<>();
    /**
     * Kept parallel to list: entry i is the Firestore document id of list entry i, so both lists
     * must always grow together.
     */
    private ArrayList<String> idsList = new ArrayList<>();

    private FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        Common.setToolBar(LiveChatActivity.this, R.string.live_chat);

        bind();
        init();
        onClicks();
    }

    private void bind() {
        db = FirebaseFirestore.getInstance();

        rvLiveChat = findViewById(R.id.rvLiveChat);
    }

    private void init() {

        liveChatAdapter = new LiveChatAdapter(LiveChatActivity.this, list, this);
        rvLiveChat.setLayoutManager(new LinearLayoutManager(LiveChatActivity.this));
        rvLiveChat.setAdapter(liveChatAdapter);

        Common.controlViews(LiveChatActivity.this, Status.Views.loading);

        LiveChatActivity activity = LiveChatActivity.this;

        // The query finishes asynchronously. Listeners added without an executor run on the main
        // thread, so they can change views directly.
        db.collection("GroupsLiveChat").get()

                .addOnSuccessListener(queryDocumentSnapshots -> {

                    // An empty collection shows the empty state and leaves the adapter with no
                    // rows.
                    if (queryDocumentSnapshots.getDocuments().size() == 0) {

                        Common.controlViews(activity, Status.Views.empty);

                    } else {

                        for (DocumentSnapshot element : queryDocumentSnapshots.getDocuments()) {
                            list.add(element.toObject(LiveChatModel.class));
                            idsList.add(element.getId());
                        }

                        liveChatAdapter.notifyDataSetChanged();
                        Common.controlViews(activity, Status.Views.view);
                    }

                })
                .addOnCanceledListener(() -> {

                    // A cancelled query is shown the same way as a failed one.
                    Common.controlViews(activity, Status.Views.error);

                }).addOnFailureListener(error -> {
            AppLogger.log("Ex", error.getMessage());
            Common.controlViews(activity, Status.Views.error);
        });

    }

    private void onClicks() {

    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(LiveChatActivity.this, GroupConversationActivity.class);
        // The tapped position indexes idsList; for example, position 2 sends the id of the third
        // fetched document.
        intent.putExtra("chatNodeId", idsList.get(position));
        startActivity(intent);
    }
}
