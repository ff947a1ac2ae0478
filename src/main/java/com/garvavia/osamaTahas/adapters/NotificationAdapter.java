/*
 * Shows NotificationModel items as rows with title, message and date; the rows have no click
 * handling. The list is held by reference and getItemCount follows its size, so the owner must
 * call a notify method after changing it. The adapter is typed to the base RecyclerView.ViewHolder
 * and creates only its own HolderView, so binding casts after an instanceof check.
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
import com.garvavia.osamaTahas.models.models.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<NotificationModel> list;
    LayoutInflater layoutInflater;

    public NotificationAdapter(Context context, List<NotificationModel> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_notification, viewGroup, false);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // Any holder that is not a HolderView is left unbound; every holder created in
        // onCreateViewHolder passes this check.
        if (viewHolder instanceof HolderView) {
            NotificationModel model = list.get(i);
            HolderView holderView = (HolderView) viewHolder;

            holderView.tvTitle.setText(model.getTitle());
            holderView.tvMessage.setText(model.getMessage());
            // toLocaleString follows the device's default locale and time zone.
            holderView.tvDate.setText(model.getDate().toLocaleString());

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's three TextViews, found once when the row is inflated.
     */
    class HolderView extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDate, tvMessage;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
