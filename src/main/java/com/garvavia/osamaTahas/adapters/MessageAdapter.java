/*
 * Shows a list of MessagesModel rows, each with the doctor id, last message text and last message
 * date, and passes taps back to the owner through OnItemClicked. The constructor keeps the owner's
 * list by reference, and getItemCount reads its current size, so after the owner changes the list
 * it must call a RecyclerView notify method. Each holder inflates one row and is rebound with new
 * data as rows scroll into view.
 */
package com.garvavia.osamaTahas.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.models.MessagesModel;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.HolderView> {
    Context context;
    LayoutInflater layoutInflater;
    List<MessagesModel> list;
    OnItemClicked onItemClicked;

    public MessageAdapter(Context context, List<MessagesModel> list, OnItemClicked onItemClicked) {
        this.context = context;
        this.list = list;
        this.onItemClicked = onItemClicked;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_message, viewGroup, false);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, final int i) {
        MessagesModel model = list.get(i);
        holderView.tvName.setText(model.getDoctorId());
        holderView.tvLastMessage.setText(model.getLastMessage());
        // Date.toLocaleString formats with the device's default locale and time zone, so the same
        // message date can read differently on different devices.
        holderView.tvDate.setText(model.getLastMessageDate().toLocaleString());

        // The listener captures the position as it was at bind time; the owner resolves that index
        // against its own list.
        holderView.itemView.setOnClickListener(v -> onItemClicked.onClick(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the row's three TextViews, looked up once per inflated row so binding can skip
     * findViewById.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        TextView tvName, tvDate, tvLastMessage;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvLastMessage = itemView.findViewById(R.id.tvLastMessage);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
