/*
 * Shows a message list filled from a fixed set of sample messages, plus an address book button
 * that opens the friend list. After the views are bound, initViews hands the sample list to an
 * anonymous adapter. The adapter picks how to fill each row from the message type: 1 system, 2
 * customer service, 3 friend. All three types share one row layout and view holder, so recycled
 * rows pass freely between types.
 */
package com.belveren.perrys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.FriendListActivity;
import com.belveren.perrys.model.MessageInfo;
import com.belveren.perrys.model.WineFriendInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends BaseFragment {


    /**
     * Bound before initViews runs, which sets its adapter.
     */
    @BindView(R.id.messageList)
    ListView messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friend, null);
        ((BaseActivity)getActivity()).newButterKnifeBinder(this,rootView);
        // Must follow binding, since initViews uses messageList.
        initViews();
        return rootView;
    }

    private void initViews() {
        // Final so the adapter can capture it; the list is built once and never changes, so
        // getCount stays fixed.
        final List<MessageInfo> msgs = createTestMessageData();

        messageList.setAdapter(new BaseAdapter() {
            // itemHeight stays 0 until the first row is created, then holds the cached pixel
            // height.
            int itemWidth;
            int itemHeight;
            @Override
            public int getCount() {
                return msgs.size();
            }

            @Override
            public Object getItem(int position) {
                return msgs.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position serves as the row id, since the list never changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MessageInfo msgInfo = (MessageInfo) getItem(position);

                // Any other type value returns the recycled view as given.
                switch (msgInfo.msgType){
                    case 1:{
                        // Because every type reuses the same row layout, each branch sets the
                        // gender icon and unread badge visibility itself instead of relying on the
                        // recycled row's previous state.
                        convertView = getSystemMessageView(position,convertView,parent,msgInfo);
                        break;
                    }
                    case 2:{
                        convertView = getCustomerMessageView(position,convertView,parent,msgInfo);
                        break;
                    }
                    case 3:{
                        convertView = getFriendMessageView(position,convertView,parent,msgInfo);
                        break;
                    }
                }
                return convertView;
            }


            // Friend rows show name, photo, gender and an unread badge; for example an unread
            // count of 2 shows "2", while 0 hides the badge.
            private View getFriendMessageView(int position, View convertView, ViewGroup parent, MessageInfo msg) {
                if(convertView == null){
                    convertView = createItemView(parent.getContext());
                }
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.genderImg.setVisibility(View.VISIBLE);
                holder.unreadTxt.setVisibility(msg.unReadCount>0?View.VISIBLE:View.GONE);
                holder.unreadTxt.setText(String.valueOf(msg.unReadCount));
                holder.nameTxt.setText(msg.friendInfo.name);
                holder.photoView.setImageResource(msg.friendInfo.photo);
                // Gender 1 picks the man icon; any other value picks the woman icon.
                holder.genderImg.setImageResource(msg.friendInfo.gender==1?R.mipmap.gender_icon_man:R.mipmap.gender_icon_women);
                holder.msgTime.setText(msg.msgTime);
                // The preview is the last entry of msgList, so the list must be non-empty or
                // get(-1) throws.
                holder.tipContent.setText(msg.msgList.get(msg.msgList.size() -1).toString());
                return convertView;
            }

            // Customer service rows use a fixed title and photo and ignore the friend info the
            // message carries.
            private View getCustomerMessageView(int position, View convertView, ViewGroup parent, MessageInfo msg) {
                if(convertView == null){
                    convertView = createItemView(parent.getContext());
                }
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.genderImg.setVisibility(View.GONE);
                holder.unreadTxt.setVisibility(View.GONE);
                holder.nameTxt.setText("客服信息");
                holder.photoView.setImageResource(R.mipmap.icon_customer_siverice_photo);
                holder.msgTime.setText(msg.msgTime);
                holder.tipContent.setText(msg.msgList.get(msg.msgList.size() -1).toString());
                return convertView;
            }

            // System rows also use a fixed title and photo, with no badge or gender icon.
            private View getSystemMessageView(int position, View convertView, ViewGroup parent, MessageInfo msg) {
                if(convertView == null){
                    convertView = createItemView(parent.getContext());
                }
                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.genderImg.setVisibility(View.GONE);
                holder.unreadTxt.setVisibility(View.GONE);
                holder.nameTxt.setText("系统消息");
                holder.photoView.setImageResource(R.mipmap.icon_system_msg_photo);
                holder.msgTime.setText(msg.msgTime);
                holder.tipContent.setText(msg.msgList.get(msg.msgList.size() -1).toString());
                return convertView;
            }


            // Caches the row's child views, stored as the row's tag so recycled rows skip the
            // findViewById lookups.
            class ViewHolder{
                public ImageView photoView;
                public TextView unreadTxt;
                public TextView nameTxt;
                public ImageView genderImg;
                public TextView msgTime;
                public TextView tipContent;
            }
            View createItemView(Context context){

                // Inflated with a null parent, so the row gets no layout params from XML; they are
                // set explicitly below.
                View rtnView = LayoutInflater.from(context).inflate(R.layout.list_friend_message_item, null);
                ViewHolder holder = new ViewHolder();
                holder.photoView = (ImageView) rtnView.findViewById(R.id.photoView);
                holder.unreadTxt = (TextView) rtnView.findViewById(R.id.unreadTxt);
                holder.nameTxt = (TextView) rtnView.findViewById(R.id.nameTxt);
                holder.genderImg = (ImageView) rtnView.findViewById(R.id.genderImg);
                holder.msgTime = (TextView) rtnView.findViewById(R.id.msgTime);
                holder.tipContent = (TextView) rtnView.findViewById(R.id.tipContent);

                rtnView.setTag(holder);

                // item height is 60dp, computed once
                if(itemHeight == 0){
                    // applyDimension scales by screen density and the cast drops the fraction: at
                    // density 3.0 the row is 180 px, at 1.5 it is 90 px.
                    itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,context.getResources().getDisplayMetrics());
                }

                // ListView children need AbsListView.LayoutParams; rows span the full width at the
                // fixed height.
                rtnView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,itemHeight));

                return rtnView;
            }
        });


    }



    /**
     * Builds the six fixed entries shown, in display order; nothing reloads or updates them later.
     */
    private List<MessageInfo> createTestMessageData(){
        List<MessageInfo> rtn = new ArrayList<>();

        rtn.add(new MessageInfo(new WineFriendInfo(R.mipmap.test_wine_friend_2,"LLer",2,null),
                CommonUtil.quickCreateList("我们都到了，就等你了"),3,0,"21:41"));
        rtn.add(new MessageInfo(new WineFriendInfo(R.mipmap.test_wine_friend_1,"贾斯丁",1,null),
                CommonUtil.quickCreateList("待会见~"),3,0,"20:41"));

        rtn.add(new MessageInfo(new WineFriendInfo(R.mipmap.test_wine_friend_1,"jack",1,null),
                CommonUtil.quickCreateList("客服001：您好，给您预定了广州示例街店13号;客服001：您好，给您预定了广州示例街店13号"),2,0,"21:41"));
        rtn.add(new MessageInfo(new WineFriendInfo(R.mipmap.test_wine_friend_1,"jack",1,null),
                CommonUtil.quickCreateList("一辈子报名了您发起的拼桌话题，快去看一下吧！"),1,0,"周三"));


        rtn.add(new MessageInfo(new WineFriendInfo(R.mipmap.test_wine_friend_2,"LLer",2,null),
                CommonUtil.quickCreateList("我们都到了，就等你了"),3,2,"20:41"));
        rtn.add(new MessageInfo(new WineFriendInfo(R.mipmap.test_wine_friend_1,"贾斯丁",1,null),
                CommonUtil.quickCreateList("待会见~"),3,0,"20:41"));

        return rtn;
    }

    /**
     * Unlike the discovery screen, this opens the friend list directly, without a login check.
     */
    @OnClick({R.id.addressBookBtn})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.addressBookBtn:{
                startActivity(new Intent(getActivity(), FriendListActivity.class));
                break;
            }
        }
    }
}
