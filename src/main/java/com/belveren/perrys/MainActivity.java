package com.belveren.perrys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.chat.help.MainActivityHelper;
import com.belveren.perrys.fragment.FoundFragment;
import com.belveren.perrys.fragment.FriendFragment2;
import com.belveren.perrys.fragment.IndexFragment;
import com.belveren.perrys.fragment.MyFragment;
import com.belveren.perrys.fragment.StoreFragment;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.UpdateReponse;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.view.TabViewPager;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.chatuidemo.ui.ConversationListFragment;

import java.util.List;

public class MainActivity extends BaseActivity {
    public static final String INIT_SHOW_INDEX = "init_show_index";
    public static final String OPTION_DATA = "option_data";
    @BindView(R.id.bottomNav)
    TabViewGroup bottomNav;
    @BindView(R.id.navPager)
    public TabViewPager navPager;
    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.unReadMsgCountTxt)
    TextView unReadMsgCountTxt;

    public MainActivityHelper mainActivityHelper = new MainActivityHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_main);
        onCreateFlow(savedInstanceState);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(Throwable throwable) {

            }

            @Override
            public void showContent(String content) {
                UpdateReponse updateReponse = new Gson().fromJson(content, UpdateReponse.class);
                if (!updateReponse.isSuccess()){
                    return;
                }
                if ("1".equals(updateReponse.data.open)){
                    bottomNav.getChildAt(3).setVisibility(View.VISIBLE);
                }
                //版本更新
                if ("1".equals(updateReponse.data.update)) {
                    DialogHelper.createOkCancelDialog(MainActivity.this,"版本更新","发现新版本，是否更新?","下载","取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(updateReponse.data.update_url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    },null).show();
                }

            }
        }, String.format(ApiUrl.API_UPDATE.getApiUrl(),CommonUtil.getVersionName(this)),null,null,null);
    }

    private void onCreateFlow(Bundle savedInstanceState) {
        initViews();
        initListeners();
        mainActivityHelper.onCreate(this, savedInstanceState);
        ConversationListFragment.delConversationListener = new ConversationListFragment.DelConversationListener() {
            @Override
            public void onConversationDel() {
                refreshUnreadMsgCount();

            }
        };

        configExtras(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        configExtras(intent);
    }

    private void configExtras(Intent intent) {
        int selectPagerIndex = intent.getIntExtra(INIT_SHOW_INDEX, -1);
        if (selectPagerIndex == -1) return;
        bottomNav.setSelectedStatus(selectPagerIndex);
        navPager.setCurrentItem(selectPagerIndex, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainActivityHelper.onSaveInstanceState(outState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mainActivityHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mainActivityHelper.onResume();
        refreshUnreadMsgCount();
        NavPagerAdapter navPagerAdapter = (NavPagerAdapter) this.navPager.getAdapter();
        int current = navPager.getCurrentItem();
        if (current == 4) {
            if (!UserInfo.getInstance().isLogin()) {
                this.navPager.setCurrentItem(0, false);
                bottomNav.setSelectedStatus(0);
                return;
            } else {
                ((MyFragment) navPagerAdapter.getItem(current)).refreshMyInfo();
            }

        } else if (current == 3) {

            ((FriendFragment2) navPagerAdapter.getItem(current)).refresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainActivityHelper.onDestory();

    }


    private void initListeners() {
        bottomNav.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(final TabViewGroup tabViewGroup, final int index) {
                if (index == 4 || index == 3 || index == 1) {
                    loginToDo(new LoginCallback() {
                        @Override
                        public void onLogin() {
                            if (navPager == null) {
                                navPager = findViewById(R.id.navPager);
                            }
                            navPager.setCurrentItem(index, false);
                            navLoginAction(index);
                            if (index == 1) {
                                ((FoundFragment) ((NavPagerAdapter) navPager.getAdapter()).getItem(index)).onSwitchShow();
                            }
                        }
                    });
                    bottomNav.setSelectedStatus(navPager.getCurrentItem());
                } else {
                    navPager.setCurrentItem(index, false);
                }
            }
        });
    }

    private void navLoginAction(int index) {
        if (bottomNav == null) {
            bottomNav = findViewById(R.id.bottomNav);
            initListeners();
        }
        bottomNav.setSelectedStatus(index);

        if (navPager == null) {
            navPager = findViewById(R.id.navPager);
            initListeners();
        }
        navPager.setCurrentItem(index, false);
        if (index == 4) {
            ((MyFragment) fragments[4]).refreshMyInfo();
        } else if (index == 3) {
            ((FriendFragment2) fragments[3]).refresh();
        }
    }



    /**
     * Refreshes the unread badge: unread messages plus invitations not yet agreed.
     */
    public void refreshUnreadMsgCount() {
        if (unReadMsgCountTxt == null) return;
        int unReadMsgCount = mainActivityHelper.getUnreadMsgCountTotal();
        if (inviteMessgeDao == null) {
            inviteMessgeDao = new InviteMessgeDao(this);
        }
        List<InviteMessage> list = inviteMessgeDao.getMessagesList();
        int unReadPersonCount = 0;
        for (InviteMessage inviteMessage : list) {
            if (inviteMessage.getStatus() == InviteMessage.InviteMessageStatus.BEAGREED) {
                continue;
            }
            unReadPersonCount++;
        }
        unReadMsgCount += unReadPersonCount;
        if (unReadMsgCount <= 0) {
            unReadMsgCountTxt.setVisibility(View.GONE);
        } else {
            unReadMsgCountTxt.setVisibility(View.VISIBLE);
            unReadMsgCountTxt.setText(unReadMsgCount + "");
        }
    }

    InviteMessgeDao inviteMessgeDao;

    private void initViews() {

        navPager.setAdapter(new NavPagerAdapter(getSupportFragmentManager()));
        navPager.setOffscreenPageLimit(navPager.getAdapter().getCount());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    Fragment[] fragments = new Fragment[]{new IndexFragment(),
            new FoundFragment(), new StoreFragment(), new FriendFragment2(),
            new MyFragment()};

    class NavPagerAdapter extends FragmentPagerAdapter {

        public NavPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the manager hands back its own pages; those are the ones refreshed.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

}
