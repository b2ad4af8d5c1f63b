/*
 * Shows the chat library's ImageGridFragment in R.id.content of the shared frame layout, with a
 * title bar labelled for video.
 */
package com.belveren.perrys.chat.activity;

import android.os.Bundle;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.hyphenate.chatuidemo.ui.ImageGridFragment;

public class PerrysImageGridActivity extends BaseNormalTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_framelayout_content);
        setCustomTitle("视频");

        getSupportFragmentManager().beginTransaction().replace(R.id.content,
                new ImageGridFragment()).commit();
    }
}
