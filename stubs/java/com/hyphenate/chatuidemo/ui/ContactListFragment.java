// Stand-in for the chat-demo contact list (com.hyphenate.chatuidemo.ui): header items (R.id.application_item for
// friend requests, and the others the app hides) above the signed-in user's contacts from DemoHelper, each with avatar
// and nick (EaseUserUtils). A long press offers to delete the contact through the chat client, then delConnect is
// called. Subclasses hook setUpView (after the view is made; contactList and listView are set by then).
package com.hyphenate.chatuidemo.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belveren.perrys.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends Fragment {
    protected List<EaseUser> contactList = new ArrayList<>();
    protected ListView listView;
    private ArrayAdapter<EaseUser> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_contact_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
    }

    protected void setUpView() {
        listView = getView().findViewById(R.id.list);
        adapter = new ArrayAdapter<EaseUser>(getActivity(), 0, contactList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.ease_row_contact, parent, false);
                String username = getItem(position).getUsername();
                EaseUserUtils.setUserAvatar(getContext(), username, (ImageView) row.findViewById(R.id.avatar));
                EaseUserUtils.setUserNick(username, (TextView) row.findViewById(R.id.name));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            EaseUser user = (EaseUser) parent.getItemAtPosition(position);
            new AlertDialog.Builder(getActivity())
                    .setItems(new String[]{"删除联系人"}, (dialog, which) -> deleteContact(user.getUsername()))
                    .show();
            return true;
        });
        refresh();
    }

    private void deleteContact(String username) {
        try {
            EMClient.getInstance().contactManager().deleteContact(username);
        } catch (HyphenateException e) {
            Toast.makeText(getActivity(), "删除失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        DemoHelper.getInstance().getContactList().remove(username);
        refresh();
        delConnect(username);
    }

    /** Shows DemoHelper's contacts, by username. */
    public void refresh() {
        if (adapter == null) return;
        List<EaseUser> users = new ArrayList<>(DemoHelper.getInstance().getContactList().values());
        users.sort((a, b) -> a.getUsername().compareTo(b.getUsername()));
        contactList.clear();
        contactList.addAll(users);
        adapter.notifyDataSetChanged();
    }

    /** Called after username was deleted from the contacts here. */
    public void delConnect(String username) {
    }
}
