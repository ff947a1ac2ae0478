package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;

import com.garvavia.osamaTahas.AppTest;
import com.garvavia.osamaTahas.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 to 9: departments, booking, confirming, and the appointments tab. The server keeps the
 * booked appointment, so the tests run in name order: no appointments, booking, then the list.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BookingTest extends AppTest {
    /** The date and time that ConfirmBookingActivity showed for the booked slot. */
    private static String bookedDate, bookedTime;

    @Test
    public void test1AppointmentsEmptyBeforeBooking() {
        View appointments = tab(signIn(), 2).getView();
        waitFor(() -> appointments.findViewById(R.id.viewLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, appointments.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void test2DepartmentsBookingAndConfirm() {
        MainActivity main = signIn();
        View services = tab(main, 0).getView();
        RecyclerView departments = services.findViewById(R.id.rvServices);
        waitFor(() -> departments.getAdapter().getItemCount() == 2);
        assertEquals("Obesity", text(item(departments, 0).findViewById(R.id.tvCenterName)));
        assertEquals("Nutrition", text(item(departments, 1).findViewById(R.id.tvCenterName)));
        services.findViewById(R.id.viewNotifications).performClick();
        started(main, NotificationActivity.class);

        item(departments, 0).performClick();
        BookAppointmentActivity booking = open(main, BookAppointmentActivity.class);
        item(booking.findViewById(R.id.rvSelectDoctor), 0).performClick();
        AlertDialog clinics = (AlertDialog) ShadowDialog.getLatestDialog();
        clinics.getListView().performItemClick(null, 1, 1);
        assertEquals(booking.getString(R.string.clinic_tgamo3), text(booking.findViewById(R.id.tvClinic)));

        CalendarView calendar = booking.findViewById(R.id.calendarView);
        Calendar tuesday = nextDay(Calendar.TUESDAY);
        booking.onSelectedDayChange(calendar, tuesday.get(Calendar.YEAR), tuesday.get(Calendar.MONTH), tuesday.get(Calendar.DAY_OF_MONTH));
        assertEquals(booking.getString(R.string.doctor_not_here), ShadowToast.getTextOfLatestToast());

        Calendar monday = nextDay(Calendar.MONDAY);
        booking.onSelectedDayChange(calendar, monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        RecyclerView slots = booking.findViewById(R.id.rvSlots);
        waitFor(() -> slots.getAdapter().getItemCount() > 0);
        assertEquals(5, slots.getAdapter().getItemCount());
        View book = booking.findViewById(R.id.btnBooking);
        assertFalse(book.isEnabled());
        assertEquals("12 Gameat El Dewal St, Mohandessin, Giza", text(item(slots, 0).findViewById(R.id.tvLocation)));
        item(slots, 0).performClick();
        assertTrue(book.isEnabled());
        book.performClick();

        Intent confirmIntent = started(booking, ConfirmBookingActivity.class);
        assertEquals("DR1", confirmIntent.getStringExtra("doctor"));
        assertEquals("2", confirmIntent.getStringExtra("centerId"));
        ConfirmBookingActivity confirm = Robolectric.buildActivity(ConfirmBookingActivity.class, confirmIntent).setup().get();
        assertEquals("Sara Ali Hassan", text(confirm.findViewById(R.id.tvPatientName)));
        assertEquals("01001234567", text(confirm.findViewById(R.id.tvPatientPhone)));
        assertEquals("12 Gameat El Dewal St, Mohandessin, Giza", text(confirm.findViewById(R.id.tvAddress)));
        bookedDate = text(confirm.findViewById(R.id.tvDate));
        bookedTime = text(confirm.findViewById(R.id.tvTime));
        confirm.findViewById(R.id.btnBooking).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        started(confirm, MainActivity.class);
        assertEquals(confirm.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void test3AppointmentsListTheBooked() {
        View appointments = tab(signIn(), 2).getView();
        RecyclerView list = appointments.findViewById(R.id.rvAppointment);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, appointments.findViewById(R.id.viewContainer).getVisibility());
        assertEquals("Dr. Karim Nour", text(item(list, 0).findViewById(R.id.tvDrName)));
        assertEquals(bookedDate, text(item(list, 0).findViewById(R.id.tvDate)));
        assertEquals(bookedTime, text(item(list, 0).findViewById(R.id.tvTime)));
    }

    /** The next such weekday after today. */
    private static Calendar nextDay(int dayOfWeek) {
        Calendar day = Calendar.getInstance();
        do day.add(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek);
        return day;
    }
}
