// Stand-in for the chat-demo friend-request screen (com.hyphenate.chatuidemo.ui): the signed-in user's invitations from
// InviteMessgeDao in the list R.id.list, under the title R.id.title. Subclasses hook initDatas (after the list loads)
// and agreeAddFriendInActivity (after an agree); headerImgList maps an inviter's username to an avatar URL.
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belveren.perrys.R;
import com.hyphenate.chatuidemo.adapter.NewFriendsMsgAdapter;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendsMsgActivity extends AppCompatActivity {
    protected Map<String, String> headerImgList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_new_friends_msg);
        List<InviteMessage> msgs = new InviteMessgeDao(this).getMessagesList();
        NewFriendsMsgAdapter adapter = new NewFriendsMsgAdapter(this, msgs, headerImgList);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        initDatas(adapter, msgs);
    }

    /** Called once the list shows msgs. */
    public void initDatas(NewFriendsMsgAdapter adapter, List<InviteMessage> msgs) {
    }

    /** Called after this user agreed to username's invitation. */
    public void agreeAddFriendInActivity(String username) {
    }
}
