/*
 * Shows a paged, pull-to-refresh list of entries for one topic and lets the user confirm an entry.
 * The topic arrives as JSON in the TOPIC_DETAIL_DATA intent extra and is parsed again on every
 * load. Refresh resets page to 1 and load-more increments it; loadWineFriendListData then posts
 * talk_id and page together with the login token. Responses either replace or extend the adapter
 * data, and the confirmed count is then recounted over all loaded items. An item's confirm button
 * opens a shared dialog, whose confirm posts through addWineFriend and, on success, reloads from
 * page 1.
 */
package com.belveren.perrys.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.SelectWineFriendListDataResponse;
import com.belveren.perrys.model.response.TopicDetailDataResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectWineFriendActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be the topic as JSON; if it never parses to a topic, no
     * list request is sent.
     */
    public static final String TOPIC_DETAIL_DATA="topic_detail_data"; //定义常量，用于在Activity之间传递数据

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.addCountTxt)
    TextView addCountTxt;

    /**
     * Number of the page last requested. A value of 1 makes the next response replace the list
     * instead of appending to it.
     */
    int page=1;//添加一个名为page的变量，用于记录当前页码。

    /**
     * Created once in showSelectConfirmDialog and reused; the item it acts on is carried in its
     * confirm button's tag.
     */
    Dialog selectConfirmDialog;// 添加一个名为selectConfirmDialog的变量，用于显示选择确认的对话框。

    /**
     * Set by each loadWineFriendListData call and read later by addWineFriend for talk_id.
     */
    TopicDetailDataResponse.TopicDetailData topicDetailData=null; //添加一个名为topicDetailData的变量，用于存储话题的详细数据或信息
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,true);//设置状态栏的样式为深色主题
        StatusBarUtil.setTranslucentStatus(this);//将状态栏设置为透明
        setContentView(R.layout.activity_select_wine_friend);

        initViews();
        initListeners();
        // autoRefresh triggers the refresh listener, so initListeners must run first for the first
        // page to load.
        refreshLayout.autoRefresh();
    }

    private void initListeners(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                loadWineFriendListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; showError and unsuccessful responses
                // undo it, so a retry asks for the same page again.
                ++page;
                loadWineFriendListData();
            }
        });
    }

    private void loadWineFriendListData(){

        try {
            // Gson turns a missing extra into null, and the method then returns without a request.
            // A malformed extra throws, and the previous value is kept.
            topicDetailData = new Gson().fromJson(getIntent().getStringExtra(TOPIC_DETAIL_DATA), TopicDetailDataResponse.TopicDetailData.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(topicDetailData==null)return;
        Map<String,String> headerMap=new HashMap<>();
        // The token comes from the stored login data, which must exist at this point.
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);
        //表单
        Map<String,String> mapForm=new HashMap<>();
        mapForm.put("talk_id",topicDetailData.id);
        mapForm.put("page",""+page);
        // Captured when the request is built, so the callbacks end the right animation even if
        // page changes while the request is pending.
        boolean isRefresh=page==1 ? true:false;//判断当前是否为第一页数据
        CommonUtil.netPostFormReqeust(this,new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                if(isRefresh){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();//根据是否为第一页，结束刷新或加载更多。
                }
            }

            @Override
            public void showError(Throwable e) {
                // Rolls page back only if it still equals the page this request sent. For example,
                // a failed load of page 3 restores page to 2, but a refresh that has meanwhile set
                // page to 1 is left alone.
                if(!isRefresh&&(""+page).equals(mapForm.get("page")))page--;
                Toast.makeText(SelectWineFriendActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                SelectWineFriendListDataResponse dataResponse=new Gson().fromJson(content,SelectWineFriendListDataResponse.class);

                if(!dataResponse.isSuccess()){
                    if(!isRefresh&&(""+page).equals(mapForm.get("page")))page--;
                    Toast.makeText(SelectWineFriendActivity.this,dataResponse.getErrorMsg(),Toast.LENGTH_SHORT).show(); //显示请求出错的信息。
                    return;
                }
                if(dataResponse.data==null){
                    return;
                }

                // Load-more stays enabled only while current_page differs from last_page; with a
                // single page the two are equal and load-more is switched off.
                if(dataResponse.data.current_page.equals(dataResponse.data.last_page)){
                    //已经是最后一页，禁止加载更多。
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true); //允许加载更多操作。
                }
                // The captured isRefresh makes page 1 replace the list and later pages append to
                // it.
                configWineFrendListData(isRefresh,dataResponse.data.data);
            }
        },ApiUrl.API_WINE_FRIEND_LIST.getApiUrl(),null,mapForm,headerMap);
    }

    private void configWineFrendListData(boolean isRefresh,List<SelectWineFriendListDataResponse.WineFriendData> dataList){
        // A null list leaves both the adapter and the count text untouched.
        if(dataList==null) return;//判断数据列表是否为空，如果为空则直接返回。
        //加载适配器
        BaseRecyclerViewAdapter adapter=(BaseRecyclerViewAdapter)recyclerView.getAdapter();

        //刷新清空数据
        if(isRefresh){
            adapter.getData().clear();
        }
        adapter.getData().addAll(dataList);
        adapter.notifyDataSetChanged();//触发RecyclerView进行子项的绑定和重新布局，更新显示界面。

        // Counts across every loaded item, not just the new page, so the number covers all pages
        // fetched so far.
        int count=adapter.getData().size();
        int selectCount=0;
        for(int i=0;i<count;++i){
            // Only items whose status equals "2" are counted.
            if("2".equals(((SelectWineFriendListDataResponse.WineFriendData)adapter.getData().get(i)).status)){
                selectCount++;
            }
        }
        addCountTxt.setText(String.format("已确认人数：%d",selectCount));//更新已确定人数的文本显示。
    }

    //初始化界面
    void initViews(){
        // Load-more stays off until a response shows that another page exists.
        refreshLayout.setEnableLoadMore(false);//禁用加载更多功能
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直方向
        recyclerView.setLayoutManager(layoutManager); //为RecyclerView设置布局管理器。

        DividerItemDecoration decoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//为RecyclerView添加分割线，以区分不同的项。
        decoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));//设置分割线的样式
        recyclerView.addItemDecoration(decoration);//将分割线应用到RecyclerView上。

        //设置RecyclerView的适配器
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_select_wine_friend){
            //作用：设置RecyclerView每个子项的布局参数并绑定数据。
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);//调用父类的onBindViewHolder方法，执行父类中的绑定方法。
                BaseViewHolder baseViewHolder=(BaseViewHolder)holder;//将holder对象转换为BaseViewHolder类型

                //根据设备的屏幕密度将像素值转换为合适的尺寸单位，然后将其设置为子项的高度。
                baseViewHolder.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,55f,getResources().getDisplayMetrics())));

                SelectWineFriendListDataResponse.WineFriendData data=(SelectWineFriendListDataResponse.WineFriendData)getData().get(position);
                ImageView icon=(ImageView)baseViewHolder.getView(R.id.headerImg);
                PicassoSafeLoadUtil.safeLoad(data.head_pic,icon);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转自己或他人个人中心
                        ViewInfoActivity.viewPersonInfo(v.getContext(),data.username,null);
                    }
                });
                ((TextView)baseViewHolder.getView(R.id.nikeNameTxt)).setText(data.nickname);//显示用户昵称。
                //设置性别图标
                ((ImageView)baseViewHolder.getView(R.id.genderImg)).setImageResource("1".equals(data.sex) ? R.mipmap.gender_icon_man : R.mipmap.gender_icon_women);

                ((TextView)baseViewHolder.getView(R.id.confirmBtn)).setEnabled("1".equals(data.status) ? true:false);//根据状态设置确认按钮的可点击性。
                // A new listener is set on each bind. On click, itemConfirmClick looks the item up
                // by the holder's adapter position at that moment, not by the position of this
                // bind.
                baseViewHolder.getView(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemConfirmClick(baseViewHolder);//用于处理确认按钮的点击事件
                    }
                });
            }

            void itemConfirmClick(BaseViewHolder helper){
                SelectWineFriendListDataResponse.WineFriendData data=(SelectWineFriendListDataResponse.WineFriendData)getData().get(helper.getAdapterPosition());
                //显示确定对话框
                showSelectConfirmDialog(data);
            }
        });

        LinearLayout.LayoutParams linearLayoutParams=(LinearLayout.LayoutParams)emptyView.getLayoutParams();
        linearLayoutParams.height=StatusBarUtil.getStatusBarHeight(this);//设置高度为状态栏的高度。
        emptyView.setLayoutParams(linearLayoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424)); //设置背景色为指定的颜色。
    }
    //显示选择确认对话框。
    private void showSelectConfirmDialog(Object data){
        if(selectConfirmDialog==null){
            //创建一个自定义的Dialog。
            selectConfirmDialog = new Dialog(this){
                @Override
                public void show() {
                    // The width is applied after super.show. For example, a screen 1080px wide
                    // gives a 918px dialog.
                    super.show();
                    //获取屏幕的宽度，并设置Dialog的宽度为屏幕宽度的85%
                    WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
                    layoutParams.width=(int)((getResources().getDisplayMetrics().widthPixels)*0.85f);
                    getWindow().setAttributes(layoutParams);
                }

            };
            selectConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//将对话框的背景设置为透明。
            selectConfirmDialog.setCanceledOnTouchOutside(false); //禁止点击对话框外部关闭对话框
            View contentView=getLayoutInflater().inflate(R.layout.dialog_select_confirm, null);//使用LayoutInflater从XML布局文件中加载布局。
            selectConfirmDialog.setContentView(contentView);//将布局设置为对话框的内容

            //取消按钮关闭对话框
            contentView.findViewById(R.id.cannelBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectConfirmDialog.dismiss();
                }
            });

            //从对话框中找到确认按钮并进行处理。
            contentView.findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the item from the tag set by the latest showSelectConfirmDialog call,
                    // because this one listener serves every item.
                    SelectWineFriendListDataResponse.WineFriendData data=(SelectWineFriendListDataResponse.WineFriendData)v.getTag();
                    addWineFriend(data);//用于添加酒友。
                    selectConfirmDialog.dismiss();

                }
            });
        }
        selectConfirmDialog.findViewById(R.id.confirmBtn).setTag(data);//将传入的数据 data 设置为确定按钮的标签。
        selectConfirmDialog.show();//显示对话框
    }

    /**
     * Lazily creates one loading dialog that every addWineFriend request reuses.
     */
    LoadingDialog createLoadingDialog(Context context){
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(context);
        }
        return loadingDialog;
    }

//作用：用于添加酒友，根据传入的酒友信息构建请求参数并发送请求。
    private void addWineFriend(SelectWineFriendListDataResponse.WineFriendData data){
        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String,String> mapForm=new HashMap<>();
        // topicDetailData was set by an earlier list load; this dialog is only reached from a row
        // of a loaded list.
        mapForm.put("talk_id",topicDetailData.id);//将话题详细信息对象中的ID作为参数放入表单
        mapForm.put("sign_id",data.id);//将要添加的酒友的ID作为参数放入表单

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                //用于在网络请求期间显示加载对话框
                createLoadingDialog(SelectWineFriendActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(SelectWineFriendActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(SelectWineFriendActivity.this,"网络异常",Toast.LENGTH_SHORT).show();//显示Toast提示
            }

            @Override
            public void showContent(String content) {
                //将接收到的内容转换为BaseReponse.BaseHttpResponse对象
                BaseReponse.BaseHttpResponse response=new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                // On success the list reloads from page 1, so the confirmed count and button
                // states come from fresh data.
                if(response.isSuccess()){
                    page=1;
                    loadWineFriendListData(); //调用loadWineFriendListData方法来加载新的酒友列表数据。
                }
                // The server message is shown whether or not the request succeeded.
                Toast.makeText(SelectWineFriendActivity.this,response.getErrorMsg(),Toast.LENGTH_SHORT).show();//显示Toast提示，根据response.getErrorMsg()获取错误信息
            }
        },ApiUrl.API_ADD_WINE_FRIEND.getApiUrl(),null,mapForm,headerMap);
    }

    /**
     * Click handler that the generated binding attaches to the back button.
     */
    @OnClick({R.id.backBtn})
    public void viewClick(View view){
        int id=view.getId();
        if(id==R.id.backBtn){
            onBackPressed();//调用onBackPressed()方法，用于返回上一页或退出当前界面。

        }
    }
}
