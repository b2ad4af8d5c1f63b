/*
 * Shake-to-find screen: when ShakeHelper reports a shake, onSheke plays a GIF, posts the shake
 * request with the login token and shows the returned people in a list, where tapping a row opens
 * ViewInfoActivity. Shake detection starts only after the GIF has loaded, because onSheke needs
 * gifDrawable. Results are held back so that the animation lasts at least two seconds from the
 * start of the request. This uses Runnables posted to a main-thread Handler, which onDestroy and
 * the next shake cancel. An empty result brings back the GIF with a retry prompt.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.NearPersonInfoHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.util.ShakeHelper;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShakeActivity extends BaseNormalTitleActivity implements ShakeHelper.ShakeListner {

    /**
     * Created in onCreate, started once the GIF is ready and stopped in onDestroy.
     */
    ShakeHelper shakeHelper;

    @BindView(R.id.shakeGifImg)
    ImageView shakeGifImg;

    /**
     * Whatever its name, this view is the one switched against shakeGifImg: visible while results
     * show, gone while shaking.
     */
    @BindView(R.id.findFriendListView)
    ImageView findFriendListView;

    @BindView(R.id.tipTxt)
    TextView tipTxt;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shakeHelper = new ShakeHelper(this);
        setContentView(R.layout.activity_shake);
        setCustomTitle("摇一摇");

        initViews();

        initListeners();
    }

    void initListeners() {
        // Depends on initViews having set the adapter already, which onCreate ensures by calling
        // it first.
        final BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup viewGroup, int i) {
                // The position indexes the adapter's data list, which configListData replaces on
                // every result.
                NearPersonInfoHttpResponse.NearPersionInfoData nearPersionInfoData = (NearPersonInfoHttpResponse.NearPersionInfoData) adapter.getData().get(i);
                ViewInfoActivity.viewPersonInfo(viewGroup.getContext(), nearPersionInfoData.username, "摇一摇");
            }
        });
    }

    void initViews() {
        // Both pull gestures are off; the list changes only when the user shakes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        Glide.with(this).load(R.mipmap.shake_gif).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                                        @Nullable Transition<? super Drawable> transition) {
                // Only a GifDrawable can be started and stopped; any other drawable leaves shake
                // detection off.
                if (resource instanceof GifDrawable) {
                    gifDrawable = (GifDrawable) resource;

                    // Detection starts here and not in onCreate, so onSheke never runs before
                    // gifDrawable is set.
                    shakeHelper.Start(ShakeActivity.this);

                    shakeGifImg.setImageDrawable(resource);

                    // The GIF stays paused on screen until a shake starts it.
                    gifDrawable.stop();
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        recyclerView.addItemDecoration(dividerItemDecoration);

        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(R.layout.list_near_person_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                BaseRecyclerViewAdapter.BaseViewHolder viewHolder = (BaseRecyclerViewAdapter.BaseViewHolder) holder;

                NearPersonInfoHttpResponse.NearPersionInfoData nearPersionInfoData = (NearPersonInfoHttpResponse.NearPersionInfoData) getData().get(position);

                PicassoSafeLoadUtil.safeLoad(nearPersionInfoData.head_pic, (ImageView) viewHolder.getView(R.id.headerImg));
                ((TextView) viewHolder.getView(R.id.nickNameTxt)).setText(nearPersionInfoData.nickname);

                ((ImageView) viewHolder.getView(R.id.genderImg)).setVisibility(View.VISIBLE);
                // A sex value of "1" shows the man icon and "2" the women icon; any other value,
                // or null, hides the icon. Visibility is set back to VISIBLE first because a
                // recycled holder may have been hidden.
                if ("1".equals(nearPersionInfoData.sex)) {
                    ((ImageView) viewHolder.getView(R.id.genderImg)).setImageResource(R.mipmap.gender_icon_man);
                } else if ("2".equals(nearPersionInfoData.sex)) {
                    ((ImageView) viewHolder.getView(R.id.genderImg)).setImageResource(R.mipmap.gender_icon_women);
                } else {
                    ((ImageView) viewHolder.getView(R.id.genderImg)).setVisibility(View.GONE);
                }

                ((TextView) viewHolder.getView(R.id.distanceTxt)).setText(nearPersionInfoData.distance);
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        shakeHelper.Stop();

        if (uiR != null) {
            handler.removeCallbacks(uiR);
        }

        if (bizR != null) {
            handler.removeCallbacks(bizR);
        }
    }

    /**
     * Bound to the main looper, so the delayed Runnables change views on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    GifDrawable gifDrawable;

    LoadingDialog dialog;

    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * The most recently posted Runnables, kept so onDestroy can cancel them.
     */
    Runnable bizR;

    Runnable uiR;

    @Override
    public void onSheke() {
        // Drops any pending result display from an earlier shake so it cannot overwrite this one.
        handler.removeCallbacksAndMessages(null);
        shakeGifImg.setVisibility(View.VISIBLE);
        findFriendListView.setVisibility(View.GONE);
        tipTxt.setText("摇一摇");

        if (gifDrawable != null) {
            gifDrawable.start();
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(ShakeActivity.this, new LCE() {

            // Set when the request reports loading; both result paths measure elapsed time from
            // this value.
            long startTime = 0l;

            @Override
            public void showLoading() {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void hideLoading() {
                shakeHelper.reListener();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ShakeActivity.this, "网络异常", Toast.LENGTH_SHORT).show();

                // keep the shake animation visible for at least 2 seconds
                long diff = System.currentTimeMillis() - startTime;
                // Example: an error after 700 ms gives a delay of 1300, so the views switch 2000
                // ms after the request started; after 2500 ms the delay is -500 and they switch at
                // once.
                long delay = 2000l - diff;
                if (delay > 0l) {
                    handler.postDelayed(uiR = new Runnable() {
                        @Override
                        public void run() {
                            shakeGifImg.setVisibility(View.GONE);
                            findFriendListView.setVisibility(View.VISIBLE);

                            shakeHelper.reListener();
                        }
                    }, delay);
                } else {
                    shakeGifImg.setVisibility(View.GONE);
                    findFriendListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showContent(String data) {
                // A non-success body only shows its message; the GIF keeps its state until the
                // next shake.
                final NearPersonInfoHttpResponse.ShakeFriendHttpResponse shakeFriendHttpResponse = new Gson().fromJson(data, NearPersonInfoHttpResponse.ShakeFriendHttpResponse.class);
                if (!shakeFriendHttpResponse.isSuccess()) {
                    Toast.makeText(ShakeActivity.this, shakeFriendHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // keep the shake animation visible for at least 2 seconds
                long diff = System.currentTimeMillis() - startTime;
                long delay = 2000l - diff;
                if (delay > 0l) {
                    // Kept in bizR so onDestroy or the next onSheke can cancel it; the response is
                    // final so the Runnable can read it later.
                    handler.postDelayed(bizR = new Runnable() {
                        @Override
                        public void run() {
                            // A missing data wrapper or list stops the GIF but leaves it on
                            // screen, with no list shown.
                            if (shakeFriendHttpResponse.data != null
                                    && shakeFriendHttpResponse.data.data != null) {
                                shakeGifImg.setVisibility(View.GONE);
                                findFriendListView.setVisibility(View.VISIBLE);
                                refreshLayout.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color000000)));

                                configListData(shakeFriendHttpResponse.data.data);
                            } else {
                                gifDrawable.stop();
                            }
                        }
                    }, delay);
                } else {
                    // Same handling as the delayed Runnable, run at once when two seconds have
                    // already passed.
                    if (shakeFriendHttpResponse.data != null
                            && shakeFriendHttpResponse.data.data != null) {
                        shakeGifImg.setVisibility(View.GONE);
                        findFriendListView.setVisibility(View.VISIBLE);
                        refreshLayout.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color000000)));

                        configListData(shakeFriendHttpResponse.data.data);
                    } else {
                        gifDrawable.stop();
                    }
                }
            }
        }, ApiUrl.API_SHAKE_FRIEND.getApiUrl(), null, null, headers);
    }

    private void configListData(List<NearPersonInfoHttpResponse.NearPersionInfoData> data) {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // Old results are cleared first, so each shake shows only its own people.
        adapter.getData().clear();

        // An empty list brings back the paused GIF with a try-again tip and a dark background;
        // addAll below then adds nothing, so the list stays empty.
        if (data.isEmpty()) {
            gifDrawable.stop();
            shakeGifImg.setVisibility(View.VISIBLE);
            findFriendListView.setVisibility(View.GONE);
            tipTxt.setText("缘分可能在下一刻，再P一次?");
            refreshLayout.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color1E1E1E)));
        }

        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }
}
