package com.belveren.perrys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.commonlib.statusbar.StatusBarUtil;

/**
 * A screen under a title bar (layout activity_base_title): a status-bar spacer (emptyView), the
 * bar (navLayout) with a back button, the title and a right-hand slot (rightMenuLayout), and the
 * screen's own layout below.
 */
public class BaseNormalTitleActivity extends BaseActivity {

    protected View emptyView;
    protected View navLayout;
    TextView navTitleTxt;

    @Override
    public void setContentView(int layoutResID) {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        View root = getLayoutInflater().inflate(R.layout.activity_base_title, null);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) root.findViewById(R.id.baseContentLayout), true);
        emptyView = root.findViewById(R.id.emptyView);
        navLayout = root.findViewById(R.id.navLayout);
        navTitleTxt = root.findViewById(R.id.navTitleTxt);
        emptyView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        root.findViewById(R.id.navBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setContentView(root);
        newButterKnifeBinder(this, getWindow().getDecorView());
    }

    public void setCustomTitle(String title) {
        navTitleTxt.setText(title);
    }
}
