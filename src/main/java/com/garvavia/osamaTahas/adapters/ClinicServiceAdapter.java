/*
 * Shows a list of service names as row_clinic_service rows, one plain string per row; the row
 * count is the list size.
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

import java.util.List;

public class ClinicServiceAdapter extends RecyclerView.Adapter<ClinicServiceAdapter.HolderView> {
    Context context;
    List<String> list;
    LayoutInflater layoutInflater;
    public ClinicServiceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // With a null context no inflater is made, so rows can be created only when a non-null
        // context was given.
        if (context!=null)
        layoutInflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.row_clinic_service,parent,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, int position) {
        // Each bind replaces the text, so a recycled row shows only its current service.
        String service=list.get(position);
        holderView.tvService.setText(service);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the single service label, looked up once per holder.
     */
    public class HolderView extends RecyclerView.ViewHolder{
        TextView tvService;
        public HolderView(View view) {
            super(view);
            tvService=view.findViewById(R.id.tvService);
        }
    }
}
