/*
 * Exercises the group and direct chat screens on seeded conversations. In the group, messages show
 * their senders, patient rows sit on the other side in readable colours, blank input is not sent,
 * and sent text appears as the patient's. The direct chat also downloads an attached file through
 * DownloadManager and shows the sent text as the inbox's last message. It records voice notes by
 * holding a button while the paused main looper is advanced for a set time. The helpers read rows
 * through item and check layout direction, text colour, and contrast against the bubble's bitmap.
 */
package com.garvavia.osamaTahas.views;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.models.MessagesModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group and the direct conversations. */
public class ChatTest extends AppTest {

    /**
     * GraphicsMode NATIVE gives real bitmap pixels, which assertReadable needs to read the bubble
     * colour. Row 1 is the patient's own message and row 2 another sender's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupChatShowsSendersAndSendsText() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupConversationActivity.class).putExtra("chatNodeId", "g1");
        GroupConversationActivity group = Robolectric.buildActivity(GroupConversationActivity.class, intent).setup().get();
        RecyclerView messages = group.findViewById(R.id.rvChat);
        // At least three seeded messages are needed, since rows 0 to 2 are read.
        waitFor(() -> messages.getAdapter().getItemCount() >= 3);
        assertEquals("Welcome to the group, ask your questions here.", message(messages, 0));
        assertEquals("Dr. Karim Nour", text(item(messages, 0).findViewById(R.id.tvSenderName)));
        assertEquals("Mona Adel", text(item(messages, 1).findViewById(R.id.tvSenderName)));
        assertEquals("After four weeks, step by step.", message(messages, 2));
        assertPatient(messages, 1, true);
        assertPatient(messages, 2, false);
        // Every text on another sender's row is checked, but only the sender name and media label
        // on the patient's row.
        assertReadable(item(messages, 2), R.id.tvSenderName, R.id.tvMessage, R.id.tvMedia, R.id.tvTime);
        assertReadable(item(messages, 1), R.id.tvSenderName, R.id.tvMedia);

        int count = messages.getAdapter().getItemCount();
        // Three spaces count as empty input.
        type(group, R.id.etMessage, "   ");
        group.findViewById(R.id.btnSend).performClick();
        // Idling the main looper runs any posted work, so a message sent by mistake would appear
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, messages.getAdapter().getItemCount());

        type(group, R.id.etMessage, "Is rice allowed?");
        group.findViewById(R.id.btnSend).performClick();
        // The new message lands at index count, the old size, and the input box is emptied
        // afterwards.
        waitFor(() -> messages.getAdapter().getItemCount() == count + 1);
        assertEquals("Is rice allowed?", message(messages, count));
        assertEquals("Sara Ali Hassan", text(item(messages, count).findViewById(R.id.tvSenderName)));
        assertPatient(messages, count, true);
        assertEquals("", text(group.findViewById(R.id.etMessage)));
    }

    @Test
    public void directChatSendsTextAndVoiceAndDownloadsMedia() {
        signIn();
        // The thread model is passed as Gson JSON in the "messageModel" extra, and its doctorId
        // becomes the action bar title.
        MessagesModel thread = new Gson().fromJson("{\"doctorId\":\"Nutrition\",\"patientId\":\"10001\"}", MessagesModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("chatNodeId", "t2").putExtra("messageModel", new Gson().toJson(thread));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertEquals("Nutrition", chat.getSupportActionBar().getTitle());
        RecyclerView messages = chat.findViewById(R.id.rvChat);
        waitFor(() -> messages.getAdapter().getItemCount() >= 2);
        assertEquals("Here is your new diet plan.", message(messages, 1));
        // Tapping the media label in row 0 enqueues a download, and the last request in the
        // DownloadManager shadow must carry the file's URL.
        item(messages, 0).findViewById(R.id.tvMedia).performClick();
        DownloadManager downloads = (DownloadManager) chat.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://clinic.example/files/diet-plan.pdf",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());

        int count = messages.getAdapter().getItemCount();
        type(chat, R.id.etMessage, "Thank you");
        chat.findViewById(R.id.btnSend).performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == count + 1);
        assertEquals("Thank you", message(messages, count));
        // The chat name is set before the inbox is built; row 1 must then show the text just sent
        // as its last message.
        prefs.setChatName("10001");
        MessageListAcivity inbox = Robolectric.buildActivity(MessageListAcivity.class).setup().get();
        RecyclerView threads = inbox.findViewById(R.id.rvMessages);
        waitFor(() -> threads.getAdapter().getItemCount() == 2);
        assertEquals("Thank you", text(item(threads, 1).findViewById(R.id.tvLastMessage)));

        // The permission is granted before recording, so the button press does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Half a second is refused with the voice_too_short toast and adds no row; two seconds
        // adds a voice row at count + 1.
        record(chat, Duration.ofMillis(500));
        assertEquals(chat.getString(R.string.voice_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(count + 1, messages.getAdapter().getItemCount());
        record(chat, Duration.ofSeconds(2));
        waitFor(() -> messages.getAdapter().getItemCount() == count + 2);
        View voice = item(messages, count + 1).findViewById(R.id.ivVoice);
        assertEquals(View.VISIBLE, voice.getVisibility());
        voice.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.audio_player));
    }

    /**
     * Opens the voice note dialog, presses the record button, advances the paused main looper by
     * length, then releases it.
     */
    private static void record(ConversationActivity chat, Duration length) {
        chat.findViewById(R.id.btnVoiceNote).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(R.id.record_button);
        // Both events have a down time and event time of 0; the length held comes from idleFor,
        // which moves the looper's clock.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(length);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String message(RecyclerView messages, int position) {
        return text(item(messages, position).findViewById(R.id.tvMessage));
    }

    /** The texts stand out from the bubble behind them by a contrast ratio of 3 or more. */
    private static void assertReadable(View row, int... texts) {
        // Pixel (0, 0) of the bubble's bitmap stands for the bubble colour.
        int bubble = ((BitmapDrawable) row.findViewById(R.id.viewChat).getBackground()).getBitmap().getPixel(0, 0);
        for (int id : texts)
            assertTrue(ColorUtils.calculateContrast(((TextView) row.findViewById(id)).getCurrentTextColor(), bubble) >= 3);
    }

    /** The patient's messages stand on the other side, dark text on a light bubble. */
    private static void assertPatient(RecyclerView messages, int position, boolean patient) {
        View row = item(messages, position);
        // Patient rows are laid out right-to-left with black message text; other rows
        // left-to-right with white text.
        assertEquals(patient ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR, row.getLayoutDirection());
        assertEquals(patient ? Color.BLACK : Color.WHITE, ((TextView) row.findViewById(R.id.tvMessage)).getCurrentTextColor());
    }
}
