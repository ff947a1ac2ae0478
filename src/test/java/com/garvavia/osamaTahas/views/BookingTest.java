/*
 * Walks the booking flow against the stub server. It covers the appointments tab before any
 * booking, the departments on the services tab, and choosing doctor, clinic and day in
 * BookAppointmentActivity. It then confirms in ConfirmBookingActivity and finds the booked
 * appointment on the appointments tab. Because the booking stays on the server, NAME_ASCENDING
 * fixes the order test1 to test4, and the confirm screen's date and time reach test3 through the
 * two static fields. The last test and the listOf helper bind adapters directly to check how rows
 * format times and choose Arabic labels.
 */
package com.garvavia.osamaTahas.views;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CalendarView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.AppointmentAdapter;
import com.garvavia.osamaTahas.adapters.SelectDoctorAdapter;
import com.garvavia.osamaTahas.adapters.ServicesHomeAdapter;
import com.garvavia.osamaTahas.models.models.AppointmentModel;
import com.garvavia.osamaTahas.models.models.DoctorAvailableTimesWithCenterModel;
import com.garvavia.osamaTahas.models.models.HospitalDepartmentModel;
import com.garvavia.osamaTahas.models.models.HospitalDoctorModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Departments, booking, confirming, and the appointments tab. The server keeps the
 * booked appointment, so the tests run in name order: no appointments, booking, then the list.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BookingTest extends AppTest {
    /** The date and time that ConfirmBookingActivity showed for the booked slot. */
    private static String bookedDate, bookedTime;

    @Test
    public void test1AppointmentsEmptyBeforeBooking() {
        View appointments = tab(signIn(), 2).getView();
        // The empty view is judged only once the loading view is gone, so a check made mid-load
        // cannot pass or fail by timing.
        waitFor(() -> appointments.findViewById(R.id.viewLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, appointments.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void test2DepartmentsBookingAndConfirm() {
        MainActivity main = signIn();
        View services = tab(main, 0).getView();
        RecyclerView departments = services.findViewById(R.id.rvServices);
        // Two departments are expected; row 0 is the one tapped later to open booking.
        waitFor(() -> departments.getAdapter().getItemCount() == 2);
        assertEquals("Obesity", text(item(departments, 0).findViewById(R.id.tvCenterName)));
        assertEquals("Nutrition", text(item(departments, 1).findViewById(R.id.tvCenterName)));
        services.findViewById(R.id.viewNotifications).performClick();
        started(main, NotificationActivity.class);

        item(departments, 0).performClick();
        BookAppointmentActivity booking = open(main, BookAppointmentActivity.class);
        CalendarView calendar = booking.findViewById(R.id.calendarView);
        RecyclerView slots = booking.findViewById(R.id.rvSlots);
        // nextDay never returns today, so the Sunday used below is always a future date.
        Calendar sunday = nextDay(Calendar.SUNDAY);
        // Doctor row 1, then clinic position 2 in the dialog that opens.
        pick(booking, 1, 2);
        // The activity's listener is called directly with Calendar's zero-based month, the form
        // CalendarView passes to it.
        booking.onSelectedDayChange(calendar, sunday.get(Calendar.YEAR), sunday.get(Calendar.MONTH), sunday.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> slots.getAdapter().getItemCount() > 0);

        // another doctor: the slots are cleared, and the same day fetches that doctor's
        pick(booking, 0, 2);
        // The clinic label changes to the clinic just picked for doctor 0.
        assertEquals(booking.getString(R.string.clinic_asyut), text(booking.findViewById(R.id.tvClinic)));
        // The slot count is read with no wait, so changing doctor must empty the list at once,
        // leaving no slot of the earlier doctor to tap.
        assertEquals(0, slots.getAdapter().getItemCount());
        Calendar tuesday = nextDay(Calendar.TUESDAY);
        booking.onSelectedDayChange(calendar, tuesday.get(Calendar.YEAR), tuesday.get(Calendar.MONTH), tuesday.get(Calendar.DAY_OF_MONTH));
        // The toast is read right away, so a day when the doctor is not at this clinic is refused
        // at once.
        assertEquals(booking.getString(R.string.doctor_not_here), ShadowToast.getTextOfLatestToast());
        booking.onSelectedDayChange(calendar, sunday.get(Calendar.YEAR), sunday.get(Calendar.MONTH), sunday.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> slots.getAdapter().getItemCount() > 0);
        // Seven slots for this doctor and clinic on that Sunday.
        assertEquals(7, slots.getAdapter().getItemCount());
        View book = booking.findViewById(R.id.btnBooking);
        // Booking stays disabled until a slot is tapped.
        assertFalse(book.isEnabled());
        assertEquals("12 Gameat El Dewal St, Mohandessin, Giza", text(item(slots, 0).findViewById(R.id.tvLocation)));
        // Kept for the check below that the slot row ends with " - " plus the time the confirm
        // screen shows.
        String slotText = text(item(slots, 0).findViewById(R.id.tvTime));
        item(slots, 0).performClick();
        assertTrue(book.isEnabled());
        book.performClick();

        Intent confirmIntent = started(booking, ConfirmBookingActivity.class);
        // The intent carries the doctor id "DR1" and the clinic id as a string.
        assertEquals("DR1", confirmIntent.getStringExtra("doctor"));
        // the Assiut clinic, where the server has the doctor on Sundays
        assertEquals("3", confirmIntent.getStringExtra("centerId"));
        ConfirmBookingActivity confirm = Robolectric.buildActivity(ConfirmBookingActivity.class, confirmIntent).setup().get();
        assertEquals("Sara Ali Hassan", text(confirm.findViewById(R.id.tvPatientName)));
        assertEquals("01001234567", text(confirm.findViewById(R.id.tvPatientPhone)));
        assertEquals("12 Gameat El Dewal St, Mohandessin, Giza", text(confirm.findViewById(R.id.tvAddress)));
        // the slot's UTC time, in the device's time zone
        String timeslot = new Gson().fromJson(confirmIntent.getStringExtra("slotModel"), DoctorAvailableTimesWithCenterModel.class).getTimeslot();
        // Instant.parse reads the ISO-8601 timeslot as epoch millis, and DateUtils formats it in
        // the default zone, so the expected text matches wherever the test runs.
        assertEquals(DateUtils.formatDateTime(confirm, Instant.parse(timeslot).toEpochMilli(), DateUtils.FORMAT_SHOW_TIME),
                text(confirm.findViewById(R.id.tvTime)));
        assertTrue(slotText.endsWith(" - " + text(confirm.findViewById(R.id.tvTime))));
        // Stored for test3, which runs later only because of NAME_ASCENDING.
        bookedDate = text(confirm.findViewById(R.id.tvDate));
        bookedTime = text(confirm.findViewById(R.id.tvTime));
        confirm.findViewById(R.id.btnBooking).performClick();
        // peekNextStartedActivity leaves the intent queued for started on the next line.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        started(confirm, MainActivity.class);
        assertEquals(confirm.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void test3AppointmentsListTheBooked() {
        View appointments = tab(signIn(), 2).getView();
        RecyclerView list = appointments.findViewById(R.id.rvAppointment);
        // Exactly one appointment is expected, the one test2 booked, so test3 passes only after
        // test2.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, appointments.findViewById(R.id.viewContainer).getVisibility());
        assertEquals("Dr. Karim Nour", text(item(list, 0).findViewById(R.id.tvDrName)));
        // The date and time must equal what the confirm screen showed, so both screens have to
        // format the slot the same way.
        assertEquals(bookedDate, text(item(list, 0).findViewById(R.id.tvDate)));
        assertEquals(bookedTime, text(item(list, 0).findViewById(R.id.tvTime)));

        // a time in another form, or none, leaves its fields empty
        AppointmentModel other = new Gson().fromJson("{\"appointment_time\": \"2026-01-12T10:00:00.000+02:00\"}", AppointmentModel.class);
        // The row is bound through a real RecyclerView built by listOf, not by calling the
        // adapter's bind method directly.
        RecyclerView single = listOf(new AppointmentAdapter(list.getContext(), Collections.singletonList(other)));
        assertEquals("", text(item(single, 0).findViewById(R.id.tvTime)));
        assertEquals("", text(item(single, 0).findViewById(R.id.tvBookingDate)));
    }

    @Test
    public void test4ArabicLabelsFollowTheModelNotTheRow() {
        // The language is set before the adapters are built.
        prefs.setSettingLanguage("ar");
        Context context = RuntimeEnvironment.getApplication();
        List<HospitalDepartmentModel> departments = new Gson().fromJson(
                "[{\"dept_name\": \"Nutrition\"}, {\"dept_name\": \"Obesity\"}, {\"dept_name\": \"Surgery\"}]",
                new TypeToken<List<HospitalDepartmentModel>>() {}.getType());
        // The departments are given in a different order from the server's, so a label tied to row
        // position rather than to the department name would show the first two swapped. The third
        // has no Arabic label and keeps its English text.
        RecyclerView grid = listOf(new ServicesHomeAdapter(context, departments, position -> {}));
        assertEquals("التغذية", text(item(grid, 0).findViewById(R.id.tvCenterName)));
        assertEquals("السمنة", text(item(grid, 1).findViewById(R.id.tvCenterName)));
        assertEquals("Surgery", text(item(grid, 2).findViewById(R.id.tvCenterName)));

        List<HospitalDoctorModel> doctors = new Gson().fromJson(
                "[{\"doctor_name\": \"Nutrition\"}, {\"doctor_name\": \"Dr. Karim Nour\"}, {\"doctor_name\": \"Dr. Mona Adel\"}]",
                new TypeToken<List<HospitalDoctorModel>>() {}.getType());
        // A doctor named like a department gets that department's Arabic label, the second name
        // has an Arabic form, and the third keeps its English text.
        RecyclerView row = listOf(new SelectDoctorAdapter(context, doctors, position -> {}));
        assertEquals("التغذية", text(item(row, 0).findViewById(R.id.tvName)));
        assertEquals("د/كريم نور", text(item(row, 1).findViewById(R.id.tvName)));
        assertEquals("Dr. Mona Adel", text(item(row, 2).findViewById(R.id.tvName)));
    }

    /** A list showing the adapter's rows, as a screen would. */
    private static RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        Context context = RuntimeEnvironment.getApplication();
        // The application context is used, since no activity is needed to hold these rows.
        RecyclerView list = new RecyclerView(context);
        // Without a layout manager a RecyclerView lays out no children, so item would find no
        // rows.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    /** Taps a doctor, then a clinic in the dialog that opens. */
    private static void pick(BookAppointmentActivity booking, int doctor, int clinic) {
        // The clinic is picked in whichever dialog was shown last, passing the clinic as both
        // position and id with a null view.
        item(booking.findViewById(R.id.rvSelectDoctor), doctor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, clinic, clinic);
    }

    /** The next such weekday after today. */
    private static Calendar nextDay(int dayOfWeek) {
        // The do-while adds a day before its first check, so if today is already that weekday the
        // result is a week ahead; for example, on a Sunday nextDay(SUNDAY) gives the Sunday seven
        // days later.
        Calendar day = Calendar.getInstance();
        do day.add(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek);
        return day;
    }
}
