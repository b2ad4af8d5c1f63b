/*
 * Shows a paged list of topics from the topic-list API, with pull-to-refresh, load-more and
 * per-row actions. Each onResume normally calls autoRefresh, which resets page to 1 and calls
 * loadTopicListData. The POST response decides whether load-more stays enabled and is then cleared
 * into or appended to the adapter by refreshTopicListData. Rows are bound by an anonymous adapter,
 * and its click listeners read the row's data from view tags. Like, comment and delete send their
 * own requests, change the bound TopicData or the list in place, then call notifyDataSetChanged.
 * Coming back from the photo viewer skips one refresh, so the loaded pages stay as they were.
 */
package com.belveren.perrys.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.fragment.MeCreateTopicFragment;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.TopicListHttpResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class TopicListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for a user id. When it is non-empty, the list is filtered by that user and
     * the top-right menus are hidden.
     */
    public static final String OPTION_DATA="option_data";
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.rightTopMenus)
    View rightTopMenus;

    /**
     * Both popups and the loading dialog are created lazily on first use and then reused for the
     * life of the activity.
     */
    PopupWindow moreMenuPopu;
    PopupWindow commentPopu;
    LoadingDialog dialog;
    /**
     * Setting this to false makes the next onResume skip one refresh and reset the flag to true.
     * Only a result from the photo viewer clears it.
     */
    boolean autorefresh=true;
    /**
     * Matched in onActivityResult whatever the resultCode, so cancelling the photo viewer also
     * skips the next refresh.
     */
    final int VIEW_PHOTO_REQUEST_CODE=10086;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_topic_list);
        initViews();
        initListeners();
    }


    /**
     * 1-based page number shared by the refresh and load-more listeners and loadTopicListData.
     * Refresh resets it, load-more increments it before sending, and a failed load-more steps it
     * back.
     */
    int page=1;
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh starts the refresh layout's refresh, which goes through the onRefresh
        // listener below and so reloads page 1.
        if(autorefresh){
            refreshLayout.autoRefresh();
        }else{
            autorefresh=true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo viewer opens from inside the list, so dropping the next auto refresh keeps the
        // rows and the current page when it closes.
        if(requestCode==VIEW_PHOTO_REQUEST_CODE){
            autorefresh=false;
        }
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1. loadTopicListData treats page 1 as a
                // refresh and clears the old rows before adding the new ones.
                page=1;
                loadTopicListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. showError and a failed response undo
                // this if no other request has changed page in the meantime.
                page++;
                loadTopicListData();
            }
        });
        // The adapter is set in initViews, so onCreate must call initViews before this method or
        // the cast target would be null.
        BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        baseRecyclerViewAdapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                TopicListHttpResponse.TopicData topicData = (TopicListHttpResponse.TopicData) baseRecyclerViewAdapter.getData().get(position);
                Intent intent = new Intent(TopicListActivity.this, TopicDetailActivity.class);
                // Only types "1" to "3" add a topic_type extra; any other type opens the detail
                // screen with just the topic id.
                if("1".equals(topicData.type)) {
                    intent.putExtra("topic_type", 1);
                }else if("2".equals(topicData.type)) {
                    intent.putExtra("topic_type", 2);
                }else if("3".equals(topicData.type)) {
                    intent.putExtra("topic_type", 3);
                }
                intent.putExtra("topic_id",topicData.id);
                startActivity(intent);
            }
        });
    }

    private void loadTopicListData(){

        Map<String, String> headers = new HashMap<>();
        // The token comes from the current login data, so a logged-in user is required before any
        // request here.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> posts=new HashMap<>();
        posts.put("page",""+page);
        if(!TextUtils.isEmpty(userId)){
            posts.put("user_id",userId);
        }

        // The refresh flag and the page number are taken at send time because page can change
        // before the callback runs. For example, if a load-more for page 3 fails while page is
        // still 3, page drops back to 2 and the next load-more asks for 3 again. If a refresh set
        // page to 1 in the meantime, nothing is undone.
        boolean isRefresh=page==1;
        int requestedPage=page;
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // Uses the refresh flag taken at send time, so each request closes the indicator
                // it started: the header for a refresh, the footer for load-more.
                if(isRefresh){
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable error) {
                if(!isRefresh && page==requestedPage){ page--; }
                Toast.makeText(TopicListActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String result) {
                try{
                    // Any exception from parsing, from the page comparison or from updating the
                    // list is caught and printed, leaving the rows unchanged.
                    TopicListHttpResponse topicListHttpResponse=new Gson().fromJson(result,TopicListHttpResponse.class);
                    if(!topicListHttpResponse.isSuccess()){
                        if(!isRefresh && page==requestedPage){ page--; }
                        Toast.makeText(TopicListActivity.this, topicListHttpResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A successful response with no data leaves both the rows and the load-more
                    // setting as they were.
                    if(topicListHttpResponse.data==null){
                        return;
                    }
                    String current_page = topicListHttpResponse.data.current_page;
                    String last_page = topicListHttpResponse.data.last_page;
                    // The page values are compared as strings. For example, current "3" and last
                    // "3" disable load-more, while "2" and "3" keep it enabled.
                    if(current_page.equals(last_page)){
                        refreshLayout.setEnableLoadMore(false);
                    }else{
                        refreshLayout.setEnableLoadMore(true);
                    }
                    refreshTopicListData(isRefresh,topicListHttpResponse.data.data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, ApiUrl.API_TOPIC_LIST.getApiUrl(), null,posts, headers);
    }

    /**
     * A null list changes nothing. A refresh clears the rows first, so an empty first page empties
     * the list, while load-more only appends.
     */
    private void refreshTopicListData(boolean isRefresh,List<TopicListHttpResponse.TopicData> items) {
        if(items==null){
            return;
        }
        BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if(isRefresh){
            baseRecyclerViewAdapter.getData().clear();
        }
        baseRecyclerViewAdapter.getData().addAll(items);
        baseRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // A null or missing extra leaves userId empty, which loads the unfiltered list and keeps
        // the menus visible.
        userId=getIntent().getStringExtra(OPTION_DATA);
        if(!TextUtils.isEmpty(userId)){
            rightTopMenus.setVisibility(View.INVISIBLE);
        }
        // Load-more stays off until the first successful response shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Listeners are attached once per view holder in onCreateViewHolder and read the row from
        // tags. onBindViewHolder sets those tags for each bind, so a tap always acts on the row
        // currently shown.
        BaseRecyclerViewAdapter topicAdapter =new BaseRecyclerViewAdapter(R.layout.list_topic_item){
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BaseViewHolder baseViewHolder=(BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                CustomGridView customGridView = baseViewHolder.getView(R.id.topicPhotos);
                // Each row gets its own photo grid adapter. updatePhotoDatas fills it from
                // onBindViewHolder.
                customGridView.setAdapter(new BaseAppListAdapter() {
                    int itemWidth;
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ImageView imageView;
                        if(convertView==null){
                            convertView=new ImageView(parent.getContext());
                            imageView = (ImageView) convertView;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if(itemWidth==0){
                                DisplayMetrics dm=parent.getResources().getDisplayMetrics();
                                // The square cell size is the screen width minus 92dp, divided by
                                // 3, and is computed once per grid adapter. For example, 1080px
                                // wide at density 3 gives 92dp = 276px, so (1080 - 276) / 3 =
                                // 268px.
                                float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92, dm);
                                itemWidth=(int)( (dm.widthPixels-value)/3.0F);
                            }
                        }else{
                            imageView = (ImageView) convertView;
                        }
                        // Layout params are reapplied on every call, so recycled image views also
                        // get the square size.
                        imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,itemWidth));
                        // Grid items are image URL strings, so toString gives the URL passed to
                        // the loader.
                        PicassoSafeLoadUtil.safeLoad(getItem(position).toString(),imageView);
                        return imageView;
                    }
                });
                ImageView topicPhoto = baseViewHolder.getView(R.id.topicPhoto);
                customGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tag is the OptionData built in onBindViewHolder. Setting position to
                        // the tapped cell changes that shared object before it is sent as JSON
                        // under "option_data".
                        ViewPhotosActivity.OptionData tag = (ViewPhotosActivity.OptionData) parent.getTag();
                        tag.position=position;
                        Intent intent = new Intent(TopicListActivity.this, ViewPhotosActivity.class);
                        intent.putExtra("option_data",new Gson().toJson(tag));
                        startActivityForResult(intent,VIEW_PHOTO_REQUEST_CODE);
                    }
                });
                topicPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For the single photo, position is not set, so the viewer gets whatever
                        // position the freshly built OptionData holds.
                        ViewPhotosActivity.OptionData tag = (ViewPhotosActivity.OptionData) v.getTag();
                        Intent intent = new Intent(TopicListActivity.this, ViewPhotosActivity.class);
                        intent.putExtra("option_data",new Gson().toJson(tag));
                        startActivityForResult(intent,VIEW_PHOTO_REQUEST_CODE);
                    }
                });
                // Keeps the adapter for the comment callback, which calls notifyDataSetChanged on
                // it after a successful comment.
                BaseRecyclerViewAdapter adapter=this;
                baseViewHolder.getView(R.id.commentBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentTopic(v,adapter,v.getTag());
                    }
                });
                baseViewHolder.getView(R.id.photoImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicListHttpResponse.TopicData topicData = (TopicListHttpResponse.TopicData) v.getTag();
                        // Tapping the avatar opens a profile, passing the username, only when the
                        // topic belongs to someone other than the logged-in user.
                        if(!topicData.user_id.equals(UserInfo.getInstance().getLoginData().user_id)){
                            ViewInfoActivity.viewPersonInfo(v.getContext(),topicData.username,null);
                        }
                    }
                });
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder=(BaseViewHolder) holder;
                CustomGridView customGridView = baseViewHolder.getView(R.id.topicPhotos);
                ImageView topicPhoto = baseViewHolder.getView(R.id.topicPhoto);
                TopicListHttpResponse.TopicData itemData =(TopicListHttpResponse.TopicData) getData().get(position);

                // The delete button is shown only on the user's own topics, but it gets its tag
                // and listener on every bind.
                boolean isMyTopic=UserInfo.getInstance().getLoginData().user_id.equals(itemData.user_id);
                if(isMyTopic){
                    baseViewHolder.getView(R.id.delTopicBtn).setVisibility(View.VISIBLE);
                }else{
                    baseViewHolder.getView(R.id.delTopicBtn).setVisibility(View.GONE);
                }
                baseViewHolder.getView(R.id.delTopicBtn).setTag(itemData);
                baseViewHolder.getView(R.id.delTopicBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicListHttpResponse.TopicData tag = (TopicListHttpResponse.TopicData) v.getTag();
                        // On success, the tagged TopicData is removed from the adapter's data and
                        // the list is redrawn. The list is not reloaded from the server.
                        MeCreateTopicFragment.delTopic(TopicListActivity.this, new LCE() {
                            @Override
                            public void showLoading() {
                                // createLoadingDialog returns the one shared dialog, so show and
                                // dismiss always act on the same instance.
                                createLoadingDialog(TopicListActivity.this).show();
                            }

                            @Override
                            public void hideLoading() {
                                createLoadingDialog(TopicListActivity.this).dismiss();
                            }

                            @Override
                            public void showError(Throwable error) {
                                Toast.makeText(TopicListActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void showContent(String result) {
                                getData().remove(tag);
                                notifyDataSetChanged();
                            }
                        },tag.id);
                    }
                });
                // One image shows the single image view, more than one shows the grid, and a null
                // or empty list hides both.
                if(itemData.img!=null && !itemData.img.isEmpty()){
                    if(itemData.img.size()==1){
                        customGridView.setVisibility(View.GONE);
                        topicPhoto.setVisibility(View.VISIBLE);
                        // The grid is emptied in the single-image case too, so that its adapter
                        // keeps no earlier images.
                        updatePhotoDatas(customGridView,new ArrayList<>());
                        PicassoSafeLoadUtil.safeLoad(itemData.img.get(0),topicPhoto);
                    }else{
                        customGridView.setVisibility(View.VISIBLE);
                        topicPhoto.setVisibility(View.GONE);
                        updatePhotoDatas(customGridView,itemData.img);
                    }
                }else{
                    topicPhoto.setVisibility(View.GONE);
                    customGridView.setVisibility(View.GONE);
                }
                baseViewHolder.getView(R.id.overDueFlagTxt).setVisibility(View.GONE);
                // A new OptionData is built on each bind with this row's image list, which may be
                // null, and is shared by both photo views as their tag.
                ViewPhotosActivity.OptionData optionData=new ViewPhotosActivity.OptionData();
                optionData.imgs=itemData.img;
                topicPhoto.setTag(optionData);
                customGridView.setTag(optionData);
                PicassoSafeLoadUtil.safeLoad(itemData.head_pic,(ImageView) baseViewHolder.getView(R.id.headerImg));
                baseViewHolder.getView(R.id.photoImg).setTag(itemData);
                baseViewHolder.<TextView>getView(R.id.nikeNameTxt).setText(itemData.nickname);
                // A user_sex of "1" picks the man icon, and any other value, including null, picks
                // the women icon.
                baseViewHolder.<ImageView>getView(R.id.genderImg).setImageResource("1".equals(itemData.user_sex)?R.mipmap.gender_icon_man:R.mipmap.gender_icon_women);
                // When a label is present, the content is prefixed with "#label ".
                if(TextUtils.isEmpty(itemData.label)){
                    baseViewHolder.<TextView>getView(R.id.topicContent).setText(String.format("%s",itemData.content));
                }else{
                    baseViewHolder.<TextView>getView(R.id.topicContent).setText(String.format("#%s %s",itemData.label,itemData.content));
                }
                baseViewHolder.<TextView>getView(R.id.storeAddress).setText(itemData.store_name);

                // create_time and start_time are in seconds and are multiplied by 1000 for Date.
                // For example, "60" becomes 60000 ms. Type "1" always uses create_time. Other
                // types use start_time unless it is empty or "0", in which case the fixed default
                // text is kept.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String overTimeStr="次日 03:00前";
                if("1".equals(itemData.type)){
                    // create_time must be a decimal integer string, because Long.parseLong is not
                    // guarded here.
                    long mill=Long.parseLong(itemData.create_time)*1000;
                    overTimeStr=dateFormat.format(new Date(mill)) ;
                }else if(!TextUtils.isEmpty(itemData.start_time) && !"0".equals(itemData.start_time)){
                    long mill=Long.parseLong(itemData.start_time)*1000;
                    overTimeStr=dateFormat.format(new Date(mill)) ;
                }
                // Type "1" shows the like icon and like_num, and tapping it toggles the like.
                // Other types show a person icon with now_num and a summary line.
                if("1".equals(itemData.type)){
                    baseViewHolder.<TextView>getView(R.id.topicContentTxt).setText(String.format("%s",overTimeStr));
                    if("1".equals(itemData.is_like)){
                        baseViewHolder.<ImageView>getView(R.id.agreeOrParterView).setImageResource(R.mipmap.topic_agree_icon);
                    }else{
                        baseViewHolder.<ImageView>getView(R.id.agreeOrParterView).setImageResource(R.mipmap.topic_unagree_icon);
                    }
                    baseViewHolder.<TextView>getView(R.id.likeNumTxt).setText(itemData.like_num);
                    // Keeps the adapter so updateAgreeStatus can redraw the list after flipping
                    // this row's like state.
                    BaseRecyclerViewAdapter adapter=this;
                    baseViewHolder.<ImageView>getView(R.id.agreeOrParterView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateAgreeStatus(itemData,adapter);
                        }
                    });
                }else{
                    baseViewHolder.<ImageView>getView(R.id.agreeOrParterView).setImageResource(R.mipmap.icon_person);
                    baseViewHolder.<TextView>getView(R.id.likeNumTxt).setText(itemData.now_num);
                    // pay_type "2" and "3" pick their own labels, and any other value keeps the
                    // first label.
                    String payType="我请客";
                    if("2".equals(itemData.pay_type)){
                        payType="男A女免";
                    }else if("3".equals(itemData.pay_type)){
                        payType="AA";
                    }
                    // gender "1" fills one label and any other value fills the other; customer_num
                    // is inserted as given.
                    String invite=String.format("邀请%s名%s性",itemData.customer_num,"1".equals(itemData.gender)?"女":"男");
                    // Type "2" puts table_name before the time, pay label and invite text, and the
                    // other non-"1" types leave it out.
                    if("2".equals(itemData.type)){
                        baseViewHolder.<TextView>getView(R.id.topicContentTxt).setText(String.format("%s %s %s %s",itemData.table_name,overTimeStr,payType,invite));
                    }else{
                        baseViewHolder.<TextView>getView(R.id.topicContentTxt).setText(String.format("%s %s %s",overTimeStr,payType,invite));
                    }
                }
                baseViewHolder.<TextView>getView(R.id.commentNumTxt).setText(itemData.comment_num);
                baseViewHolder.getView(R.id.commentBtn).setTag(itemData);
                // The essence flag appears only when is_recommend is "1".
                baseViewHolder.getView(R.id.essenceFlagView).setVisibility("1".equals(itemData.is_recommend)?View.VISIBLE:View.GONE);

            }
            @SuppressWarnings("unchecked")
            private void updatePhotoDatas(CustomGridView customGridView,List<String> items) {
                BaseAppListAdapter gridAdapter = (BaseAppListAdapter) customGridView.getAdapter();
                gridAdapter.getData().clear();
                gridAdapter.getData().addAll(items);
                gridAdapter.notifyDataSetChanged();
            }
            @Override
            public int getItemViewType(int position) {
                return position;
            }
        };
        topicAdapter.setHasStableIds(true);
        recyclerView.setAdapter(topicAdapter);

        navTitle.setText("话题");

        // Sizes the spacer view to the status bar height, since onCreate makes the status bar
        // translucent.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)emptyView.getLayoutParams();
        layoutParams.height= StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    private void commentTopic(View view, BaseRecyclerViewAdapter adapter, Object tag) {
        // The popup and its send listener are created on the first call. The listener keeps the
        // adapter from that call, while the topic comes from the button tag, which is set on every
        // call.
        if(commentPopu==null){
            commentPopu=PopuWindowHelper.createCommentPoPu(this);
            commentPopu.getContentView().findViewById(R.id.pop_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = ((EditText)commentPopu.getContentView().findViewById(R.id.pop_editText)).getText().toString();
                    // Empty input only shows a toast; the popup stays open and no request is sent.
                    if(TextUtils.isEmpty(content)){
                        Toast.makeText(v.getContext(),"请输入评论",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TopicListHttpResponse.TopicData topicData = (TopicListHttpResponse.TopicData) v.getTag();
                    sendTopicComment(adapter,topicData,content);
                    // The popup closes as soon as the request is sent, before any response.
                    commentPopu.dismiss();
                }
            });
        }
        // Re-tagging the button and clearing the text on each show makes the send apply to the row
        // tapped last.
        commentPopu.getContentView().findViewById(R.id.pop_btn).setTag(tag);
        ((EditText)commentPopu.getContentView().findViewById(R.id.pop_editText)).setText("");
        commentPopu.showAtLocation(view,Gravity.BOTTOM,0,0);
    }

    /**
     * Posts the comment for the topic. On success the local comment count goes up by one, so "4"
     * becomes "5", and the list is redrawn without a reload.
     */
    private void sendTopicComment(BaseRecyclerViewAdapter adapter,TopicListHttpResponse.TopicData topicData,String content) {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> posts=new HashMap<>();
        posts.put("talk_id",topicData.id);
        posts.put("content",content);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TopicListActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TopicListActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable error) {
                Toast.makeText(TopicListActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String result) {
                // Success is decided by the response body, not just the HTTP call. A failure shows
                // the server's error message and leaves the count unchanged.
                BaseReponse.BaseHttpResponse baseHttpResponse=new Gson().fromJson(result, BaseReponse.BaseHttpResponse.class);
                if(!baseHttpResponse.isSuccess()){
                    Toast.makeText(TopicListActivity.this,baseHttpResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
                // comment_num must be a decimal integer string, because Integer.parseInt is not
                // guarded here.
                int comment_num=Integer.parseInt(topicData.comment_num);
                comment_num++;
                topicData.comment_num=""+comment_num;
                adapter.notifyDataSetChanged();
            }
        }, ApiUrl.API_TOPIC_COMMNET.getApiUrl(), null,posts, headers);

    }

    /**
     * Posts only the topic id, so the endpoint itself flips the like. On success the local state
     * flips the same way: is_like "1" with like_num "10" becomes "0" and "9", and "0" with "10"
     * becomes "1" and "11".
     */
    private void updateAgreeStatus(TopicListHttpResponse.TopicData itemData, BaseRecyclerViewAdapter baseRecyclerViewAdapter) {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> posts=new HashMap<>();
        posts.put("talk_id",itemData.id);

        CommonUtil.netPostFormReqeust(this, new LCE() {

            @Override
            public void showLoading() {
                createLoadingDialog(TopicListActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TopicListActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable error) {
                Toast.makeText(TopicListActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String result) {
                // A failed response shows the server's message and leaves is_like and like_num as
                // they were.
                BaseReponse.BaseHttpResponse baseHttpResponse=new Gson().fromJson(result, BaseReponse.BaseHttpResponse.class);
                if(!baseHttpResponse.isSuccess()){
                    Toast.makeText(TopicListActivity.this,baseHttpResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
                int like_num=Integer.parseInt(itemData.like_num);
                if("1".equals(itemData.is_like)){
                    itemData.is_like="0";
                    like_num-=1;
                }else{
                    itemData.is_like="1";
                    like_num+=1;
                }
                itemData.like_num=""+like_num;
                baseRecyclerViewAdapter.notifyDataSetChanged();
            }
        }, ApiUrl.API_TOPIC_SET_AGREE_STATUS.getApiUrl(), null,posts, headers);
    }

    /**
     * Creates one LoadingDialog on first use, tied to the first context passed, and returns that
     * same instance afterwards. Delete, comment and like all share it.
     */
    private LoadingDialog createLoadingDialog(Context context) {
        if(dialog==null){
            dialog=new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Handles the back, more-menu and search buttons bound by id.
     */
    @OnClick({R.id.backBtn,R.id.navMoreMenu,R.id.navSearchMenu})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.navMoreMenu:
                showMorePopu(view);
                break;
            case R.id.navSearchMenu:
                startActivity(new Intent(this,SearchTopicActivity.class));
                break;
        }
    }

    /**
     * The more menu is built once. A transparent background together with focusable lets the back
     * key or an outside touch close it.
     */
    private void showMorePopu(View view) {
        if(null==moreMenuPopu){
            View morePopu = getLayoutInflater().inflate(R.layout.popu_fount_topic_more_menu, null);
            android.widget.PopupWindow popupWindow = new android.widget.PopupWindow(morePopu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.MultiScreenDiscountPopu);
            // All three menu buttons route to this activity's onClick.
            morePopu.findViewById(R.id.createTopicBtn).setOnClickListener(this);
            morePopu.findViewById(R.id.myTopicBtn).setOnClickListener(this);
            morePopu.findViewById(R.id.cancelBtn).setOnClickListener(this);
            moreMenuPopu=popupWindow;
        }
        moreMenuPopu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.createTopicBtn:
                startActivity(new Intent(this,CreateTopicActivity.class));
                moreMenuPopu.dismiss();
                break;
            case R.id.myTopicBtn:
                startActivity(new Intent(this,MyTopicActivity.class));
                moreMenuPopu.dismiss();
                break;
            case R.id.cancelBtn:
                moreMenuPopu.dismiss();
                break;
        }
    }
}
