/*
 * Renders a one-to-one chat as row_chat bubbles. Each bind picks the bubble style from the sender
 * type, then shows one content view for each of four message types: text, an image loaded through
 * PicassoClass, a file link that queues a DownloadManager download, or a voice icon that hands the
 * message to the host's OnVoiceClicked. For image, file and voice messages, the message string
 * itself is what gets passed on.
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
import android.widget.Toast;

import com.garvavia.osamaTahas.R;
import com.garvavia.osamaTahas.layers.FireConstant;
import com.garvavia.osamaTahas.layers.PicassoClass;
import com.garvavia.osamaTahas.models.models.ChatModel;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lets the host play a voice message. For a voice message the text itself is passed as the
     * voice URL.
     */
    public interface OnVoiceClicked {
        public void onVoiceClicked(String voiceUrl);
    }

    Context context;
    List<ChatModel> list;
    LayoutInflater layoutInflater;
    /**
     * Called only from voice rows, so it may be null if the chat never shows voice messages.
     */
    ChatAdapter.OnVoiceClicked callback;

    public ChatAdapter(Context context, List<ChatModel> list, ChatAdapter.OnVoiceClicked callback) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_chat, parent, false);

        // Only one view type is used, so viewType is not read.
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderView) {
            ChatModel chatModel = list.get(position);
            // A patient's message gets the draw_chat_other bubble and a right-to-left row.
            // Any other sender type is drawn as the user's own message.
            if (chatModel.getSenderType() == FireConstant.TYPE_SENDER_PATIENT) {
                // The direction is set in both branches because holders are recycled and would
                // otherwise keep the direction of the row they showed before.
                holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                HolderView holderView = (HolderView) holder;
                holderView.viewChat.setBackgroundResource(R.drawable.draw_chat_other);
                holderView.tvMessage.setTextColor(Color.BLACK);
                holderView.tvTime.setTextColor(Color.parseColor("#A2A2A2"));
                // ivIsSeen is hidden in both branches, so no bound row shows it.
                holderView.ivIsSeen.setVisibility(View.GONE);
            } else {
                holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                HolderView holderView = (HolderView) holder;
                holderView.viewChat.setBackgroundResource(R.drawable.draw_chat_me);
                holderView.tvMessage.setTextColor(Color.WHITE);
                holderView.tvTime.setTextColor(Color.parseColor("#293241"));
                holderView.ivIsSeen.setVisibility(View.GONE);

            }
            HolderView holderView = (HolderView) holder;

            // getLastMessageDate must be non-null, or binding throws.
            holderView.tvTime.setText(chatModel.getLastMessageDate().toLocaleString());

            // Each case sets all four content views because holders are recycled; a message type
            // outside these four constants leaves the visibility and listeners from the row's
            // earlier binding.
            switch (chatModel.getMessageType()) {
                case FireConstant.TYPE_MESSAGE_TEXT:
                    holderView.tvMessage.setVisibility(View.VISIBLE);
                    holderView.ivImageContent.setVisibility(View.GONE);
                    holderView.ivVoice.setVisibility(View.GONE);
                    holderView.tvMedia.setVisibility(View.GONE);
                    holderView.tvMessage.setText(chatModel.getMessage());
                    break;
                case FireConstant.TYPE_MESSAGE_IMAGE:
                    holderView.tvMessage.setVisibility(View.GONE);
                    holderView.ivImageContent.setVisibility(View.VISIBLE);
                    holderView.ivVoice.setVisibility(View.GONE);
                    holderView.tvMedia.setVisibility(View.GONE);
                    PicassoClass.setImageForStorge(chatModel.getMessage(), holderView.ivImageContent);
                    holderView.ivImageContent.setOnClickListener(v -> {
                    });
                    break;
                case FireConstant.TYPE_MESSAGE_FILE:
                    holderView.tvMessage.setVisibility(View.GONE);
                    holderView.ivImageContent.setVisibility(View.GONE);
                    holderView.ivVoice.setVisibility(View.GONE);
                    holderView.tvMedia.setVisibility(View.VISIBLE);
                    // The lambda captures chatModel from this bind; a later bind to a file row
                    // sets a fresh listener with that row's message.
                    holderView.tvMedia.setOnClickListener(v -> {
                        startDownload(chatModel.getMessage());
                    });
                    break;
                case FireConstant.TYPE_MESSAGE_VOICE:
                    holderView.tvMessage.setVisibility(View.GONE);
                    holderView.ivImageContent.setVisibility(View.GONE);
                    holderView.ivVoice.setVisibility(View.VISIBLE);
                    holderView.tvMedia.setVisibility(View.GONE);
                    // The voice callback must be non-null for voice rows, or the click throws.
                    holderView.ivVoice.setOnClickListener(v -> {
                        callback.onVoiceClicked(chatModel.getMessage());
                    });
                    break;
            }


        }
    }

    /**
     * Shows a short toast, then hands the URL to the system DownloadManager, which fetches it in
     * the background and posts a notification that stays once the download completes.
     */
    public void startDownload(String url) {
        Toast.makeText(context, R.string.downloading, Toast.LENGTH_SHORT).show();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager.Request accepts only http and https URIs and throws
        // IllegalArgumentException for others, so a file message must hold such a link.
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("Download from SampleClinic");
        // enqueue returns a download id that is not kept, so the adapter does not follow the
        // download after queuing it.
        downloadManager.enqueue(request);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views, which are looked up once per holder and reused across binds.
     */
    class HolderView extends RecyclerView.ViewHolder {
        View viewChat;
        TextView tvMessage, tvTime, tvMedia;
        ImageView ivIsSeen, ivImageContent, ivVoice;

        public HolderView(View view) {
            super(view);
            viewChat = view.findViewById(R.id.viewChat);
            tvMessage = view.findViewById(R.id.tvMessage);
            tvTime = view.findViewById(R.id.tvTime);
            ivIsSeen = view.findViewById(R.id.ivIsSeen);
            ivImageContent = view.findViewById(R.id.ivImageContent);
            ivVoice = view.findViewById(R.id.ivVoice);
            tvMedia = view.findViewById(R.id.tvMedia);
        }
    }
}
