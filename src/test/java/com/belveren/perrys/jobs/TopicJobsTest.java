/*
 * Drives the app's topic screens end to end under Robolectric, against the backend reached through
 * AppTest's server. Each test seeds topics through the HTTP API with call and addTopic, signs a
 * user in, builds the activities, clicks views, and then checks both what the screens show and
 * what the server stored. A test moves from one screen to the next by reading the started Intent
 * from the shadow activity and building the target with start, which first asserts the target
 * class. Asynchronous loading is awaited only through waitFor, which advances the main looper. row
 * and text return null while a row is not laid out yet, so they can sit inside its conditions.
 * token signs out again, so it must run before login.
 */
package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.CreateTopicActivity;
import com.belveren.perrys.activity.MyTopicActivity;
import com.belveren.perrys.activity.SearchTopicActivity;
import com.belveren.perrys.activity.SelectStoreActivity;
import com.belveren.perrys.activity.SelectWineFriendActivity;
import com.belveren.perrys.activity.TopicDetailActivity;
import com.belveren.perrys.activity.ViewInfoActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.activity.WineAndLockedActivity;
import com.belveren.perrys.activity.TopicListActivity;
import com.belveren.perrys.activity.TopicSearchResultActivity;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.fragment.DeskTogetherTopicFragment;
import com.belveren.perrys.fragment.MeCreateTopicFragment;
import com.belveren.perrys.fragment.mytopic.SignupFragment;
import com.commonlib.view.TabViewGroup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Topics: the feed, a topic's detail, creating one, searching, one's own topics and the photo viewer. */
public class TopicJobsTest extends AppTest {

    /**
     * Login phone numbers of three backend accounts. server.user is looked up by the same value,
     * which is how the tests reach each account's user_id and friends.
     */
    static final String LILY = "13800000001", TOM = "13800000002", AMY = "13800000003";

    /** From the found tab, the feed shows the topics; like and comment a type-1 topic; a row opens its detail. */
    @Test
    public void feedLikesCommentsAndOpensDetail() {
        // token signs out again, so it comes before login(LILY). The app then holds only LILY's
        // session, while TOM's token still serves the API calls.
        String tom = token(TOM);
        String talk = addTopic(tom, "type=1&content=今晚有新酒&label=新品尝鲜");
        login(LILY);
        // The feed is reached the way a user would reach it: bottom bar child 1, then
        // topicLayoutBtn, whose Intent is replayed with start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(1).performClick();
        main.findViewById(R.id.topicLayoutBtn).performClick();
        TopicListActivity feed = start(TopicListActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // The list loads from the server asynchronously, so row 0 stays null until the response
        // arrives and the adapter lays it out.
        waitFor(() -> row(list, 0) != null);
        View row = row(list, 0);
        // Rows render the label as a hashtag ahead of the content, separated by one space.
        assertEquals("#新品尝鲜 今晚有新酒", text(row, R.id.topicContent));

        // Liking is checked twice: first the counter on the row, then the server's likes set for
        // the topic, which must hold LILY's user_id.
        row.findViewById(R.id.agreeOrParterView).performClick();
        // row(list, 0) is looked up afresh on each poll rather than reusing row, so an item the
        // adapter has rebound is still found.
        waitFor(() -> "1".equals(text(row(list, 0), R.id.likeNumTxt)));
        assertTrue(likes(talk).contains(server.user(LILY).get("user_id")));

        row(list, 0).findViewById(R.id.commentBtn).performClick();
        // The comment editor is a PopupWindow, not a dialog, so it is reached through the
        // application shadow's latest popup.
        PopupWindow popup = latestPopup();
        ((EditText) popup.getContentView().findViewById(R.id.pop_editText)).setText("算我一个");
        popup.getContentView().findViewById(R.id.pop_btn).performClick();
        waitFor(() -> "1".equals(text(row(list, 0), R.id.commentNumTxt)));
        // With a single comment on the topic, index 0 of the server's list is the one just sent.
        assertEquals("算我一个", comments(talk).get(0).get("content"));

        row(list, 0).performClick();
        // getNextStartedActivity consumes the Intent, so it is read once and all its extras are
        // checked from this copy.
        Intent detail = shadowOf(feed).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(talk, detail.getStringExtra(TopicDetailActivity.TOPIC_ID));
        // The default of 0 makes a missing TOPIC_TYPE extra fail the check instead of matching.
        assertEquals(1, detail.getIntExtra(TopicDetailActivity.TOPIC_TYPE, 0));
    }

    /**
     * A 约酒 topic's detail: another user signs up; its creator chooses who comes (SelectWineFriendActivity),
     * then 订座位 opens the store booking and 我到了 the create screen, both with the topic.
     */
    @Test
    public void detailSignUpAndCreatorChoosesWhoComes() {
        // Only the id is kept. The other form fields set up the type-3 topic the detail screen
        // shows.
        String talk = addTopic(token(TOM), "type=3&content=周五约酒&store_id=1&customer_num=2&pay_type=3&gender=1");
        login(LILY);
        // detail builds the screen directly with the extras the feed would pass, skipping the
        // feed.
        TopicDetailActivity guest = detail(talk, 3);
        waitFor(() -> "我报名".equals(text(guest, R.id.signUpBtn)));
        guest.findViewById(R.id.signUpBtnLayout).performClick();
        // Signing up asks for confirmation in a dialog whose okBtn sends the request. The button
        // text changes only after the server answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitFor(() -> "取消报名".equals(text(guest, R.id.signUpBtn)));

        // Switching to the creator's session: a new detail screen reads the topic again and now
        // shows the creator's menu.
        login(TOM);
        TopicDetailActivity own = detail(talk, 3);
        waitFor(() -> "订座位".equals(text(own, R.id.reservationBtn)));
        // The creator cannot sign up for their own topic, so the sign-up control is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.signUpBtnLayout).getVisibility());
        own.findViewById(R.id.selectBtnLayout).performClick();
        SelectWineFriendActivity choose = start(SelectWineFriendActivity.class, shadowOf(own).getNextStartedActivity());
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, 0) != null);
        // LILY is the only applicant, so she is row 0.
        assertEquals("Lily", text(row(list, 0), R.id.nikeNameTxt));
        row(list, 0).findViewById(R.id.confirmBtn).performClick();
        // Confirming a guest goes through a second dialog, whose own confirmBtn sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> "已确认人数：1".equals(text(choose, R.id.addCountTxt)));
        // The server records a confirmed guest in the creator's friends set, keyed by phone
        // number.
        assertTrue(((Set<?>) server.user(TOM).get("friends")).contains(LILY));

        own.findViewById(R.id.reservationBtnLayout).performClick();
        Intent booking = shadowOf(own).getNextStartedActivity();
        assertEquals(WineAndLockedActivity.class.getName(), booking.getComponent().getClassName());
        // The booking screen receives the whole topic as JSON in option_data; only its id is
        // compared.
        assertEquals(talk, new Gson().fromJson(booking.getStringExtra("option_data"), JsonObject.class).get("id").getAsString());
        // arrawBtnLayout is the arrival button. Its Intent carries a flag telling the create
        // screen that it came from a detail.
        own.findViewById(R.id.arrawBtnLayout).performClick();
        Intent arrived = shadowOf(own).getNextStartedActivity();
        assertEquals(CreateTopicActivity.class.getName(), arrived.getComponent().getClassName());
        assertTrue(arrived.getBooleanExtra(CreateTopicActivity.COME_FROM_TOPIC_DETAIL, false));
    }

    /**
     * From the feed's menu, a 拼桌 topic: the default store from the position, text, a photo from the album
     * (uploaded), the start time from the picker, people, gender and table, sent as type 2.
     */
    @Test
    public void createDeskTopicWithPhotoStoreAndStartTime() throws Exception {
        // The position is set first, so the create screen's store lookup has a fix when it starts.
        login(LILY);
        locate(23.1190, 113.3246);
        TopicListActivity feed = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        feed.findViewById(R.id.navMoreMenu).performClick();
        // The feed's more menu is a popup, and its createTopicBtn starts the create screen.
        latestPopup().getContentView().findViewById(R.id.createTopicBtn).performClick();
        CreateTopicActivity create = start(CreateTopicActivity.class, shadowOf(feed).getNextStartedActivity());

        ((TabViewGroup) create.findViewById(R.id.topicTypeSwitch)).getChildAt(1).performClick();
        // Choosing tab 1 fills the tag with the 拼桌 text.
        assertEquals("拼桌", text(create, R.id.topicTagInputEdit));
        // The nearest store is looked up from the position set above. This coordinate is expected
        // to give the store whose id 2 is checked at the end.
        waitFor(() -> "Perrys 珠江新城店".equals(text(create, R.id.storeNameTxt)));
        ((EditText) create.findViewById(R.id.topicContentEdit)).setText("周六拼桌看球");
        addPhotoFromAlbum(create);
        RecyclerView photos = create.findViewById(R.id.uploadImgGrid);
        // Two items: the uploaded photo and the add cell after it.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);

        create.findViewById(R.id.selectStartTimeBtn).performClick();
        // Accepts the picker's default. The chosen time is read back from the screen rather than
        // computed, since it depends on the current time.
        pickerButton("选择").performClick();
        String start = text(create, R.id.startTimeTxt);
        ((EditText) create.findViewById(R.id.invationPersonNum)).setText("3");
        ((EditText) create.findViewById(R.id.desktopNum)).setText("A8");
        ((TabViewGroup) create.findViewById(R.id.genderSelector)).getChildAt(0).performClick();
        // Send finishes the activity only after the server has stored the topic.
        create.findViewById(R.id.sendTopicContent).performClick();
        waitFor(create::isFinishing);

        // The server holds just this topic, so index 0 is it.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> t = server.topics().get(0);
        assertEquals("2", t.get("type"));
        assertEquals("拼桌", t.get("label"));
        assertEquals("周六拼桌看球", t.get("content"));
        assertEquals("2", t.get("store_id"));
        assertEquals("3", t.get("customer_num"));
        assertEquals("A8", t.get("table_id"));
        // Gender tab 0 is stored as "2", so the tab index and the stored value differ.
        assertEquals("2", t.get("gender"));
        // start_time is stored in seconds. Multiplied by 1000 and formatted to the minute, it must
        // equal the text the screen showed; for example, a stored "90" becomes 90000 ms.
        assertEquals(start, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong((String) t.get("start_time")) * 1000)));
        String img = ((List<?>) t.get("img")).get(0).toString();
        // The image was uploaded first, so the topic stores a server URL under /uploads/ rather
        // than the local file. Its bytes must match the picture that was picked.
        assertTrue(img.startsWith(server.baseUrl() + "/uploads/"));
        assertTrue(Arrays.equals(photoBytes(), bytes(img)));
    }

    /**
     * Search from the feed: the keyword is kept in the history, the results hold the matching topics, the
     * 拼桌 tab narrows them to type 2, and a row opens its detail.
     */
    @Test
    public void searchKeepsHistoryFiltersByTypeAndOpensDetail() {
        // Four topics, one of each type plus a second type 1. Three contain the keyword, and only
        // the 拼桌 one's id is kept for the later check.
        String tom = token(TOM);
        addTopic(tom, "type=1&content=看球吗");
        String desk = addTopic(tom, "type=2&content=拼桌看球&store_id=1");
        addTopic(tom, "type=3&content=约酒看球&store_id=2");
        addTopic(tom, "type=1&content=品酒会");
        login(LILY);
        TopicListActivity feed = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        // Search starts from the feed's search menu.
        feed.findViewById(R.id.navSearchMenu).performClick();
        SearchTopicActivity search = start(SearchTopicActivity.class, shadowOf(feed).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.topicSearchEdit)).setText("看球");
        search.findViewById(R.id.searchActionBtn).performClick();
        TopicSearchResultActivity result = start(TopicSearchResultActivity.class, shadowOf(search).getNextStartedActivity());
        RecyclerView list = result.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = result.findViewById(R.id.refreshLayout);
        // a tab reloads through autoRefresh, which does nothing until the first refresh has finished
        waitFor(() -> list.getAdapter().getItemCount() == 3 && refresh.getState() == RefreshState.None);

        ((TabViewGroup) result.findViewById(R.id.typeSelector)).getChildAt(0).performClick();
        // Tab 0 is 拼桌, so of the three results only the type-2 one remains.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("#拼桌 拼桌看球", text(row(list, 0), R.id.topicContent));
        row(list, 0).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(desk, detail.getStringExtra(TopicDetailActivity.TOPIC_ID));
        assertEquals(2, detail.getIntExtra(TopicDetailActivity.TOPIC_TYPE, 0));

        // A fresh search screen reads the stored history, so the keyword must have been persisted,
        // not only kept in the first screen.
        SearchTopicActivity again = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        TagFlowLayout history = again.findViewById(R.id.searchHistoryFlowlayout);
        assertEquals(View.VISIBLE, again.findViewById(R.id.searchLocalList).getVisibility());
        // With one search made, the keyword is the history's first and only entry.
        assertEquals("看球", history.getAdapter().getItem(0));
    }

    /**
     * My topics from the feed's menu: mine (like, comment, delete after the confirm), shared tables (my 拼桌 and
     * the 约酒 where I am confirmed) and those I signed up for; a row opens its detail; its menu opens the create screen.
     */
    @Test
    public void myTopicsInThreeTabs() {
        // TOM's 约酒 comes first, then LILY's plain topic and her 拼桌.
        String tom = token(TOM);
        String wine = addTopic(tom, "type=3&content=约酒&store_id=1");
        String lily = token(LILY);
        String say = addTopic(lily, "type=1&content=我的第一个话题");
        String desk = addTopic(lily, "type=2&content=我的拼桌&store_id=2");
        // Signing up through the API leaves LILY an applicant, not a confirmed guest. TOM's topic
        // should therefore appear under sign-ups only.
        call("Talk/signUp", "talk_id=" + wine, lily);
        login(LILY);
        TopicListActivity feed = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        feed.findViewById(R.id.navMoreMenu).performClick();
        latestPopup().getContentView().findViewById(R.id.myTopicBtn).performClick();
        MyTopicActivity my = start(MyTopicActivity.class, shadowOf(feed).getNextStartedActivity());
        // All three tabs' fragments must already be attached with their views, or list throws.
        RecyclerView mine = list(my, MeCreateTopicFragment.class), tables = list(my, DeskTogetherTopicFragment.class),
                signed = list(my, SignupFragment.class);
        // The three tabs load independently, so the wait covers all of them.
        waitFor(() -> row(mine, 1) != null && row(tables, 0) != null && row(signed, 0) != null);
        // Own topics are listed newest first: row 0 is the 拼桌 and row 1 the earlier plain topic.
        assertEquals("我的第一个话题", text(row(mine, 1), R.id.topicContent));
        assertEquals("#拼桌 我的拼桌", text(row(tables, 0), R.id.topicContent));
        // One row only: the unconfirmed 约酒 is kept out of shared tables.
        assertEquals(1, tables.getAdapter().getItemCount());
        assertEquals("#约酒 约酒", text(row(signed, 0), R.id.topicContent));

        row(mine, 1).findViewById(R.id.agreeOrParterView).performClick();
        waitFor(() -> "1".equals(text(row(mine, 1), R.id.likeNumTxt)));
        row(mine, 1).findViewById(R.id.commentBtn).performClick();
        ((EditText) latestPopup().getContentView().findViewById(R.id.pop_editText)).setText("自己顶一下");
        latestPopup().getContentView().findViewById(R.id.pop_btn).performClick();
        waitFor(() -> "1".equals(text(row(mine, 1), R.id.commentNumTxt)));
        assertEquals("自己顶一下", comments(say).get(0).get("content"));
        // Liking one's own topic counts too, giving one entry in the likes set.
        assertEquals(1, likes(say).size());

        // Deleting row 0 removes the 拼桌, which leaves one row and no such topic on the server.
        row(mine, 0).findViewById(R.id.delTopicBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(null, topic(desk));

        row(signed, 0).performClick();
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals(wine, detail.getStringExtra(TopicDetailActivity.TOPIC_ID));
        assertEquals(3, detail.getIntExtra(TopicDetailActivity.TOPIC_TYPE, 0));
        // On this screen the top menu goes straight to the create screen instead of opening a
        // popup.
        my.findViewById(R.id.navMoreMenu).performClick();
        assertEquals(CreateTopicActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    /** The feed's photo grid opens the viewer on the image tapped; a tap on it closes it. */
    @Test
    public void photoViewerOpensOnTheTappedImage() {
        // Three image URLs on the same server, so the grid can load them.
        String a = server.baseUrl() + "/img/a.png", b = server.baseUrl() + "/img/b.png", c = server.baseUrl() + "/img/c.png";
        // Images are sent as indexed img[] fields. call leaves the keys unencoded and encodes each
        // URL.
        addTopic(token(TOM), "type=1&content=三张照片&img[0]=" + a + "&img[1]=" + b + "&img[2]=" + c);
        login(LILY);
        TopicListActivity feed = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, 0) != null);
        GridView grid = row(list, 0).findViewById(R.id.topicPhotos);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the second image, b.
        grid.performItemClick(null, 1, 1);
        // The viewer is opened for a result, so its Intent is read with
        // getNextStartedActivityForResult.
        ViewPhotosActivity photos = start(ViewPhotosActivity.class, shadowOf(feed).getNextStartedActivityForResult().intent);
        Banner<?, ?> banner = photos.findViewById(R.id.banner);
        assertEquals(b, shownImage(banner));
        // The indicator must agree with the banner on the starting index.
        assertEquals(1, banner.getIndicator().getIndicatorConfig().getCurrentPosition());

        // The page's view holder exists only after the ViewPager2 has laid it out.
        waitFor(() -> holderShown(banner) != null);
        holderShown(banner).performClick();
        assertTrue(photos.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    /**
     * The three types: tab 0 with a tag from API_TOPIC_TAG sends type 1; tab 2 (约酒) with a chosen store and the
     * pay type sends type 3; from the home menu the screen opens as 拼桌 with the tag fixed and sends type 2.
     */
    @Test
    public void createSendsEachTopicType() {
        // Three screens send in turn. The assertions expect server.topics() newest first, so the
        // last one sent ends at index 0.
        login(LILY);
        // This position is expected to give the store with id 3 on the later screens.
        locate(22.5171, 113.9301);
        CreateTopicActivity say = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        say.findViewById(R.id.topicTagInputEdit).performClick();
        // The tag popup stores its TagFlowLayout as the content view's tag. The tags load from the
        // server, five in all, and the fourth is taken.
        TagFlowLayout tags = (TagFlowLayout) latestPopup().getContentView().getTag();
        waitFor(() -> tags.getChildCount() == 5);
        tags.getChildAt(3).performClick();
        assertEquals("求推荐", text(say, R.id.topicTagInputEdit));
        ((EditText) say.findViewById(R.id.topicContentEdit)).setText("有什么好酒");
        say.findViewById(R.id.sendTopicContent).performClick();
        waitFor(say::isFinishing);

        CreateTopicActivity wine = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        ((TabViewGroup) wine.findViewById(R.id.topicTypeSwitch)).getChildAt(2).performClick();
        assertEquals("约酒", text(wine, R.id.topicTagInputEdit));
        waitFor(() -> "Perrys 南山店".equals(text(wine, R.id.storeNameTxt)));
        wine.findViewById(R.id.selectStoreBtn).performClick();
        // The store picker is opened for a result. Its reply is built here as the JSON the create
        // screen reads from select_store_data.
        Intent pick = shadowOf(wine).getNextStartedActivityForResult().intent;
        assertEquals(SelectStoreActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(wine).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("select_store_data", "{\"id\":\"1\",\"store_name\":\"Perrys 天河店\"}"));
        // The picked store replaces the one found by position, so this topic is sent with id 1.
        assertEquals("Perrys 天河店", text(wine, R.id.storeNameTxt));
        ((TabViewGroup) wine.findViewById(R.id.payTypeSelector)).getChildAt(2).performClick();
        ((EditText) wine.findViewById(R.id.topicContentEdit)).setText("约酒聊天");
        // Sent with the picked store and pay tab 2, which the server stores as pay_type "3".
        wine.findViewById(R.id.sendTopicContent).performClick();
        waitFor(wine::isFinishing);

        // COME_FROM set to true opens the screen already on tab 1, with the tag field disabled.
        CreateTopicActivity home = Robolectric.buildActivity(CreateTopicActivity.class,
                new Intent().putExtra(CreateTopicActivity.COME_FROM, true)).setup().get();
        assertEquals(1, ((TabViewGroup) home.findViewById(R.id.topicTypeSwitch)).getCurrentSelected());
        assertEquals("拼桌", text(home, R.id.topicTagInputEdit));
        assertFalse(home.findViewById(R.id.topicTagInputEdit).isEnabled());
        waitFor(() -> "Perrys 南山店".equals(text(home, R.id.storeNameTxt)));
        ((EditText) home.findViewById(R.id.topicContentEdit)).setText("来拼桌");
        home.findViewById(R.id.sendTopicContent).performClick();
        waitFor(home::isFinishing);

        List<Map<String, Object>> t = server.topics();
        assertEquals(Arrays.asList("2", "3", "1"), Arrays.asList(t.get(0).get("type"), t.get(1).get("type"), t.get(2).get("type")));
        assertEquals(Arrays.asList("拼桌", "约酒", "求推荐"), Arrays.asList(t.get(0).get("label"), t.get(1).get("label"), t.get(2).get("label")));
        // Index 0 is the last screen, which uses the position's store; index 1 is the picked
        // store.
        assertEquals("3", t.get(0).get("store_id"));
        assertEquals("1", t.get(1).get("store_id"));
        assertEquals("3", t.get(1).get("pay_type"));
        // A type-1 topic is sent with an empty store_id.
        assertEquals("", t.get(2).get("store_id"));
    }

    /** The detail's bottom menu follows the type: 我想说 comments a type-1 topic; a guest of a 拼桌 sees only 我报名. */
    @Test
    public void detailMenuFollowsTheType() {
        String tom = token(TOM);
        // A type-1 and a type-2 topic by TOM. The 拼桌 carries a table_id that the detail shows.
        String say = addTopic(tom, "type=1&content=随便聊聊");
        String desk = addTopic(tom, "type=2&content=拼桌&store_id=1&table_id=B2");
        login(LILY);
        TopicDetailActivity one = detail(say, 1);
        waitFor(() -> "随便聊聊".equals(text(one, R.id.topicContent)));
        // For type 1, the speak button is the first child of the bottom menu and is found by
        // position, not id.
        TextView speak = (TextView) ((ViewGroup) one.findViewById(R.id.bottomMenuLayout)).getChildAt(0);
        assertEquals("我想说", speak.getText().toString());
        speak.performClick();
        ((EditText) latestPopup().getContentView().findViewById(R.id.pop_editText)).setText("聊什么");
        latestPopup().getContentView().findViewById(R.id.pop_btn).performClick();
        // The counter on the detail updates only after the server accepts the comment.
        waitFor(() -> "1".equals(text(one, R.id.commentNumTxt)));
        one.findViewById(R.id.agreeOrParterView).performClick();
        waitFor(() -> "1".equals(text(one, R.id.likeNumTxt)));
        assertEquals("聊什么", comments(say).get(0).get("content"));

        TopicDetailActivity two = detail(desk, 2);
        waitFor(() -> "我报名".equals(text(two, R.id.signUpBtn)));
        // The table id heads the detail's text, followed by a space.
        assertTrue(text(two, R.id.topicContentTxt).startsWith("B2 "));
        // For a guest, the creator's choose, arrive and delete controls stay hidden.
        assertEquals(View.GONE, two.findViewById(R.id.selectWineFriendBtnLayout).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.arrivedBtnLayout).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.delTopicBtn).getVisibility());
    }

    /** At most six images (album or camera, each uploaded): the add cell goes at six and comes back after a delete. */
    @Test
    public void sixImagesAtMost() throws Exception {
        login(LILY);
        // Both permissions are granted up front, so the camera path opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        RecyclerView photos = create.findViewById(R.id.uploadImgGrid);
        // Odd rounds use the album and even rounds the camera, three of each.
        for (int i = 1; i <= 6; i++) {
            if (i % 2 == 1) addPhotoFromAlbum(create);
            else addPhotoFromCamera(create);
            int n = i;
            // The adapter's data holds the photos plus the add cell, so after n photos it has n +
            // 1 entries.
            waitFor(() -> ((BaseRecyclerViewAdapter<?>) photos.getAdapter()).getData().size() == n + 1);
        }
        // At six photos the adapter shows six items, so the add cell is not displayed although the
        // data list has seven entries.
        assertEquals(6, photos.getAdapter().getItemCount());
        waitFor(() -> row(photos, 5) != null);
        // Row 5 is the sixth photo, with its delete button.
        assertEquals(View.VISIBLE, row(photos, 5).findViewById(R.id.delBtn).getVisibility());

        // Opening the fifth photo passes all six images and the index 4 to the viewer.
        row(photos, 4).findViewById(R.id.imgView).performClick();
        ViewPhotosActivity.OptionData shown = new Gson().fromJson(shadowOf(create).getNextStartedActivity().getStringExtra("option_data"),
                ViewPhotosActivity.OptionData.class);
        assertEquals(6, shown.imgs.size());
        assertEquals(4, shown.position);

        // Deleting the first photo leaves five. Row 5 becomes the add cell again, which has no
        // delete button.
        row(photos, 0).findViewById(R.id.delBtn).performClick();
        waitFor(() -> row(photos, 5) != null);
        assertEquals(View.GONE, row(photos, 5).findViewById(R.id.delBtn).getVisibility());
        create.findViewById(R.id.sendTopicContent).performClick();
        waitFor(create::isFinishing);
        // Only the five remaining images are sent.
        assertEquals(5, ((List<?>) server.topics().get(0).get("img")).size());
    }

    /** Topic text is cut at 200 characters; an empty comment stays in the popup; a longer one is refused by the server. */
    @Test
    public void textAtMost200Characters() {
        login(LILY);
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        EditText content = create.findViewById(R.id.topicContentEdit);
        // 250 characters are typed, and the field keeps the first 200.
        content.setText(repeat("酒", 250));
        assertEquals(200, content.getText().length());
        create.findViewById(R.id.sendTopicContent).performClick();
        waitFor(create::isFinishing);
        // The topic's id is taken from what the server stored.
        String talk = (String) server.topics().get(0).get("id");
        assertEquals(repeat("酒", 200), topic(talk).get("content"));

        TopicListActivity feed = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, 0) != null);
        row(list, 0).findViewById(R.id.commentBtn).performClick();
        PopupWindow popup = latestPopup();
        // An empty comment is checked on the client: a toast appears, no request is sent, and the
        // popup stays open.
        popup.getContentView().findViewById(R.id.pop_btn).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.pop_editText)).setText(repeat("好", 201));
        popup.getContentView().findViewById(R.id.pop_btn).performClick();
        waitFor(() -> "评论不能超过200字".equals(ShadowToast.getTextOfLatestToast()));
        // The counter stays at 0 because the failed request does not update the row.
        assertEquals("0", text(row(list, 0), R.id.commentNumTxt));
        assertTrue(comments(talk).isEmpty());
    }

    /** The start-time picker runs from now to seven days on: its furthest choice is sent and taken. */
    @Test
    public void startTimeWithinSevenDays() {
        login(LILY);
        locate(23.1357, 113.3265);
        // Opened as from the home menu, on the 拼桌 tab, where a start time and a store apply.
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class,
                new Intent().putExtra(CreateTopicActivity.COME_FROM, true)).setup().get();
        waitFor(() -> "Perrys 天河店".equals(text(create, R.id.storeNameTxt)));
        // The picker's range starts when the click opens it. Reading the clock just before and
        // just after bounds that moment.
        long before = System.currentTimeMillis();
        create.findViewById(R.id.selectStartTimeBtn).performClick();
        long after = System.currentTimeMillis();
        List<NumberPicker> wheels = new ArrayList<>();
        // The picker's wheels are found by walking the dialog's view tree; five are expected.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        assertEquals(5, wheels.size());
        // Setting each wheel to its maximum gives the furthest time the picker offers.
        for (NumberPicker w : wheels) w.setValue(w.getMaxValue());
        pickerButton("选择").performClick();

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String start = text(create, R.id.startTimeTxt);
        // One week in ms: 7 × 24 × 3600 × 1000 = 604,800,000.
        long week = 7L * 24 * 3600 * 1000;
        // The format is fixed-width with the largest unit first, so comparing the strings compares
        // the times. The chosen minute must lie between the two bounds.
        assertTrue(start.compareTo(f.format(new Date(before + week))) >= 0);
        assertTrue(start.compareTo(f.format(new Date(after + week))) <= 0);
        ((EditText) create.findViewById(R.id.topicContentEdit)).setText("下周拼桌");
        create.findViewById(R.id.sendTopicContent).performClick();
        waitFor(create::isFinishing);
        // The server's seconds must give that same minute.
        assertEquals(start, f.format(new Date(Long.parseLong((String) server.topics().get(0).get("start_time")) * 1000)));
    }

    /** Nothing is sent without text or images; a self-made tag must not be empty; 拼桌 without a store is refused. */
    @Test
    public void createRefusesEmptyTopicAndMissingStore() {
        login(LILY);
        // GPS is switched off, so the create screen has no position to find a store from.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        // Sending with neither text nor images is refused on the client.
        create.findViewById(R.id.sendTopicContent).performClick();
        assertEquals("请添加图片或输入话题内容", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.topicTagInputEdit).performClick();
        // createBySelfBtn replaces the tag list with an input popup.
        latestPopup().getContentView().findViewById(R.id.createBySelfBtn).performClick();
        PopupWindow own = latestPopup();
        // An empty self-made tag gives a toast and is not applied.
        own.getContentView().findViewById(R.id.pop_btn).performClick();
        assertEquals("请输入话题标签", ShadowToast.getTextOfLatestToast());
        ((EditText) own.getContentView().findViewById(R.id.pop_editText)).setText("夜宵");
        own.getContentView().findViewById(R.id.pop_btn).performClick();
        assertEquals("夜宵", text(create, R.id.topicTagInputEdit));

        ((TabViewGroup) create.findViewById(R.id.topicTypeSwitch)).getChildAt(1).performClick();
        // Choosing 拼桌 with GPS off shows a dialog; its negative button declines turning GPS on.
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(gps.isShowing());
        ((AlertDialog) gps).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Without a store, the name field keeps its prompt text.
        assertEquals("请选择门店", text(create, R.id.storeNameTxt));
        ((EditText) create.findViewById(R.id.topicContentEdit)).setText("来拼桌");
        create.findViewById(R.id.sendTopicContent).performClick();
        waitFor(() -> "请选择门店".equals(ShadowToast.getTextOfLatestToast()));
        // The refused send leaves the screen open and the server without topics.
        assertFalse(create.isFinishing());
        assertTrue(server.topics().isEmpty());
    }

    /**
     * Signing up: an overdue topic says 已过期 and takes no sign-up; the creator cannot confirm more than the people
     * asked for; a confirmed guest cannot cancel.
     */
    @Test
    public void signUpRefusedWhenOverdueFullOrConfirmed() {
        String tom = token(TOM);
        // A 拼桌 for one guest.
        String desk = addTopic(tom, "type=2&content=只要一位&store_id=1&customer_num=1");
        String old = addTopic(tom, "type=3&content=昨天的约酒&store_id=1");
        // The server's start_time is edited to one hour ago, in seconds, so the detail treats the
        // topic as overdue.
        topic(old).put("start_time", String.valueOf(System.currentTimeMillis() / 1000 - 3600));
        // Two applicants: AMY first, then LILY.
        call("Talk/signUp", "talk_id=" + desk, token(AMY));
        call("Talk/signUp", "talk_id=" + desk, token(LILY));

        login(LILY);
        TopicDetailActivity overdue = detail(old, 3);
        waitFor(() -> "已过期".equals(text(overdue, R.id.signUpBtn)));
        // Remembering the latest dialog shows whether the click opens a new one.
        Dialog last = ShadowDialog.getLatestDialog();
        overdue.findViewById(R.id.signUpBtnLayout).performClick();
        // The same dialog as before means the overdue topic ignored the click.
        assertEquals(last, ShadowDialog.getLatestDialog());

        login(TOM);
        TopicDetailActivity own = detail(desk, 2);
        // The creator's choose button exists only once the detail has loaded.
        waitFor(() -> own.findViewById(R.id.selectWineFriendBtn) != null);
        own.findViewById(R.id.selectWineFriendBtn).performClick();
        SelectWineFriendActivity choose = start(SelectWineFriendActivity.class, shadowOf(own).getNextStartedActivity());
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        // Applicants are listed in sign-up order, so LILY is row 1.
        waitFor(() -> row(list, 1) != null);
        assertEquals("Lily", text(row(list, 1), R.id.nikeNameTxt));
        row(list, 1).findViewById(R.id.confirmBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> "已确认人数：1".equals(text(choose, R.id.addCountTxt)));
        // Confirming AMY as a second guest exceeds customer_num=1. The request is refused and the
        // count stays at 1.
        row(list, 0).findViewById(R.id.confirmBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> "人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已确认人数：1", text(choose, R.id.addCountTxt));

        login(LILY);
        TopicDetailActivity guest = detail(desk, 2);
        // LILY now sees her confirmed state.
        waitFor(() -> "已确认".equals(text(guest, R.id.signUpBtn)));
        last = ShadowDialog.getLatestDialog();
        guest.findViewById(R.id.signUpBtnLayout).performClick();
        // A confirmed guest's click opens no cancel dialog.
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    /**
     * One's own topics: delete from the detail (it closes) and from the feed; others' rows have no delete and their
     * avatar opens the profile; from a profile the feed lists that user's topics only.
     */
    @Test
    public void ownTopicsDeletedOthersOpenProfileAndOneUsersList() {
        // TOM's topic is added first, so it is the oldest.
        addTopic(token(TOM), "type=1&content=Tom的话题");
        String lily = token(LILY);
        String first = addTopic(lily, "type=1&content=Lily的第一个");
        String second = addTopic(lily, "type=1&content=Lily的第二个");
        login(LILY);
        TopicDetailActivity mine = detail(first, 1);
        // The delete button shows only after the topic has loaded and its author is found to be
        // the viewer.
        waitFor(() -> "Lily".equals(text(mine, R.id.nikeNameTxt)) && mine.findViewById(R.id.delTopicBtn).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.delTopicBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // Deleting from the detail closes the screen.
        waitFor(mine::isFinishing);
        assertEquals(null, topic(first));

        TopicListActivity feed = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        // Newest first: row 0 is LILY's second topic and row 1 is TOM's.
        waitFor(() -> row(list, 1) != null);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.delTopicBtn).getVisibility());
        row(list, 0).findViewById(R.id.photoImg).performClick();
        // Clicking one's own avatar starts nothing.
        assertEquals(null, shadowOf(feed).getNextStartedActivity());
        row(list, 1).findViewById(R.id.photoImg).performClick();
        assertEquals(ViewInfoActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        row(list, 0).findViewById(R.id.delTopicBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, topic(second));

        // OPTION_DATA carries a user_id and limits the feed to that user's topics.
        TopicListActivity toms = Robolectric.buildActivity(TopicListActivity.class, new Intent(feed, TopicListActivity.class)
                .putExtra(TopicListActivity.OPTION_DATA, (String) server.user(TOM).get("user_id"))).setup().get();
        RecyclerView tomList = toms.findViewById(R.id.recyclerView);
        // Added after the screen is built. The filter keeps it out whether or not the list loads
        // before it arrives.
        addTopic(lily, "type=1&content=不是Tom的");
        waitFor(() -> row(tomList, 0) != null);
        assertEquals(1, tomList.getAdapter().getItemCount());
        assertEquals("Tom的话题", text(row(tomList, 0), R.id.topicContent));
        // Another user's list hides the top menus.
        assertEquals(View.INVISIBLE, toms.findViewById(R.id.rightTopMenus).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** The add cell → camera → the camera writes a picture the test makes to the file the app asked for. */
    private void addPhotoFromCamera(CreateTopicActivity create) throws Exception {
        // The last item is the add cell, clicked once its view holder is laid out.
        RecyclerView photos = create.findViewById(R.id.uploadImgGrid);
        waitFor(() -> row(photos, photos.getAdapter().getItemCount() - 1) != null);
        row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.imgView).performClick();
        latestPopup().getContentView().findViewById(R.id.photoCameraBtn).performClick();
        // The app asks for the picture through EXTRA_OUTPUT, and the test plays the camera by
        // writing the picture there.
        Intent shot = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes under the app's external photos directory, named by the URI's last
        // segment, which is where the app reads it back.
        Files.write(new File(create.getExternalFilesDir("photos"), out.getLastPathSegment()).toPath(), photoBytes());
        // A capture returns no data Intent; the picture is found through the output URI.
        shadowOf(create).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /**
     * Depth-first, so pickers are added in view-tree order. Children of a NumberPicker are not
     * searched.
     */
    private static void collect(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /**
     * Returns n copies of s; n = 0 gives an empty string.
     */
    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(s);
        return b.toString();
    }

    /**
     * The data item behind the banner's current page, as the banner's adapter maps that page to
     * its data.
     */
    private static Object shownImage(Banner<?, ?> banner) {
        return banner.getAdapter().getRealData(banner.getCurrentItem());
    }

    private static View holderShown(Banner<?, ?> banner) {
        // ViewPager2's first child is the RecyclerView holding its pages. A null holder means the
        // page is not laid out yet.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder h = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
        return h == null ? null : h.itemView;
    }

    /** The list of one of MyTopicActivity's tabs. */
    private static RecyclerView list(MyTopicActivity my, Class<? extends Fragment> tab) {
        // Looks through the attached fragments for one of the tab's class. Its view must exist, or
        // the lookup throws.
        for (Fragment f : my.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        // No fragment of that class is attached.
        throw new AssertionError(tab.getName());
    }

    /** The device's position, as the Baidu stand-in reads it. */
    private static void locate(double lat, double lon) {
        // The GPS provider is enabled and given a last-known fix stamped with the current time.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(lon);
        at.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
    }

    /** The add cell → album → the gallery answers with a picture file the test makes. */
    private void addPhotoFromAlbum(CreateTopicActivity create) throws Exception {
        // The same route as the camera helper up to the popup, where the album button is chosen
        // instead.
        RecyclerView photos = create.findViewById(R.id.uploadImgGrid);
        waitFor(() -> row(photos, photos.getAdapter().getItemCount() - 1) != null);
        row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.imgView).performClick();
        latestPopup().getContentView().findViewById(R.id.photoAlbumBtn).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture is a real file in the cache dir, so the app can open the file URI and
        // upload it.
        File f = File.createTempFile("album", ".png", create.getCacheDir());
        Files.write(f.toPath(), photoBytes());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * Cached picture bytes, fetched once per test instance.
     */
    private byte[] photo;

    /** A small PNG (the backend's placeholder art). */
    private byte[] photoBytes() {
        // Fetched from the server on first use; later calls return the same array.
        if (photo == null) photo = bytes(server.baseUrl() + "/img/photo.png");
        return photo;
    }

    /**
     * Reads the whole response. Any failure, including a missing image, fails the test.
     */
    private static byte[] bytes(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A button of the start-time picker on screen. */
    private static TextView pickerButton(String label) {
        // The picker must be the latest dialog. Its button is found by its text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CardDatePickerDialog);
        return find(d.getWindow().getDecorView(), label);
    }

    /**
     * Pre-order search: the first TextView whose text equals the label wins, and null means no
     * match.
     */
    private static TextView find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), label);
                if (t != null) return t;
            }
        return null;
    }

    /** The detail screen as the feed opens it. */
    private TopicDetailActivity detail(String talk, int type) {
        // TOPIC_TYPE and TOPIC_ID are the extras the feed's row click sets.
        return Robolectric.buildActivity(TopicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra(TopicDetailActivity.TOPIC_TYPE, type).putExtra(TopicDetailActivity.TOPIC_ID, talk)).setup().get();
    }

    /**
     * Null when the view is missing, so polls can wait for a view to appear.
     */
    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /**
     * Asserts that the Intent targets cls, then builds the activity through create, start and
     * resume.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Idles the main looper until the condition holds (10 s deadline), its clock moving on (refresh animations wait)
     * at about twice the real pace, so the position's 5 s timeout comes no sooner than the fix from its thread.
     */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is real time. Each round tests the condition first, so a condition that
        // already holds returns without moving the clock. For example, one that holds after 60 ms
        // of looper time takes three rounds, about 30 ms real.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            // Runs every task and animation due within 20 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real pause lets background threads, such as network calls, make progress
                // between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Null until the list has laid out that position.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /**
     * Null only when the parent is missing; a missing view inside it throws.
     */
    private static String text(View parent, int id) {
        return parent == null ? null : ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        // The popup shown last across the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Signs a user in and out again at the backend, for the topics another user writes. */
    private String token(String phone) {
        // login goes through AppTest and returns the session. UserInfo's logout then clears the
        // app-side user, so the next login starts fresh.
        String t = login(phone).token;
        com.belveren.perrys.model.UserInfo.getInstance().logout();
        return t;
    }

    private String addTopic(String token, String form) {
        // The new topic's id, read from data.id.
        return call("Talk/addTalk", form, token).getAsJsonObject("data").get("id").getAsString();
    }

    private JsonObject call(String path, String form, String token) {
        StringBuilder body = new StringBuilder();
        // Each pair is split at its first '='; the key is kept raw and the value URL-encoded in
        // UTF-8, so content=a b becomes content=a+b. A value cannot contain '&', since that would
        // start a new pair.
        for (String kv : form.split("&")) {
            int i = kv.indexOf('=');
            body.append(body.length() == 0 ? "" : "&").append(kv, 0, i + 1).append(URLEncoder.encode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        JsonObject o = new Gson().fromJson(post(token, path, body.toString()), JsonObject.class);
        // Any code other than "1" fails the test, with the whole response as the message.
        assertEquals(o.toString(), "1", o.get("code").getAsString());
        return o;
    }

    private Map<String, Object> topic(String id) {
        // Linear scan of the server's topics; returns null when no topic has the id, as after a
        // delete.
        for (Map<String, Object> t : server.topics()) if (id.equals(t.get("id"))) return t;
        return null;
    }

    @SuppressWarnings("unchecked")
    private Set<String> likes(String id) {
        // The server's likes set for the topic; throws if the topic no longer exists.
        return (Set<String>) topic(id).get("likes");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> comments(String id) {
        // The topic's comments as maps, each read by its content key.
        return (List<Map<String, Object>>) topic(id).get("comments");
    }
}
