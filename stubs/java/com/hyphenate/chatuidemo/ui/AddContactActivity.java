// Stand-in for the chat-demo search-a-user screen (com.hyphenate.chatuidemo.ui): an input (editText), a search button
// calling searchContact, and the row of the user found (searchedUserLayout with R.id.avatar and nameText).
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belveren.perrys.R;

public class AddContactActivity extends AppCompatActivity {
    protected EditText editText;
    protected View searchedUserLayout;
    protected TextView nameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_add_contact);
        editText = findViewById(R.id.edit_note);
        searchedUserLayout = findViewById(R.id.ll_user);
        nameText = findViewById(R.id.name);
        findViewById(R.id.search).setOnClickListener(this::searchContact);
    }

    /** Shows the name typed as the user found. */
    public void searchContact(View v) {
        String name = editText.getText().toString();
        if (TextUtils.isEmpty(name)) return;
        nameText.setText(name);
        searchedUserLayout.setVisibility(View.VISIBLE);
    }
}
