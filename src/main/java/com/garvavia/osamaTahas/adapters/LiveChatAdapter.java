/*
 * Lists live-chat entries as row_livechat rows and chooses the English or Arabic title and message
 * from the saved language setting. Taps are reported to the host by row position through
 * OnItemClicked.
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
import com.garvavia.osamaTahas.models.models.LiveChatModel;

import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<LiveChatModel> list;
    LayoutInflater layoutInflater;
    OnItemClicked onItemClicked;
    /**
     * A separate PrefManger built from the adapter's own context, not the one held by App.
     */
    PrefManger prefManger;
    public LiveChatAdapter(Context context, List<LiveChatModel> list, OnItemClicked onItemClicked) {
        this.context = context;
        this.list = list;
        this.onItemClicked=onItemClicked;
        layoutInflater= LayoutInflater.from(context);
        prefManger=new PrefManger(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.row_livechat,parent,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderView){
            LiveChatModel model=list.get(position);

            // Set on every bind, replacing the listener from the row's previous use.
            holder.itemView.setOnClickListener(v->{
                // position is captured at bind time, so if rows move without a rebind the reported
                // index can differ from the item's current place.
                onItemClicked.onClick(position);
            });

            // Only "en", in any letter case, picks the English fields; every other setting,
            // including an unknown code, shows titleAr and messageAr. getSettingLanguage must not
            // return null.
            if (prefManger.getSettingLanguage().equalsIgnoreCase("en")){
                HolderView holderView=(HolderView)holder;
                holderView.tvTitle.setText(model.getTitle());
                holderView.tvMessage.setText(model.getMessage());
            }
            else{
                HolderView holderView=(HolderView)holder;
                holderView.tvTitle.setText(model.getTitleAr());
                holderView.tvMessage.setText(model.getMessageAr());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HolderView extends RecyclerView.ViewHolder{
        TextView tvTitle,tvMessage;
        public HolderView(View view) {
            super(view);
            tvTitle=view.findViewById(R.id.tvTitle);
            tvMessage=view.findViewById(R.id.tvMessage);
        }
    }
}
