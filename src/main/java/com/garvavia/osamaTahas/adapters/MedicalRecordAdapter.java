/*
 * Shows medical-record groups as row_medicalrecord rows, each with a label, a filter id and a
 * nested RecyclerView of its documents driven by ReportsAdapter. A tap inside a nested list
 * reaches the host as OnParentChild.onParentChildClicked, carrying both the group position and the
 * document position.
 */
package com.garvavia.osamaTahas.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.interfaces.OnItemClicked;
import com.garvavia.osamaTahas.interfaces.OnParentChild;
import com.garvavia.osamaTahas.models.models.PatientVisitEmrDocument;

import java.util.List;

public class MedicalRecordAdapter extends RecyclerView.Adapter<MedicalRecordAdapter.HolderView> {
    Context context;
    List<PatientVisitEmrDocument> list;
    LayoutInflater layoutInflater;
    OnParentChild onItemClicked;
    /**
     * One pool is shared by every nested list, so child rows created for one group can be reused
     * by another.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();


    public MedicalRecordAdapter(Context context, List<PatientVisitEmrDocument> list, OnParentChild onItemClicked) {
        this.context = context;
        this.list = list;
        this.onItemClicked=onItemClicked;
        layoutInflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.row_medicalrecord,parent,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, int position) {
        PatientVisitEmrDocument model=list.get(position);
        holderView.tvLabel.setText(model.getLabel());
        holderView.tvVisitId.setText(model.getFilterId());
        // A new layout manager and ReportsAdapter are built on every bind, so a recycled row drops
        // its old nested list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holderView.rvReports.getContext());
        holderView.rvReports.setRecycledViewPool(viewPool);
        holderView.rvReports.setLayoutManager(linearLayoutManager);
        holderView.rvReports.setAdapter(new ReportsAdapter(context, list.get(position).getViewDocs(), new OnItemClicked() {
            @Override
            public void onClick(int childPosition) {
                // Pairs the parent position captured at bind time with the child position; for
                // example, a tap on the third document of the second group gives (1, 2).
                MedicalRecordAdapter.this.onItemClicked.onParentChildClicked(position,childPosition);
            }
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the label, the filter-id text and the nested list, looked up once per holder.
     */
    public class HolderView extends RecyclerView.ViewHolder{
        TextView tvLabel,tvVisitId;
        RecyclerView rvReports;
        public HolderView(View view) {
            super(view);
            tvLabel=view.findViewById(R.id.tvLabel);
            tvVisitId=view.findViewById(R.id.tvVisitId);
            rvReports=view.findViewById(R.id.rvReports);

        }
    }
}
