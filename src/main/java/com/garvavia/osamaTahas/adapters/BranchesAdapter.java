/*
 * Fills row_branches rows with each branch's name, address and phone from a list the caller keeps;
 * the row count is the list size, so an empty list shows no rows.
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
import com.garvavia.osamaTahas.models.models.BranchesModel;

import java.util.List;

public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.HolderView> {
    Context context;
    List<BranchesModel> list;
    LayoutInflater layoutInflater;
    public BranchesAdapter(Context context, List<BranchesModel> list) {
        this.context = context;
        this.list = list;
        layoutInflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach and recycle the row itself.
        View view=layoutInflater.inflate(R.layout.row_branches,parent,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, int position) {
        // All three fields are set on every bind, which replaces the values a recycled row held.
        BranchesModel branchesModel=list.get(position);
        holderView.tvAddress.setText(branchesModel.getAddress());
        holderView.tvName.setText(branchesModel.getName());
        holderView.tvPhone.setText(branchesModel.getPhone());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The TextViews are looked up once per holder and reused on every bind.
     */
    public class HolderView extends RecyclerView.ViewHolder{
        TextView tvName,tvAddress,tvPhone;
        public HolderView(View view) {
            super(view);
            tvName=view.findViewById(R.id.tvName);
            tvAddress=view.findViewById(R.id.tvAddress);
            tvPhone=view.findViewById(R.id.tvPhone);
        }
    }
}
