/*
 * Shows a list of appointments as row_appointment rows with status, doctor, center, appointment
 * time and date, and booking date. Both timestamps arrive as UTC text, getISODate turns them into
 * Dates, and DateUtils then formats them in the device's locale and time zone. For example
 * "2020-05-01T14:30:00Z" is read as 14:30 UTC and shown as 17:30 on a device set to UTC+3.
 */
package com.garvavia.osamaTahas.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.models.models.AppointmentModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The adapter holds the caller's list by reference, so the caller must notify it after changing
 * that list.
 */
public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<AppointmentModel> list;
    LayoutInflater layoutInflater;
    public AppointmentAdapter(Context context, List<AppointmentModel> list) {
        this.context = context;
        this.list = list;
        layoutInflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view=layoutInflater.inflate(R.layout.row_appointment,parent,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppointmentModel appointmentModel=list.get(position);
        // Both timestamps are parsed again on every bind; one that doesn't match the pattern in
        // getISODate leaves its fields empty.
        Date AppointmentTime=getISODate(appointmentModel.getAppointmentTime());
        Date BookedTime=getISODate(appointmentModel.getBookedTime());
        // onCreateViewHolder returns only HolderView, so this check passes for every row this
        // adapter creates.
        if (holder instanceof HolderView){
            HolderView holderView=(HolderView)holder;
            holderView.tvStatus.setText(appointmentModel.getAppointmentStatus());
            holderView.tvDrName.setText(appointmentModel.getDoctorName());
            holderView.tvCenterName.setText(appointmentModel.getCenterName());
            // A null Date sets the field to empty text, so a recycled row does not keep the time
            // it showed before.
            holderView.tvTime.setText(AppointmentTime == null ? "" : DateUtils.formatDateTime(context,AppointmentTime.getTime(),DateUtils.FORMAT_SHOW_TIME));
            holderView.tvDate.setText(AppointmentTime == null ? "" : DateUtils.formatDateTime(context,AppointmentTime.getTime(),DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
            holderView.tvBookingDate.setText(BookedTime == null ? "" : DateUtils.formatDateTime(context,BookedTime.getTime() ,  DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HolderView extends RecyclerView.ViewHolder{
    TextView tvStatus,tvDrName,tvCenterName,tvTime,tvDate,tvBookingDate;
    public HolderView(View view) {
        super(view);
        tvStatus=view.findViewById(R.id.tvStatus);
        tvDrName=view.findViewById(R.id.tvDrName);
        tvTime=view.findViewById(R.id.tvTime);
        tvDate=view.findViewById(R.id.tvDate);
        tvCenterName=view.findViewById(R.id.tvCenterName);
        tvBookingDate=view.findViewById(R.id.tvBookingDate);
    }
}

    /**
     * Expects UTC times like 2020-05-01T14:30:00Z; returns null for any other text or none.
     */
    public Date getISODate(String time) {
        Date date = null;
        // A new formatter is made on each call, and Locale.US keeps digit and field parsing the
        // same whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The Z in the pattern is quoted, so it matches a literal letter and sets no zone; forcing
        // UTC makes the text be read as UTC rather than device time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // a missing time reads as "null", which fails like any other text
            date = sdf.parse(String.valueOf(time));

            // On success this logs the parsed epoch milliseconds.
            AppLogger.log("ParseException",date.getTime()+"");
        } catch (ParseException e) {
            AppLogger.log("ParseException", e.getMessage());
        }
       return date;
   }
}
