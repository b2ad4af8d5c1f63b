/*
 * Lets the user type a goods keyword, keeps a de-duplicated history of searched keywords in
 * persistent storage under its own key, and shows that history as tappable tags. onCreate sets up
 * the status bar, the layout, the history adapter and the listeners. onResume reloads the history
 * each time the screen is shown, so a keyword saved before the result screen opened appears on
 * return. Submitting a keyword or tapping a tag opens the goods result screen with the keyword in
 * the extra key_word, and the delete button empties both the stored list and the tags.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.statusbar.StatusBarUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.SignManager;
import com.belveren.perrys.adapter.TagFlowAdatpter;
import com.belveren.perrys.model.response.GuessYouLikeResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGoodsActivity extends BaseActivity {


    /**
     * Storage key for the goods history; the topic screen uses a different value, so the two
     * histories are kept apart.
     */
    public static final String TOPIC_SEARCH_HISTORY = "goods_search_history";

    @BindView(R.id.searchLocalList)
    RelativeLayout searchLocalList;
    @BindView(R.id.topicSearchEdit)
    EditText topicSearchEdit;
    @BindView(R.id.searchHistoryFlowlayout)
    TagFlowLayout searchHistoryFlowlayout;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.editClearBtn)
    ImageView editClearBtn;
    /**
     * In-memory copy of the stored history. It can be null when nothing has been stored and no
     * search has been made yet, and each use checks for that.
     */
    GuessYouLikeResponse.SearchKeyList localList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更改状态栏的颜色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_search_goods);

        // initViews must run before initDatas, because initDatas casts and fills the adapter that
        // initViews sets. onResume always follows onCreate, which keeps this order.
        initViews();

        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initDatas();
    }

    private void initDatas() {

        // localList may be null after this load, which the checks in this class allow for.
        localList = SignManager.instace.getValue(TOPIC_SEARCH_HISTORY, GuessYouLikeResponse.SearchKeyList.class,null);
        //获取本地列表
        //刷新流式布局
        TagFlowAdatpter adatpter = (TagFlowAdatpter) searchHistoryFlowlayout.getAdapter();
        // The adapter's list is replaced only when the stored list has entries; otherwise it keeps
        // its current contents. notifyDataChanged still runs either way, so the history section's
        // visibility matches what is shown.
        if (localList != null && !localList.isEmpty()) {
            adatpter.getDatas().clear();
            adatpter.getDatas().addAll(localList);
        }
        adatpter.notifyDataChanged();

    }

    private void initListeners() {

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String kView = null;
                // A keyword is read only for taps on the history layout. It is the adapter item at
                // the tapped position, and tapping it does not reorder or re-save the history.
                if (parent == searchHistoryFlowlayout) {

                    kView = (String) searchHistoryFlowlayout.getAdapter().getItem(position);
                }

                //搜索
                searchGoods(kView);

                return false;
            }
        };
        searchHistoryFlowlayout.setOnTagClickListener(onTagClickListener);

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

                // When the field is empty the clear button is made invisible rather than gone, so
                // it keeps its space and the input does not shift.
                editClearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

            }
        });

    }

    private void initViews() {

        // The adapter begins with an empty list of its own; initDatas later copies the stored
        // keywords into it instead of sharing localList.
        TagFlowAdatpter localAdapter = new TagFlowAdatpter(new GuessYouLikeResponse.SearchKeyList()) {

            int hPadding = 0;
            int vPadding = 0;

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(parent.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(getResources().getColor(R.color.colorCCCCCC));
                tv.setGravity(Gravity.CENTER);
                // Padding is computed for the first tag only, with 0 marking it as not yet
                // computed. At a density of 2.0, 27dp and 10dp become 54 and 20 pixels, which
                // every later tag reuses.
                if (hPadding == 0) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    hPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, displayMetrics);
                    vPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
                }
                tv.setBackground(getResources().getDrawable(R.drawable.cir_sild_color272727));
                tv.setPadding(hPadding, vPadding, hPadding, vPadding);
                tv.setText((String) getDatas().get(position));
                return tv;
            }

            @Override
            public void notifyDataChanged() {
                // Once the tags are redrawn, the whole history section is hidden when the list is
                // empty and shown otherwise.
                super.notifyDataChanged();

                //刷新列表
                searchLocalList.setVisibility(getDatas().isEmpty() ? View.GONE : View.VISIBLE);
            }
        };

        searchHistoryFlowlayout.setAdapter(localAdapter);

        // The spacer gets the status bar's height because the bar was set translucent. This cast
        // requires emptyView's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));

    }

    @OnClick({R.id.backBtn, R.id.searchActionBtn, R.id.localListDelBtn})
    public void viewClick(View view) {

        // Any id other than the three listed falls through the switch with no effect.
        switch (view.getId()) {

            case R.id.searchActionBtn:

                searchBtnClick();

                break;
            case R.id.localListDelBtn:

                //清除本地缓存
                if (localList != null) {
                    // If no history was loaded or created there is nothing to clear. Otherwise the
                    // empty list is written back and saved, and the adapter's separate copy is
                    // cleared and refreshed, which hides the section.
                    localList.clear();
                    SignManager.instace.putValue(TOPIC_SEARCH_HISTORY, localList);
                    SignManager.instace.saveInfo();
                    //更新view
                    TagFlowAdatpter adatpter = (TagFlowAdatpter) searchHistoryFlowlayout.getAdapter();
                    adatpter.getDatas().clear();
                    adatpter.notifyDataChanged();
                }

                break;
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    private void searchBtnClick() {
        String key_word = topicSearchEdit.getText().toString();
        // Empty input shows a short toast and searches nothing. TextUtils.isEmpty rejects only
        // zero-length text, so input made of spaces goes through.
        if (TextUtils.isEmpty(key_word)) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断是否在历史中有
        if (localList == null) {
            localList = new GuessYouLikeResponse.SearchKeyList();
        }
        // A keyword already present is neither added again nor re-saved, but the search still
        // runs. With a history of [a], entering b stores [a, b]; entering a leaves it unchanged.
        if (!localList.contains(key_word)) {
            //本地数据中没有该数据
            //更新本地列表
            localList.add(key_word);
            //缓存数据
            SignManager.instace.putValue(TOPIC_SEARCH_HISTORY, localList);
            //保存数据
            SignManager.instace.saveInfo();
        }
        // The tags are not redrawn here; the new entry appears when onResume reloads the history
        // after the user returns.
        searchGoods(key_word);
    }

    //跳转搜索
    private void searchGoods(String keyWord) {

        //触发搜索请求
        Intent intent = new Intent(this, GoodsSearchResultActivity.class);
        // The goods result screen reads the keyword from the extra key_word.
        intent.putExtra("key_word",keyWord);
        startActivity(intent);

    }
}
