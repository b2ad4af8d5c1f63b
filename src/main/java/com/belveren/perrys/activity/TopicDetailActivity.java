/*
 * Shows one topic loaded from the server by id. It displays the owner's avatar, name and gender,
 * the photos, the content, type-specific details, a like or participant count, the comment list,
 * and a bottom action bar that depends on the topic type passed in the intent. onResume calls
 * initData, which parses the response and hands it to configData. configData stores it in
 * topicDetailData, refreshes every view and finishes with setBottomMenuLayout. The like, comment
 * and sign-up requests each post a form with the login token and call initData again on success,
 * so the screen is always redrawn from fresh server data rather than patched locally. initViews
 * must run before the first configData, because updateCommentList and updateTopicPhotos cast and
 * fill the adapters it installs.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.fragment.MeCreateTopicFragment;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.TopicDetailDataResponse;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends BaseNormalTitleActivity {

    /**
     * Values of the TOPIC_TYPE extra, read in setBottomMenuLayout to pick the bottom bar. A
     * missing extra falls back to TOPIC_TYPE_NORMAL. Any other value leaves the bar empty after
     * removeAllViews.
     */
    public final static int TOPIC_TYPE_NORMAL = 1;
    public final static int TOPIC_TYPE_DESK_TOGETHER = 2;
    public final static int TOPIC_TYPE_WINE_TOGETHER = 3;
    /**
     * Intent extra keys: TOPIC_TYPE carries an int, and TOPIC_ID carries the string id that
     * initData sends as talk_id.
     */
    public final static String TOPIC_TYPE = "topic_type";


    public final static String TOPIC_ID = "topic_id";

    @BindView(R.id.topicOwnerHeaderImg)
    ImageView topicOwnerHeaderImg;
    @BindView(R.id.nikeNameTxt)
    TextView nikeNameTxt;
    @BindView(R.id.genderImg)
    ImageView genderImg;
    @BindView(R.id.agreeOrParterView)
    ImageView agreeOrParterView;

    /**
     * Holds the last detail passed to configData and stays null until the first successful load.
     * The like button and sendTopicComment skip their work while it is null.
     */
    TopicDetailDataResponse.TopicDetailData topicDetailData;
    @BindView(R.id.topicPhotos)
    CustomGridView topicPhotos;
    @BindView(R.id.topicContent)
    TextView topicContent;
    @BindView(R.id.topicContentTxt)
    TextView topicContentTxt;
    @BindView(R.id.likeNumTxt)
    TextView likeNumTxt;
    @BindView(R.id.commentNumTxt)
    TextView commentNumTxt;
    @BindView(R.id.commentsList)
    RecyclerView commentsList;

    /**
     * Built lazily by createLoadingDialog and shared by every request in this screen.
     */
    LoadingDialog loadingDialog;

    /**
     * Comment input popup, built on the first commentTopic call and reused afterwards.
     */
    PopupWindow commentPopu;

    /**
     * True when the viewer is not the topic owner; configData recomputes it on every load. It
     * hides the delete button and chooses between the sign-up controls and the owner controls.
     */
    boolean showSignUpMenu = true;
    @BindView(R.id.storeAddress)
    TextView storeAddress;
    @BindView(R.id.topicPhoto)
    ImageView topicPhoto;
    @BindView(R.id.bottomMenuLayout)
    FrameLayout bottomMenuLayout;
    /**
     * Set to the opposite of showSignUpMenu, but only for the desk and wine types in
     * setBottomMenuLayout; for normal topics it keeps its previous value. The bottom-bar expiry
     * checks use it, so only the owner is blocked on an expired topic.
     */
    boolean isCreator = false;

    @BindView(R.id.photoLayout)
    View photoLayout;
    @BindView(R.id.commentBtn)
    View commentBtn;
    @BindView(R.id.delTopicBtn)
    View delTopicBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and listeners are set up once here; loading is left to onResume so that it
        // repeats.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        setCustomTitle("话题详情");
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the id on every resume refetches the topic after returning from the photo,
        // profile, reservation or selection screens, so changes made there show up.
        String topicId = getIntent().getStringExtra(TOPIC_ID);
        initData(topicId);
    }

    void initListeners() {
        // A grid tap opens the photo viewer at the tapped index, passing the whole image list as
        // JSON under option_data.
        topicPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TopicDetailActivity.this, ViewPhotosActivity.class);
                ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
                optionData.imgs = topicDetailData.img;
                optionData.position = position;
                intent.putExtra("option_data", new Gson().toJson(optionData));
                startActivity(intent);
            }
        });

        // The single-photo view sends the same list without a position, so the viewer gets
        // OptionData's default position.
        topicPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailActivity.this, ViewPhotosActivity.class);
                ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
                optionData.imgs = topicDetailData.img;
                intent.putExtra("option_data", new Gson().toJson(optionData));
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the dialog on the first call only; later calls return that same dialog even if a
     * different context is passed.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }

    /**
     * Posts talk_id with the access-token header to the detail endpoint; the LCE callbacks show
     * and hide the shared loading dialog around the request.
     */
    private void initData(String talkId) {

        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("talk_id", talkId);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TopicDetailActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TopicDetailActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TopicDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                TopicDetailDataResponse topicDetailDataResponse = new Gson().fromJson(content, TopicDetailDataResponse.class);
                // A failure reported by the server gets the same generic toast as a network error,
                // through showError(null).
                if (!topicDetailDataResponse.isSuccess()) {
                    showError(null);
                    return;
                }

                // A success with no data leaves the screen showing whatever it showed before.
                if (topicDetailDataResponse.data == null) {
                    return;
                }

                configData(topicDetailDataResponse.data);
            }
        }, ApiUrl.API_TOPIC_DETAIL.getApiUrl(), null, params, headers);
    }

    private void configData(TopicDetailDataResponse.TopicDetailData detailData) {

        // Stored before anything else because the bottom bar, the comment adapter and every click
        // handler read this field.
        topicDetailData = detailData;

        // The owner check calls equals on the login user_id, so that id must be non-null; a
        // matching id means the owner is viewing.
        if (UserInfo.getInstance().getLoginData().user_id.equals(topicDetailData.user_id)) {
            showSignUpMenu = false;
        } else {
            showSignUpMenu = true;
        }

        // Only the owner sees the delete button.
        delTopicBtn.setVisibility(showSignUpMenu ? View.GONE : View.VISIBLE);

        PicassoSafeLoadUtil.safeLoad(detailData.head_pic, topicOwnerHeaderImg);
        nikeNameTxt.setText(detailData.nickname);
        genderImg.setImageResource("1".equals(detailData.user_sex) ? R.mipmap.gender_icon_man : R.mipmap.gender_icon_women);
        // Both photo views are hidden first, so a null image list shows neither; photoLayout is
        // only changed when the list is non-null.
        topicPhoto.setVisibility(View.GONE);
        topicPhotos.setVisibility(View.GONE);
        if (detailData.img != null) {
            photoLayout.setVisibility(detailData.img.isEmpty() ? View.GONE : View.VISIBLE);
            // Exactly one photo uses the large single ImageView. Zero photos or two or more go to
            // the grid, and with zero photos photoLayout is already hidden.
            if (detailData.img.size() == 1) {
                topicPhoto.setVisibility(View.VISIBLE);
                topicPhotos.setVisibility(View.GONE);
                PicassoSafeLoadUtil.safeLoad(detailData.img.get(0), topicPhoto);
            } else {
                topicPhotos.setVisibility(View.VISIBLE);
                topicPhoto.setVisibility(View.GONE);
                updateTopicPhotos(detailData.img);
            }
        }

        findViewById(R.id.overDueFlagTxt).setVisibility(View.GONE);

        // A non-empty label is prefixed with '#': label "Wine" and content "hi" give "#Wine hi".
        if (TextUtils.isEmpty(detailData.label)) {
            topicContent.setText(String.format("%s", detailData.content));
        } else {
            topicContent.setText(String.format("#%s %s", detailData.label, detailData.content));
        }

        storeAddress.setText(detailData.store_name);

        String strTime;
        // Server times are Unix seconds, multiplied by 1000 for Date: "1000" becomes 1000000 ms.
        // Formatting uses the device's default time zone. Type "1" shows the creation time. Other
        // types show start_time, or a fixed text when it is empty or "0". Long.parseLong throws
        // NumberFormatException on non-numeric text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        if ("1".equals(detailData.type)) {
            strTime = sdf.format(new Date(Long.parseLong(detailData.create_time) * 1000));
        } else {
            if (TextUtils.isEmpty(detailData.start_time) || "0".equals(detailData.start_time)) {
                strTime = "次日 03:00前";
            } else {
                strTime = sdf.format(new Date(Long.parseLong(detailData.start_time) * 1000));
            }
        }


        // Type "1" shows just the time. Other types add the pay-type label and the invite text,
        // and type "2" also puts table_name in front.
        if ("1".equals(detailData.type)) {
            topicContentTxt.setText(String.format("%s", strTime));
        } else {
            String strPayType;

            // pay_type "2" and "3" map to fixed labels; any other value, null included, gets the
            // third, default label.
            if ("2".equals(detailData.pay_type)) {
                strPayType = "男A女免";
            } else if ("3".equals(detailData.pay_type)) {
                strPayType = "AA";
            } else {
                strPayType = "我请客";
            }

            // customer_num is inserted as-is; gender "1" selects the first of the two characters,
            // and any other value selects the second.
            String strGender = String.format("邀请%s名%s性", detailData.customer_num, "1".equals(detailData.gender) ? "女" : "男");

            if ("2".equals(detailData.type)) {
                topicContentTxt.setText(String.format("%s %s %s %s", detailData.table_name, strTime, strPayType, strGender));
            } else {
                topicContentTxt.setText(String.format("%s %s %s", strTime, strPayType, strGender));
            }
        }


        // Type "1" shows the like state and like_num. Other types reuse the same two views for a
        // person icon and now_num, the participant count.
        if ("1".equals(detailData.type)) {

            if ("1".equals(detailData.is_like)) {
                agreeOrParterView.setImageResource(R.mipmap.topic_agree_icon);
            } else {
                agreeOrParterView.setImageResource(R.mipmap.topic_unagree_icon);
            }
            likeNumTxt.setText(detailData.like_num);
        } else {
            agreeOrParterView.setImageResource(R.mipmap.icon_person);
            likeNumTxt.setText(detailData.now_num);
        }

        // The recommended marker shows only when is_recommend is "1".
        findViewById(R.id.essenceFlagView).setVisibility("1".equals(detailData.is_recommend) ? View.VISIBLE : View.GONE);

        commentNumTxt.setText(detailData.comment_num);

        // The adapter's list is filled from comment_list, so the response must carry a list here.
        updateCommentList(detailData.comment_list);

        // Runs last because it reads showSignUpMenu and topicDetailData, both set above.
        setBottomMenuLayout();
    }

    /**
     * Sends only talk_id, so the server decides the new like state. On success the whole detail
     * reloads, so the icon and like_num come from the server. A failure shows the server's error
     * message.
     */
    private void updateAgreeStatus(TopicDetailDataResponse.TopicDetailData detailData) {

        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("talk_id", detailData.id);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TopicDetailActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TopicDetailActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TopicDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse baseHttpResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!baseHttpResponse.isSuccess()) {
                    Toast.makeText(TopicDetailActivity.this, baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                initData(detailData.id);
            }
        }, ApiUrl.API_TOPIC_SET_AGREE_STATUS.getApiUrl(), null, params, headers);
    }

    @OnClick({R.id.commentBtn, R.id.agreeOrParterView, R.id.photoImg, R.id.delTopicBtn})
    public void viewClick(View v) {

        // Dispatches the ButterKnife-bound clicks by view id.
        switch (v.getId()) {
            case R.id.agreeOrParterView:
                // Taps before the first load finishes are ignored.
                if (topicDetailData == null) {
                    break;
                }
                updateAgreeStatus(topicDetailData);
                break;

            case R.id.commentBtn:
                commentTopic(v);
                break;

            case R.id.photoImg:
                viewFriendInfo();
                break;

            case R.id.delTopicBtn:
                // Deletion goes through MeCreateTopicFragment.delTopic with this screen's loading
                // callbacks. When content arrives the activity closes without parsing the
                // response.
                MeCreateTopicFragment.delTopic(this, new LCE() {
                    @Override
                    public void showLoading() {
                        createLoadingDialog(TopicDetailActivity.this).show();
                    }

                    @Override
                    public void hideLoading() {
                        createLoadingDialog(TopicDetailActivity.this).dismiss();
                    }

                    @Override
                    public void showError(Throwable e) {
                        Toast.makeText(TopicDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String content) {
                        TopicDetailActivity.this.finish();
                    }
                }, topicDetailData.id);
                break;
        }
    }

    /**
     * Tapping your own avatar does nothing; another user's profile is opened by username.
     */
    private void viewFriendInfo() {
        if (topicDetailData.user_id.equals(UserInfo.getInstance().getLoginData().user_id)) {
            return;
        }

        ViewInfoActivity.viewPersonInfo(this, topicDetailData.username, null);
    }

    private void commentTopic(View v) {

        // The popup and its send listener are built once; later calls only reset the text and show
        // it again.
        if (commentPopu == null) {
            commentPopu = PopuWindowHelper.createCommentPoPu(this);
            View pop_btn = commentPopu.getContentView().findViewById(R.id.pop_btn);
            pop_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText pop_editText = commentPopu.getContentView().findViewById(R.id.pop_editText);
                    String content = pop_editText.getText().toString();
                    // Empty input keeps the popup open with a toast. Otherwise the comment is sent
                    // and the popup closes straight away, before the server answers.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(v.getContext(), "请输入评论", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    sendTopicComment(content);
                    commentPopu.dismiss();
                }
            });
        }
        EditText pop_editText = commentPopu.getContentView().findViewById(R.id.pop_editText);
        // Cleared on each opening so an earlier draft does not reappear.
        pop_editText.setText("");
        // v only supplies the window to attach to; the popup sits at the bottom of that window.
        commentPopu.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void sendTopicComment(String content) {

        // A comment needs a loaded topic id, so it is dropped before the first load.
        if (topicDetailData == null) {
            return;
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("talk_id", topicDetailData.id);
        params.put("content", content);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TopicDetailActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TopicDetailActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TopicDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                // This content is the response body; it shadows the comment text parameter of the
                // outer method.
                BaseReponse.BaseHttpResponse baseHttpResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!baseHttpResponse.isSuccess()) {
                    Toast.makeText(TopicDetailActivity.this, baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reloading the detail brings in the new comment and the updated comment_num.
                initData(topicDetailData.id);
            }
        }, ApiUrl.API_TOPIC_COMMNET.getApiUrl(), null, params, headers);
    }

    private void updateCommentList(List<TopicDetailDataResponse.CommentData> comments) {

        // The adapter's own list is cleared and refilled in place, so the adapter object never
        // changes.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) commentsList.getAdapter();
        adapter.getData().clear();
        adapter.getData().addAll(comments);
        adapter.notifyDataSetChanged();

        ((View) commentsList.getParent()).setVisibility(View.VISIBLE);

        // With no comments the list's parent becomes INVISIBLE, which keeps its space in the
        // layout, rather than GONE.
        if (adapter.getData().size() == 0) {
            ((View) commentsList.getParent()).setVisibility(View.INVISIBLE);
        }

    }

    private void updateTopicPhotos(List<String> photos) {
        // Fills the grid adapter installed by initViews in the same clear-and-add way; the items
        // are image URL strings.
        BaseAppListAdapter adapter = (BaseAppListAdapter) topicPhotos.getAdapter();
        adapter.getData().clear();
        adapter.getData().addAll(photos);
        adapter.notifyDataSetChanged();

    }

    void initViews() {

        topicPhotos.setAdapter(new BaseAppListAdapter() {

            // Computed once per adapter, the first time a cell is created, and reused for every
            // cell after that.
            int itemWidth;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = new ImageView(parent.getContext());
                    ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if (itemWidth == 0) {
                        DisplayMetrics dm = parent.getResources().getDisplayMetrics();
                        // Three columns share the screen width minus 92dp. Example: 1080px wide at
                        // density 3 gives 92dp = 276px, and (1080 - 276) / 3 = 268px square cells.
                        itemWidth = (int) ((dm.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92f, dm)) / 3f);
                    }
                }

                // Items are the URL strings put in by updateTopicPhotos, so toString gives the
                // URL.
                PicassoSafeLoadUtil.safeLoad(getItem(position).toString(), ((ImageView) convertView));
                // Layout params are set on every bind, recycled views included, so every cell
                // stays square.
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));

                return convertView;
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        commentsList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Draws a line in the color333333 resource between comment rows.
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        commentsList.addItemDecoration(dividerItemDecoration);

        commentsList.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_topic_detail_comment) {

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder vh = (BaseRecyclerViewAdapter.BaseViewHolder) holder;

                // Each row is forced to full width and 55dp high, for example 110px at density 2.
                vh.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, getResources().getDisplayMetrics())));

                TopicDetailDataResponse.CommentData commentData = (TopicDetailDataResponse.CommentData) getData().get(position);
                ImageView icon = (ImageView) vh.getView(R.id.commentorImg);
                PicassoSafeLoadUtil.safeLoad(commentData.head_pic, icon);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The commenter's avatar opens their profile by username, including the
                        // viewer's own.
                        ViewInfoActivity.viewPersonInfo(v.getContext(), commentData.username, null);
                    }
                });
                TextView nikeNameTxt = (TextView) vh.getView(R.id.nikeNameTxt);
                nikeNameTxt.setText(commentData.nickname);
                ((ImageView) vh.getView(R.id.genderImg)).setImageResource("1".equals(commentData.sex) ? R.mipmap.gender_icon_man : R.mipmap.gender_icon_women);
                ((TextView) vh.getView(R.id.commentContentTxt)).setText(commentData.content);
                TextView timeTxt = (TextView) vh.getView(R.id.createTimeTxt);
                // Comment dates show month and day only; create_time is in seconds and is
                // multiplied by 1000 as above.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                timeTxt.setText(sdf.format(new Date(Long.parseLong(commentData.create_time) * 1000)));

                // This local shadows the isCreator field. It marks comments written by the topic
                // owner and reads topicDetailData, which configData sets before filling this list.
                boolean isCreator = commentData.user_id.equals(topicDetailData.user_id);

                ((ImageView) vh.getView(R.id.createtorFlag)).setVisibility(isCreator ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Rebuilt on every load. removeAllViews first keeps repeated reloads from stacking bars. A
     * single listener serves all buttons and switches on the view id.
     */
    void setBottomMenuLayout() {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.reservationBtnLayout:
                        // overdua "1" blocks this action only for the owner, using isCreator as
                        // set by the last rebuild.
                        if ("1".equals(topicDetailData.overdua) && isCreator) {
                            Toast.makeText(v.getContext(), "该话题已过期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An existing booking only shows a toast; otherwise reservationDesk checks
                        // is_booking again before opening the booking screen.
                        if ("1".equals(topicDetailData.is_booking)) {
                            Toast.makeText(v.getContext(), "你已订座", Toast.LENGTH_SHORT).show();
                        } else {
                            reservationDesk();
                        }
                        break;
                    case R.id.arrivedBtn:
                    case R.id.arrawBtnLayout:

                        if ("1".equals(topicDetailData.overdua) && isCreator) {
                            Toast.makeText(v.getContext(), "该话题已过期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //我到了
                        arriveAction();
                        break;

                    case R.id.selectWineFriendBtn:
                    case R.id.selectBtnLayout:

                        if ("1".equals(topicDetailData.overdua) && isCreator) {
                            Toast.makeText(v.getContext(), "该话题已过期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //选朋友
                        Intent intent = new Intent(v.getContext(), SelectWineFriendActivity.class);
                        // The selection screen gets the whole topic as JSON under
                        // topic_detail_data.
                        intent.putExtra("topic_detail_data", new Gson().toJson(topicDetailData));
                        startActivity(intent);
                        break;

                    case R.id.sendCommentBtn:
                        commentTopic(v);
                        break;

                    case R.id.signUpBtnLayout:

                        // Sign-up taps on an expired topic are ignored silently, whoever the
                        // viewer is.
                        if ("1".equals(topicDetailData.overdua)) {
                            return;
                        }

                        preSignUpAction();
                        break;
                }
            }
        };

        int topicType = getIntent().getIntExtra(TOPIC_TYPE, TOPIC_TYPE_NORMAL);

        bottomMenuLayout.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Normal topics get a single text view that opens the comment popup.
        if (topicType == TOPIC_TYPE_NORMAL) {
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            textView.setTextColor(getResources().getColor(R.color.colorF9DB00));
            textView.setGravity(Gravity.CENTER);
            textView.setText("我想说");
            bottomMenuLayout.addView(textView, params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentTopic(v);
                }
            });
        } else if (topicType == TOPIC_TYPE_DESK_TOGETHER) {
            // The bar is inflated without a parent, so the params passed to addView set its size.
            // Later lookups use findViewById on the activity, which also reaches the new bar.
            bottomMenuLayout.addView(getLayoutInflater().inflate(R.layout.nav_topic_bottom_desktop_together, null), params);
            // Non-owners lose the select and arrive buttons. The sign-up label checks expiry
            // first. Then is_sign_up "1" with is_confirm_sign_up "1" means confirmed, "1" with "0"
            // offers cancelling, and anything else offers signing up.
            if (showSignUpMenu) {
                findViewById(R.id.selectWineFriendBtnLayout).setVisibility(View.GONE);
                findViewById(R.id.arrivedBtnLayout).setVisibility(View.GONE);
                TextView signUpView = bottomMenuLayout.findViewById(R.id.signUpBtn);
                if ("1".equals(topicDetailData.overdua)){
                    signUpView.setText("已过期");
                }else if ("1".equals(topicDetailData.is_sign_up) && "1".equals(topicDetailData.is_confirm_sign_up)) {
                    signUpView.setText("已确认");
                } else if ("1".equals(topicDetailData.is_sign_up) && "0".equals(topicDetailData.is_confirm_sign_up)) {
                    signUpView.setText("取消报名");
                } else {
                    signUpView.setText("我报名");
                }
                isCreator = false;
            } else {
                // The owner loses only the sign-up button.
                isCreator = true;
                findViewById(R.id.signUpBtnLayout).setVisibility(View.GONE);
            }
            // Listeners are attached whatever the visibility; hidden views get no taps.
            findViewById(R.id.selectWineFriendBtn).setOnClickListener(clickListener);
            findViewById(R.id.arrivedBtn).setOnClickListener(clickListener);
            findViewById(R.id.selectWineFriendBtn).setOnClickListener(clickListener);
            findViewById(R.id.sendCommentBtn).setOnClickListener(clickListener);
            findViewById(R.id.signUpBtnLayout).setOnClickListener(clickListener);
            TextView arrivedBtn = findViewById(R.id.arrivedBtn);
            if (arrivedBtn != null) {
                // is_check "1", compared ignoring case, disables the arrive button and switches
                // its label; otherwise it is enabled with the default label.
                if ("1".equalsIgnoreCase(topicDetailData.is_check)) {
                    arrivedBtn.setEnabled(false);
                    ((TextView) findViewById(R.id.arrivedBtn)).setText("已到店");
                } else {
                    arrivedBtn.setEnabled(true);
                    ((TextView) findViewById(R.id.arrivedBtn)).setText("我到了");
                }
            }
        } else if (topicType == TOPIC_TYPE_WINE_TOGETHER) {
            // Wine topics show non-owners only the sign-up button, labelled by the same rules as
            // above.
            bottomMenuLayout.addView(getLayoutInflater().inflate(R.layout.nav_topic_bottom_wine_together, null), params);
            if (showSignUpMenu) {
                findViewById(R.id.signUpBtnLayout).setVisibility(View.VISIBLE);
                TextView signUpView = bottomMenuLayout.findViewById(R.id.signUpBtn);
                if ("1".equals(topicDetailData.overdua)){
                    signUpView.setText("已过期");
                }else if ("1".equals(topicDetailData.is_sign_up) && "1".equals(topicDetailData.is_confirm_sign_up)) {
                    signUpView.setText("已确认");
                } else if ("1".equals(topicDetailData.is_sign_up) && "0".equals(topicDetailData.is_confirm_sign_up)) {
                    signUpView.setText("取消报名");
                } else {
                    signUpView.setText("我报名");
                }
                isCreator = false;
                findViewById(R.id.selectBtnLayout).setVisibility(View.GONE);
                findViewById(R.id.reservationBtnLayout).setVisibility(View.GONE);
                findViewById(R.id.arrawBtnLayout).setVisibility(View.GONE);
            } else {
                // The owner gets the select, reservation and arrive controls; the reservation
                // label follows is_booking.
                isCreator = true;
                findViewById(R.id.signUpBtnLayout).setVisibility(View.GONE);
                if ("1".equals(topicDetailData.is_booking)) {
                    ((TextView) findViewById(R.id.reservationBtn)).setText("已订座");
                } else {
                    ((TextView) findViewById(R.id.reservationBtn)).setText("订座位");
                }
            }
            findViewById(R.id.signUpBtnLayout).setOnClickListener(clickListener);
            findViewById(R.id.selectBtnLayout).setOnClickListener(clickListener);
            findViewById(R.id.arrawBtnLayout).setOnClickListener(clickListener);
            findViewById(R.id.selectWineFriendBtn).setOnClickListener(clickListener);
            findViewById(R.id.sendCommentBtn).setOnClickListener(clickListener);
            findViewById(R.id.reservationBtnLayout).setOnClickListener(clickListener);
            // Here the arrive layout is enabled or disabled, while the label change goes to the
            // arrivedBtn text inside it.
            View arrivedBtn = findViewById(R.id.arrawBtnLayout);
            if (arrivedBtn != null) {
                if ("1".equalsIgnoreCase(topicDetailData.is_check)) {
                    arrivedBtn.setEnabled(false);
                    ((TextView) findViewById(R.id.arrivedBtn)).setText("已到店");
                } else {
                    arrivedBtn.setEnabled(true);
                    ((TextView) findViewById(R.id.arrivedBtn)).setText("我到了");
                }
            }
        }
    }

    private void reservationDesk() {
        // Already booked shows a toast; otherwise the reservation screen gets the full topic JSON
        // under option_data.
        if ("1".equals(topicDetailData.is_booking)) {
            Toast.makeText(this, "您已订座", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, WineAndLockedActivity.class);
            intent.putExtra("option_data", new Gson().toJson(topicDetailData));
            startActivity(intent);
        }
    }

    private void arriveAction() {
        // Opens CreateTopicActivity with come_from_topic_detail set and the topic JSON under
        // option_data.
        Intent intent = new Intent(this, CreateTopicActivity.class);
        intent.putExtra("come_from_topic_detail", true);

        intent.putExtra("option_data", new Gson().toJson(topicDetailData));
        startActivity(intent);
    }

    private void preSignUpAction() {
        // A confirmed sign-up cannot be changed here. A pending one gets a cancel prompt, and any
        // other state gets the join prompt. Only the OK button goes on to signUpAction.
        if ("1".equals(topicDetailData.is_sign_up) && "1".equals(topicDetailData.is_confirm_sign_up)) {
            return;
        }
        String tips = "1".equals(topicDetailData.is_sign_up) && "0".equals(topicDetailData.is_confirm_sign_up) ? "您确定要取消报名吗？" : "发起人确认后，双方将自动互加朋友，是否确认？";
        DialogHelper.createOkCancelDialog(this, "提示", tips, "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpAction();
            }
        }).show();
    }

    /**
     * One endpoint handles both joining and cancelling. The same pending condition used in
     * preSignUpAction adds cancle=1, so the request matches the prompt the user accepted. On
     * success the detail reloads so the labels update.
     */
    private void signUpAction() {

        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("talk_id", topicDetailData.id);
        if ("1".equals(topicDetailData.is_sign_up) && "0".equals(topicDetailData.is_confirm_sign_up)) {
            params.put("cancle", "1");
        }

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TopicDetailActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TopicDetailActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TopicDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse response = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(TopicDetailActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                initData(topicDetailData.id);
            }
        }, ApiUrl.API_SIGN_UP.getApiUrl(), null, params, headers);
    }
}
