/*
 * Shows a vertical list of topic rows with dividers, filled in onCreate with four untyped items.
 * Each row holds either one photo or a grid of square images, and the choice depends only on the
 * row's position. Each row's grid gets its own adapter when the view holder is created. Binding
 * then refills that adapter's data with five items, so the grid shows five cells.
 */
package com.belveren.perrys.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.EmptyRecyclerView;

public class TopicOfFriendActivity extends BaseNormalTitleActivity {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_of_friend);
        setCustomTitle("TA的话题");
        // Must come before createTestData, which casts the adapter set here and would fail on
        // null.
        initViews();
        createTestData();
    }

    private void createTestData() {
        BaseRecyclerViewAdapter recyclerViewAdapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // The objects carry no content; only the item count decides how many rows appear.
        recyclerViewAdapter.getData().add(new Object());
        recyclerViewAdapter.getData().add(new Object());
        recyclerViewAdapter.getData().add(new Object());
        recyclerViewAdapter.getData().add(new Object());
        recyclerViewAdapter.notifyDataSetChanged();
    }


    void initViews(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_topic_item) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The parent adapter inflates list_topic_item. The grid adapter is attached once
                // here, so recycled holders reuse it.
                BaseViewHolder holder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                CustomGridView topicPhotos = (CustomGridView) holder.getView(R.id.topicPhotos);
                topicPhotos.setAdapter(new BaseAppListAdapter() {
                    // Cell side length in pixels. It stays 0 until the first cell is made and is
                    // then computed once per grid adapter.
                    int itemWidth;
                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        if(view==null){
                            view = new ImageView(viewGroup.getContext());
                            ImageView imageView = (ImageView) view;
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The image is set only when the cell is created; reused cells keep
                            // theirs.
                            imageView.setImageResource(R.mipmap.test_multi_screen_theme);
                            if(itemWidth==0){
                                // three square cells across the screen width minus 92dp
                                DisplayMetrics dm = viewGroup.getResources().getDisplayMetrics();
                                // Example: with widthPixels 1080 at density 3.0, 92dp is 276px, so
                                // (1080 - 276) / 3 = 268px per cell.
                                itemWidth = (int) ((dm.widthPixels -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92, dm))/3);
                            }
                        }
                        // Applied on every call so that reused cells also keep the square size.
                        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                        return view;
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder itemHolder = (BaseViewHolder) holder;
                CustomGridView topicPhotos = (CustomGridView) itemHolder.getView(R.id.topicPhotos);
                ImageView topicPhoto = (ImageView) itemHolder.getView(R.id.topicPhoto);
                // Positions 0, 3, 6 and so on show the grid; the others, such as 1 and 2, show the
                // single photo. Both visibilities are set each time because holders are recycled
                // across positions.
                if(position%3!=0) {
                    topicPhotos.setVisibility(View.GONE);
                    topicPhoto.setVisibility(View.VISIBLE);
                }else{
                    topicPhotos.setVisibility(View.VISIBLE);
                    topicPhoto.setVisibility(View.GONE);
                    updatePhotoDatas(topicPhotos);
                }
            }

            private void updatePhotoDatas(CustomGridView topicPhotos) {
                BaseAppListAdapter topicPhotosAdapter = (BaseAppListAdapter) topicPhotos.getAdapter();
                // Clearing first keeps each bind at exactly five cells instead of adding five more
                // to a recycled grid.
                topicPhotosAdapter.getData().clear();
                topicPhotosAdapter.getData().add(new Object());
                topicPhotosAdapter.getData().add(new Object());
                topicPhotosAdapter.getData().add(new Object());
                topicPhotosAdapter.getData().add(new Object());
                topicPhotosAdapter.getData().add(new Object());
                topicPhotosAdapter.notifyDataSetChanged();
            }
        });
    }
}
