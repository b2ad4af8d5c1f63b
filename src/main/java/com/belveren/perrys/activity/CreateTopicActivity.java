/*
 * Android screen for composing a topic in one of three types chosen on a tab switch, each with its
 * own input layout that is inflated lazily into a shared container. The two non-free-form types
 * fix the label text, and they look up a default store from the device location or take one picked
 * in another screen. Images are uploaded one at a time, and the returned strings are kept in the
 * grid adapter ahead of a trailing add tile. On send, the fields of the attached layout are
 * collected into a form post, and the screen finishes only when the server reports success.
 */
package com.belveren.perrys.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.adapter.TagFlowAdatpter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.DefaultStoreInfoHttpresponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.model.response.TopicDetailDataResponse;
import com.belveren.perrys.model.response.TopicTagListResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.recyclerview.CustomGridSpacingItemDecoration;
import com.belveren.perrys.test.PhotoPopupWindow;
import com.belveren.perrys.util.FileHttpUtil;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Shares state through package-level fields (cached layouts, the selected store, one loading
 * dialog), so the network callbacks and the tab listener all read and write the same instance
 * data.
 */
public class CreateTopicActivity extends CreateTopicActivityP implements View.OnClickListener {

  @BindView(R.id.otherInputLayout) FrameLayout otherInputLayout;
  @BindView(R.id.topicTypeSwitch) TabViewGroup topicTypeSwitch;
  @BindView(R.id.uploadImgGrid) EmptyRecyclerView uploadImgGrid;
  @BindView(R.id.topicContentEdit) EditText topicContentEdit;

  /**
   * Cache of inflated input layouts, indexed by tab position, so switching back to a tab reuses
   * its view and keeps whatever the user typed.
   */
  View[] otherInputViews = new View[3];

  /**
   * Boolean extra; when true the screen opens on tab 1 with a fixed, disabled label.
   */
  public final static String COME_FROM = "from_index_menu";
  /**
   * Boolean extra; when true the JSON under "option_data" is parsed into topicDetailData, whose
   * store id is later sent with the topic.
   */
  public final static String COME_FROM_TOPIC_DETAIL = "come_from_topic_detail";
  public final static String OPTION_DATA = "option_data";


  /**
   * Marker object for the add tile; it is seeded once as the last grid entry, and uploads are
   * always inserted before it.
   */
  class AddImgActionData {

  }

  /**
   * Both popups are built on first use and then reused, so their listeners are attached only once.
   */
  PopupWindow topicTagListPop = null;
  PopupWindow createTagBySelfPop = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_topic);
    setCustomTitle("发起话题");
    initViews();
    initListeners();
    // rootHolder wraps the whole window for id lookups, and initData below depends on it, so it
    // must be assigned before initData runs.
    rootHolder = new BaseRecyclerViewAdapter.BaseViewHolder(getWindow().getDecorView());
    initData();
  }

  private void initData() {
    // The return keeps the topic-detail branch from also running when both extras are set.
    if (getIntent().getBooleanExtra(COME_FROM, false)) {
      switchInputLayout(1);
      topicTypeSwitch.setSelectedStatus(1);
      EditText input = (EditText) rootHolder.getView(R.id.topicTagInputEdit);
      input.setEnabled(false);
      input.setText("拼桌");
      return;
    }
    if (getIntent().getBooleanExtra(COME_FROM_TOPIC_DETAIL, false)) {
      // The extra key here is the same string as OPTION_DATA.
      TopicDetailDataResponse.TopicDetailData data =
          new Gson().fromJson(getIntent().getStringExtra("option_data"), TopicDetailDataResponse.TopicDetailData.class);
      this.topicDetailData = data;
      // The type switch is locked so the type cannot change away from the one this entry point
      // expects.
      topicTypeSwitch.setEnabled(false);
      EditText input = (EditText) rootHolder.getView(R.id.topicTagInputEdit);
      input.setEnabled(false);
      input.setText("我到了");
    }
  }

  void initListeners() {
    topicTypeSwitch.setSwitchListener(new TabViewGroup.SwitchListener() {

      // Index 0 is the free-form type, so its empty entry is never applied; for example, picking
      // tab 2 disables the label field and sets it to labels[2].
      String[] labels = { "", "拼桌", "约酒" };

      @Override public void switchSelected(TabViewGroup group, int currentSelected) {
        switchInputLayout(currentSelected);

        TextView textView = (TextView) rootHolder.getView(R.id.topicTagInputEdit);
        if (currentSelected != 0) {
          textView.setEnabled(false);
          textView.setText(labels[currentSelected]);
        } else {
          // Switching back to tab 0 re-enables the field but leaves the fixed label text in place.
          textView.setEnabled(true);
        }
      }
    });
    findViewById(R.id.sendTopicContent).setOnClickListener(this);
  }

  @Override public void onGpsopen(boolean isGpsOpen) {
    super.onGpsopen(isGpsOpen);
    // A location lookup starts only after GPS is reported on.
    if (!isGpsOpen) return;
    getLocation();
  }

  void getLocation() {
    createLoadingDialog(this).show();

    // Success and timeout take the same path, so a store is always requested; a missing location
    // falls back to fixed coordinates in loadDefaultStoreData.
    startLocation(new LocationOpreator.LocationListener() {
      @Override public void onSuccess(BDLocation bdLocation) {
        loadListData(bdLocation);
      }

      @Override public void timeout(BDLocation bdLocation) {
        loadListData(bdLocation);
      }

      private void loadListData(BDLocation bdLocation) {
        createLoadingDialog(CreateTopicActivity.this).dismiss();
        //select store 默认的门店
        loadDefaultStoreData(bdLocation);
      }
    }, 5000 );
  }

  private void switchInputLayout(int inputCurrentSelected) {
    // The modulo keeps the cache index inside the three slots; each slot is inflated once from the
    // matching layout in the array below.
    if (otherInputViews[inputCurrentSelected % otherInputViews.length] == null) {
      otherInputViews[ inputCurrentSelected % otherInputViews.length] =
          getLayoutInflater().inflate(new int[] { R.layout.topic_normal, R.layout.topic_desk_together,
              R.layout.layout_wine_together }[inputCurrentSelected % otherInputViews.length], null);
      //设置默认值
      if (inputCurrentSelected!=0) {
        // Newly inflated non-free-form layouts start with gender tab 1 selected; cached ones keep
        // the user's choice.
        TabViewGroup genderSelector = otherInputViews[inputCurrentSelected % otherInputViews.length].findViewById(R.id.genderSelector);
        genderSelector.setSelectedStatus(1);
      }
    }

    // Clearing the container first is required, because a cached view can have only one parent at
    // a time.
    otherInputLayout.removeAllViews();
    // This uses the raw index, so callers must pass 0 to 2.
    otherInputLayout.addView(otherInputViews[inputCurrentSelected]);

    // The click listeners and length filters are reapplied on every switch; each view is looked up
    // in the attached layout, and the null checks skip ids that layout lacks.
    View selectStoreBtn = otherInputLayout.findViewById(R.id.selectStoreBtn);
    if (selectStoreBtn != null) {
      selectStoreBtn.setOnClickListener(this);
    }
    View selectStartTimeBtn = otherInputLayout.findViewById(R.id.selectStartTimeBtn);
    if (selectStartTimeBtn != null) {
      selectStartTimeBtn.setOnClickListener(this);
    }
    EditText inputView = otherInputLayout.findViewById(R.id.invationPersonNum);
    if (inputView != null) {
      // Two characters cap the person count at 99.
      inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
    }
    inputView = otherInputLayout.findViewById(R.id.desktopNum);
    if (inputView != null) {
      inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
    }
    if (inputCurrentSelected == 0) {
      TextView tagInput = otherInputLayout.findViewById(R.id.topicTagInputEdit);
      // In the free-form layout the label field opens the tag picker instead of taking typed text.
      tagInput.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          showTagList((TextView) view);
        }
      });
    } else {
      inputView = otherInputLayout.findViewById(R.id.topicTagInputEdit);
      if (inputView != null) {
        inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
      }
    }

    // The free-form type has no store, so it needs no location lookup.
    if (inputCurrentSelected == 0) return;
    //fill data
    if (selectStoreData == null) {
      // With no store chosen yet, the code tries to enable GPS and fetch a default store;
      // otherwise it shows the cached store's name.
      if (openGps(null)) {
        getLocation();
      }
    } else {
      rootHolder.setText(R.id.storeNameTxt, selectStoreData.store_name);
    }
  }

  private void showTagList(final TextView tagTextView) {

    if (topicTagListPop == null) {
      topicTagListPop = PopuWindowHelper.createTopicTagListPopu(this);
      // The popup's content view carries its TagFlowLayout as the view tag, which is how the flow
      // layout and adapter are reached.
      TagFlowLayout tagFlowLayout = (TagFlowLayout) topicTagListPop.getContentView().getTag();
      final TagFlowAdatpter tagFlowAdatpter = (TagFlowAdatpter) tagFlowLayout.getAdapter();
      tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
          topicTagListPop.dismiss();
          // The text view captured here is the one passed on the first call; later calls reuse
          // these listeners.
          tagTextView.setText((String) tagFlowAdatpter.getItem(i));
          return true;
        }
      });
      topicTagListPop.getContentView().findViewById(R.id.createBySelfBtn).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          topicTagListPop.dismiss();
          if (createTagBySelfPop == null) {
            createTagBySelfPop = PopuWindowHelper.createCommentPoPu(view.getContext());
            final EditText tagInputTxt = (EditText) createTagBySelfPop.getContentView().findViewById(R.id.pop_editText);
            tagInputTxt.setHint("请输入话题标签");
            final Button sendBtn = (Button) createTagBySelfPop.getContentView().findViewById(R.id.pop_btn);
            sendBtn.setText("确定");
            sendBtn.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View inputView) {
                String tagTxt = tagInputTxt.getText().toString();
                // An empty custom label is rejected with a toast and the popup stays open.
                if (TextUtils.isEmpty(tagTxt)) {
                  Toast.makeText(inputView.getContext(), "请输入话题标签", Toast.LENGTH_SHORT).show();
                  return;
                }
                createTagBySelfPop.dismiss();
                tagTextView.setText(tagTxt);
              }
            });
          }
          createTagBySelfPop.showAtLocation(tagTextView, Gravity.BOTTOM, 0, 0);
          ((EditText) createTagBySelfPop.getContentView().findViewById(R.id.pop_editText)).setText("");
        }
      });
    }
    // These are fetched again outside the first-build block so the network callback below can
    // update the adapter on every call.
    TagFlowLayout tagFlowLayout = (TagFlowLayout) topicTagListPop.getContentView().getTag();
    final TagFlowAdatpter tagFlowAdatpter = (TagFlowAdatpter) tagFlowLayout.getAdapter();
    topicTagListPop.showAtLocation(tagTextView, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);


    Map<String, String> headers = new HashMap<>();
    headers.put("access-token", UserInfo.getInstance().getLoginData().token);

    // The tag list is re-requested every time the picker opens, and a successful response replaces
    // the adapter contents in place.
    CommonUtil.netPostFormReqeust(this, new LCE() {
      @Override public void showLoading() {
        createLoadingDialog(CreateTopicActivity.this).show();
      }

      @Override public void hideLoading() {
        createLoadingDialog(CreateTopicActivity.this).dismiss();
      }

      @Override public void showError(Throwable e) {
        Toast.makeText(CreateTopicActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
      }

      @Override public void showContent(String s) {
        Gson gson = new Gson();
        TopicTagListResponse listResponse = gson.fromJson(s, TopicTagListResponse.class);
        if (!listResponse.isSuccess()) {
          Toast.makeText(CreateTopicActivity.this, listResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
          return;
        }
        tagFlowAdatpter.getDatas().clear();
        tagFlowAdatpter.getDatas().addAll(listResponse.data);
        tagFlowAdatpter.notifyDataChanged();
      }
    }, ApiUrl.API_TOPIC_TAG.getApiUrl(), null, null, headers);
  }

  private void loadDefaultStoreData(BDLocation bdLocation) {
    // This closes the dialog opened by getLocation before the request shows it again.
    createLoadingDialog(this).dismiss();
    double lat = 23.084678, lng = 113.333461;
    if (bdLocation != null) {
      lng = bdLocation.getLongitude();
      lat = bdLocation.getLatitude();
    }
    Map<String, String> headers = new HashMap<>();
    headers.put("access-token", UserInfo.getInstance().getLoginData().token);
    Map<String, String> paramerts = new HashMap<>();
    // The coordinates are sent as their default Java string form.
    paramerts.put("lat", lat + "");
    paramerts.put("lon", lng + "");
    CommonUtil.netPostFormReqeust(this, new LCE() {
      @Override public void showLoading() {
        createLoadingDialog(CreateTopicActivity.this).show();
      }

      @Override public void hideLoading() {
        createLoadingDialog(CreateTopicActivity.this).dismiss();
      }

      @Override public void showError(Throwable e) {
        Toast.makeText(CreateTopicActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
      }

      @Override public void showContent(String s) {
        Gson gson = new Gson();
        DefaultStoreInfoHttpresponse storeListResponse = gson.fromJson(s, DefaultStoreInfoHttpresponse.class);
        if (!storeListResponse.isSuccess()) {
          Toast.makeText(CreateTopicActivity.this, storeListResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
          return;
        }

        // A successful lookup overwrites any store the user picked earlier, and its id and name
        // fill the same object that the picker result uses.
        selectStoreData = new SelectStoreDataListResponse.SelectStoreData();
        selectStoreData.id = storeListResponse.data.store_id;
        selectStoreData.store_name = storeListResponse.data.store_name;
        rootHolder.setText(R.id.storeNameTxt, selectStoreData.store_name);
      }
    }, ApiUrl.API_DEFAULT_STORE_LATLON.getApiUrl(), null, paramerts, headers);
  }



  void initViews() {
    // This inflates the layout for whatever tab the switch starts on; rootHolder is still unset
    // here, so that path must not use it synchronously.
    switchInputLayout(topicTypeSwitch.getCurrentSelected());
    topicContentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });

    int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    // The grid has four columns with 2dp gaps between items and none at the edges.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

    CustomGridSpacingItemDecoration gridSpacingItemDecoration =
        CustomGridSpacingItemDecoration.newBuilder().layoutManager(gridLayoutManager).spacing(space).includeEdge(false).build();
    uploadImgGrid.addItemDecoration(gridSpacingItemDecoration);
    uploadImgGrid.setLayoutManager(gridLayoutManager);
    uploadImgGrid.setAdapter(new BaseRecyclerViewAdapter(R.layout.grid_create_topic_upload_img) {
      int itemWidth = 0;

      @Override public int getItemCount() {
        int size = super.getItemCount();
        // Capping at six hides the trailing add tile once six images exist; for example, data of
        // six URLs plus the add tile has size 7, and only the six images show.
        if (size > 6) return 6;
        return size;
      }

      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
        // The width is computed once and reused: (screen width − 54dp) / 4, so a 1080px screen at
        // density 3 gives (1080 − 162) / 4 = 229px square tiles.
        if (itemWidth == 0) {
          DisplayMetrics displayMetrics = parent.getResources().getDisplayMetrics();
          float spaceSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, displayMetrics);
          itemWidth = (int) ((displayMetrics.widthPixels - spaceSize) / 4f);
        }
        viewHolder.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        return viewHolder;
      }

      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final Object data = getData().get(position);
        // The add tile shows a fixed icon and no delete button, and tapping it opens the photo
        // source menu.
        if (data instanceof AddImgActionData) {
          ((ImageView ) viewHolder.getView(R.id.imgView)).setImageResource( R.mipmap.icon_menu_add_option);
          ((Button ) viewHolder.getView(R.id.delBtn)).setVisibility( View.GONE);
          ((ImageView ) viewHolder.getView(R.id.imgView)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              CommonUtil.hideInputKeyboard(view);
              toAddImg();
            }
          });
        } else {
          // Only the image load is guarded by the String check; the preview and delete wiring
          // below apply to every non-add entry.
          if (data instanceof String)
            PicassoSafeLoadUtil.safeLoad((String) data, ((ImageView ) viewHolder.getView(R.id.imgView)));
            ((ImageView ) viewHolder.getView(R.id.imgView)).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                //检查大图显示
                if (getData().size() <= 1) {
                  return;
                }

                ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
                optionData.imgs = new ArrayList<>();
                int count = getData().size();
                // The last entry is the add tile, so it is excluded; File entries become absolute
                // paths and anything else its string form.
                for (int i = 0; i < count - 1; i++) {
                  final Object adata = getData().get(i);
                  // uploaded images are kept as url strings
                  if (adata instanceof File) {
                    optionData.imgs.add(((File) adata).getAbsolutePath());
                  } else {
                    optionData.imgs.add(String.valueOf(adata));
                  }
                }
                // The position is set only when there is more than one image; for data [a, b,
                // add], tapping b sends imgs [a, b] with position 1.
                if (optionData.imgs.size() > 1) {
                  optionData.position = position;
                }
                //去看
                Intent intent = new Intent(CreateTopicActivity.this, ViewPhotosActivity.class);
                intent.putExtra("option_data", new Gson().toJson(optionData));
                startActivity(intent);
              }
            });
            ((Button) viewHolder.getView(R.id.delBtn)).setVisibility(View.VISIBLE);
            View.OnClickListener clickListener = new View.OnClickListener() {
              @Override public void onClick(View view) {
                // Removal goes by equality, so with two equal URLs the first match is removed.
                getData().remove(data);
                notifyDataSetChanged();
              }
            };
            ((FrameLayout) viewHolder.getView(R.id.delBtnLayout)).setOnClickListener(clickListener);
            viewHolder.getView(R.id.delBtn).setOnClickListener(clickListener);
        }
      }
    });
    ((BaseRecyclerViewAdapter) uploadImgGrid.getAdapter()).getData().add(new AddImgActionData());
    uploadImgGrid.getAdapter().notifyDataSetChanged();
    topicContentEdit.setHint(Html.fromHtml("<font color=\"#777777\">" + "你想说一些什么？" + "</font>"));
    findViewById(R.id.navLayout).setBackgroundColor(getResources().getColor(R.color.color272727));
    emptyView.setBackgroundColor(getResources().getColor(R.color.color272727));
  }

  private void toAddImg() {
    final GetPhotoActivity.GetPhotoListener listener = new GetPhotoActivity.GetPhotoListener() {
      // Both menu choices share this listener, so a selected photo and a taken photo are uploaded
      // the same way.
      @Override public void onGetPhoto(final File photoFile) {
        FileHttpUtil.uploadFile(CreateTopicActivity.this, new LCE() {
          @Override public void showLoading() {
            createLoadingDialog(CreateTopicActivity.this).show();
          }

          @Override public void hideLoading() {
            createLoadingDialog(CreateTopicActivity.this).dismiss();
          }

          @Override public void showError(Throwable e) {
            Toast.makeText(CreateTopicActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
          }

          @Override public void showContent(String s) {
            BaseRecyclerViewAdapter uploadImgList = (BaseRecyclerViewAdapter) uploadImgGrid.getAdapter();
            // Inserting at size − 1 keeps the add tile last; with [a, add], the new string lands
            // at index 1 to give [a, s, add].
            uploadImgList.getData().add(uploadImgList.getData().size() - 1, s);
            uploadImgList.notifyDataSetChanged();
          }
        }, photoFile);
      }
    };
    final PhotoPopupWindow menuWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
      @Override public void onClick(View v) {
        selectPhoto(listener);
      }
    }, new View.OnClickListener() {
      @Override public void onClick(View v) {
        takePhoto(listener);
      }
    });
    menuWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.selectStoreBtn:
        // The result comes back through onActivityResult and is matched by
        // SELECT_STORE_REQUEST_CODE.
        startActivityForResult(new Intent(this, SelectStoreActivity.class), SELECT_STORE_REQUEST_CODE);
        break;
      case R.id.sendTopicContent:
        sendTopicContentAction();
        break;
      case R.id.selectStartTimeBtn:
        selectStartTime();
        // The keyboard is hidden so it does not cover the time picker.
        CommonUtil.hideInputKeyboard(view);
        break;
    }
  }

  public void selectStartTime1() {
  }

  @Override
  public void onDateTimeChoose(long time) {
    // The chosen millisecond time is formatted in the device's default time zone, and
    // createTopicAction sends this text as start_time unchanged.
    Date date = new Date(time);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String dateString = format.format(date);
    rootHolder.setText(R.id.startTimeTxt, dateString);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for the store request is handled; any failure while reading or showing the
    // returned JSON is printed and not shown to the user.
    if (resultCode == Activity.RESULT_OK &&requestCode == SELECT_STORE_REQUEST_CODE ) {
      //选择场馆返回
      try {
        selectStoreData = new Gson().fromJson(data.getStringExtra("select_store_data"), SelectStoreDataListResponse.SelectStoreData.class);
        rootHolder.setText(R.id.storeNameTxt, selectStoreData.store_name);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Request code shared by the store picker launch and its result check.
   */
  final int SELECT_STORE_REQUEST_CODE = 10086;
  /**
   * Holds whichever store was set last, either by the default lookup or by the picker; it is sent
   * as store_id.
   */
  SelectStoreDataListResponse.SelectStoreData selectStoreData;
  BaseRecyclerViewAdapter.BaseViewHolder rootHolder = null;
  LoadingDialog dialog;

  /**
   * One dialog is created lazily and shared by every request, so the context matters only on the
   * first call, and any hideLoading closes it for all pending requests.
   */
  LoadingDialog createLoadingDialog(Context c) {
    if (dialog == null) {
      dialog = new LoadingDialog(c);
    }
    return dialog;
  }

  private void sendTopicContentAction() {
    if (!inputPass()) return;

    BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) uploadImgGrid.getAdapter();
    // A size of 1 means only the add tile is present, so no images are passed; otherwise the whole
    // list goes through, and createTopicAction skips the add tile.
    if (adapter.getData().size() == 1) {
      createTopicAction(null);
    } else {
      createTopicAction(adapter.getData());
    }
  }

  private boolean inputPass() {
    // A label is required only for the non-free-form types; the free-form type may send an empty
    // label.
    if (TextUtils.isEmpty(rootHolder.getText(R.id.topicTagInputEdit)) && topicTypeSwitch.getCurrentSelected() != 0 ) {
      Toast.makeText(CreateTopicActivity.this, "请输入话题标签", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  private void createTopicAction(Collection<String> imgs) {
    String topicContent = topicContentEdit.getText().toString();
    // A topic needs either text or at least one image.
    if (imgs == null || imgs.isEmpty()) {
      if (TextUtils.isEmpty(topicContent)) {
        //校验
        Toast.makeText(CreateTopicActivity.this, "请添加图片或输入话题内容", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    Map<String, String> headers = new HashMap<>();
    headers.put("access-token", UserInfo.getInstance().getLoginData().token);
    Map<String, String> paramerts = new HashMap<>();
    if (!TextUtils.isEmpty(topicContent)) paramerts.put("content", topicContent);
    // The tab index is sent one-based: 0→1, 1→2, 2→3.
    paramerts.put("type", (topicTypeSwitch.getCurrentSelected() + 1) + "");
    if (imgs != null && !imgs.isEmpty()) {
      int imgIndex = 0;
      for (Object img : imgs) {
        if (img instanceof AddImgActionData) continue;
        // Images are numbered without gaps after skipping the add tile; [u1, u2, add] gives
        // img[0]=u1 and img[1]=u2.
        paramerts.put(String.format("img[%d]", imgIndex), img.toString());
        imgIndex++;
      }
    }
    paramerts.put("label", rootHolder.getText(R.id.topicTagInputEdit));

    if (selectStoreData != null) {
      paramerts.put("store_id", selectStoreData.id);
    }
    // Optional fields are sent only when the attached layout has the view or the field is
    // non-empty.
    TabViewGroup genderSelector = (TabViewGroup) rootHolder.getView(R.id.genderSelector);
    if (genderSelector != null) {
      // Gender tab 0 maps to "2" and any other tab to "1".
      paramerts.put("gender", genderSelector.getCurrentSelected() == 0 ? "2" : "1");
    }
    String peopleNum = rootHolder.getText(R.id.invationPersonNum);
    if (!TextUtils.isEmpty(peopleNum)) {
      paramerts.put("customer_num", peopleNum);
    }
    String deskNum = rootHolder.getText(R.id.desktopNum);
    if (!TextUtils.isEmpty(deskNum)) {
      paramerts.put("table_id", deskNum);
    }

    TabViewGroup payTypeSelector = (TabViewGroup) rootHolder.getView(R.id.payTypeSelector);
    if (payTypeSelector != null) {
      paramerts.put("pay_type", (payTypeSelector.getCurrentSelected() + 1) + "");
    }

    String startTime = rootHolder.getText(R.id.startTimeTxt);
    if (!TextUtils.isEmpty(startTime)) {
      paramerts.put("start_time", startTime);
    }
    if (topicDetailData!=null) {
      // Coming from a topic detail overrides any store_id set above, because the map put replaces
      // the earlier value.
      paramerts.put("store_id", this.topicDetailData.store_id);
    }
    CommonUtil.netPostFormReqeust(this, new LCE() {
      @Override public void showLoading() {
        createLoadingDialog(CreateTopicActivity.this).show();
      }

      @Override public void hideLoading() {
        createLoadingDialog(CreateTopicActivity.this).dismiss();
      }

      @Override public void showError(Throwable e) {
        Toast.makeText(CreateTopicActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
      }

      @Override public void showContent(String s) {
        Gson gson = new Gson();
        BaseReponse.BaseHttpResponse response = gson.fromJson(s, BaseReponse.BaseHttpResponse.class);
        // The server message is shown whether or not the request succeeded; the screen closes only
        // on success.
        Toast.makeText(CreateTopicActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
        if (!response.isSuccess()) return;
        finish();
      }
    }, ApiUrl.API_CREATE_TOPIC.getApiUrl(), null, paramerts, headers);
  }

  /**
   * Set only by the topic-detail entry path in initData; it stays null otherwise.
   */
  TopicDetailDataResponse.TopicDetailData topicDetailData ;
}
