/*
 * Shows a list whose rows all come from one fixed layout, each 40 dp tall, whatever the data.
 * initViews installs the adapter, then createTestData adds four placeholder objects and notifies
 * it, so four identical rows appear. This order matters because createTestData reads the adapter
 * back from the list.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.view.MyListView;

public class WineRegisterResultActivity extends BaseNormalTitleActivity {
	@BindView(R.id.takeOutWineInfoList)
	MyListView takeOutWineInfoList;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wine_register_result);

		initViews();
		createTestData();
	}

	private void createTestData() {
		// The cast relies on initViews having already set a BaseAppListAdapter on the list.
		BaseAppListAdapter adapter = (BaseAppListAdapter) takeOutWineInfoList.getAdapter();
		adapter.getData().add(new Object());
		adapter.getData().add(new Object());
		adapter.getData().add(new Object());
		adapter.getData().add(new Object());
		adapter.notifyDataSetChanged();
	}

	void initViews() {
		takeOutWineInfoList.setAdapter(new BaseAppListAdapter() {
			@Override public View getView(final int position, View convertView, final ViewGroup parent) {

				// Rows are recycled: a new view is inflated only when convertView is null, and
				// neither position nor the item data is read. The 40 dp height is converted by
				// screen density, so a density of 2 gives 80 px.
				if (null == convertView) {
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_wine_take_out_result_item, null);
					convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
							(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getContext().getResources().getDisplayMetrics())));
				}
				return convertView;
			}
		});
	}
}
