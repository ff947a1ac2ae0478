/*
 * Lists a doctor's available time slots; each row shows a fixed address string and the slot's date
 * and time in the device's time zone, and one slot can be highlighted. A tap sends its position to
 * OnSlotsSelected. The highlight changes only when select stores a new index and rebinds all rows.
 * On every bind, getISODate turns the slot's UTC text into a Date, and DateUtils then formats it.
 * selectedPosition starts at -1, so no slot looks selected until select is called.
 */
package com.garvavia.osamaTahas.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.interfaces.OnSlotsSelected;
import com.garvavia.osamaTahas.layers.AppLogger;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.DoctorAvailableTimesWithCenterModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.HolderView> {
    OnSlotsSelected onSlotsSelected;
    Context context;
    List<DoctorAvailableTimesWithCenterModel> list;
    LayoutInflater layoutInflater;

    /**
     * -1 matches no row index; select replaces it.
     */
    private int selectedPosition = -1;
    PrefManger prefManger;

    public SlotsAdapter(Context context, List<DoctorAvailableTimesWithCenterModel> list, OnSlotsSelected onSlotsSelected) {
        this.context = context;
        this.list = list;
        this.onSlotsSelected = onSlotsSelected;
        layoutInflater = LayoutInflater.from(context);
        prefManger = new PrefManger(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_slots, viewGroup, false);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, final int i) {
        holderView.itemView.setOnClickListener(v -> {
            onSlotsSelected.onSlots(i);
        });

        // The selected row gets the selected background and white icons and text, and every other
        // row gets the unselected drawables and black. Both branches set all five views because
        // holders are reused and would otherwise keep another row's colours.
        if (selectedPosition == i) {
            holderView.viewBackGround.setBackgroundResource(R.drawable.draw_slot_selected);
            holderView.ivPin.setImageResource(R.drawable.ic_pin_white);
            holderView.ivTime.setImageResource(R.drawable.ic_time_white);
            holderView.tvLocation.setTextColor(Color.WHITE);
            holderView.tvTime.setTextColor(Color.WHITE);
        } else {
            holderView.viewBackGround.setBackgroundResource(R.drawable.draw_slot_unselected);
            holderView.ivPin.setImageResource(R.drawable.ic_pin);
            holderView.ivTime.setImageResource(R.drawable.ic_time);
            holderView.tvLocation.setTextColor(Color.BLACK);
            holderView.tvTime.setTextColor(Color.BLACK);
        }

        // The text is parsed again on each bind. DateUtils formats in the device's default time
        // zone, so a slot stored as T08:00:00Z shows as ten o'clock on a device at UTC+2, and the
        // date part moves with the same shift.
        Date date = getISODate(list.get(i).getTimeslot());
        // The date text includes the year; the time text follows the device's 12- or 24-hour clock
        // setting.
        String day = DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        String time = DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_TIME);

        // Every row shows the same address resource, whatever the slot's data.
        String sLocation = context.getString(R.string.address);

        holderView.tvLocation.setText(sLocation);
        // The row text reads as the date, a spaced hyphen, then the time.
        holderView.tvTime.setText(day + " - " + time);
    }

    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class HolderView extends RecyclerView.ViewHolder {
        TextView tvLocation;
        TextView tvTime;
        ImageView ivPin;
        ImageView ivTime;
        View viewBackGround;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            viewBackGround = itemView.findViewById(R.id.viewBackGround);
            ivPin = itemView.findViewById(R.id.ivPin);
            ivTime = itemView.findViewById(R.id.ivTime);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    /**
     * Expects text in the form yyyy-MM-ddTHH:mm:ssZ, a UTC time. A new formatter is built per call
     * because SimpleDateFormat is not thread-safe. Locale.US keeps parsing independent of the
     * device locale.
     */
    public static Date getISODate(String dateString) {
        // Both 'T' and 'Z' are quoted, so they are matched as plain characters and the Z carries
        // no zone; UTC comes only from setTimeZone. Text that ends in an offset such as +02:00
        // instead of Z does not match, so parsing fails.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stays null when parse throws, so the method returns null for text it cannot parse.
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
            // On success, the parsed milliseconds are logged under the same tag used for failures.
            AppLogger.log("ParseException", date.getTime() + "");
        } catch (ParseException e) {

            AppLogger.log("ParseException", e.getMessage());
        }
        return date;
    }
}
