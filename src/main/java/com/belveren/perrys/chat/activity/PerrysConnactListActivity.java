/*
 * Shows PerrysConnactListFragment in R.id.content of a shared frame layout under the contacts
 * title; initViews has an empty body.
 */
package com.belveren.perrys.chat.activity;

import android.os.Bundle;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.chat.fragment.PerrysConnactListFragment;

public class PerrysConnactListActivity extends BaseNormalTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_framelayout_content);
        setCustomTitle("通讯录");

        // replace runs on every onCreate, including recreation, so any fragment restored into
        // R.id.content is swapped for a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content,
                new PerrysConnactListFragment()).commit();

        initViews();
    }

    void initViews() {

    }
}
