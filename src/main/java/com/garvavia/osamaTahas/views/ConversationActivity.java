/*
 * Shows one chat thread, stored in Firestore as a document of threadCollection() keyed by the
 * intent's chatNodeId, and lets the patient add text or voice messages to its Conversations
 * subcollection. onCreate runs bind, which creates the document reference and finds the views. It
 * then runs init, which installs the adapter and a snapshot listener that refills the list on
 * every change, and finally onClicks. Subclasses change the collection, the adapter and the
 * after-send step through the three protected hooks. The listener is removed in onDestroy.
 */
package com.garvavia.osamaTahas.views;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.devlomi.record_view.OnRecordListener;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.ChatAdapter;
import com.garvavia.osamaTahas.dialogs.MyDialogs;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.FireConstant;
import com.garvavia.osamaTahas.layers.MyPermission;
import com.garvavia.osamaTahas.layers.Status;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.MessagesModel;
import com.garvavia.osamaTahas.models.models.ChatModel;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A direct chat with a doctor: the messages of DirectChat/{chatNodeId}/Conversations, oldest
 * first and kept up to date, with text and voice notes sent by the patient.
 */
public class ConversationActivity extends AppCompatActivity implements ChatAdapter.OnVoiceClicked {
    RecyclerView rvChat;
    EditText etMessage;
    View btnSend, btnVoiceNote;

    /**
     * Shared with the adapter built in createAdapter, so it is changed in place and never
     * replaced.
     */
    protected final List<ChatModel> list = new ArrayList<>();
    private RecyclerView.Adapter<?> chatAdapter;
    protected DocumentReference thread;
    private ListenerRegistration registration;
    PrefManger prefManger;

    private MediaRecorder mediaRecorder;
    private File voiceFile;
    private Dialog voiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // 0 keeps the screen's label from the manifest
        Common.setToolBar(this, 0);
        // A JSON MessagesModel; when it is absent the title set by setToolBar stays.
        String messageModel = getIntent().getStringExtra("messageModel");
        if (messageModel != null)
            getSupportActionBar().setTitle(new Gson().fromJson(messageModel, MessagesModel.class).getDoctorId());
        // bind must come before init, which uses thread and rvChat.
        bind();
        init();
        onClicks();
    }

    /** The collection that holds the thread documents. */
    protected String threadCollection() {
        return FireConstant.DIRECT_CHAT;
    }

    protected RecyclerView.Adapter<?> createAdapter() {
        return new ChatAdapter(this, list, this);
    }

    private void bind() {
        prefManger = new PrefManger(this);
        // The intent must carry chatNodeId, because Firestore rejects a null document path.
        thread = FirebaseFirestore.getInstance().collection(threadCollection())
                .document(getIntent().getStringExtra("chatNodeId"));
        rvChat = findViewById(R.id.rvChat);
        etMessage = findViewById(R.id.etMessage);
        btnSend = findViewById(R.id.btnSend);
        btnVoiceNote = findViewById(R.id.btnVoiceNote);
    }

    private void init() {
        chatAdapter = createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom of the list, as chats
        // usually show.
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(chatAdapter);
        // The loading state lasts until the first snapshot or error arrives.
        Common.controlViews(this, Status.Views.loading);

        // Ascending order puts the newest message at index list.size() - 1. Firestore leaves out
        // documents that lack the ordering field.
        registration = thread.collection(FireConstant.CONVERSATIONS)
                .orderBy(FireConstant.MESSAGEDATE, Query.Direction.ASCENDING)
                .addSnapshotListener((snapshots, e) -> {
                    // On error the snapshot is null, so the code returns before reading it, and
                    // the list keeps its last contents behind the error view.
                    if (e != null) {
                        AppLogger.log("Ex", e.getMessage());
                        Common.controlViews(this, Status.Views.error);
                        return;
                    }
                    // Each snapshot carries the full query result, not a change set, so the list
                    // is cleared and refilled to avoid duplicates. For example, after a third
                    // message is sent the list goes from 2 to 0 to 3 items. Local writes also
                    // arrive here, so sendMessage never touches the list.
                    list.clear();
                    for (DocumentSnapshot snapshot : snapshots.getDocuments())
                        list.add(snapshot.toObject(ChatModel.class));
                    chatAdapter.notifyDataSetChanged();
                    Common.controlViews(this, list.isEmpty() ? Status.Views.empty : Status.Views.view);
                    if (!list.isEmpty())
                        rvChat.scrollToPosition(list.size() - 1);
                });
    }

    private void onClicks() {
        btnSend.setOnClickListener(v -> {
            // Trimmed text is what gets stored, and whitespace-only input sends nothing.
            String message = etMessage.getText().toString().trim();
            if (message.isEmpty()) return;
            sendMessage(FireConstant.TYPE_MESSAGE_TEXT, message);
            // Cleared as soon as the write is queued, without waiting for it to finish.
            etMessage.setText("");
        });

        btnVoiceNote.setOnClickListener(v -> {
            // Code 1 is RECORD_AUDIO in MyPermission, and -1 means it is already granted, so the
            // dialog opens. Otherwise the system request is shown and no dialog opens, so the user
            // must tap again after granting.
            if (MyPermission.requestPermission(this, 1) == -1)
                voiceDialog = MyDialogs.voiceNoteDialog(this, voiceRecorder);
        });
    }

    private void sendMessage(int messageType, String message) {
        // Every message is stamped as sent by the patient, with the device's current time.
        ChatModel chatModel = new ChatModel(message, messageType, FireConstant.TYPE_SENDER_PATIENT,
                prefManger.getPatientFullName(), new Date());
        // The returned Task is not awaited, so onMessageSent runs straight away.
        thread.collection(FireConstant.CONVERSATIONS).add(chatModel);
        onMessageSent(chatModel);
    }

    /** Keeps the thread's latest message, which the inbox shows and orders by. */
    protected void onMessageSent(ChatModel chatModel) {
        Map<String, Object> lastMessage = new HashMap<>();
        lastMessage.put("lastMessage", chatModel.getMessage());
        lastMessage.put(FireConstant.MESSAGEDATE, chatModel.getLastMessageDate());
        // Unlike set, update needs the thread document to exist already; only these two keys
        // change.
        thread.update(lastMessage);
    }

    @Override
    public void onVoiceClicked(String voiceUrl) {
        MyDialogs.playVoice(this, voiceUrl);
    }

    /** Records while the record button is held; a recording under a second is dropped. */
    private final OnRecordListener voiceRecorder = new OnRecordListener() {
        @Override
        public void onStart() {
            // A millisecond timestamp in the name gives each recording its own file in app-private
            // storage.
            voiceFile = new File(getFilesDir(), "voice_" + new Date().getTime() + ".3gp");
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then format, encoder and output file, then
            // prepare and start. Another order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(voiceFile.getAbsolutePath());
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                AppLogger.log("MediaRecorder", e.getMessage());
            }
        }

        @Override
        public void onCancel() {
            stopRecording();
            // A cancelled recording is not kept.
            voiceFile.delete();
        }

        @Override
        public void onFinish(long recordTime) {
            stopRecording();
            // voiceDialog was assigned in onClicks before recording could begin.
            voiceDialog.dismiss();
            // The message text is the file Uri of the recording in app storage.
            sendMessage(FireConstant.TYPE_MESSAGE_VOICE, Uri.fromFile(voiceFile).toString());
        }

        @Override
        public void onLessThanSecond() {
            // The file is dropped, but the dialog is left open for another try.
            stopRecording();
            voiceFile.delete();
            Toast.makeText(ConversationActivity.this, R.string.voice_too_short, Toast.LENGTH_SHORT).show();
        }
    };

    private void stopRecording() {
        try {
            // stop throws a RuntimeException when no valid audio was captured; catching it lets
            // release still run.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            AppLogger.log("MediaRecorder", e.getMessage());
        }
        // The recorder is released after every recording, and onStart creates a new one each time.
        mediaRecorder.release();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops later snapshots from updating this activity's views after it
        // is destroyed.
        registration.remove();
        super.onDestroy();
    }
}
