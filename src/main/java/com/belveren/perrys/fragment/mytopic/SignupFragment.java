/*
 * Shows a paged, pull-to-refresh list of topics fetched from the sign-up topic endpoint, and lets
 * the user open a topic, view its photos, like it, comment on it or delete it. The shared page
 * counter drives paging: a refresh resets it to 1, a load-more increments it, and each response
 * either replaces or extends the adapter's list. Every request sends the logged-in user's token as
 * an access-token header through CommonUtil.netPostFormReqeust. Results are handled in LCE
 * callbacks. The like and comment actions then patch the cached TopicData in place and redraw the
 * list, rather than reloading it.
 */
package com.belveren.perrys.fragment.mytopic;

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
import com.belveren.perrys.fragment.MyTopicBaseFragment;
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

public class SignupFragment extends MyTopicBaseFragment {

    /**
     * Page last requested, starting at 1; refresh resets it, load-more advances it, and a failed
     * load-more moves it back so the same page is asked for again.
     */
    int page = 1;
    /**
     * Comment popup built on first use and reused afterwards; the topic it targets travels as the
     * tag of its send button.
     */
    PopupWindow commentPopu;
    /**
     * Loading dialog shared by the delete, like and comment requests; built lazily by
     * createLoadingDialog.
     */
    LoadingDialog dialog;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The super call must run first: initListeners below casts recyclerView's adapter and
        // calls setOnItemClick on it, so the adapter from initViews must already be installed.
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        // Starting the refresh spinner fires the OnRefreshListener, which loads page 1 for the
        // first fill.
        refreshLayout.autoRefresh();
    }

    public void onActivityResume() {
        // Can be called before the views exist, when refreshLayout is still null; skipping avoids
        // a crash, and the first load still comes from onViewCreated.
        if( refreshLayout==null ){
            return;
        }
        refreshLayout.autoRefresh();
    }

    private void initListeners(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and loadTopicListData then reads
                // page == 1 as a replace rather than an append.
                page = 1;
                loadTopicListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; if the load-more fails, showError steps it back.
                page++;
                loadTopicListData();
            }
        });

        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                // The position indexes the adapter's data list directly, so the list must still
                // match what is drawn.
                TopicListHttpResponse.TopicData itemData = (TopicListHttpResponse.TopicData) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                // Only types "1", "2" and "3" set topic_type; any other value opens the detail
                // screen with just topic_id.
                if( "1".equals(itemData.type) ){ //瞎聊
                    intent.putExtra("topic_type", 1);
                }else if( "2".equals(itemData.type) ){//约桌
                    intent.putExtra("topic_type", 2);
                }else if( "3".equals(itemData.type) ){//拼桌
                    intent.putExtra("topic_type", 3);
                }
                intent.putExtra("topic_id", itemData.id);
                startActivity(intent);
            }
        });
    }


    private void loadTopicListData(){
        Map<String, String> header_data = new HashMap<>();
        // Token is read on each call, so every request uses whatever login is current at that
        // moment.
        header_data.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> postData = new HashMap<>();
        postData.put("page", ""+page);
        // Both values are captured now because page can change while the request is in flight. The
        // callbacks need to know which gesture started it and which page it asked for.
        boolean isRefersh = page==1;
        int requestPage = page;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // Ends whichever spinner the gesture started: the refresh spinner for page 1, the
                // load-more spinner otherwise.
                if( isRefersh ){
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // Rolls back only a load-more whose page is still current. Example: page goes 2 →
                // 3 on load-more, the request fails, page returns to 2, and the next load-more
                // asks for 3 again. If a refresh has meanwhile set page to 1, page != requestPage
                // and nothing is undone.
                if( !isRefersh && page==requestPage ){
                    page--;
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                Gson gson = new Gson();
                TopicListHttpResponse listResponse = gson.fromJson(data, TopicListHttpResponse.class);
                // A reply flagged unsuccessful is treated like a network error, so a failed
                // load-more also gets its page rolled back and the same toast is shown.
                if( !listResponse.isSuccess() ){
                    showError(null);
                    return;
                }
                // With no data block the list and the load-more state are left untouched.
                if( listResponse.data==null ){
                    return;
                }
                // Load-more is disabled when the server reports the current page as the last one,
                // and re-enabled otherwise, so a refresh after reaching the end turns it back on.
                if( listResponse.data.current_page.equals(listResponse.data.last_page) ){
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }

                refreshTopicListData(isRefersh, listResponse.data.data);
            }
        }, ApiUrl.API_TOPIC_SIGN_UP.getApiUrl(), null, postData, header_data);
    }

    private void refreshTopicListData(boolean isRefersh, List<TopicListHttpResponse.TopicData> datas){
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // A refresh replaces the list, while a load-more appends the new page after the rows
        // already shown.
        if( isRefersh ){
            adapter.getData().clear();
        }
        adapter.getData().addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews(){
        super.initViews();

        // Load-more stays off until the first response shows that more than one page exists.
        refreshLayout.setEnableLoadMore(false);

        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(R.layout.list_signup_item){
            @Override
            public int getItemViewType(int position) {
                // Giving each position its own view type means a holder is only ever reused for
                // the same position. This keeps each row's nested grid adapter tied to one topic.
                return position;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Listeners are attached once per holder here. They read the current topic or
                // photo data from view tags that onBindViewHolder refreshes, so they never need
                // rebinding.
                BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                CustomGridView topicPhotos = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                topicPhotos.setAdapter(new BaseAppListAdapter() {
                    int itemWidth;
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if( convertView==null ){
                            convertView = new ImageView(parent.getContext());
                            ((ImageView)convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // Cell size is computed once per grid adapter, on its first new cell.
                            // It is screen width minus 46dp × 2, split into three columns.
                            // Example: a 1080px screen at density 3 gives 92dp = 276px, and (1080
                            // − 276) / 3 = 268px square cells.
                            if( itemWidth==0 ){
                                DisplayMetrics dm = parent.getResources().getDisplayMetrics();
                                float itemSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46 * 2, dm);
                                itemWidth = (int) ((dm.widthPixels - itemSpace) / 3.0F);
                            }
                        }

                        // Set on every call, recycled cells included, so each cell is a square
                        // itemWidth on a side.
                        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                        String data = getItem(position).toString();
                        PicassoSafeLoadUtil.safeLoad(data, (ImageView) convertView);
                        return convertView;
                    }
                });

                ImageView singlePhotos = (ImageView) baseViewHolder.getView(R.id.topicPhoto);

                topicPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tag is the OptionData set in onBindViewHolder. The tapped index is
                        // written into it before it is serialized to JSON for the photo viewer.
                        ViewPhotosActivity.OptionData optionData = (ViewPhotosActivity.OptionData) parent.getTag();
                        optionData.position = position;
                        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });
                singlePhotos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same hand-off as the grid, but position is left unset because there is
                        // only one image.
                        ViewPhotosActivity.OptionData optionData = (ViewPhotosActivity.OptionData) v.getTag();
                        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });

                // Captured so the click handlers below can pass this adapter on; inside them, this
                // would mean the listener.
                BaseRecyclerViewAdapter baseRecyclerViewAdapter = this;
                baseViewHolder.getView(R.id.commentBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped button is the popup's anchor, and its tag is the TopicData
                        // set in onBindViewHolder.
                        commentTopic(v, baseRecyclerViewAdapter, v.getTag());
                    }
                });

                baseViewHolder.getView(R.id.delTopicBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delTopic(baseRecyclerViewAdapter, v.getTag());
                    }
                });
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

                CustomGridView topicPhotos = (CustomGridView) baseViewHolder.getView(R.id.topicPhotos);
                ImageView singlePhotos = (ImageView) baseViewHolder.getView(R.id.topicPhoto);
                TopicListHttpResponse.TopicData itemData = (TopicListHttpResponse.TopicData) getData().get(position);
                // Image layout by count: none hides both views, exactly one uses the single large
                // view, and two or more fill the three-column grid.
                if( itemData.img==null || itemData.img.isEmpty() ){
                    singlePhotos.setVisibility(View.GONE);
                    topicPhotos.setVisibility(View.GONE);
                }else{
                    if( itemData.img.size()==1 ){ //只有一张照片使用单张显示
                        topicPhotos.setVisibility(View.GONE);
                        singlePhotos.setVisibility(View.VISIBLE);
                        // The grid is emptied when the single view is used, so it holds no images
                        // from an earlier bind.
                        updatePhotoDatas(topicPhotos, new ArrayList<String>());
                        PicassoSafeLoadUtil.safeLoad(itemData.img.get(0), singlePhotos);
                    }else{
                        topicPhotos.setVisibility(View.VISIBLE);
                        singlePhotos.setVisibility(View.GONE);
                        updatePhotoDatas(topicPhotos, itemData.img);
                    }
                }

                baseViewHolder.getView(R.id.overDueFlagTxt).setVisibility(View.GONE);

                // Built even when img is null or empty; the photo views are hidden then, so the
                // tag is not reached through a click.
                ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
                optionData.imgs = itemData.img;
                singlePhotos.setTag(optionData);
                topicPhotos.setTag(optionData);

                PicassoSafeLoadUtil.safeLoad(itemData.head_pic, (ImageView) baseViewHolder.getView(R.id.headerImg));
                ((TextView) baseViewHolder.getView(R.id.nikeNameTxt)).setText(itemData.nickname);

                ((ImageView)baseViewHolder.getView(R.id.genderImg)).setImageResource("1".equals(itemData.user_sex) ? R.mipmap.gender_icon_man:R.mipmap.gender_icon_women);

                if( TextUtils.isEmpty(itemData.label) ){
                    // With no label the text is just the content; otherwise the label is prefixed
                    // with '#', e.g. label "abc", content "hi" gives "#abc hi".
                    String content = String.format("%s", itemData.content);
                    ((TextView) baseViewHolder.getView(R.id.topicContent)).setText(content);
                }else{
                    String content = String.format("#%s %s", itemData.label, itemData.content);
                    ((TextView) baseViewHolder.getView(R.id.topicContent)).setText(content);
                }
                ((TextView) baseViewHolder.getView(R.id.storeAddress)).setText(itemData.store_name);

                // Server times are in seconds and are multiplied by 1000 for Date. Example:
                // 1700000000 becomes 1700000000000 ms. Type "1" shows create_time. Other types
                // show start_time, or keep the fixed default text when start_time is empty or "0".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timeTxt = "次日 03:00前";
                if( "1".equals(itemData.type) ){
                    timeTxt = sdf.format(new Date(Long.parseLong(itemData.create_time)*1000));
                }else{
                    if( !TextUtils.isEmpty(itemData.start_time) && !"0".equals(itemData.start_time) ) {
                        timeTxt = sdf.format(new Date(Long.parseLong(itemData.start_time)*1000));
                    }
                }
                // Type "1" rows show the time, a like toggle and the like count. Other types show
                // a person icon, the now_num count and a summary line.
                if( "1".equals(itemData.type) ){//瞎聊
                    ((TextView) baseViewHolder.getView(R.id.topicContentTxt)).setText(String.format("%s", timeTxt));
                    if( "1".equals(itemData.is_like) ){
                        ((ImageView) baseViewHolder.getView(R.id.agreeOrParterView)).setImageResource(R.mipmap.topic_agree_icon);
                    }else{
                        ((ImageView) baseViewHolder.getView(R.id.agreeOrParterView)).setImageResource(R.mipmap.topic_unagree_icon);
                    }
                    ((TextView) baseViewHolder.getView(R.id.likeNumTxt)).setText(itemData.like_num);

                    // The listener is re-set on every bind, so it always captures the TopicData
                    // now at this position.
                    BaseRecyclerViewAdapter adapter = this;
                    ((ImageView) baseViewHolder.getView(R.id.agreeOrParterView)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateAgreeStatus(itemData, adapter);
                        }
                    });
                }else {
                    ((ImageView) baseViewHolder.getView(R.id.agreeOrParterView)).setImageResource(R.mipmap.icon_person);
                    ((TextView) baseViewHolder.getView(R.id.likeNumTxt)).setText(itemData.now_num);

                    // pay_type "2" and "3" pick their own labels; any other value, null included,
                    // keeps the first label.
                    String payType = "我请客";
                    if ("2".equals(itemData.pay_type)) {
                        payType = "男A女免";
                    } else if ("3".equals(itemData.pay_type)) {
                        payType = "AA";
                    }

                    // gender "1" picks the first label; any other value, null included, falls to
                    // the second.
                    String gender = "1".equals(itemData.gender) ? "女" : "男";
                    String personNum = String.format("邀请%s名%s性", itemData.customer_num, gender);

                    // Type "2" puts table_name in front of the time, pay label and invite text;
                    // other non-"1" types omit it.
                    if ("2".equals(itemData.type)) {
                        String content = String.format("%s %s %s %s", itemData.table_name, timeTxt, payType, personNum);
                        ((TextView) baseViewHolder.getView(R.id.topicContentTxt)).setText(content);
                    } else {
                        String content = String.format("%s %s %s", timeTxt, payType, personNum);
                        ((TextView) baseViewHolder.getView(R.id.topicContentTxt)).setText(content);
                    }
                }
                //评论条数
                ((TextView) baseViewHolder.getView(R.id.commentNumTxt)).setText(itemData.comment_num);
                // These tags are what the commentBtn and delTopicBtn listeners set up in
                // onCreateViewHolder receive.
                baseViewHolder.getView(R.id.commentBtn).setTag(itemData);

                baseViewHolder.getView(R.id.delTopicBtn).setTag(itemData);
                baseViewHolder.getView(R.id.essenceFlagView).setVisibility("1".equals(itemData.is_recommend) ? View.VISIBLE: View.GONE);
            }

            // Swaps the grid adapter's whole list, so the grid shows exactly the given paths and
            // nothing from a previous bind.
            private void updatePhotoDatas(CustomGridView customGridView, List<String> datas){
                BaseAppListAdapter adapter = (BaseAppListAdapter) customGridView.getAdapter();
                adapter.getData().clear();
                adapter.getData().addAll(datas);
                adapter.notifyDataSetChanged();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void delTopic(BaseRecyclerViewAdapter adapter, Object tag){
        // The tag is the TopicData that onBindViewHolder stored on the delete button.
        TopicListHttpResponse.TopicData itemData = (TopicListHttpResponse.TopicData) tag;
        Map<String, String> header_data = new HashMap<>();
        header_data.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> postData = new HashMap<>();
        postData.put("talk_id", itemData.id);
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
            public void showContent(String data) {
                Gson gson = new Gson();
                BaseReponse.BaseHttpResponse baseHttpResponse = gson.fromJson(data, BaseReponse.BaseHttpResponse.class);
                // On a failed reply the server's own message is shown and the list is left as is.
                if( !baseHttpResponse.isSuccess() ){
                    Toast.makeText(getActivity(), baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row goes from the local list only after the server confirms, matched by the
                // same TopicData object the row was bound with.
                adapter.getData().remove(itemData);
                adapter.notifyDataSetChanged();
            }
        }, ApiUrl.API_DEL_TOPIC.getApiUrl(), null, postData, header_data);
    }


    private LoadingDialog createLoadingDialog(Context context){
        // Created once with the first caller's context and reused for every later request. Show
        // and dismiss therefore act on the same dialog.
        if( dialog==null ){
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    private void updateAgreeStatus(TopicListHttpResponse.TopicData itemData, BaseRecyclerViewAdapter baseRecyclerViewAdapter){
        Map<String, String> header_data = new HashMap<>();
        header_data.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> postData = new HashMap<>();
        // Only talk_id is sent, the same for like and unlike; the new state is applied locally
        // below once the server confirms.
        postData.put("talk_id", itemData.id);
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
            public void showContent(String data) {
                Gson gson = new Gson();
                BaseReponse.BaseHttpResponse baseHttpResponse = gson.fromJson(data, BaseReponse.BaseHttpResponse.class);
                if( !baseHttpResponse.isSuccess() ){
                    Toast.makeText(getActivity(), baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Flips the cached state and moves the count by one. Example: is_like "1" with
                // like_num "5" becomes "0" and "4"; is_like "0" with "5" becomes "1" and "6".
                int agreeNum = Integer.parseInt(itemData.like_num);
                if( "1".equals(itemData.is_like) ){
                    itemData.is_like = "0";
                    agreeNum--;
                }else{
                    itemData.is_like = "1";
                    agreeNum++;
                }
                itemData.like_num = ""+agreeNum;
                baseRecyclerViewAdapter.notifyDataSetChanged();
            }
        }, ApiUrl.API_TOPIC_SET_AGREE_STATUS.getApiUrl(), null, postData, header_data);
    }

    private void commentTopic(View parentView, BaseRecyclerViewAdapter adapter, Object tag){
        // The popup and its send listener are built only once. The listener reads its topic from
        // the button's tag, so reopening for another row changes the target. It keeps the adapter
        // passed on the first call.
        if( commentPopu==null ){
            commentPopu = PopuWindowHelper.createCommentPoPu(getActivity());
            View sunView = commentPopu.getContentView();
            View btn = sunView.findViewById(R.id.pop_btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View sunView = commentPopu.getContentView();
                    String commentContent = ((EditText) sunView.findViewById(R.id.pop_editText)).getText().toString();
                    // Empty input shows a prompt and leaves the popup open.
                    if( TextUtils.isEmpty(commentContent) ){
                        Toast.makeText(v.getContext(), "请输入评论", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TopicListHttpResponse.TopicData tag = (TopicListHttpResponse.TopicData) v.getTag();
                    // The popup is dismissed right after the request is sent, without waiting for
                    // its result.
                    sendTopicComment(adapter, tag, commentContent);

                    commentPopu.dismiss();
                }
            });
        }
        View sunView = commentPopu.getContentView();
        // Points the send button at this row's topic and clears any earlier text before the popup
        // is shown, docked at the bottom of the tapped view's window.
        sunView.findViewById(R.id.pop_btn).setTag(tag);
        ((EditText)sunView.findViewById(R.id.pop_editText)).setText("");
        commentPopu.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    private void sendTopicComment(BaseRecyclerViewAdapter adapter, TopicListHttpResponse.TopicData itemData, String commentContent){
        Map<String, String> header_data = new HashMap<>();
        header_data.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> postData = new HashMap<>();
        // Sends the topic id and the typed text as form fields.
        postData.put("talk_id", itemData.id);
        postData.put("content", commentContent);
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
            public void showContent(String data) {
                Gson gson = new Gson();
                BaseReponse.BaseHttpResponse baseHttpResponse = gson.fromJson(data, BaseReponse.BaseHttpResponse.class);
                if( !baseHttpResponse.isSuccess() ){
                    Toast.makeText(getActivity(), baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the cached count goes up by one, e.g. "7" becomes "8", and the list
                // is redrawn without reloading.
                int commentNum = Integer.parseInt(itemData.comment_num);
                itemData.comment_num = ""+(commentNum+1);
                adapter.notifyDataSetChanged();
            }
        }, ApiUrl.API_TOPIC_COMMNET.getApiUrl(), null, postData, header_data);
    }
}
