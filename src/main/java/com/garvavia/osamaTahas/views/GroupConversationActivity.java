package com.garvavia.osamaTahas.views;

import android.support.v7.widget.RecyclerView;

import com.garvavia.osamaTahas.adapters.GroupChatAdapter;
import com.garvavia.osamaTahas.layers.FireConstant;
import com.garvavia.osamaTahas.models.models.ChatModel;

/**
 * A live chat group: the messages of GroupsLiveChat/{chatNodeId}/Conversations with their senders'
 * names, sent and kept up to date as in a direct chat.
 */
public class GroupConversationActivity extends ConversationActivity {

    @Override
    protected String threadCollection() {
        return FireConstant.GROUPSLIVECHAT;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new GroupChatAdapter(this, list, this);
    }

    /** A group keeps no latest message. */
    @Override
    protected void onMessageSent(ChatModel chatModel) {
    }
}
