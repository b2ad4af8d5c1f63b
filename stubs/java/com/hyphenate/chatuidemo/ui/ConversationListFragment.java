// Stand-in for the chat-demo conversation list (com.hyphenate.chatuidemo.ui): the signed-in user's conversations,
// latest first, each with the peer's avatar and nick (EaseUserUtils), the last message, its time and the unread count.
// Refreshed on resume and when messages arrive. A tap opens the app's chat screen with the extra "userId"; a long press
// offers to delete the conversation, after which delConversationListener is told. Subclasses hook setUpView (after the
// view is made) and onConnectionDisconnected (the client signed out).
package com.hyphenate.chatuidemo.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belveren.perrys.R;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every refresh is ignored until setUpView has made the adapter; after that it refills the one
 * shared list with all conversations that have a last message, sorted newest first by that
 * message's time, so empty conversations never show. The message and connection listeners are
 * added in onActivityCreated, after setUpView, and removed in onDestroyView. A row's time shows
 * HH:mm for a message from today and MM-dd otherwise, and its unread badge is hidden at zero.
 * delConversationListener is static, so one listener serves every instance and is told only after
 * the list has reloaded.
 */
public class ConversationListFragment extends Fragment {
    /** The app's chat screen, which reads the peer from the extra "userId". */
    static final String CHAT_ACTIVITY = "com.belveren.perrys.chat.activity.PerrysChatActivity";

    public interface DelConversationListener {
        void onConversationDel();
    }

    public static DelConversationListener delConversationListener;

    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<EMConversation> adapter;

    private final EMMessageListener messageListener = messages -> refresh();
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            refresh();
        }

        @Override
        public void onDisconnected(int errorCode) {
            onConnectionDisconnected();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    protected void setUpView() {
        ListView listView = getView().findViewById(R.id.list);
        adapter = new ArrayAdapter<EMConversation>(getActivity(), 0, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
                EMConversation conversation = getItem(position);
                String username = conversation.conversationId();
                EaseUserUtils.setUserAvatar(getContext(), username, (ImageView) row.findViewById(R.id.avatar));
                EaseUserUtils.setUserNick(username, (TextView) row.findViewById(R.id.name));
                EMMessage last = conversation.getLastMessage();
                ((TextView) row.findViewById(R.id.message)).setText(last == null ? "" : last.getBody().getMessage());
                ((TextView) row.findViewById(R.id.time)).setText(last == null ? ""
                        : DateUtils.isToday(last.getMsgTime()) ? DateFormat.format("HH:mm", last.getMsgTime())
                        : DateFormat.format("MM-dd", last.getMsgTime()));
                TextView unread = row.findViewById(R.id.unread_msg_number);
                int count = conversation.getUnreadMsgCount();
                unread.setText(String.valueOf(count));
                unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = (EMConversation) parent.getItemAtPosition(position);
            Intent intent = new Intent().setClassName(getActivity(), CHAT_ACTIVITY);
            intent.putExtra("userId", conversation.conversationId());
            startActivity(intent);
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            EMConversation conversation = (EMConversation) parent.getItemAtPosition(position);
            new AlertDialog.Builder(getActivity())
                    .setItems(new String[]{"删除会话"}, (dialog, which) -> {
                        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                        refresh();
                        if (delConversationListener != null) delConversationListener.onConversationDel();
                    })
                    .show();
            return true;
        });
        refresh();
    }

    /** Reloads the conversations from the chat client. */
    public void refresh() {
        if (adapter == null) return;
        List<EMConversation> all = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) all.add(conversation);
        }
        all.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        conversations.clear();
        conversations.addAll(all);
        adapter.notifyDataSetChanged();
    }

    /** Called when the chat client signs out. */
    protected void onConnectionDisconnected() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroyView();
    }
}
