/*
 * Loads a paged list of topic posts from the desk-together endpoint (request type "4") into a
 * pull-to-refresh RecyclerView and binds each post's author, text, photos, time and counters into
 * a row. onViewCreated registers listeners and then calls autoRefresh, which reaches
 * loadTopicListData with page 1; load-more bumps the shared `page` field, and each response either
 * replaces or appends the adapter data through refreshTopicListData. Row controls open the photo
 * viewer, the comment popup (which ends in sendTopicComment) or the like toggle
 * (updateAgreeStatus). The two network actions change the shared TopicData object in place and
 * then redraw the list. One LoadingDialog and one comment PopupWindow are created lazily and
 * reused.
 */
package com.belveren.perrys.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.TopicDetailActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.TopicListHttpResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeskTogetherTopicFragment extends MyTopicBaseFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initListeners casts recyclerView.getAdapter(), so it must run after the adapter exists;
        // autoRefresh runs last so that the refresh listener is already registered when it fires.
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more stays off until a response shows that more pages exist (see the
        // current_page/last_page check in loadTopicListData).
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_signup_item) {
            // One view type per position, so each row keeps its own holder
            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Setup that happens once per holder: it hides the delete button, attaches a
                // per-row photo grid adapter and adds click listeners. The listeners read row data
                // from view tags that onBindViewHolder sets, so they do not capture item data
                // themselves.
                BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                View delTopicBtn = baseViewHolder.getView(R.id.delTopicBtn);
                delTopicBtn.setVisibility(View.GONE);
                CustomGridView topicPhotos = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                topicPhotos.setAdapter(new BaseAppListAdapter() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = new ImageView(parent.getContext());
                            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // The cell width is computed once per grid adapter, on the first cell
                            // it creates: screen width minus 92dp, split into three columns. For
                            // example, a 1080 px wide screen at density 3.0 gives 92dp = 276 px,
                            // so (1080 - 276) / 3 = 268 px square cells.
                            if (itemWidth == 0) {
                                DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
                                float v = (metrics.widthPixels - TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        92.0f,
                                        metrics)) / 3.0f;
                                itemWidth = (int) (v);
                            }
                        }
                        // The layout params are set on every call, recycled views included, so
                        // every cell is an itemWidth by itemWidth square.
                        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                        PicassoSafeLoadUtil.safeLoad(getItem(position).toString(), (ImageView) convertView);
                        return convertView;
                    }

                    int itemWidth;
                });
                ImageView topicPhoto = (ImageView) baseViewHolder.getView(R.id.topicPhoto);
                topicPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The grid's tag is the OptionData set in onBindViewHolder. The clicked
                        // index is written into it so the viewer opens at that photo, and the
                        // object travels as JSON in the "option_data" extra.
                        ViewPhotosActivity.OptionData optionData = (ViewPhotosActivity.OptionData) parent.getTag();
                        optionData.position = position;
                        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });
                topicPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single-photo view sends the same kind of tag but does not set a
                        // position.
                        ViewPhotosActivity.OptionData optionData = (ViewPhotosActivity.OptionData) v.getTag();
                        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });
                View commentBtn = baseViewHolder.getView(R.id.commentBtn);
                // The adapter is captured so commentTopic can hand it on to sendTopicComment,
                // which redraws the list after a successful comment. The button's tag is the row's
                // TopicData, set near the end of onBindViewHolder.
                BaseRecyclerViewAdapter adapter = this;
                commentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentTopic(v, adapter, v.getTag());
                    }
                });
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                CustomGridView topicPhotos = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                ImageView topicPhoto = (ImageView) baseViewHolder.getView(R.id.topicPhoto);
                TopicListHttpResponse.TopicData itemData = (TopicListHttpResponse.TopicData) getData().get(position);
                // There are three photo layouts. No images hides both views. Exactly one image
                // uses the single ImageView and empties the grid adapter so no old thumbnails
                // remain. Two or more images show only the grid.
                if (itemData.img == null || itemData.img.isEmpty()) {
                    topicPhoto.setVisibility(View.GONE);
                    topicPhotos.setVisibility(View.GONE);
                } else {
                    if (itemData.img.size() == 1) {
                        topicPhotos.setVisibility(View.GONE);
                        topicPhoto.setVisibility(View.VISIBLE);
                        updatePhotoDatas(topicPhotos, new ArrayList<>());
                        PicassoSafeLoadUtil.safeLoad(itemData.img.get(0), topicPhoto);
                    } else {
                        topicPhotos.setVisibility(View.VISIBLE);
                        topicPhoto.setVisibility(View.GONE);
                        updatePhotoDatas(topicPhotos, itemData.img);
                    }
                }
                View overDueFlagTxt = baseViewHolder.getView(R.id.overDueFlagTxt);
                overDueFlagTxt.setVisibility(View.GONE);
                // A new OptionData is built on each bind and holds the item's image list. Both
                // photo views share it as their tag, so their click listeners always see the
                // current row.
                ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
                optionData.imgs = itemData.img;
                topicPhoto.setTag(optionData);
                topicPhotos.setTag(optionData);
                ImageView headerImgView = (ImageView) baseViewHolder.getView(R.id.headerImg);
                PicassoSafeLoadUtil.safeLoad(itemData.head_pic, headerImgView);
                TextView nikeNameTxt = (TextView) baseViewHolder.getView(R.id.nikeNameTxt);
                nikeNameTxt.setText(itemData.nickname);
                ImageView genderImg = (ImageView) baseViewHolder.getView(R.id.genderImg);
                // Only user_sex "1" selects the man icon; any other value, null included, selects
                // the women icon.
                genderImg.setImageResource("1".equals(itemData.user_sex) ? R.mipmap.gender_icon_man : R.mipmap.gender_icon_women);
                // When a label is present it becomes a hashtag prefix: label "x" with content "y"
                // shows "#x y". A null content is rendered by String.format as the text "null".
                if (TextUtils.isEmpty(itemData.label)) {
                    TextView topicContent = (TextView) baseViewHolder.getView(R.id.topicContent);
                    topicContent.setText(String.format("%s", itemData.content));
                } else {
                    TextView topicContent = (TextView) baseViewHolder.getView(R.id.topicContent);
                    topicContent.setText(String.format("#%s %s", itemData.label, itemData.content));
                }
                TextView storeAddress = (TextView) baseViewHolder.getView(R.id.storeAddress);
                storeAddress.setText(itemData.store_name);
                // For type "1" the time comes from create_time; all other types use start_time.
                // Both are epoch seconds multiplied by 1000 to get milliseconds, so "1700000000"
                // becomes 1700000000000L. An empty start_time or "0" shows fixed text in place of
                // a time, and Long.parseLong throws on any value that is not numeric.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String dateString;
                if ("1".equals(itemData.type)) {
                    long time = Long.parseLong(itemData.create_time) * 1000;
                    dateString = simpleDateFormat.format(new Date(time));
                } else {
                    if (TextUtils.isEmpty(itemData.start_time)) {
                        dateString = "次日 03:00前";
                    } else if ("0".equals(itemData.start_time)) {
                        dateString = "次日 03:00前";
                    } else {
                        long time = Long.parseLong(itemData.start_time) * 1000;
                        dateString = simpleDateFormat.format(new Date(time));
                    }
                }
                // Type "1" rows show a like icon and like_num and can be toggled. Every other type
                // shows a person icon, now_num and an invitation summary line.
                if ("1".equals(itemData.type)) {
                    TextView topicContentTxt = (TextView) baseViewHolder.getView(R.id.topicContentTxt);
                    topicContentTxt.setText(String.format("%s", dateString));
                    if ("1".equals(itemData.is_like)) {
                        ImageView agreeOrParterView = (ImageView) baseViewHolder.getView(R.id.agreeOrParterView);
                        agreeOrParterView.setImageResource(R.mipmap.topic_agree_icon);
                    } else {
                        ImageView agreeOrParterView = (ImageView) baseViewHolder.getView(R.id.agreeOrParterView);
                        agreeOrParterView.setImageResource(R.mipmap.topic_unagree_icon);
                    }
                    TextView likeNumTxt = (TextView) baseViewHolder.getView(R.id.likeNumTxt);
                    likeNumTxt.setText(itemData.like_num);
                    ImageView agreeOrParterView = (ImageView) baseViewHolder.getView(R.id.agreeOrParterView);
                    BaseRecyclerViewAdapter adapter = this;
                    // The listener is attached again on each bind so that it captures the itemData
                    // currently at this position.
                    agreeOrParterView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateAgreeStatus(itemData, adapter);
                        }
                    });
                } else {
                    ImageView agreeOrParterView = (ImageView) baseViewHolder.getView(R.id.agreeOrParterView);
                    agreeOrParterView.setImageResource(R.mipmap.icon_person);
                    TextView likeNumTxt = (TextView) baseViewHolder.getView(R.id.likeNumTxt);
                    likeNumTxt.setText(itemData.now_num);
                    String payType;
                    // pay_type "2" and "3" map to their own labels; any other value, null
                    // included, falls back to the default label. In genderTxt, gender "1" selects
                    // one word and every other value selects the other, with customer_num as the
                    // count.
                    if ("2".equals(itemData.pay_type)) {
                        payType = "男A女免";
                    } else if ("3".equals(itemData.pay_type)) {
                        payType = "AA";
                    } else {
                        payType = "我请客";
                    }
                    String genderTxt = String.format("邀请%s名%s性", itemData.customer_num, "1".equals(itemData.gender) ? "女" : "男");
                    // Only type "2" puts table_name before the time; other types that are not "1"
                    // leave it out.
                    if ("2".equals(itemData.type)) {
                        TextView topicContentTxt = (TextView) baseViewHolder.getView(R.id.topicContentTxt);
                        topicContentTxt.setText(String.format("%s %s %s %s", itemData.table_name, dateString, payType, genderTxt));
                    } else {
                        TextView topicContentTxt = (TextView) baseViewHolder.getView(R.id.topicContentTxt);
                        topicContentTxt.setText(String.format("%s %s %s", dateString, payType, genderTxt));
                    }
                }
                TextView commentNumTxt = (TextView) baseViewHolder.getView(R.id.commentNumTxt);
                commentNumTxt.setText(itemData.comment_num);
                View commentBtn = baseViewHolder.getView(R.id.commentBtn);
                // The comment button's click listener reads this tag and passes it on as the
                // target topic.
                commentBtn.setTag(itemData);
                View essenceFlagView = baseViewHolder.getView(R.id.essenceFlagView);
                essenceFlagView.setVisibility("1".equals(itemData.is_recommend) ? View.VISIBLE : View.GONE);
            }

            // Replaces the grid adapter's list in place and notifies it. This relies on the grid
            // having the BaseAppListAdapter attached in onCreateViewHolder.
            private void updatePhotoDatas(CustomGridView topicPhotos, List<String> imgs) {
                BaseAppListAdapter adapter = (BaseAppListAdapter) topicPhotos.getAdapter();
                adapter.getData().clear();
                adapter.getData().addAll(imgs);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the topic id with the login token header. Only a successful reply flips is_like and
     * adjusts like_num locally, with no refetch. For example, is_like "1" and like_num "5" become
     * "0" and "4". Integer.parseInt throws if like_num is not numeric.
     */
    private void updateAgreeStatus(TopicListHttpResponse.TopicData itemData, BaseRecyclerViewAdapter adapter) {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("talk_id", itemData.id);
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
                // createLoadingDialog always returns the same cached dialog, so showLoading and
                // hideLoading act on one instance.
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse baseHttpResponse = new Gson().fromJson(content,
                        BaseReponse.BaseHttpResponse.class);
                if (!baseHttpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    int likeNum = Integer.parseInt(itemData.like_num);
                    if ("1".equals(itemData.is_like)) {
                        itemData.is_like = "0";
                        likeNum--;
                    } else {
                        itemData.is_like = "1";
                        likeNum++;
                    }
                    itemData.like_num = "" + likeNum;
                    adapter.notifyDataSetChanged();
                }
            }
        }, ApiUrl.API_TOPIC_SET_AGREE_STATUS.getApiUrl(), null, params, headers);
    }

    /**
     * The popup and its send-button listener are created only on the first call. Because that
     * listener is never replaced, it reads the target topic from the button's tag, which every
     * call resets along with clearing the text box. The adapter captured on that first call is the
     * list's single adapter.
     */
    private void commentTopic(View clickView, BaseRecyclerViewAdapter adapter, Object tag) {
        if (commentPopu == null) {
            commentPopu = PopuWindowHelper.createCommentPoPu(getActivity());
            View popBtn = commentPopu.getContentView().findViewById(R.id.pop_btn);
            popBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText textEditText = (EditText) commentPopu.getContentView().findViewById(R.id.pop_editText);
                    final String commentText = textEditText.getText().toString();
                    // An empty comment only shows a toast and leaves the popup open.
                    if (TextUtils.isEmpty(commentText)) {
                        Toast.makeText(v.getContext(), "请输入评论", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TopicListHttpResponse.TopicData itemData = (TopicListHttpResponse.TopicData) v.getTag();
                    sendTopicComment(adapter, itemData, commentText);
                    // The popup closes as soon as the request is sent, before any response
                    // arrives.
                    commentPopu.dismiss();
                }
            });
        }
        View popBtn = commentPopu.getContentView().findViewById(R.id.pop_btn);
        popBtn.setTag(tag);
        EditText textEditText = (EditText) commentPopu.getContentView().findViewById(R.id.pop_editText);
        textEditText.setText("");
        commentPopu.showAtLocation(clickView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the topic id and comment text. On success it raises comment_num by one locally, for
     * example "3" to "4", and redraws the list; failures leave the counter unchanged.
     */
    private void sendTopicComment(BaseRecyclerViewAdapter adapter, TopicListHttpResponse.TopicData itemData, String commentContent) {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("talk_id", itemData.id);
        params.put("content", commentContent);

        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse baseHttpResponse = new Gson().fromJson(content,
                        BaseReponse.BaseHttpResponse.class);
                if (!baseHttpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    int commentCount = Integer.parseInt(itemData.comment_num);
                    commentCount++;
                    itemData.comment_num = "" + commentCount;
                    adapter.notifyDataSetChanged();
                }
            }
        }, ApiUrl.API_TOPIC_COMMNET.getApiUrl(), null, params, headers);
    }

    /**
     * Created lazily by commentTopic and reused for every row.
     */
    PopupWindow commentPopu;

    /**
     * Created lazily by createLoadingDialog with the context of the first call, then reused.
     */
    LoadingDialog dialog;

    private LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Refresh resets page to 1 and load-more increments it before the request. loadTopicListData
     * reads the field when it builds the request parameters.
     */
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadTopicListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadTopicListData();
            }
        });
        BaseRecyclerViewAdapter recyclerViewAdapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // Opens the detail screen for the tapped row. Types "1", "2" and "3" map to an int
        // topic_type extra; any other type sends only topic_id.
        recyclerViewAdapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                TopicListHttpResponse.TopicData itemData = (TopicListHttpResponse.TopicData) recyclerViewAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                if ("1".equals(itemData.type)) {
                    intent.putExtra("topic_type", 1);
                } else if ("2".equals(itemData.type)) {
                    intent.putExtra("topic_type", 2);
                } else if ("3".equals(itemData.type)) {
                    intent.putExtra("topic_type", 3);
                }
                intent.putExtra("topic_id", itemData.id);
                startActivity(intent);
            }
        });
    }

    /**
     * The 1-based page last requested. Load-more raises it before sending, and failures lower it
     * again so the next load-more asks for the same page.
     */
    int page = 1;

    private void loadTopicListData() {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("page", "" + page);
        // Fixed when the request is made, so the callbacks know which indicator to finish and
        // whether to roll the page back, even if `page` changes in the meantime.
        boolean isRefresh = page == 1;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            // No dialog is shown for list loads; the refresh layout's own indicator is closed in
            // hideLoading.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // Only load-more rolls the page back; a failed refresh stays on page 1.
                if (!isRefresh) {
                    page--;
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                TopicListHttpResponse baseHttpResponse = new Gson().fromJson(content,
                        TopicListHttpResponse.class);
                if (baseHttpResponse.isSuccess()) {
                    // When the reply has no data the list is left as it is, and a load-more puts
                    // the page number back.
                    if (baseHttpResponse.data == null) {
                        if (!isRefresh) {
                            page--;
                        }
                        return;
                    }
                    // Load-more is turned on only while pages remain: current_page 3 with
                    // last_page 3 turns it off, and 2 with 3 turns it on.
                    if (baseHttpResponse.data.current_page.equals(baseHttpResponse.data.last_page)) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    refreshTopicListData(isRefresh, baseHttpResponse.data.data);
                } else {
                    // A reply that is not successful goes through showError(null), so it rolls the
                    // page back and shows the generic network toast, not the server's message.
                    showError(null);
                }
            }
        }, ApiUrl.API_DESK_TOGETHER.getApiUrl(), null, params, headers);
    }

    /**
     * A refresh clears the old rows so page 1 replaces them; a load-more appends its page after
     * the existing rows.
     */
    private void refreshTopicListData(boolean isRefresh, List<TopicListHttpResponse.TopicData> data) {
        BaseRecyclerViewAdapter recyclerViewAdapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if (isRefresh) {
            recyclerViewAdapter.getData().clear();
        }
        recyclerViewAdapter.getData().addAll(data);
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
