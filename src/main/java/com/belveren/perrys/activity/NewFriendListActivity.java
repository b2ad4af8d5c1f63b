/*
 * Shows a vertical list of friend requests filled with seven placeholder items, and opens
 * AddNewFriendActivity from a menu button. onCreate styles the status bar, inflates the layout,
 * then calls initViews to install the layout manager and an adapter. That adapter's bind step
 * styles each row only by its position. createTestData then fills the adapter's list. initViews
 * reads emptyView and recyclerView, which NewFriendListActivity_ViewBinding assigns, so they must
 * be bound before it runs.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.view.EmptyRecyclerView;

public class NewFriendListActivity extends BaseActivity {
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_new_friend_list);
        initViews();

        // Must come after initViews: createTestData reads the adapter that initViews installs, and
        // an earlier call would find no adapter.
        createTestData();
    }

    private void createTestData() {
        // The cast relies on initViews having set a BaseRecyclerViewAdapter.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // Seven bare Objects: the bind step never reads item content, so these only set the row
        // count.
        adapter.getData().addAll(CommonUtil.quickCreateList(new Object(), new Object(),
                new Object(), new Object(),
                new Object(), new Object(), new Object()));
        // Needed because items were added straight to the backing list, which the RecyclerView is
        // not told about otherwise.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_new_friend_item){
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                // Fixes every row at 58 dp, truncated to whole pixels by the cast; for example, at
                // a display density of 3.0 this is 174 px.
                baseViewHolder.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                58, getResources().getDisplayMetrics()
                        )
                ));
                // Rows 0 and 1 show the confirm button and the others show the added-status text;
                // with seven items, rows 2 to 6 show the text.
                if (position<2){
                    baseViewHolder.<View>getView(R.id.confirmBtn).setVisibility(View.VISIBLE);
                    baseViewHolder.<View>getView(R.id.hadAddStatuTxt).setVisibility(View.GONE);
                }else {
                    baseViewHolder.<View>getView(R.id.confirmBtn).setVisibility(View.GONE);
                    baseViewHolder.<View>getView(R.id.hadAddStatuTxt).setVisibility(View.VISIBLE);
                }
                // Only the last row (position 6 of 7) gets a transparent separator. Both branches
                // set a color because holders are reused, so without the else a recycled row could
                // keep the transparent line.
                if (position==this.getItemCount() -1){
                    baseViewHolder.<View>getView(R.id.separatedLine).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color00000000)));
                }else {
                    baseViewHolder.<View>getView(R.id.separatedLine).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
                }
            }
        });

        // The cast assumes emptyView sits in a LinearLayout; giving it the status bar height
        // pushes the content below the translucent status bar.
        LinearLayout.LayoutParams emptyViewLayoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        emptyViewLayoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(emptyViewLayoutParams);
    }

    /**
     * The binding class routes this click here through a debouncing listener; no other id is
     * handled.
     */
    @OnClick({R.id.navAddNewFriendMenu})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.navAddNewFriendMenu:
                Intent intent = new Intent(this, AddNewFriendActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
