/*
 * Lists doctors so the user can pick one, with a single highlighted row and names shown according
 * to the saved language setting. A tap only reports its position to OnDoctorSelected. The
 * highlight moves only when select is called: it stores the index and rebinds every row, so both
 * the old and the new choice redraw. Until then selectedPosition is -1, which matches no row, so
 * every row has the unselected look. PrefManger is built once from the context and read on every
 * bind, so a language change shows at the next rebind.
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
import com.garvavia.osamaTahas.interfaces.OnDoctorSelected;
import com.garvavia.osamaTahas.locadDb.PrefManger;
import com.garvavia.osamaTahas.models.models.HospitalDoctorModel;

import java.util.List;

public class SelectDoctorAdapter extends RecyclerView.Adapter<SelectDoctorAdapter.HolderView> {

    OnDoctorSelected callback;
    Context context;
    List<HospitalDoctorModel> list;
    LayoutInflater layoutInflater;
    /**
     * -1 means nothing is selected; any value outside 0..size-1 has the same effect.
     */
    private int selectedPosition = -1;
    PrefManger prefManger;

    public SelectDoctorAdapter(Context context, List<HospitalDoctorModel> list, OnDoctorSelected onItemClicked) {
        this.context = context;
        this.list = list;
        this.callback = onItemClicked;
        prefManger = new PrefManger(context);

        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.row_select_doctor, viewGroup, false);

        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, final int i) {
        HospitalDoctorModel model = list.get(i);

        // The tap leaves the selection unchanged; select must be called to move the highlight.
        holderView.itemView.setOnClickListener(v -> {
            callback.onDoctorSelect(i);
        });


        // Unselected rows show the ivHover overlay and dimmed, alpha-prefixed black text, while
        // the selected row hides the overlay and uses opaque black. Example: after select(2), row
        // 2 hides ivHover and rows 0, 1 and 3 show it. Both branches set both properties because
        // holders are reused across positions.
        if (i != selectedPosition) {
            holderView.ivHover.setVisibility(View.VISIBLE);
            holderView.tvName.setTextColor(Color.parseColor("#81000000"));

        } else {
            holderView.ivHover.setVisibility(View.GONE);
            holderView.tvName.setTextColor(Color.parseColor("#000000"));

        }

        // Only "en", compared ignoring case, shows names from the model. Any other setting shows
        // the Arabic label of the clinic's two doctors, matched by the model's name, and the
        // model's name for any other doctor.
        if (prefManger.getSettingLanguage().equalsIgnoreCase("en")) {
            holderView.tvName.setText(model.getDoctorName());
            holderView.tvImageTitle.setText(model.getDoctorName());

        } else {
            if ("Dr. Karim Nour".equalsIgnoreCase(model.getDoctorName())) {
                holderView.tvName.setText("د/كريم نور");
                holderView.tvImageTitle.setText("د/كريم نور");
            } else if ("Nutrition".equalsIgnoreCase(model.getDoctorName())) {
                holderView.tvName.setText("التغذية");
                holderView.tvImageTitle.setText("التغذية");

            } else {
                holderView.tvName.setText(model.getDoctorName());
                holderView.tvImageTitle.setText(model.getDoctorName());
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and that is what returns the previously
     * selected row to the unselected look. Notifying only the new position would leave the old row
     * drawn as selected.
     */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the hover overlay and both name views; binding always gives tvImageTitle the same text
     * as tvName.
     */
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
