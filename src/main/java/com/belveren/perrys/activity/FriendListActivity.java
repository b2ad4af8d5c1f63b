/*
 * Shows a contacts-style list: a fixed add-friend row at position 0, then friend rows grouped by
 * letter, with a side letter bar that jumps to a group. onCreate builds the adapter in initViews,
 * fills it in createTestData and then wires the letter bar; this order matters because the last
 * two read the adapter. Touching a letter shows it in menuNavTxt, hides it 2.5 seconds later
 * through the shared main-thread handler, and smooth-scrolls to the first row of that group, found
 * by getPostionByGroupName.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.model.FriendInfoData;
import com.belveren.perrys.util.RecyclerViewVScroller;
import com.belveren.perrys.view.CharNavView;
import com.belveren.perrys.view.EmptyRecyclerView;

public class FriendListActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.navMenuView)
    CharNavView navMenuView;

    @BindView(R.id.menuNavTxt)
    TextView menuNavTxt;

    /**
     * Created on the first letter touch that matches a group, then reused for later touches.
     */
    RecyclerViewVScroller recyclerViewVScroller;

    /**
     * Every touch shares this handler and runnable, so removing the callback cancels whatever hide
     * is still pending.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            menuNavTxt.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        setCustomTitle("通讯录");
        initViews();
        createTestData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending hide so it cannot run against the label after the screen is destroyed.
        handler.removeCallbacks(runnable);
    }

    void initListeners() {
        navMenuView.setNavTouchListener(new CharNavView.NavTouchListener() {

            void showMenuTxt(String txt) {
                menuNavTxt.setVisibility(View.VISIBLE);
                menuNavTxt.setText(txt);

                // Schedules the label to hide 2500 ms after this touch.
                handler.postDelayed(runnable, 2500);
            }

            void hideMenuTxt() {
                menuNavTxt.setVisibility(View.GONE);
                // Cancels the hide posted by an earlier touch, so each touch restarts the 2.5 s
                // countdown instead of an older timer cutting it short.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onTouchMenu(int position, String menuTxt) {
                hideMenuTxt();
                showMenuTxt(menuTxt);
                // Gives -1 when no row has this letter, for example "Z" with the sample data; the
                // list then does not scroll.
                int postion = getPostionByGroupName(menuTxt);
                if(postion>=0){
                    if(recyclerViewVScroller==null){
                        recyclerViewVScroller = new RecyclerViewVScroller(recyclerView);
                    }
                    recyclerViewVScroller.smoothMoveToPosition(postion);
                }
            }
        });
    }

    /**
     * Linear search for the first row whose groupName matches ignoring case. It starts at 1
     * because position 0 is the add-friend entry, which is not a FriendInfoData and would fail the
     * cast. With the sample data rows 1–4 are "#", so "A" or "a" gives 5 and "B" gives 11.
     */
    private int getPostionByGroupName(String groupName) {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        int postion = -1;
        int size = adapter.getData().size();
        for (int i = 1; i < size; i++) {
            FriendInfoData data = (FriendInfoData) adapter.getData().get(i);
            if (data.groupName.equalsIgnoreCase(groupName)) {
                postion = i;
                break;
            }
        }
        return postion;
    }

    /**
     * Adds sample rows: the plain Object comes first so it sits ahead of the friend rows, at the
     * position-0 header. Each letter's rows are contiguous, which the title and divider logic in
     * onBindViewHolder relies on.
     */
    private void createTestData() {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.getData().addAll(CommonUtil.quickCreateList(new Object(),

                new FriendInfoData("#"),
                new FriendInfoData("#"),
                new FriendInfoData("#"),
                new FriendInfoData("#"),

                new FriendInfoData("A"),
                new FriendInfoData("A"),
                new FriendInfoData("A"),
                new FriendInfoData("A"),
                new FriendInfoData("A"),
                new FriendInfoData("A"),

                new FriendInfoData("B"),
                new FriendInfoData("B"),
                new FriendInfoData("B"),
                new FriendInfoData("B"),
                new FriendInfoData("B"),

                new FriendInfoData("C"),
                new FriendInfoData("C"),
                new FriendInfoData("C"),
                new FriendInfoData("C"),
                new FriendInfoData("C"),

                new FriendInfoData("D"),
                new FriendInfoData("D"),
                new FriendInfoData("D"),
                new FriendInfoData("D"),
                new FriendInfoData("D"),

                new FriendInfoData("E"),
                new FriendInfoData("E"),
                new FriendInfoData("E"),
                new FriendInfoData("E"),
                new FriendInfoData("E"),

                new FriendInfoData("F"),
                new FriendInfoData("F"),
                new FriendInfoData("F"),
                new FriendInfoData("F"),

                new FriendInfoData("G"),
                new FriendInfoData("G"),
                new FriendInfoData("G"),

                new FriendInfoData("H"),
                new FriendInfoData("H"),
                new FriendInfoData("H")

        ));
        // The data list was changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();

    }

    void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // View types are layout resource ids (see getItemViewType), so onCreateViewHolder inflates
        // viewType directly.
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(-1) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @LayoutRes int viewType) {
                return new BaseViewHolder(getLayoutInflater().inflate(viewType, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                if (position == 0) {
                    // 特殊item
                    // 50dp
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics());
                    // The header row is full width with the 50 dp height computed above, e.g. 100
                    // px at density 2.0, and tapping it opens NewFriendListActivity.
                    viewHolder.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    viewHolder.itemContentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(FriendListActivity.this, NewFriendListActivity.class));
                        }
                    });
                } else {
                    // A friend row shows its group title only if it is the first row of its group.
                    // Its divider uses color333333 when the next row is in the same group,
                    // otherwise color00000000.
                    FriendInfoData info = (FriendInfoData) getData().get(position);
                    ((TextView)viewHolder.getView(R.id.groupTitle)).setText(info.groupName);
                    // Position 1 is handled apart because the row before it is the header entry,
                    // which cannot be cast to FriendInfoData; as the first friend row it always
                    // shows its title.
                    if(position==1){
                        ((TextView)viewHolder.getView(R.id.groupTitle)).setVisibility(View.VISIBLE);
                        // The bound check avoids reading past the end when position 1 is also the
                        // last row.
                        boolean sameNext = position<getItemCount()-1 && ((FriendInfoData)getData().get(position+1)).groupName.equalsIgnoreCase(info.groupName);
                        viewHolder.getView(R.id.itemLineView).setBackgroundDrawable(new ColorDrawable(getResources().getColor(sameNext?R.color.color333333:R.color.color00000000)));
                    }else{
                        FriendInfoData lastInfo = (FriendInfoData) getData().get(position-1);
                        // While binding, position is always below getItemCount(). The last row has
                        // no next row, so its divider always gets color00000000.
                        if(position<getItemCount()){
                            if(position==getItemCount()-1){
                                viewHolder.getView(R.id.itemLineView).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color00000000)));
                            }else{
                                FriendInfoData nextInfo = (FriendInfoData)getData().get(position+1);
                                // For example, row 10 ("A") followed by row 11 ("B") gets
                                // color00000000, while row 9 followed by row 10 gets color333333.
                                if(nextInfo.groupName.equalsIgnoreCase(info.groupName)){
                                    viewHolder.getView(R.id.itemLineView).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
                                }else{
                                    viewHolder.getView(R.id.itemLineView).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color00000000)));
                                }
                            }
                        }
                        ((TextView)viewHolder.getView(R.id.groupTitle)).setVisibility(lastInfo.groupName.equals(info.groupName)?View.GONE:View.VISIBLE);
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Returns a layout id as the view type: the add-friend layout for position 0 and
                // the friend-row layout for every other position.
                if (position == 0) {
                    return R.layout.list_friend_add_friend_menu;
                }
                return R.layout.list_friend_list_item;
            }
        });
    }

}
