/*
 * Shows a shipment-tracking timeline in a list. onCreate sets the layout and title, installs an
 * adapter, then fills the adapter's data with six fixed entries. Each row shows an entry's
 * date-time, status and node text. The newest entry (position 0) is highlighted through the
 * selected state. The connector line above the first row and below the last is hidden, so the line
 * starts and ends at the dots.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.model.LogisticsInfoData;
import com.belveren.perrys.view.MyListView;

/**
 * <br> ClassName:   LogisticsInfoActivity
 * <br> Description: 物流追踪页面
 */
public class LogisticsInfoActivity extends BaseNormalTitleActivity {

    /**
     * Filled by the binding class once the layout is set and null before that.
     */
    @BindView(R.id.logisticsInfoListView)
    MyListView logisticsInfoListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);

        setCustomTitle("物流追踪");
        // Must run before createTestData, which reads the adapter installed here and casts it.
        initViews();
        createTestData();
    }

    private void createTestData() {
        // Relies on initViews having set a BaseAppListAdapter; any other adapter type would fail
        // this cast.
        BaseAppListAdapter adapter = (BaseAppListAdapter) logisticsInfoListView.getAdapter();

        // Entries are listed newest first, which is what the position-0 highlight in getView
        // assumes.
        adapter.getData().addAll(CommonUtil.quickCreateList(
                new LogisticsInfoData("05-22\n09:24", "派送中", "广东省番禺区哪里哪里 快递员：某某某\n电话：13800000000 当前正在派件"),
                new LogisticsInfoData("05-21\n17:13", "运输中", "转运中心 已发出 下一站 广东省番禺区\n哪里哪里"),
                new LogisticsInfoData("05-21\n14:28", "运输中", "转运中心已收入"),
                new LogisticsInfoData("05-20\n16:25", "运输中", "广东省天河区寄出地分公司 已发出 下一站\n转运中心"),
                new LogisticsInfoData("05-20\n14:28", "已揽件", "广东省天河区寄出地址"),
                new LogisticsInfoData("05-19\n11:05", "已发货", "包裹正在揽收")
        ));
    }

    void initViews() {
        logisticsInfoListView.setAdapter(new BaseAppListAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates only when the list has no recycled row to reuse. The child views are
                // cached in a holder stored as the row's tag, so later binds skip the findViewById
                // lookups.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_logistics_info_item, null);

                    Viewholder holder = new Viewholder();
                    holder.dateTimeTxt = convertView.findViewById(R.id.dateTimeTxt);
                    holder.nodeInfoTxt = convertView.findViewById(R.id.nodeInfoTxt);
                    holder.statusTxt = convertView.findViewById(R.id.statusTxt);
                    holder.lineTopPart = convertView.findViewById(R.id.lineTopPart);
                    holder.pointView = convertView.findViewById(R.id.pointView);
                    holder.lineBottomPart = convertView.findViewById(R.id.lineBottomPart);

                    convertView.setTag(holder);
                }

                // Every row, new or recycled, is fully rebound below, so nothing from its previous
                // position survives.
                Viewholder holder = (Viewholder) convertView.getTag();
                LogisticsInfoData data = (LogisticsInfoData) getItem(position);
                holder.dateTimeTxt.setText(data.dateTime);
                holder.statusTxt.setText(data.status);
                holder.nodeInfoTxt.setText(data.noteInfos);

                // Non-first rows are set to false on purpose, because a recycled row may have been
                // position 0 before.
                holder.dateTimeTxt.setSelected(position == 0);
                holder.statusTxt.setSelected(position == 0);
                holder.nodeInfoTxt.setSelected(position == 0);
                holder.lineTopPart.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                holder.pointView.setSelected(position == 0);
                // With six entries, position 5 hides its bottom line and position 0 hides its top
                // line. With a single entry, both lines are hidden.
                holder.lineBottomPart.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);

                return convertView;
            }

            // Holds one row's child views and is kept as that row's tag.
            class Viewholder {
                public TextView dateTimeTxt;
                public TextView nodeInfoTxt;
                public TextView statusTxt;
                public View lineTopPart, pointView, lineBottomPart;
            }
        });
    }
}
