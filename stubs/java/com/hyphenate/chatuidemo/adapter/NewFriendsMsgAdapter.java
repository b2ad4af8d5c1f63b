// Stand-in for the chat-demo friend-request list adapter (com.hyphenate.chatuidemo.adapter): a row per invitation
// with the inviter's avatar (from the activity's headerImgList when it has one) and nick, the reason, and an agree
// button while the invitation waits for an answer. Agreeing tells the chat client, marks the row BEAGREED and calls the
// activity's agreeAddFriendInActivity.
package com.hyphenate.chatuidemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belveren.perrys.R;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.chatuidemo.ui.NewFriendsMsgActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.Map;

public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {
    private final Map<String, String> headerImgList;

    public NewFriendsMsgAdapter(Context context, List<InviteMessage> msgs, Map<String, String> headerImgList) {
        super(context, 0, msgs);
        this.headerImgList = headerImgList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.em_row_invite_msg, parent, false);
        InviteMessage msg = getItem(position);
        ImageView avatar = row.findViewById(R.id.avatar);
        String url = headerImgList.get(msg.getFrom());
        if (TextUtils.isEmpty(url)) {
            EaseUserUtils.setUserAvatar(getContext(), msg.getFrom(), avatar);
        } else {
            Glide.with(getContext()).load(url).placeholder(R.drawable.ease_default_avatar).into(avatar);
        }
        EaseUserUtils.setUserNick(msg.getFrom(), (TextView) row.findViewById(R.id.name));
        ((TextView) row.findViewById(R.id.message)).setText(msg.getReason());
        Button agree = row.findViewById(R.id.agree);
        boolean waiting = msg.getStatus() == InviteMessage.InviteMessageStatus.BEINVITEED;
        agree.setEnabled(waiting);
        agree.setText(waiting ? "同意" : "已同意");
        agree.setOnClickListener(v -> agree(msg));
        return row;
    }

    /**
     * Each row offers only an agree button, and the accept call runs on the calling UI thread; the
     * chat demo's adapter offers agree and refuse, and makes the accept call on a worker thread.
     */
    private void agree(InviteMessage msg) {
        try {
            EMClient.getInstance().contactManager().acceptInvitation(msg.getFrom());
        } catch (HyphenateException e) {
            Toast.makeText(getContext(), "同意失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        msg.setStatus(InviteMessage.InviteMessageStatus.BEAGREED);
        new InviteMessgeDao(getContext()).updateMessage(msg.getId(), InviteMessage.InviteMessageStatus.BEAGREED);
        notifyDataSetChanged();
        if (getContext() instanceof NewFriendsMsgActivity) {
            ((NewFriendsMsgActivity) getContext()).agreeAddFriendInActivity(msg.getFrom());
        }
    }
}
