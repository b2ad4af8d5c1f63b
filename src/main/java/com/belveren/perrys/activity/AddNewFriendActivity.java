/*
 * Search screen for finding new friends, drawn under a translucent status bar with dark status-bar
 * icons. A placeholder view at the top is sized to the status bar height, so the content starts
 * below the bar. A clear button empties the search text. A text watcher shows that button only
 * while the field holds text. Clearing the text triggers the watcher, so the button hides itself.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.commonlib.statusbar.StatusBarUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;

public class AddNewFriendActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.topicSearchEdit)
    EditText topicSearchEdit;
    @BindView(R.id.editClearBtn)
    ImageView editClearBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_add_new_friend);
        initViews();
        initListeners();
    }

    private void initListeners() {
        editClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {topicSearchEdit.setText("");}
        });
        topicSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {editClearBtn.setVisibility(s.length() > 0 ?  View.VISIBLE : View.INVISIBLE);}
        });
    }

    private void initViews() {
        // The cast requires the placeholder's parent to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        // The placeholder takes up exactly the status bar area.
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(lp);
    }

}
