/*
 * Shows the signed-in user's own topics in a paged pull-to-refresh list and lets the user open,
 * comment on, like or delete each one. Refresh and load-more listeners call loadTopicListData,
 * which posts the shared page number with the access token and passes the parsed items to
 * refreshTopicListData. The adapter built in initViews wires its click handlers once per view
 * holder, and onBindViewHolder tags views with the bound TopicData so those handlers act on the
 * current item. Comment, like and delete requests change the in-memory item or list on success and
 * redraw the adapter. One LoadingDialog and one comment popup are created lazily and reused.
 */
package com.belveren.perrys.fragment;

import android.app.Activity;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.TopicDetailActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.activity.ViewPhotosActivity.OptionData;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.TopicListHttpResponse;
import com.belveren.perrys.model.response.TopicListHttpResponse.TopicData;
import com.belveren.perrys.popu.DialogHelper;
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

public class MeCreateTopicFragment extends MyTopicBaseFragment {
    /**
     * Created on the first comment tap and reused after that; the send button's tag is reassigned
     * on every tap so it points at the topic being commented on.
     */
    PopupWindow commentPopu;
    /**
     * Shared by the delete, comment and like requests, so at most one instance exists per
     * fragment.
     */
    LoadingDialog dialog;
    /**
     * 1-based page of the latest list request; the value 1 means the response replaces the list,
     * and any higher value means it is appended.
     */
    int page = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListeners reads the adapter from recyclerView, so an adapter must already be set;
        // autoRefresh then shows the refresh header and calls the refresh listener registered
        // here, which loads page 1.
        initListeners();
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads page 1 when the host resumes; views may not exist yet, hence the null check.
     */
    public void onActivityResume() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadTopicListData treat the response as a refresh that
                // clears the old items.
                page = 1;
                loadTopicListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request and is rolled back if the request fails, so the
                // next load-more asks for the same page again.
                page++;
                loadTopicListData();
            }
        });
        // The listener reads the adapter's live data list at tap time, so it sees whatever
        // refreshes and deletions left there.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup viewGroup, int position) {
                TopicListHttpResponse.TopicData itemData = (TopicData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                // Types "1", "2" and "3" map to the same number in the topic_type extra; any other
                // type leaves that extra out and only topic_id is sent.
                if ("1".equals(itemData.type)) {
                    intent.putExtra("topic_type", 1);
                }else if ("2".equals(itemData.type)) {
                    intent.putExtra("topic_type", 2);
                }else if ("3".equals(itemData.type)) {
                    intent.putExtra("topic_type", 3);
                }
                intent.putExtra("topic_id", itemData.id);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the token header and page form, then posts them; the LCE callbacks below close the
     * right indicator, roll back the page on failure, and feed items into refreshTopicListData.
     */
    private void loadTopicListData() {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Both values are captured when the request is sent, because page can change before the
        // response arrives, for example when a pull-to-refresh resets it to 1.
        final boolean isRefersh = page == 1;
        final int requestPage = page;
        LCE loginLCE = new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void showError(Throwable e) {
                // Rolls back only a failed load-more whose page is still current. Example: page 3
                // fails while page is still 3, so page becomes 2 and the next load-more asks for 3
                // again. If a refresh has meanwhile set page to 1, it is left alone.
                if (!isRefersh && page == requestPage) {
                    page = requestPage - 1;
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void showContent(String result) {
                TopicListHttpResponse topicListHttpResponse = new Gson().fromJson(result, TopicListHttpResponse.class);
                // An unsuccessful response takes the error path, which includes the page rollback
                // and the toast.
                if (!topicListHttpResponse.isSuccess()) {
                    showError(null);
                    return;
                }
                if (topicListHttpResponse.data == null) {
                    return;
                }
                // Load-more stays on only while the server reports pages beyond the current one.
                // Example: current_page 3 and last_page 3 disable it; current_page 2 and last_page
                // 3 keep it on.
                if (topicListHttpResponse.data.current_page.equals(topicListHttpResponse.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                refreshTopicListData(isRefersh, topicListHttpResponse.data.data);
            }

            @Override
            public void hideLoading() {
                // Closes the indicator that started this request, based on the captured isRefersh
                // rather than the current page.
                if (isRefersh) {
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
        };
        // Posts the form to the my-topics endpoint; the results come back only through the LCE
        // above.
        CommonUtil.netPostFormReqeust(getActivity(), loginLCE, ApiUrl.API_MY_TALK_LIST.getApiUrl(), null, params, requestHeader);
    }

    /**
     * On a refresh the old items are cleared before the new ones are appended; on load-more the
     * new page is simply appended.
     */
    private void refreshTopicListData(boolean isRefersh, List<TopicData> data) {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if (isRefersh) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more stays off until the first response reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_signup_item) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Listeners are wired once per holder here. They read their item from view tags
                // set in onBindViewHolder, so they stay correct when the holder is rebound.
                BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                CustomGridView gridView = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                gridView.setAdapter(new BaseAppListAdapter(){
                    // Computed once, on the first cell this grid adapter creates, and then reused
                    // for every later cell.
                    int itemWidth;
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = new ImageView(parent.getContext());
                            ((ImageView)convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (itemWidth == 0) {
                                DisplayMetrics dm = parent.getResources().getDisplayMetrics();
                                // Splits the screen width, minus 92dp, into three square cells.
                                // Example: 1080px wide at density 3 gives 92dp = 276px, so (1080 -
                                // 276) / 3 = 268px per side.
                                itemWidth = (int) ((dm.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92, dm)) / 3);
                            }
                        }
                        // Applied on every call, including recycled views, so each cell keeps the
                        // square size.
                        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                        // Items are the image URL strings put there by updatePhotoDatas.
                        PicassoSafeLoadUtil.safeLoad(getItem(position).toString(), (ImageView) convertView);
                        return convertView;
                    }
                });
                ImageView topicPhotoImg = (ImageView) baseViewHolder.getView(R.id.topicPhoto);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tag is the OptionData set in onBindViewHolder; setting position lets
                        // the viewer open at the tapped photo, and the whole object travels as
                        // JSON in the extra.
                        OptionData optionData = (OptionData) parent.getTag();
                        optionData.position = position;
                        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });
                topicPhotoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single-photo view passes the OptionData without setting position, so
                        // the viewer gets the field's default.
                        OptionData optionData = (OptionData) v.getTag();
                        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });
                // Keeps a reference to the outer adapter, because inside the anonymous listener
                // "this" would mean the listener.
                BaseRecyclerViewAdapter adapter = this;
                baseViewHolder.getView(R.id.commentBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the TopicData bound most recently to this holder.
                        commentTopic(v, (BaseRecyclerViewAdapter) adapter, v.getTag());
                    }
                });
                baseViewHolder.getView(R.id.delTopicBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // delTopic asks for confirmation first; on success the item is removed
                        // from the adapter list with List.remove(Object), which matches by equals.
                        TopicData itemData = (TopicData) v.getTag();
                        delTopic(getActivity(), new LCE() {
                            @Override
                            public void showLoading() {
                                // Uses the fragment's shared LoadingDialog, the same one that
                                // hideLoading dismisses.
                                createLoadingDialog(getActivity()).show();
                            }

                            @Override
                            public void showError(Throwable e) {
                                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void showContent(String content) {
                                ((BaseRecyclerViewAdapter) adapter).getData().remove(itemData);
                                ((BaseRecyclerViewAdapter) adapter).notifyDataSetChanged();
                            }

                            @Override
                            public void hideLoading() {
                                createLoadingDialog(getActivity()).dismiss();
                            }
                        }, itemData.id);
                    }
                });
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                CustomGridView gridView = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                ImageView topicPhotoImg = (ImageView) baseViewHolder.getView(R.id.topicPhoto);
                TopicData itemData = (TopicData) getData().get(position);
                // The image count chooses the layout: none hides both views, one shows the large
                // single ImageView, and two or more show the grid.
                if (itemData.img == null || itemData.img.isEmpty()) {
                    topicPhotoImg.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                } else {
                    if (itemData.img.size() == 1) {
                        gridView.setVisibility(View.GONE);
                        topicPhotoImg.setVisibility(View.VISIBLE);
                        // Empties the grid's list so a rebound holder doesn't keep the thumbnails
                        // of a previous item.
                        updatePhotoDatas(gridView, new ArrayList<String>());
                        PicassoSafeLoadUtil.safeLoad(itemData.img.get(0), topicPhotoImg);
                    }else {
                        gridView.setVisibility(View.VISIBLE);
                        topicPhotoImg.setVisibility(View.GONE);
                        updatePhotoDatas(gridView, itemData.img);
                    }
                }
                baseViewHolder.getView(R.id.overDueFlagTxt).setVisibility(View.GONE);
                // Carries the topic's full image list, and is tagged on both photo views so their
                // click handlers can open the viewer.
                OptionData optionData = new OptionData();
                optionData.imgs = itemData.img;
                topicPhotoImg.setTag(optionData);
                gridView.setTag(optionData);
                PicassoSafeLoadUtil.safeLoad(itemData.head_pic, (ImageView) baseViewHolder.getView(R.id.headerImg));
                ((TextView)baseViewHolder.getView(R.id.nikeNameTxt)).setText(itemData.nickname);
                ((ImageView)baseViewHolder.getView(R.id.genderImg)).setImageResource("1".equals(itemData.user_sex) ? R.mipmap.gender_icon_man: R.mipmap.gender_icon_women);
                // A non-empty label is shown as a hashtag prefix. Example: label "x" and content
                // "y" display "#x y".
                if (TextUtils.isEmpty(itemData.label)) {
                    ((TextView)baseViewHolder.getView(R.id.topicContent)).setText(String.format("%s", itemData.content));
                }else {
                    ((TextView)baseViewHolder.getView(R.id.topicContent)).setText(String.format("#%s %s", itemData.label, itemData.content));
                }
                ((TextView)baseViewHolder.getView(R.id.storeAddress)).setText(itemData.store_name);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String startTimeTxt = "";
                // Type "1" shows create_time and every other type shows start_time; both are
                // parsed as seconds and multiplied by 1000 to get the milliseconds Date expects.
                if ("1".equals(itemData.type)) {
                    startTimeTxt = format.format(new Date(Long.parseLong(itemData.create_time)*1000));
                }else {
                    // An empty or "0" start_time shows fixed text instead of being parsed.
                    if (TextUtils.isEmpty(itemData.start_time) || "0".equals(itemData.start_time)) {
                        startTimeTxt = "次日 03:00前";
                    }else {
                        startTimeTxt = format.format(new Date(Long.parseLong(itemData.start_time)*1000));
                    }
                }
                // Type "1" shows the like icon and like count, and tapping the icon toggles the
                // like; other types show a person icon, now_num and an invitation summary.
                if ("1".equals(itemData.type)) {
                    ((TextView)baseViewHolder.getView(R.id.topicContentTxt)).setText(String.format("%s", startTimeTxt));
                    if ("1".equals(itemData.is_like)) {
                        ((ImageView)baseViewHolder.getView(R.id.agreeOrParterView)).setImageResource(R.mipmap.topic_agree_icon);
                    }else {
                        ((ImageView)baseViewHolder.getView(R.id.agreeOrParterView)).setImageResource(R.mipmap.topic_unagree_icon);
                    }
                    ((TextView)baseViewHolder.getView(R.id.likeNumTxt)).setText(itemData.like_num);
                    // Keeps a reference to the outer adapter, because inside the anonymous
                    // listener "this" would mean the listener.
                    BaseRecyclerViewAdapter adapter = this;
                    ((ImageView)baseViewHolder.getView(R.id.agreeOrParterView)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateAgreeStatus(itemData, (BaseRecyclerViewAdapter) adapter);
                        }
                    });
                }else {
                    ((ImageView)baseViewHolder.getView(R.id.agreeOrParterView)).setImageResource(R.mipmap.icon_person);
                    ((TextView)baseViewHolder.getView(R.id.likeNumTxt)).setText(itemData.now_num);
                    // pay_type "2" and "3" pick their own labels; any other value keeps this
                    // default.
                    String payType = "我请客";
                    if ("2".equals(itemData.pay_type)) {
                        payType = "男A女免";
                    }else if ("3".equals(itemData.pay_type)) {
                        payType = "AA";
                    }
                    // gender "1" invites women and any other value invites men. Example:
                    // customer_num "2" with gender "1" gives "邀请2名女性".
                    String invitation = String.format("邀请%s名%s性", itemData.customer_num, "1".equals(itemData.gender) ? "女" : "男");
                    // Type "2" puts table_name in front; other non-"1" types start with the time.
                    if ("2".equals(itemData.type)) {
                        ((TextView)baseViewHolder.getView(R.id.topicContentTxt)).setText(String.format("%s %s %s %s", itemData.table_name, startTimeTxt, payType, invitation));
                    }else {
                        ((TextView)baseViewHolder.getView(R.id.topicContentTxt)).setText(String.format("%s %s %s", startTimeTxt, payType, invitation));
                    }
                }
                ((TextView)baseViewHolder.getView(R.id.commentNumTxt)).setText(itemData.comment_num);
                // Tags are refreshed on every bind so the listeners wired once in
                // onCreateViewHolder act on the current item.
                baseViewHolder.getView(R.id.commentBtn).setTag(itemData);
                baseViewHolder.getView(R.id.delTopicBtn).setTag(itemData);
                baseViewHolder.getView(R.id.essenceFlagView).setVisibility("1".equals(itemData.is_recommend) ? View.VISIBLE : View.GONE);
            }

            // Replaces the grid adapter's list in place and redraws the grid.
            private void updatePhotoDatas(CustomGridView gridView, List<String> img) {
                BaseAppListAdapter baseAppListAdapter = (BaseAppListAdapter) gridView.getAdapter();
                baseAppListAdapter.getData().clear();
                baseAppListAdapter.getData().addAll(img);
                baseAppListAdapter.notifyDataSetChanged();
            }

            @Override
            public int getItemViewType(int position) {
                // Each position gets its own view type, so a holder is reused only at the position
                // it was created for, and onCreateViewHolder runs for every position.
                return position;
            }
        });
    }

    /**
     * Shows a yes/no dialog; only the "是" button goes on to delTopicAction, whose results are
     * passed to delegateLCE.
     */
    public static void delTopic(Activity activity, LCE delegateLCE, String topicId) {
        DialogHelper.createOkCancelDialog(activity, "提示", "是否删除话题?", "是", "否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delTopicAction(activity, delegateLCE, topicId);
            }
        }).show();
    }

    /**
     * Wraps delegateLCE: loading, hiding and errors are forwarded, while showContent is forwarded
     * only when the server reports success, so on failure the caller's list keeps the item.
     */
    private static void delTopicAction(Activity activity, LCE delegateLCE, String topicId) {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> postForm = new HashMap<>();
        postForm.put("talk_id", topicId);
        LCE delTopicReuqest = new LCE() {
            @Override
            public void showLoading() {
                // delegateLCE may be null, so every forward is guarded.
                if (delegateLCE != null) {
                    delegateLCE.showLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (delegateLCE != null) {
                    delegateLCE.hideLoading();
                }
            }

            @Override
            public void showError(Throwable e) {
                if (delegateLCE != null) {
                    delegateLCE.showError(e);
                }
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse commentResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!commentResponse.isSuccess()) {
                    // A server-side failure only shows the server's message and does not reach the
                    // delegate.
                    Toast.makeText(activity, commentResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (delegateLCE != null) {
                    delegateLCE.showContent(content);
                }
            }
        };
        CommonUtil.netPostFormReqeust(activity, delTopicReuqest, ApiUrl.API_DEL_TOPIC.getApiUrl(), null, postForm, requestHeader);
    }

    /**
     * Creates the dialog on the first call, using that call's context, and returns the same
     * instance afterwards.
     */
    private LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Builds the popup once, then on every call retargets the send button to the tapped topic,
     * clears the text field and shows the popup at the bottom.
     */
    private void commentTopic(View v, BaseRecyclerViewAdapter adapter, Object tag) {
        if (commentPopu == null) {
            commentPopu = PopuWindowHelper.createCommentPoPu(getActivity());
            // Registered only when the popup is created, so it captures the adapter passed on that
            // first call.
            commentPopu.getContentView().findViewById(R.id.pop_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText editText = commentPopu.getContentView().findViewById(R.id.pop_editText);
                    String editTxt = editText.getText().toString();
                    // Empty input shows a toast and leaves the popup open.
                    if (TextUtils.isEmpty(editTxt)) {
                        Toast.makeText(v.getContext(), "请输入评论", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TopicData topicData = (TopicData) v.getTag();
                    sendTopicComment(adapter, topicData, editTxt);
                    // The popup closes as soon as the request is sent, without waiting for the
                    // response.
                    commentPopu.dismiss();
                }
            });
        }
        commentPopu.getContentView().findViewById(R.id.pop_btn).setTag(tag);
        ((EditText)commentPopu.getContentView().findViewById(R.id.pop_editText)).setText("");
        commentPopu.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the comment with the topic id; on success it bumps the local comment count and redraws
     * instead of reloading the list.
     */
    private void sendTopicComment(BaseRecyclerViewAdapter adapter, TopicData topicData, String comment) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> formData = new HashMap<>();
        formData.put("talk_id", topicData.id);
        formData.put("content", comment);
        LCE loginLCE = new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse loginHttpResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!loginHttpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), loginHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: comment_num "4" becomes "5".
                int commentNum = Integer.parseInt(topicData.comment_num);
                topicData.comment_num = "" + (commentNum + 1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }
        };
        CommonUtil.netPostFormReqeust(getActivity(), loginLCE, ApiUrl.API_TOPIC_COMMNET.getApiUrl(), null, formData, headerMap);
    }

    /**
     * Posts the topic id to the like endpoint; on success it flips is_like locally and adjusts the
     * count to match.
     */
    private void updateAgreeStatus(TopicData itemData, BaseRecyclerViewAdapter baseRecyclerViewAdapter) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> formData = new HashMap<>();
        formData.put("talk_id", itemData.id);
        LCE loginLCE = new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse loginHttpResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!loginHttpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), loginHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                int likeNum = Integer.parseInt(itemData.like_num);
                // Example: is_like "1" with like_num "10" becomes "0" and "9"; is_like "0" with
                // "10" becomes "1" and "11".
                if ("1".equals(itemData.is_like)) {
                    itemData.is_like = "0";
                    likeNum--;
                }else {
                    itemData.is_like = "1";
                    likeNum++;
                }
                itemData.like_num = "" + likeNum;
                baseRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }
        };
        CommonUtil.netPostFormReqeust(getActivity(), loginLCE, ApiUrl.API_TOPIC_SET_AGREE_STATUS.getApiUrl(), null, formData, headerMap);
    }
}
