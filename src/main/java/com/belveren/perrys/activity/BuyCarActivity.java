/*
 * Shows a vertical list of item rows, each with minus and plus controls that change a count shown
 * in the row. The list is filled with ten items when the screen is created. A top-right menu label
 * switches which of two overlaid bottom layouts is visible, and the settlement button opens
 * CheckOrderActivity. The status bar is made translucent, and a spacer view is sized to the status
 * bar height so content starts below it.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.statusbar.StatusBarUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.view.EmptyRecyclerView;

public class BuyCarActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.navRightMenuTxt)
    TextView navRightMenuTxt;
    @BindView(R.id.swichLayout)
    FrameLayout swichLayout;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.listEmptyViewLayout)
    View listEmptyViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_buy_car);
        // Must run before createTestData, which reads the adapter that initViews installs.
        initViews();
        createTestData();
    }

    /**
     * Adds ten plain Object entries to the adapter's list, so ten rows are drawn, then notifies
     * the adapter once for the whole batch.
     */
    private void createTestData() {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // listEmptyViewLayout is registered as the list's empty view before the adapter is
        // attached.
        recyclerView.setEmptyView(listEmptyViewLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Converts 10 dp to pixels for the spacing between items; at a density of 3 this gives 30
        // px.
        SpacesItemDecoration decoration = new SpacesItemDecoration((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_buy_card_item) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // countInputLayout is read by child position: 0 is the minus control, 1 the count
                // text and 2 the plus control.
                ViewGroup countInputLayout = (ViewGroup) ((BaseViewHolder) holder).itemContentView.findViewById(R.id.countInputLayout);
                // The count lives only in this TextView's text, not in the adapter data.
                final TextView countTxt = (TextView) countInputLayout.getChildAt(1);
                countInputLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parses the shown count and clamps at zero, so "0" minus one stays "0".
                        int newCount = Integer.parseInt(countTxt.getText().toString()) - 1;
                        if (newCount < 0) {
                            newCount = 0;
                        }
                        countTxt.setText(newCount + "");
                    }
                });
                countInputLayout.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Increments the shown count with no upper bound.
                        int newCount = Integer.parseInt(countTxt.getText().toString()) + 1;
                        countTxt.setText(newCount + "");
                    }
                });
            }
        });

        // The cast requires emptyView's parent to be a LinearLayout. Its height is set to the
        // status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.navRightMenu, R.id.settlementBtn})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.navRightMenu) {
            navRightMenuClick();
        } else if (id == R.id.settlementBtn) {
            startActivity(new Intent(this, CheckOrderActivity.class));
        }
    }

    private void navRightMenuClick() {
        // When the label reads "编辑" it becomes "完成", child 0 is shown and child 1 hidden. Any
        // other label restores "编辑" and the opposite visibility.
        if ("编辑".equalsIgnoreCase(navRightMenuTxt.getText().toString())) {
            navRightMenuTxt.setText("完成");
            swichLayout.getChildAt(0).setVisibility(View.VISIBLE);
            swichLayout.getChildAt(1).setVisibility(View.GONE);
        } else {
            navRightMenuTxt.setText("编辑");
            swichLayout.getChildAt(0).setVisibility(View.GONE);
            swichLayout.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }
}
