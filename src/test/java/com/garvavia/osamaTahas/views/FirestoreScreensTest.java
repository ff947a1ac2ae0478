/*
 * Checks the screens whose content comes from seeded Firestore documents. These are the doctor
 * profile tab in English and Arabic, the notifications order, the contact info links, and the live
 * chat groups. The inbox is filtered by chat name, and the push token services store the token.
 * After each language change the test builds a fresh activity, so the new setting applies to new
 * screens rather than to those already shown. Most checks first wait until a container becomes
 * visible or an adapter reaches the seeded count.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.fcm.MyFirebaseInstanceIdService;
import com.garvavia.osamaTahas.fcm.MyFirebaseMessagingService;
import com.garvavia.osamaTahas.models.MessagesModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.HospitalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that read the seeded Firestore documents. */
public class FirestoreScreensTest extends AppTest {

    @Test
    public void doctorsProfileInEnglishAndArabic() {
        MainActivity main = signIn();
        View profile = tab(main, 1).getView();
        // The services list is read only after the container is visible, when its four rows are
        // expected to be bound.
        waitFor(() -> profile.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        assertEquals("Consultant of obesity surgery and clinical nutrition", text(profile.findViewById(R.id.tvBasicInfo)));
        RecyclerView services = profile.findViewById(R.id.rvClinicService);
        assertEquals(4, services.getAdapter().getItemCount());
        assertEquals("Sleeve gastrectomy", text(item(services, 0).findViewById(R.id.tvService)));
        profile.findViewById(R.id.ivFaceBook).performClick();
        // getNextStartedActivity removes the intent it returns from the queue.
        Intent facebook = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Uri.parse("https://www.facebook.com/clinic.example"), facebook.getData());

        // A new MainActivity is built after the setting changes; the views already read above keep
        // their English text.
        prefs.setSettingLanguage("ar");
        View arabic = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 1).getView();
        waitFor(() -> arabic.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        assertEquals("استشاري جراحة السمنة والتغذية العلاجية", text(arabic.findViewById(R.id.tvBasicInfo)));
        assertEquals("تكميم المعدة", text(item(arabic.findViewById(R.id.rvClinicService), 0).findViewById(R.id.tvService)));
    }

    @Test
    public void notificationsNewestFirst() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        RecyclerView list = screen.findViewById(R.id.rvNotifications);
        // Three seeded notifications, newest first, so the titles must appear in this order.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("New clinic hours", text(item(list, 0).findViewById(R.id.tvTitle)));
        assertEquals("Clinic closed", text(item(list, 1).findViewById(R.id.tvTitle)));
        assertEquals("Welcome", text(item(list, 2).findViewById(R.id.tvTitle)));
    }

    @Test
    public void contactInfoAndItsLinks() {
        ContactInfoActivity screen = Robolectric.buildActivity(ContactInfoActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        assertEquals("info@clinic.example", text(screen.findViewById(R.id.tvEmail)));
        assertEquals("https://clinic.example", text(screen.findViewById(R.id.tvWebSite)));
        RecyclerView branches = screen.findViewById(R.id.rvBranches);
        assertEquals(3, branches.getAdapter().getItemCount());
        assertEquals("New Cairo clinic", text(item(branches, 1).findViewById(R.id.tvName)));

        screen.findViewById(R.id.viewEmail).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The email row wraps its mailto intent in a chooser, and the inner intent sits in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Uri.decode turns any escaped characters back into plain text before comparing.
        assertEquals("mailto:info@clinic.example", Uri.decode(mail.getData().toString()));
        screen.findViewById(R.id.viewWebSite).performClick();
        assertEquals(Uri.parse("https://clinic.example"), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void liveChatGroupsOpenTheirConversation() {
        LiveChatActivity screen = Robolectric.buildActivity(LiveChatActivity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rvLiveChat);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("Sleeve patients", text(item(groups, 0).findViewById(R.id.tvTitle)));
        item(groups, 1).performClick();
        // Tapping the second group opens its conversation with chatNodeId "g2".
        assertEquals("g2", started(screen, GroupConversationActivity.class).getStringExtra("chatNodeId"));

        prefs.setSettingLanguage("ar");
        LiveChatActivity arabic = Robolectric.buildActivity(LiveChatActivity.class).setup().get();
        RecyclerView arabicGroups = arabic.findViewById(R.id.rvLiveChat);
        waitFor(() -> arabicGroups.getAdapter().getItemCount() == 2);
        assertEquals("مرضى التكميم", text(item(arabicGroups, 0).findViewById(R.id.tvTitle)));
    }

    @Test
    public void inboxListsOnlyThePatientsThreadsByDate() {
        // The chat name decides whose threads the inbox lists.
        prefs.setChatName(HospitalServer.PATIENT_CODE);
        MessageListAcivity inbox = Robolectric.buildActivity(MessageListAcivity.class).setup().get();
        RecyclerView threads = inbox.findViewById(R.id.rvMessages);
        waitFor(() -> threads.getAdapter().getItemCount() > 0);
        // Waiting for any row and then requiring exactly two means a thread of another patient
        // would make the count fail.
        assertEquals(2, threads.getAdapter().getItemCount());
        MessagesModel first = null, second = null;
        // Each row is tapped in turn; the thread travels as Gson JSON in "messageModel", its node
        // id must be t1 or t2, and the row name must be the doctorId.
        for (int i = 0; i < 2; i++) {
            item(threads, i).performClick();
            Intent chat = started(inbox, ConversationActivity.class);
            MessagesModel thread = new Gson().fromJson(chat.getStringExtra("messageModel"), MessagesModel.class);
            assertEquals(HospitalServer.PATIENT_CODE, thread.getPatientId());
            assertTrue(chat.getStringExtra("chatNodeId").matches("t[12]"));
            assertEquals(thread.getDoctorId(), text(item(threads, i).findViewById(R.id.tvName)));
            if (i == 0) first = thread;
            else second = thread;
        }
        // The first row's last message date must not be after the second's, so threads are listed
        // oldest first.
        assertFalse(first.getLastMessageDate().after(second.getLastMessageDate()));

        // A chat name with no threads must end in the empty view once loading is done.
        prefs.setChatName("30003");
        MessageListAcivity empty = Robolectric.buildActivity(MessageListAcivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.viewLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void pushTokenServicesSaveTheToken() {
        // Both services must store this instance id token, not the "new" passed to onNewToken or
        // the "old" preset below.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("new");
        waitFor(() -> token.equals(prefs.getFireBaseToken()));

        // Presetting "old" makes the wait show that onTokenRefresh overwrote the stored token.
        prefs.setFireBaseToken("old");
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        waitFor(() -> token.equals(prefs.getFireBaseToken()));
    }
}
