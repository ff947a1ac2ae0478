/*
 * Lets the user choose a doctor, a clinic and a calendar day, loads the time slots for that choice
 * and passes the tapped slot on to ConfirmBookingActivity. Master data arrives as JSON in the
 * launching intent. A doctor tap opens a clinic dialog, and a day tap is checked by forbiddenDay;
 * a new permitted day then triggers a server request. A successful reply only decides whether
 * slots exist and which center they belong to, while the slots themselves come from a local
 * schedule keyed by doctor, clinic and weekday. The selection fields are shared state that the
 * callbacks read and reset, and only a slot tap enables booking.
 */
package com.garvavia.osamaTahas.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.adapters.SelectDoctorAdapter;
import com.garvavia.osamaTahas.adapters.SlotsAdapter;
import com.garvavia.osamaTahas.interfaces.OnDoctorSelected;
import com.garvavia.osamaTahas.interfaces.OnSlotsSelected;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.layers.DefaultValues;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.DoctorAvailableTimesWithCenterModel;
import com.garvavia.osamaTahas.models.models.HospitalCenterModel;
import com.garvavia.osamaTahas.models.models.HospitalDoctorModel;
import com.garvavia.osamaTahas.models.models.MasterDataModel;
import com.garvavia.osamaTahas.models.models.SlotsModel;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Registers itself as the tap callback of both adapters and as the calendar's date listener, so
 * every selection change arrives through the three override methods below.
 */
public class BookAppointmentActivity extends AppCompatActivity implements OnSlotsSelected, CalendarView.OnDateChangeListener, OnDoctorSelected {
    RecyclerView rvSelectDoctor, rvSlots;
    CalendarView mCalendarView;
    Button btnBooking;
    NestedScrollView scroll;
    PrefManger prefManger;
    KProgressHUD kProgressHUD;
    TextView tvClinic;
    SelectDoctorAdapter selectDoctorAdapter;
    /**
     * Copy of the master doctor list, given to the doctor adapter; its positions also index
     * masterDataModel.getHospitalDoctors(), since init copies that list in order.
     */
    private List<HospitalDoctorModel> selectedDoctorsList = new ArrayList<>();
    /**
     * Shared with SlotsAdapter and changed in place, so it is cleared and refilled rather than
     * replaced; the booking button reads the chosen slot from it.
     */
    List<DoctorAvailableTimesWithCenterModel> slotsList = new ArrayList<>();

    SlotsAdapter slotsAdapter;
    /**
     * -1 until a doctor is tapped; after that, an index into both doctor lists.
     */
    private int selectedDoctorPosition = -1;
    /**
     * Index into slotsList of the last tapped slot, read by the booking button.
     */
    private int selectedSlotPosition = -1;
    Calendar lastSelectedCalendar = null;
    /**
     * Taken from the intent extra, -1 when the extra is absent.
     */
    private int selectedCenterPosition;
    /**
     * Index 0, 1 or 2 of the clinic chosen in the dialog, -1 before any choice; forbiddenDay and
     * getFakeSlots branch on it.
     */
    private int selectedClinicPosition = -1;
    private MasterDataModel masterDataModel;
    /**
     * Day last handled, in yyyy-MM-dd form; new taps are compared against it so the same day is
     * not fetched twice.
     */
    private String selectedDayString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        Common.setToolBar(BookAppointmentActivity.this, R.string.bookAppointment);
        // The caller must put the master data as a JSON string under "masterDataModel", because
        // init reads its doctor list.
        masterDataModel = new Gson().fromJson(getIntent().getStringExtra("masterDataModel"), new TypeToken<MasterDataModel>() {
        }.getType());

        selectedCenterPosition = getIntent().getIntExtra("selectedPosition", -1);

        // bind must run first, because init and onClicks use the views and the progress dialog it
        // looks up.
        bind();
        init();
        onClicks();
    }

    private void bind() {
        scroll = findViewById(R.id.scroll);
        prefManger = new PrefManger(this);
        kProgressHUD = Common.getDialog(BookAppointmentActivity.this);
        rvSelectDoctor = findViewById(R.id.rvSelectDoctor);
        rvSlots = findViewById(R.id.rvSlots);
        mCalendarView = findViewById(R.id.calendarView);
        btnBooking = findViewById(R.id.btnBooking);
        tvClinic = findViewById(R.id.tvClinic);
        lastSelectedCalendar = Calendar.getInstance();
        // Blocks days before today in the calendar.
        mCalendarView.setMinDate(lastSelectedCalendar.getTimeInMillis() - 1000);

    }

    private void init() {
        Calendar calendar = Calendar.getInstance();
        // Starts as today; choosing a doctor clears it, so any day picked after that is fetched.
        selectedDayString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());


        selectedDoctorsList.addAll(masterDataModel.getHospitalDoctors());
        selectDoctorAdapter = new SelectDoctorAdapter(BookAppointmentActivity.this, selectedDoctorsList, BookAppointmentActivity.this);
        rvSelectDoctor.setLayoutManager(new LinearLayoutManager(BookAppointmentActivity.this, RecyclerView.HORIZONTAL, false));
        rvSelectDoctor.setAdapter(selectDoctorAdapter);
        slotsAdapter = new SlotsAdapter(BookAppointmentActivity.this, slotsList, BookAppointmentActivity.this);
        rvSlots.setLayoutManager(new LinearLayoutManager(BookAppointmentActivity.this));
        rvSlots.setAdapter(slotsAdapter);


    }

    private void onClicks() {
        btnBooking.setOnClickListener(v -> {
            Intent intent = new Intent(BookAppointmentActivity.this, ConfirmBookingActivity.class);
            // Reads the slot and the doctor by their stored positions, and books at the slot's
            // center. The button is enabled by onSlots and disabled again whenever the slots are
            // cleared or refetched.
            String slotModel = new Gson().toJson(slotsList.get(selectedSlotPosition));
            // The doctor id is read from masterDataModel with the same position that indexes
            // selectedDoctorsList, which holds the same doctors in the same order.
            String doctorId = masterDataModel.getHospitalDoctors().get(selectedDoctorPosition).getDoctorId();
            String centerId = slotsList.get(selectedSlotPosition).getCenterId();

            // The slot travels as JSON, and the two ids as plain strings, under these keys.
            intent.putExtra("slotModel", slotModel);
            intent.putExtra("doctor", doctorId);
            intent.putExtra("centerId", centerId);

            startActivity(intent);
        });


        mCalendarView.setOnDateChangeListener(this);

    }

    @Override
    public void onDoctorSelect(int position) {
        // Tapping the doctor that is already selected does nothing. A different doctor clears the
        // slots and the day handled, disables booking and forces a new clinic choice.
        if (selectedDoctorPosition == -1 || selectedDoctorPosition != position) {
            btnBooking.setEnabled(false);
            slotsList.clear();
            selectedDayString = null;
            slotsAdapter.notifyDataSetChanged();
            selectDoctorAdapter.select(position);
            selectedDoctorPosition = position;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.select_clinic));
            // The order of these three labels fixes the clinic index 0, 1, 2 that forbiddenDay and
            // getFakeSlots test, so reordering them changes which schedule applies.
            final String[] keys = {getString(R.string.clinic_mohnd), getString(R.string.clinic_tgamo3), getString(R.string.clinic_asyut)};
            builder.setSingleChoiceItems(keys, -1, (dialog, which) -> {
                tvClinic.setText(keys[which]);
                dialog.dismiss();
                selectedClinicPosition = which;
            });
            AlertDialog dialog = builder.create();
            // Not cancelable, so the dialog closes only through a choice, which dismisses it and
            // stores the index.
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    @Override
    public void onSlots(int position) {
        // Highlights the slot, remembers its index for the booking button, enables booking and
        // scrolls the page to the bottom.
        slotsAdapter.select(position);
        selectedSlotPosition = position;
        btnBooking.setEnabled(true);
        scroll.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        // CalendarView reports a zero-based month, which Calendar.set also expects, so the values
        // pass through unchanged.
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(year, month, dayOfMonth);
        // This check runs before the doctor test. With no doctor chosen, forbiddenDay returns
        // true, so the tap ends here with the error toast. Example: doctor 0 at clinic 1 accepts a
        // Monday and rejects a Tuesday.
        if (forbiddenDay(myCalendar)) {
            TastyToast.makeText(getApplicationContext(), getString(R.string.doctor_not_here), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            return;
        }
        AppLogger.log("onSelectedDayChange", "Year " + year + "Month " + month + "Day " + dayOfMonth);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Locale.US keeps the digits ASCII whatever the device language, so this string has the
        // same form as the one built in init.
        String dayString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        AppLogger.log("Day", dayString);

        if (selectedDoctorPosition == -1) {
            Toast.makeText(this, R.string.error_select_doctor, Toast.LENGTH_SHORT).show();
            selectedDayString = dayString;
        } else {
            // A repeat tap on the day already handled does nothing. A different day is stored
            // first, because getAvailableSlots sends selectedDayString rather than its day
            // argument.
            if (dayString.equalsIgnoreCase(selectedDayString)) {
                AppLogger.log("IsSameDay", "true");
            } else {
                AppLogger.log("IsSameDay", "false");
                selectedDayString = dayString;
                getAvailableSlots(myCalendar, dayString);
            }
        }

    }

    /**
     * Returns true when the weekday is closed for the selected doctor and clinic. Doctor 0 is open
     * on Tuesday at clinic 0, on Monday and Thursday at clinic 1, and on Sunday at clinic 2.
     * Doctor 1 is open on Saturday and Wednesday at clinic 0, on Monday and Thursday at clinic 1,
     * and on Sunday at clinic 2. Any other doctor or clinic index, including -1, falls through to
     * true.
     */
    private boolean forbiddenDay(Calendar calendar) {
        if (selectedDoctorPosition == 0) {
            if (selectedClinicPosition == 0) {
                return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY;
            } else if (selectedClinicPosition == 1) {
                return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY;
            } else if (selectedClinicPosition == 2) {
                return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
            }
        } else if (selectedDoctorPosition == 1) {
            if (selectedClinicPosition == 0) {
                return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY;
            } else if (selectedClinicPosition == 1) {
                return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY;
            } else if (selectedClinicPosition == 2) {
                return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
            }
        }
        return true;

    }

    /**
     * Disables booking until a slot in the new list is tapped, then asks the server about the
     * selected doctor and day. Each outcome dismisses the progress dialog on the UI thread. On the
     * error paths slotsList is left as it was, and an unauthenticated reply goes to
     * prefManger.unAuthorize.
     */
    private void getAvailableSlots(Calendar calendar, final String day) {
        btnBooking.setEnabled(false);

        AppLogger.log("Date", masterDataModel.getHospitalDoctors().get(selectedDoctorPosition).getDoctorId() + "//" + selectedDayString);
        kProgressHUD.show();

        Repository.getAvailableSlots(masterDataModel.getHospitalDoctors().get(selectedDoctorPosition).getDoctorId(), selectedDayString).enqueue(new ServerHandler.MyCallback<SlotsModel>() {
            @Override
            public void success(Response<SlotsModel> response) {
                runOnUiThread(() -> {
                    // Cleared before refilling because getFakeSlots only appends.
                    slotsList.clear();

                    if (response.body().getDoctorAvailableTimesWithCenters() != null) {

                        AppLogger.log("Size", "+" + response.body().getDoctorAvailableTimesWithCenters().size());

                        // The first returned entry's center id is passed to the local schedule for
                        // the chosen day; the reply's own time entries are not copied into the
                        // list.
                        getFakeSlots(calendar, response.body().getDoctorAvailableTimesWithCenters().get(0).getCenterId(), day);

                        slotsAdapter.select(-1);
                    } else {
                        // A null list means nothing is bookable that day, so the cleared list
                        // stays empty.
                        Toast.makeText(BookAppointmentActivity.this, R.string.noavaibledates, Toast.LENGTH_SHORT).show();
                    }
                    kProgressHUD.dismiss();

                });
            }

            @Override
            public void unauthenticated(Response<?> response) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    prefManger.unAuthorize(BookAppointmentActivity.this);
                });
            }

            @Override
            public void clientError(Response<?> response) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();
                    Toast.makeText(BookAppointmentActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void serverError(Response<?> response) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();

                    Toast.makeText(BookAppointmentActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void networkError(IOException e) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();

                    Toast.makeText(BookAppointmentActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void unexpectedError(Throwable t) {
                runOnUiThread(() -> {
                    kProgressHUD.dismiss();

                    Toast.makeText(BookAppointmentActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    // Fills the slots from the local schedule of the selected doctor, clinic and weekday
    final void getFakeSlots(Calendar calendar, String centerId, String day) {
        // Only appends to slotsList. A weekday without a matching branch, or a doctor index
        // outside 0 to 1 or a clinic index outside 0 to 2, adds nothing and leaves the list empty.
        // Each call receives the center id and the yyyy-MM-dd day.
        if (selectedDoctorPosition == 0) {
            if (selectedClinicPosition == 0) {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    slotsList.addAll(DefaultValues.getOsamaMohandSat(centerId, day));
                }
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                    slotsList.addAll(DefaultValues.getOsamaMohandTue(centerId, day));
                }
            }
            if (selectedClinicPosition == 1) {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    slotsList.addAll(DefaultValues.getOsamaTagamo3MON(centerId, day));

                }
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                    slotsList.addAll(DefaultValues.getOsamaTagamo3Thur(centerId, day));
                }
            }
            if (selectedClinicPosition == 2) {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    slotsList.addAll(DefaultValues.getOsamaAsoutSunday(centerId, day));
                }
            }
        }
        if (selectedDoctorPosition == 1) {
            if (selectedClinicPosition == 0) {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    slotsList.addAll(DefaultValues.getNutrationMohandSat(centerId, day));
                }
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                    slotsList.addAll(DefaultValues.getNutrationMohandWed(centerId, day));
                }
            }
            if (selectedClinicPosition == 1) {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    slotsList.addAll(DefaultValues.getNutrationTagamoMon(centerId, day));

                }
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                    slotsList.addAll(DefaultValues.getNutrationTagamoThur(centerId, day));
                }
            }
            if (selectedClinicPosition == 2) {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    slotsList.addAll(DefaultValues.getOsamaAsoutSunday(centerId, day));

                }
            }
        }

    }

    /**
     * Linear, case-insensitive search of the master centers by id; returns an empty string when
     * none matches.
     */
    private String getCenterAddress(String centerId) {
        for (HospitalCenterModel hospitalCenterModel : masterDataModel.getHospitalCenterMaster()) {
            if (hospitalCenterModel.getCenterId().equalsIgnoreCase(centerId))
                return hospitalCenterModel.getCenterAddress();
        }
        return "";
    }


}
