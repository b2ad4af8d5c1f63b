package com.belveren.perrys.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.GoodsSearchResultActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.SearchGoodsActivity;
import com.belveren.perrys.activity.StoreClassificationWineActivity;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.StoreBannerPagerAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.GuessYouLikeResponse;
import com.belveren.perrys.model.response.StoreIndexResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.CustomGridView;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.NormalViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tab 2 of MainActivity: the store's index. API_STORE_INDEX gives the banner, the category menu
 * and the hot goods; API_GUESS_YOU_LIKE the "guess you like" search words (GuessYouLikeResponse).
 * A category opens StoreClassificationWineActivity, a product its goods page (after login, as the
 * page needs the token), a search word the goods found by it.
 */
public class StoreFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;
    Banner banner;
    CustomGridView menuBelowBanner;
    CustomGridView hotGoodsGridView;
    CustomGridView guessLikeGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        banner = view.findViewById(R.id.banner);
        menuBelowBanner = view.findViewById(R.id.menuBelowBanner);
        hotGoodsGridView = view.findViewById(R.id.hotGoodsGridView);
        guessLikeGridView = view.findViewById(R.id.guessLikeGridView);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.autoRefresh();
    }

    private void initViews(View view) {
        view.findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class));
            }
        });

        final StoreBannerPagerAdapter bannerAdapter = new StoreBannerPagerAdapter(new ArrayList<StoreIndexResponse.SliderData>());
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        StoreIndexResponse.SliderData slider = (StoreIndexResponse.SliderData) data;
                        // As on the home tab: 2 opens a product, 4 a web page.
                        if ("2".equals(slider.media_type)) {
                            openGoods(slider.goods_id);
                        } else if ("4".equals(slider.media_type)) {
                            Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                            intent.putExtra("web_url", slider.ad_link);
                            intent.putExtra("get_web_title", true);
                            startActivity(intent);
                        }
                    }
                });

        menuBelowBanner.setAdapter(new BaseAppListAdapter<StoreIndexResponse.CategoryMenuData>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_store_menu_below_banner_item, parent, false);
                    convertView.setTag(new NormalViewHolder(convertView));
                }
                NormalViewHolder holder = (NormalViewHolder) convertView.getTag();
                StoreIndexResponse.CategoryMenuData item = getItem(position);
                holder.setText(R.id.menuName, item.mobile_name);
                PicassoSafeLoadUtil.safeLoad(item.image, (ImageView) holder.getView(R.id.menuIcon));
                return convertView;
            }
        });
        menuBelowBanner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                StoreIndexResponse.CategoryMenuData item = (StoreIndexResponse.CategoryMenuData) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), StoreClassificationWineActivity.class);
                intent.putExtra(StoreClassificationWineActivity.CATEGORY_TITLE, item.mobile_name);
                intent.putExtra(StoreClassificationWineActivity.CATEGORY_ID, item.id);
                startActivity(intent);
            }
        });

        hotGoodsGridView.setAdapter(new BaseAppListAdapter<StoreIndexResponse.HotGoodsData>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_recommend_item, parent, false);
                    convertView.setTag(new NormalViewHolder(convertView));
                }
                NormalViewHolder holder = (NormalViewHolder) convertView.getTag();
                StoreIndexResponse.HotGoodsData item = getItem(position);
                holder.setText(R.id.goodsNameTxt, item.goods_name);
                PicassoSafeLoadUtil.safeLoad(item.original_img, (ImageView) holder.getView(R.id.goodsImgView));
                holder.setText(R.id.priceTxt, "￥" + item.shop_price);
                return convertView;
            }
        });
        hotGoodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openGoods(((StoreIndexResponse.HotGoodsData) parent.getItemAtPosition(position)).goods_id);
            }
        });

        // A search word in the goods row: its name only.
        guessLikeGridView.setAdapter(new BaseAppListAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_recommend_item, parent, false);
                    convertView.findViewById(R.id.goodsImgView).setVisibility(View.GONE);
                    convertView.findViewById(R.id.priceTxt).setVisibility(View.GONE);
                    convertView.setTag(new NormalViewHolder(convertView));
                }
                ((NormalViewHolder) convertView.getTag()).setText(R.id.goodsNameTxt, getItem(position));
                return convertView;
            }
        });
        guessLikeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsSearchResultActivity.class);
                intent.putExtra("key_word", (String) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadStoreIndex();
                loadGuessYouLike();
            }
        });
    }


    private void openGoods(final String goodsId) {
        ((BaseActivity) getActivity()).loginToDo(new BaseActivity.LoginCallback() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                intent.putExtra("web_url", String.format(ApiUrl.GOODS_DETAIL, goodsId, UserInfo.getInstance().getLoginData().token));
                intent.putExtra("get_web_title", true);
                startActivity(intent);
            }
        });
    }

    /** Both store requests end the pull-to-refresh and show a network failure the same way. */
    private abstract class StoreLCE implements LCE {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        }

        @Override
        public void showError(Throwable e) {
            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    private Map<String, String> tokenHeader() {
        Map<String, String> headers = new HashMap<>();
        if (UserInfo.getInstance().isLogin())
            headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        return headers;
    }

    private void loadStoreIndex() {
        CommonUtil.netPostFormReqeust(getActivity(), new StoreLCE() {
            @Override
            public void showContent(String content) {
                StoreIndexResponse response = new Gson().fromJson(content, StoreIndexResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.data == null || getView() == null) return;
                if (response.data.slider != null) {
                    ((StoreBannerPagerAdapter) banner.getAdapter()).updateData(response.data.slider);
                }
                if (response.data.category != null) {
                    replaceData(menuBelowBanner, response.data.category);
                }
                if (response.data.hot_goods != null) {
                    replaceData(hotGoodsGridView, response.data.hot_goods);
                }
            }
        }, ApiUrl.API_STORE_INDEX.getApiUrl(), null, null, tokenHeader());
    }

    private void loadGuessYouLike() {
        CommonUtil.netPostFormReqeust(getActivity(), new StoreLCE() {
            @Override
            public void showContent(String content) {
                GuessYouLikeResponse response = new Gson().fromJson(content, GuessYouLikeResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.data == null || getView() == null) return;
                replaceData(guessLikeGridView, response.data);
            }
        }, ApiUrl.API_GUESS_YOU_LIKE.getApiUrl(), null, null, tokenHeader());
    }

    private static void replaceData(CustomGridView gridView, java.util.List<?> data) {
        BaseAppListAdapter adapter = (BaseAppListAdapter) gridView.getAdapter();
        adapter.getData().clear();
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }
}
