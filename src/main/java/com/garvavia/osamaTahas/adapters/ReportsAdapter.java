/*
 * Lists ViewDoc items by title and passes the tapped position to an OnItemClicked supplied by the
 * caller. Every row uses one layout and a holder with a single TextView. The list is kept by
 * reference, and its current size sets the row count.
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
import com.garvavia.osamaTahas.models.models.ViewDoc;

import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.HolderView> {
    Context context;
    LayoutInflater layoutInflater;
    OnItemClicked onItemClicked;
    List<ViewDoc> list;

    public ReportsAdapter(Context context, List<ViewDoc> list, OnItemClicked onItemClicked) {
        this.context = context;
        this.list = list;
        this.onItemClicked = onItemClicked;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_report, viewGroup, false);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, final int i) {
        ViewDoc model = list.get(i);
        // The title is the only text bound for each row.
        holderView.tvName.setText(model.getTitle());

        // The click carries the bind-time index rather than the item itself, so the caller looks
        // the item up in its own list.
        holderView.itemView.setOnClickListener(v -> onItemClicked.onClick(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's title view, looked up once when the row is created.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        TextView tvName;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
