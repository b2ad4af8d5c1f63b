package com.belveren.perrys.chat.activity;

import android.os.Bundle;

import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.chat.fragment.PerrysEaseChatFragment;

/**
 * The chat screen: a chat with the user named by the extra "userId", shown by PerrysEaseChatFragment, which reads the
 * same extra from its arguments.
 */
public class PerrysChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelayout_content);

        // A restored activity has its fragment back already.
        if (savedInstanceState == null) {
            PerrysEaseChatFragment chatFragment = new PerrysEaseChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, chatFragment).commit();
        }
    }
}
