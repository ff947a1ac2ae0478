/*
 * Renders a group chat as row_chat_group bubbles, working like ChatAdapter but also showing each
 * message's sender name. Bubble style follows the sender type, and each of four message types
 * shows a single content view: text, an image through PicassoClass, a file link that queues a
 * DownloadManager download, or a voice icon passed to the host through ChatAdapter's
 * OnVoiceClicked. For image, file and voice messages, the message string is what gets handed on.
 */
package com.garvavia.osamaTahas.adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.FireConstant;
import com.garvavia.osamaTahas.layers.PicassoClass;
import com.garvavia.osamaTahas.models.models.ChatModel;

import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ChatModel> list;
    LayoutInflater layoutInflater;
    /**
     * Shares ChatAdapter's callback type, so one host listener can serve both chat screens; only
     * voice rows use it.
     */
    ChatAdapter.OnVoiceClicked callback;

    public GroupChatAdapter(Context context, List<ChatModel> list, ChatAdapter.OnVoiceClicked callback) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type is used, so viewType is not read.
        View view = layoutInflater.inflate(R.layout.row_chat_group, parent, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderView) {
            ChatModel chatModel = list.get(position);
            // A patient's message gets the draw_chat_other bubble and a right-to-left row.
            // Every other sender type is drawn as the user's own message.
            if (chatModel.getSenderType() == FireConstant.TYPE_SENDER_PATIENT) {
                // The direction is set in both branches because a recycled holder would otherwise
                // keep the direction of its previous row.
                holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                GroupChatAdapter.HolderView holderView = (GroupChatAdapter.HolderView) holder;
                holderView.viewChat.setBackgroundResource(R.drawable.draw_chat_other);
                holderView.tvMessage.setTextColor(Color.BLACK);
                holderView.tvTime.setTextColor(Color.parseColor("#A2A2A2"));
                holderView.ivIsSeen.setVisibility(View.GONE);
            } else {
                holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                GroupChatAdapter.HolderView holderView = (GroupChatAdapter.HolderView) holder;
                holderView.viewChat.setBackgroundResource(R.drawable.draw_chat_me);
                holderView.tvMessage.setTextColor(Color.WHITE);
                holderView.tvTime.setTextColor(Color.parseColor("#293241"));
                // ivIsSeen is hidden for both sender types, so no bound row shows it.
                holderView.ivIsSeen.setVisibility(View.GONE);

            }

            GroupChatAdapter.HolderView holderView = (GroupChatAdapter.HolderView) holder;


            // getLastMessageDate must be non-null, or binding throws.
            holderView.tvTime.setText(chatModel.getLastMessageDate().toLocaleString());
            // The name is set on every bind, so a recycled row does not keep another sender's
            // name.
            holderView.tvSenderName.setText(chatModel.getSenderName());

            // Each case resets all four content views because holders are recycled; any other
            // message type keeps the visibility and listeners of the row's earlier binding.
            switch (chatModel.getMessageType()) {
                case FireConstant.TYPE_MESSAGE_TEXT:
                    holderView.tvMessage.setVisibility(View.VISIBLE);
                    holderView.ivImageContent.setVisibility(View.GONE);
                    holderView.tvMedia.setVisibility(View.GONE);
                    holderView.tvMessage.setText(chatModel.getMessage());
                    holderView.ivVoice.setVisibility(View.GONE);
                    break;
                case FireConstant.TYPE_MESSAGE_IMAGE:
                    holderView.ivVoice.setVisibility(View.GONE);
                    holderView.tvMessage.setVisibility(View.GONE);
                    holderView.ivImageContent.setVisibility(View.VISIBLE);
                    holderView.tvMedia.setVisibility(View.GONE);
                    PicassoClass.setImageForStorge(chatModel.getMessage(), holderView.ivImageContent);
                    holderView.ivImageContent.setOnClickListener(v -> {
                    });
                    break;
                case FireConstant.TYPE_MESSAGE_FILE:
                    holderView.ivVoice.setVisibility(View.GONE);
                    holderView.tvMessage.setVisibility(View.GONE);
                    holderView.ivImageContent.setVisibility(View.GONE);
                    holderView.tvMedia.setVisibility(View.VISIBLE);
                    // The listener captures this bind's chatModel; binding the holder to another
                    // file row replaces it with that row's message.
                    holderView.tvMedia.setOnClickListener(v -> {
                        startDownload(chatModel.getMessage());
                    });
                    break;
                case FireConstant.TYPE_MESSAGE_VOICE:
                    holderView.tvMessage.setVisibility(View.GONE);
                    holderView.ivImageContent.setVisibility(View.GONE);
                    holderView.ivVoice.setVisibility(View.VISIBLE);
                    holderView.tvMedia.setVisibility(View.GONE);
                    // The voice callback must be non-null whenever voice messages are shown.
                    holderView.ivVoice.setOnClickListener(v -> {
                        callback.onVoiceClicked(chatModel.getMessage());
                    });
                    break;
            }
        }
    }

    /**
     * Queues the URL with the system DownloadManager without the toast ChatAdapter shows; the
     * notification stays once the download completes.
     */
    public void startDownload(String url) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request rejects URIs that are not http or https with IllegalArgumentException, so file
        // messages must carry such a link.
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("Download from Sample Clinic");
        // The returned download id is dropped, so the adapter does not follow the download after
        // queuing it.
        downloadManager.enqueue(request);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, including the sender-name label that ChatAdapter's holder lacks.
     */
    class HolderView extends RecyclerView.ViewHolder {
        View viewChat;
        TextView tvMessage, tvTime, tvMedia, tvSenderName;
        ImageView ivIsSeen, ivImageContent, ivVoice;

        public HolderView(View view) {
            super(view);
            viewChat = view.findViewById(R.id.viewChat);
            tvMessage = view.findViewById(R.id.tvMessage);
            tvTime = view.findViewById(R.id.tvTime);
            ivIsSeen = view.findViewById(R.id.ivIsSeen);
            ivImageContent = view.findViewById(R.id.ivImageContent);
            tvMedia = view.findViewById(R.id.tvMedia);
            tvSenderName = view.findViewById(R.id.tvSenderName);
            ivVoice = view.findViewById(R.id.ivVoice);
        }
    }

}
