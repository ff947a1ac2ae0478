/*
 * Lists HospitalCenterModel items by centre name with one highlighted row, and reports taps to an
 * OnItemClicked. The starting selection comes from the constructor, and names are shown as stored,
 * with no language switch. The highlight moves only through select, which stores the new index and
 * rebinds every row.
 */
package com.garvavia.osamaTahas.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.models.models.HospitalCenterModel;

import java.util.List;

public class SelectServiceAdapter extends RecyclerView.Adapter<SelectServiceAdapter.HolderView> {
    OnItemClicked onItemClicked;
    Context context;
    List<HospitalCenterModel> list;
    LayoutInflater layoutInflater;
    /**
     * Index of the highlighted row, set by the caller and never checked against the list size, so
     * a value such as -1 or size highlights no row.
     */
    private int selectedPosition;

    public SelectServiceAdapter(Context context, List<HospitalCenterModel> list, int selectedPosition, OnItemClicked onItemClicked) {
        this.context = context;
        this.list = list;
        this.onItemClicked = onItemClicked;
        this.selectedPosition = selectedPosition;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_select_service, viewGroup, false);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, final int i) {
        HospitalCenterModel model = list.get(i);

        // A tap only reports the index; the highlight stays put until select is called.
        holderView.itemView.setOnClickListener(v -> {
            onItemClicked.onClick(i);
        });


        // Every row except selectedPosition shows the ivHover overlay and dimmed text, and the
        // selected row hides the overlay and uses opaque black. With selectedPosition 0, the first
        // row is the only one without the overlay. Both views are set in each branch so that a
        // reused holder drops its previous look.
        if (i != selectedPosition) {
            holderView.ivHover.setVisibility(View.VISIBLE);
            holderView.tvName.setTextColor(Color.parseColor("#81000000"));

        } else {
            holderView.ivHover.setVisibility(View.GONE);
            holderView.tvName.setTextColor(Color.parseColor("#000000"));

        }

        // The same centre name fills both text views.
        holderView.tvName.setText(model.getCenterName());
        holderView.tvImageTitle.setText(model.getCenterName());
    }

    /**
     * Rebinds all rows so the row that was selected before also returns to the unselected look.
     */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class HolderView extends RecyclerView.ViewHolder {
        ImageView ivHover;
        TextView tvName;
        TextView tvImageTitle;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            ivHover = itemView.findViewById(R.id.ivHover);
            tvImageTitle = itemView.findViewById(R.id.tvImageTitle);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

}
