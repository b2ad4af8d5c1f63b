// Stand-in for the chat-demo chat screen (com.hyphenate.chatuidemo.ui): the text messages with one peer
// (toChatUsername, from the argument "userId"), the peer's nick as title, and a text input (inputMenu) that sends.
// Messages are marked read as they are shown; new ones from the peer show as they arrive. A tap on an avatar calls
// onAvatarClick with that user. Subclasses hook setUpView (after the view is made; it may run again).
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belveren.perrys.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {
    protected String toChatUsername;
    protected View inputMenu;

    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<EMMessage> adapter;
    private ListView listView;

    private final EMMessageListener messageListener = received -> {
        for (EMMessage message : received) {
            if (message.getFrom().equals(toChatUsername)) {
                showMessages();
                return;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toChatUsername = getArguments().getString("userId");
        inputMenu = getView().findViewById(R.id.input_menu);
        setUpView();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    protected void setUpView() {
        View view = getView();
        EaseUserUtils.setUserNick(toChatUsername, (TextView) view.findViewById(R.id.ease_title_text));
        view.findViewById(R.id.left_layout).setOnClickListener(v -> getActivity().finish());
        EditText input = view.findViewById(R.id.et_sendmessage);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) return;
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
            input.setText("");
            showMessages();
        });
        if (adapter == null) {
            listView = view.findViewById(R.id.list);
            adapter = new ArrayAdapter<EMMessage>(getActivity(), 0, messages) {
                @Override
                public int getViewTypeCount() {
                    return 2;
                }

                @Override
                public int getItemViewType(int position) {
                    return getItem(position).direct().ordinal();
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Every row shows only the message body's text, so only text messages appear.
                    // The EaseUI chat fragment also renders image, voice, video, file and location
                    // messages, and its input offers a menu to send them.
                    EMMessage message = getItem(position);
                    View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(
                            message.direct() == EMMessage.Direct.SEND ? R.layout.ease_row_sent_message
                                    : R.layout.ease_row_received_message, parent, false);
                    ImageView avatar = row.findViewById(R.id.avatar);
                    EaseUserUtils.setUserAvatar(getContext(), message.getFrom(), avatar);
                    avatar.setOnClickListener(v -> onAvatarClick(message.getFrom()));
                    ((TextView) row.findViewById(R.id.message)).setText(message.getBody().getMessage());
                    return row;
                }
            };
            listView.setAdapter(adapter);
        }
        showMessages();
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    /** Called when the avatar of username is tapped. */
    public void onAvatarClick(String username) {
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }
}
