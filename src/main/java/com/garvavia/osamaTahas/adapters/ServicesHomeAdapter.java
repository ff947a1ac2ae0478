/*
 * Shows hospital departments on the home screen and reports the tapped position to an
 * OnItemClicked. Each bind reads the saved language from a PrefManger built once in the
 * constructor, and sets either the model's department name or a fixed label for a recognised name.
 * In every branch both text views in a row get the same string. The list is stored by reference,
 * and getItemCount follows its current size.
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
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.HospitalDepartmentModel;

import java.util.List;

public class ServicesHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<HospitalDepartmentModel> list;
    LayoutInflater layoutInflater;
    OnItemClicked onItemClicked;
    PrefManger prefManger;

    public ServicesHomeAdapter(Context context, List<HospitalDepartmentModel> list, OnItemClicked onItemClicked) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.onItemClicked = onItemClicked;
        prefManger = new PrefManger(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout and HolderView, so the view type argument i is never
        // used.
        View view = layoutInflater.inflate(R.layout.row_services, viewGroup, false);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        // The adapter is typed to the base ViewHolder, so the cast below needs this check;
        // onCreateViewHolder only builds HolderView, so every holder from this adapter passes.
        if (holder instanceof HolderView) {
            HospitalDepartmentModel model = list.get(i);
            // The language setting must be non-null. "en", compared ignoring case, shows every
            // department name from the model.
            if (prefManger.getSettingLanguage().equalsIgnoreCase("en")) {
                ((HolderView) holder).tvCenterName.setText(model.getDeptName());
                ((HolderView) holder).tvImageTitle.setText(model.getDeptName());
            } else {
                // Other languages get the Arabic label of the clinic's two departments, matched by
                // the model's name; any other department shows its name from the model.
                if ("Obesity".equalsIgnoreCase(model.getDeptName())) {
                    ((HolderView) holder).tvCenterName.setText("السمنة");
                    ((HolderView) holder).tvImageTitle.setText("السمنة");
                } else if ("Nutrition".equalsIgnoreCase(model.getDeptName())) {
                    ((HolderView) holder).tvCenterName.setText("التغذية");
                    ((HolderView) holder).tvImageTitle.setText("التغذية");
                } else {
                    ((HolderView) holder).tvCenterName.setText(model.getDeptName());
                    ((HolderView) holder).tvImageTitle.setText(model.getDeptName());
                }
            }

            // The listener is attached inside the check and captures the bind-time index i, which
            // the owner uses to look up the department in its own list.
            holder.itemView.setOnClickListener(v -> onItemClicked.onClick(i));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the department name view and the image caption view, each looked up once per inflated
     * row.
     */
    class HolderView extends RecyclerView.ViewHolder {
        TextView tvCenterName;
        TextView tvImageTitle;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            tvCenterName = itemView.findViewById(R.id.tvCenterName);
            tvImageTitle = itemView.findViewById(R.id.tvImageTitle);

        }
    }
}
