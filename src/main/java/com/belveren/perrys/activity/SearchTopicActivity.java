package com.belveren.perrys.activity;

import android.content.Context;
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
import com.belveren.perrys.view.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Runs the topic search screen. The user enters a keyword, which is added once to a persisted
 * history and shown as tags. Both submitting a keyword and tapping a tag open the topic result
 * screen with the keyword in the extra key_word. Setup, reloading on resume and deleting follow
 * the same steps as the goods search screen, but under a separate storage key, so the two
 * histories are stored apart. It also holds a loading dialog that is built on first request and
 * reused after that.
 */
public class SearchTopicActivity extends BaseActivity {

    /**
     * The constant's name matches the goods screen's, but its value differs, which gives topics a
     * separate history.
     */
    public static final String TOPIC_SEARCH_HISTORY = "topic_search_history";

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
     * Null until a history is loaded or a search is made; each use checks for this.
     */
    GuessYouLikeResponse.SearchKeyList localList;
    /**
     * Built lazily by createLoadingDialog and then kept in this field.
     */
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更改状态栏的颜色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_search_topic);

        // The adapter must exist before initDatas, called from onResume, casts and fills it;
        // calling this in onCreate ensures that.
        initViews();

        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initDatas();
    }

    LoadingDialog createLoadingDialog(Context context){

        // Only the first call builds the dialog, using the context passed then. Later calls return
        // that same instance, even if they pass a different context.
        if(dialog == null){
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    private void initDatas() {

        localList = SignManager.instace.getValue(TOPIC_SEARCH_HISTORY, GuessYouLikeResponse.SearchKeyList.class,null);
        //获取本地列表
        //刷新流式布局
        TagFlowAdatpter adatpter = (TagFlowAdatpter) searchHistoryFlowlayout.getAdapter();
        // Only a non-empty stored list replaces the tags. An absent or empty one leaves the
        // adapter as it was, and the refresh below still updates the section's visibility.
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
                // A keyword is read only for taps on the history layout; it is the text shown on
                // the tapped tag.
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

                // INVISIBLE rather than GONE keeps the clear button's space, so the input does not
                // shift as text appears.
                editClearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

            }
        });

    }

    private void initViews() {

        // The adapter gets its own list; initDatas copies stored keywords into it rather than
        // sharing localList.
        TagFlowAdatpter localAdapter = new TagFlowAdatpter(new GuessYouLikeResponse.SearchKeyList()) {

            int hPadding = 0;
            int vPadding = 0;

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(parent.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(getResources().getColor(R.color.colorCCCCCC));
                tv.setGravity(Gravity.CENTER);
                // Zero marks the padding as not yet computed, so the conversion runs only once. At
                // a density of 3.0, 27dp becomes 81 pixels and 10dp becomes 30.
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
                // The history section is hidden whenever the adapter holds no keywords, including
                // right after the delete button clears it.
                super.notifyDataChanged();

                //刷新列表
                searchLocalList.setVisibility(getDatas().isEmpty() ? View.GONE : View.VISIBLE);
            }
        };

        searchHistoryFlowlayout.setAdapter(localAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        // The spacer takes the status bar's height because the bar is translucent. emptyView's
        // layout params must be LinearLayout ones for this cast to succeed.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));

    }

    @OnClick({R.id.backBtn, R.id.searchActionBtn, R.id.localListDelBtn})
    public void viewClick(View view) {

        switch (view.getId()) {

            case R.id.searchActionBtn:

                searchBtnClick();

                break;
            case R.id.localListDelBtn:

                //清除本地缓存
                if (localList != null) {
                    // The stored list is emptied and saved. Then the adapter's separate copy is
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
        // Only zero-length input is rejected, so a keyword made of spaces is searched and saved.
        if (TextUtils.isEmpty(key_word)) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断是否在历史中有
        if (localList == null) {
            localList = new GuessYouLikeResponse.SearchKeyList();
        }
        // Duplicates are not appended or saved again. With a history of [x, y], searching y keeps
        // [x, y] and searching z stores [x, y, z]; either way the result screen opens.
        if (!localList.contains(key_word)) {
            //本地数据中没有该数据
            //更新本地列表
            localList.add(key_word);
            //缓存数据
            SignManager.instace.putValue(TOPIC_SEARCH_HISTORY, localList);
            //保存数据
            SignManager.instace.saveInfo();
        }
        // The tags are not redrawn here; the new entry shows when onResume reloads the history
        // after the user returns.
        searchGoods(key_word);
    }

    //跳转搜索
    private void searchGoods(String keyWord) {

        //触发搜索请求
        Intent intent = new Intent(this, TopicSearchResultActivity.class);
        // The topic result screen receives the keyword under key_word, the same extra name the
        // goods screen uses.
        intent.putExtra("key_word",keyWord);
        startActivity(intent);

    }
}
