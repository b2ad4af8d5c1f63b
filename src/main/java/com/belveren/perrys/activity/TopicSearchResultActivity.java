/*
 * Shows a searchable, paged list of topics and opens a topic's detail screen when a row is tapped.
 * The keyword from the launching intent fills the search box, and each pull-to-refresh, Enter key
 * or tab switch reloads page 1, while load-more fetches the next page. loadTopicListData reads the
 * box and posts keyword, page and an optional type to the topic-list API. It hands the parsed list
 * to refreshTopicListData, which replaces or appends the adapter's data. pageIndex is the state
 * shared between the refresh listeners and the request callbacks.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.TopicListHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSearchResultActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topicSearchEdit)
    EditText topicSearchEdit;
    @BindView(R.id.editClearBtn)
    ImageView editClearBtn;
    @BindView(R.id.typeSelector)
    TabViewGroup typeSelector;

    @BindView(R.id.listEmptyViewLayout)
    View listEmptyViewLayout;


    /**
     * Page to request next: 1 means the list is replaced, and higher values append. Set by the
     * refresh and load-more listeners, and stepped back by a failed load-more.
     */
    int pageIndex = 1;

    /**
     * Intent extra key carrying the keyword the search starts with.
     */
    public static final String KEY_WORD = "key_word";
    /**
     * Overwritten from the intent on each resume and from the search box on each load, so the box,
     * not this field, decides what is searched.
     */
    String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_topic_search_result);

        // initViews must run before initListeners, because initListeners casts
        // recyclerView.getAdapter(), which is only set inside initViews.
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from a detail screen puts the
        // intent keyword back into the box and reloads from page 1.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        keyWord = intent.getStringExtra(KEY_WORD);
        topicSearchEdit.setText(keyWord);
        // autoRefresh goes through the OnRefreshListener set in initListeners, which resets
        // pageIndex to 1 and calls loadTopicListData.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                // Every item the adapter holds is a TopicData, because refreshTopicListData only
                // ever adds TopicData lists.
                TopicListHttpResponse.TopicData data = (TopicListHttpResponse.TopicData) adapter.getData().get(position);
                Intent intent = new Intent(TopicSearchResultActivity.this, TopicDetailActivity.class);
                // Types "1", "2" and "3" map to the ints 1 to 3. Any other type sends no
                // topic_type extra, only the id.
                if("1".equals(data.type)) {
                    intent.putExtra("topic_type", 1);
                } else if("2".equals(data.type)) {
                    intent.putExtra("topic_type", 2);
                } else if("3".equals(data.type)) {
                    intent.putExtra("topic_type", 3);
                }
                intent.putExtra("topic_id", data.id);
                startActivity(intent);
            }
        });

        typeSelector.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup tabGroup, int selected) {
                pageIndex = 1;
                // loadTopicListData reads the current tab, so this reload picks up the new type
                // filter.
                refreshLayout.autoRefresh();
            }
        });



        topicSearchEdit.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down of Enter is handled and consumed. Key-up and other keys return
                // false and keep their default handling.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    refreshLayout.autoRefresh();
                    CommonUtil.hideInputKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; showError steps it back if this page fails.
                pageIndex = pageIndex + 1;
                loadTopicListData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadTopicListData();
            }
        });

        editClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicSearchEdit.setText("");
            }
        });

        topicSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text, including after text is
                // set from code in initData.
                editClearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    LoadingDialog dialog;
    /**
     * Creates one dialog lazily and returns that same instance afterwards; the context passed on
     * later calls is ignored.
     */
    LoadingDialog createLoadingDialog(Context context)
    {
        if(dialog == null)
        {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    @OnClick({R.id.backBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                this.onBackPressed();
                break;
        }
    }

    private void loadTopicListData() {
        // Read from the box at request time, so an edited but unsubmitted keyword is used by
        // load-more too.
        keyWord = topicSearchEdit.getText().toString();
        if(TextUtils.isEmpty(keyWord)) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            // Both indicators are finished because this path is reached from either a refresh or a
            // load-more, and the matching spinner would otherwise keep running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        Map<String, String> headers = new HashMap<>();
        // getLoginData() is dereferenced directly, so this screen expects a logged-in user.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("keyword", "" + keyWord);
        params.put("page", "" + pageIndex);
        // tab 0 searches type 2 topics, tab 1 type 3; no selection sends no type
        switch (typeSelector.getCurrentSelected())
        {
            case 0:
                params.put("type", "2");
                break;
            case 1:
                params.put("type", "3");
                break;
            default:

                break;
        }

        // Captured before the async request, because pageIndex may change before the callbacks
        // run.
        final boolean isRefresh = pageIndex == 1;
        final int requestedPage = pageIndex;
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                listEmptyViewLayout.setVisibility(View.GONE);
            }

            @Override
            public void hideLoading() {
                // Finishes whichever indicator started this request, using the captured flag
                // rather than the current pageIndex.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TopicSearchResultActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                // Rolls back a failed load-more so the same page is asked for again. For example,
                // page 3 failing sets pageIndex back to 2, and the next load-more requests 3. If a
                // refresh reset pageIndex in the meantime, it no longer equals requestedPage and
                // is left alone.
                if (!isRefresh && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
            }

            @Override
            public void showContent(String content) {

                TopicListHttpResponse response = new Gson().fromJson(content, TopicListHttpResponse.class);
                // An unsuccessful response takes the same path as a network failure: a toast and
                // the page rollback.
                if (!response.isSuccess()) {
                    showError(null);
                    return;
                }
                if(response.data == null) {
                    return;
                }
                // Load-more stays enabled only while pages remain; current_page 3 with last_page 3
                // turns it off. A null data block leaves the setting unchanged.
                if(response.data.current_page.equals(response.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                refreshTopicListData(isRefresh, response.data.data);

            }

        }, ApiUrl.API_TOPIC_LIST.getApiUrl(), null, params, headers);
    }

    private void refreshTopicListData(boolean isRefresh, List<TopicListHttpResponse.TopicData> datas) {
        if(datas == null) {
            return;
        }
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if(isRefresh) {
            // Page 1 replaces the list, and later pages append to it.
            adapter.getData().clear();
        }
        adapter.getData().addAll(datas);

        // The whole list is redrawn even when a page is appended.
        adapter.notifyDataSetChanged();

    }



    private void initViews() {
        // No tab starts selected, so the first search is sent without a type.
        typeSelector.clearSelected();

        // Kept off until a response shows a page beyond the current one.
        refreshLayout.setEnableLoadMore(false);

        // EmptyRecyclerView shows listEmptyViewLayout when the list is empty; showLoading hides it
        // while a request is in flight.
        recyclerView.setEmptyView(listEmptyViewLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_topic_search_list_item) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each view holder gets its own photo-grid adapter at creation. updatePhotoDatas
                // later swaps that adapter's data instead of replacing it.
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                CustomGridView topicPhotos = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                topicPhotos.setAdapter(new BaseAppListAdapter() {

                    // Computed on the first cell created and cached for the life of this adapter.
                    int itemWidth;

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {

                        if(convertView == null) {
                            convertView = new ImageView(parent.getContext());
                            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);

                            // three square cells across the screen width minus 92dp of margins
                            if(itemWidth == 0) {
                                DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
                                // For example, a 1080px-wide screen at density 3 gives 92dp =
                                // 276px, so (1080 − 276) / 3 = 268px per cell.
                                float actualSpace = metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92, metrics);
                                float actualDeviceWidth = actualSpace / 3f;
                                itemWidth = (int) actualDeviceWidth;
                            }

                        }
                        PicassoSafeLoadUtil.safeLoad(getItem(position).toString(), (ImageView) convertView);

                        // Reapplied on every bind, so reused cells keep the square size.
                        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));

                        return convertView;
                    }
                });
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseHolder = (BaseViewHolder)holder;
                CustomGridView topicPhotos = (CustomGridView) baseHolder.getView(R.id.topicPhotos);
                ImageView topicPhoto = (ImageView) baseHolder.getView(R.id.topicPhoto);


                TopicListHttpResponse.TopicData topicData = (TopicListHttpResponse.TopicData) getData().get(position);
                // Two or more images use the grid, exactly one uses the single image view, and
                // none hides both.
                if(topicData.img != null && topicData.img.size() > 1) {
                    topicPhotos.setVisibility(View.VISIBLE);
                    topicPhoto.setVisibility(View.GONE);
                    updatePhotoDatas(topicPhotos, topicData.img);
                } else {
                    topicPhotos.setVisibility(View.GONE);
                    topicPhoto.setVisibility(View.VISIBLE);
                    if(topicData.img == null || topicData.img.isEmpty()) {
                        topicPhoto.setVisibility(View.GONE);
                    } else {
                        topicPhoto.setVisibility(View.VISIBLE);
                        PicassoSafeLoadUtil.safeLoad(topicData.img.get(0), topicPhoto);
                    }
                }


                baseHolder.getView(R.id.overDueFlagTxt).setVisibility(View.GONE);
                ImageView headImg = (ImageView) baseHolder.getView(R.id.headerImg);
                PicassoSafeLoadUtil.safeLoad(topicData.head_pic, headImg);
                ((TextView) baseHolder.getView(R.id.nikeNameTxt)).setText(topicData.nickname);
                ImageView gender = (ImageView) baseHolder.getView(R.id.genderImg);
                gender.setImageResource("1".equals(topicData.user_sex) ? R.mipmap.gender_icon_man : R.mipmap.gender_icon_women);
                if(TextUtils.isEmpty(topicData.label)) {
                    ((TextView) baseHolder.getView(R.id.topicContent)).setText(String.format("%s", topicData.content));
                } else {
                    ((TextView) baseHolder.getView(R.id.topicContent)).setText(String.format("#%s %s", topicData.label, topicData.content));
                }

                ((TextView) baseHolder.getView(R.id.storeAddress)).setText(topicData.store_name);

                // Timestamps are in seconds and are multiplied by 1000 to get the milliseconds
                // Date expects.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    String date = "次日 03:00前";
                    if("1".equals(topicData.type)) {
                        // Type "1" shows its creation time. Other types show start_time, or the
                        // fixed placeholder text when start_time is empty or "0".
                        date = formatter.format(new Date(Long.parseLong(topicData.create_time) * 1000l));
                    } else if(TextUtils.isEmpty(topicData.start_time) || "0".equals(topicData.start_time)) {
                        date = "次日 03:00前";
                    } else {
                        date = formatter.format(new Date(Long.parseLong(topicData.start_time) * 1000l));
                    }
                    if("1".equals(topicData.type)) {
                        ((TextView) baseHolder.getView(R.id.topicContentTxt)).setText(String.format("%s",
                                date));
                    } else {
                        // pay_type "2" and "3" select their own labels; any other value, including
                        // null, falls back to the default label.
                        String payWay = "我请客";
                        if("2".equals(topicData.pay_type)) {
                            payWay = "男A女免";
                        } else if("3".equals(topicData.pay_type)) {
                            payWay = "AA";
                        } else {
                            payWay = "我请客";
                        }
                        // gender "1" picks the first label and every other value the second.
                        String limit = String.format("邀请%s名%s性", topicData.customer_num, "1".equals(topicData.gender) ? "女" : "男");
                        // Type "2" also prefixes table_name. Other non-"1" types show only the
                        // date, payment and guest limit.
                        if ("2".equals(topicData.type)) {
                            ((TextView) baseHolder.getView(R.id.topicContentTxt)).setText(String.format("%s %s %s %s",
                                    topicData.table_name, date, payWay, limit));
                        } else {
                            ((TextView) baseHolder.getView(R.id.topicContentTxt)).setText(String.format("%s %s %s",
                                    date, payWay, limit));
                        }
                    }

                // The flag is shown only when is_recommend is exactly "1".
                baseHolder.getView(R.id.essenceFlagView).setVisibility("1".equals(topicData.is_recommend) ? View.VISIBLE : View.GONE);

            }

            // Refills the holder's existing grid adapter in place, since the grid's adapter is set
            // once in onCreateViewHolder.
            private void updatePhotoDatas(CustomGridView topicPhotos, List<String> img) {
                BaseAppListAdapter adapter = (BaseAppListAdapter) topicPhotos.getAdapter();
                adapter.getData().clear();
                adapter.getData().addAll(img);
                adapter.notifyDataSetChanged();
            }
        });

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        // Sizes this spacer to the status-bar height, because onCreate makes the status bar
        // translucent and content would otherwise sit under it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));


    }
}
