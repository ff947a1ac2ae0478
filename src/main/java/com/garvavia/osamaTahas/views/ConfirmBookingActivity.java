/*
 * Shows a booking slot for the user to confirm and sends the appointment request when the button
 * is pressed. onCreate reads the centre id, doctor and a JSON-encoded slot from the launching
 * intent, then fills the screen from the stored patient details and the slot time. A click shows a
 * progress dialog and enqueues Repository.saveAppointment with this activity as its
 * ServerHandler.MyCallback. Each of the six callback methods dismisses the dialog on the UI
 * thread, then goes back to MainActivity on success, hands off to PrefManger.unAuthorize when
 * unauthenticated, or shows an error toast.
 */
package com.garvavia.osamaTahas.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.layers.Common;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.DoctorAvailableTimesWithCenterModel;
import com.garvavia.osamaTahas.models.models.PatientDetailsModel;
import com.garvavia.osamaTahas.models.serverModel.ServerResponse;
import com.garvavia.osamaTahas.network.Repository;
import com.garvavia.osamaTahas.network.ServerHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Response;

public class ConfirmBookingActivity extends AppCompatActivity implements ServerHandler.MyCallback<ServerResponse> {
    /**
     * Shown when the booking request starts and dismissed by each callback method, so every
     * outcome clears it.
     */
    KProgressHUD kProgressHUD;
    PrefManger prefManger;
    /**
     * Decoded from the "slotModel" intent extra; its timeslot is both shown on screen and sent to
     * the server.
     */
    private DoctorAvailableTimesWithCenterModel slotModel;
    private String centerId, doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_booking);
        Common.setToolBar(this, R.string.confirm_booking);
        centerId = getIntent().getStringExtra("centerId");
        doctor = getIntent().getStringExtra("doctor");
        Gson gson = new Gson();
        // The TypeToken gives Gson the target type for the JSON string held in the extra.
        slotModel = gson.fromJson(getIntent().getStringExtra("slotModel"),
                new TypeToken<DoctorAvailableTimesWithCenterModel>() {
                }.getType());
        AppLogger.log("DATA", centerId + "//" + doctor + "//" + slotModel.getTimeslot());
        // bind must run before init and onClicks, because init reads prefManger and the text views
        // and onClicks reads btnBooking, all of which bind sets.
        bind();
        init();
        onClicks();
    }

    TextView tvTime, tvDate, tvAddress, tvPatientName, tvPatientPhone;
    Button btnBooking;

    private void bind() {
        kProgressHUD = Common.getDialog(this);
        prefManger = new PrefManger(this);
        tvTime = findViewById(R.id.tvTime);
        tvDate = findViewById(R.id.tvDate);
        tvAddress = findViewById(R.id.tvAddress);
        tvPatientName = findViewById(R.id.tvPatientName);
        tvPatientPhone = findViewById(R.id.tvPatientPhone);
        btnBooking = findViewById(R.id.btnBooking);
    }

    private void init() {
        PatientDetailsModel patientDetailsModel = prefManger.getUserModel();
        tvPatientName.setText(MessageFormat.format("{0} {1} {2}", patientDetailsModel.getPatientName()
                , patientDetailsModel.getMiddleName()
                , patientDetailsModel.getLastName()));
        tvPatientPhone.setText(patientDetailsModel.getPatientPhone());
        // Display only: the Date is used for tvTime and tvDate, while the booking request sends
        // the raw timeslot string.
        Date date = getISODate(slotModel.getTimeslot());
        // DateUtils formats in the device locale and time zone, so a slot of 14:30 UTC shows as
        // 16:30 on a device at UTC+2.
        tvTime.setText(DateUtils.formatDateTime(this, date.getTime(), DateUtils.FORMAT_SHOW_TIME));
        tvDate.setText(DateUtils.formatDateTime(this, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        tvAddress.setText(getText(R.string.address));
    }


    /**
     * Reads a UTC time in the form yyyy-MM-ddTHH:mm:ssZ.
     */
    public static Date getISODate(String strDate) {
        // The trailing Z is quoted, so it is matched as a literal character and is not read as a
        // zone offset.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The zone must be set by hand for that reason; without it the time would be read in the
        // device's default zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stays null when parsing throws ParseException, and that null is what the method returns.
        Date dateObj = null;
        try {
            dateObj = sdf.parse(strDate);
            AppLogger.log("ParseException", dateObj.getTime() + "");
        } catch (ParseException e) {
            AppLogger.log("ParseException", e.getMessage());
        }
        return dateObj;
    }

    private void onClicks() {
        // Each click shows the dialog and enqueues a new request; the result comes back through
        // this activity's callback methods.
        btnBooking.setOnClickListener(v -> {
            kProgressHUD.show();
            // The raw timeslot string is sent unchanged, not the parsed Date.
            Repository.saveAppointment(doctor, slotModel.getTimeslot(), centerId).enqueue(this);
        });
    }

    @Override
    public void success(Response<ServerResponse> response) {
        // The dialog and toast are touched inside runOnUiThread, so they run on the main thread
        // whatever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kProgressHUD.dismiss();
                Toast.makeText(ConfirmBookingActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                // On success the user is sent back to MainActivity through Common.restart.
                Common.restart(ConfirmBookingActivity.this, MainActivity.class);
            }
        });
    }

    @Override
    public void unauthenticated(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            // The dialog is dismissed before prefManger.unAuthorize receives this activity.
            prefManger.unAuthorize(this);
        });
    }

    @Override
    public void clientError(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            // Client and server errors share the generic error message. Only a network failure
            // uses the cantBook message and logs the exception text.
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void serverError(Response<?> response) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void networkError(IOException e) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, R.string.cantBook, Toast.LENGTH_SHORT).show();
            AppLogger.log("networkError", "++" + e.getMessage());
        });
    }

    @Override
    public void unexpectedError(Throwable t) {
        runOnUiThread(() -> {
            kProgressHUD.dismiss();
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        });
    }
}
