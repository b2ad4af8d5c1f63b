package com.belveren.perrys.jobs;

import static com.belveren.perrys.jobs.MyJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.AddFriendActivity;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.ModifyNoteActivity;
import com.belveren.perrys.activity.NearPersonActivity;
import com.belveren.perrys.activity.Radar4addFriendActivity;
import com.belveren.perrys.activity.SelectStoreActivity;
import com.belveren.perrys.activity.ShakeActivity;
import com.belveren.perrys.activity.TopicListActivity;
import com.belveren.perrys.activity.ViewInfoActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.activity.VipServiceActivity;
import com.belveren.perrys.chat.activity.PerrysAddContactActivity;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
import com.belveren.perrys.chat.activity.PerrysConnactListActivity;
import com.belveren.perrys.chat.activity.PerrysNewFriendsMsgActivity;
import com.belveren.perrys.chat.fragment.PerrysConnactListFragment;
import com.belveren.perrys.chat.fragment.PerrysConversationFragment;
import com.belveren.perrys.fragment.ViewFriendFragment;
import com.belveren.perrys.fragment.ViewStrangerFragment;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.RadarFriendListDataHttpResponse;
import com.belveren.perrys.util.CacheUtil;
import com.belveren.perrys.util.EventBusLite;
import com.commonlib.view.TabViewGroup;
import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.exceptions.HyphenateException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Finding people (found tab, shake, nearby, radar), profiles, friends and chat. */
public class FriendJobsTest extends AppTest {

    static final String ME = "13900000001", LILY = "13800000001", TOM = "13800000002", AMY = "13800000003";

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The found tab shows the entries the server switches on and the avatar of the latest topic's author; each entry opens its screen. */
    @Test
    public void foundTabShowsEntriesAndOpensThem() {
        post(login(LILY).token, "Talk/addTalk", "type=1&content=今晚喝一杯");
        login(ME);
        MainActivity main = build(MainActivity.class, null).get();
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(1));
        View found = tabPage(main, 1);
        ViewGroup card = found.findViewById(R.id.topicPersonPicCard);
        await(() -> card.getVisibility() == View.VISIBLE);

        int[] entries = {R.id.topicLayoutBtn, R.id.shakeBtn, R.id.nearPersonMenu, R.id.radar4AddFriend};
        Class<?>[] opened = {TopicListActivity.class, ShakeActivity.class, NearPersonActivity.class, Radar4addFriendActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(View.VISIBLE, found.findViewById(entries[i]).getVisibility());
            click(found.findViewById(entries[i]));
            next(main, opened[i]);
        }
    }

    /** A shake of the phone asks the server who shook too; the people found are listed, and a row opens the profile. */
    @Test
    public void shakeListsPeopleAndOpensProfile() {
        login(ME);
        at(23.1350, 113.3260);
        ShakeActivity shake = shakeScreen();

        move(22f, 6f, 9.8f);
        RecyclerView list = shake.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, shake.findViewById(R.id.findFriendListView).getVisibility());
        List<String> names = names(list);
        assertTrue(names.containsAll(List.of("Lily", "Tom")));

        click(list.getChildAt(names.indexOf("Lily")));
        Intent profile = shadowOf(shake).getNextStartedActivity();
        assertEquals(ViewInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra(ViewInfoActivity.USER_INFO_DATA).contains(LILY));
        assertEquals("摇一摇", profile.getStringExtra(ViewInfoActivity.COME_FROM));
    }

    /** People nearby, nearest first; women only; a row opens the profile; leaving clears one's position for the others. */
    @Test
    public void nearbyListsPeopleByDistanceAndLeavingClearsPosition() {
        String lily = login(LILY).token;
        login(ME);
        at(23.1350, 113.3260);
        NearPersonActivity nearby = start(NearPersonActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearPersonActivity.class));
        RecyclerView list = nearby.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 4);
        assertEquals(List.of("店长阿杰", "Lily", "Tom", "Amy"), names(list));
        assertTrue(post(lily, "Im/moreFriend", "lat=23.1360&lon=113.3270").matches("(?s).*\"" + ME + "\"[^}]*\"151m\".*"));

        click(nearby.findViewById(R.id.navMoreMenu));
        click(popup().getContentView().findViewById(R.id.viewAllFemaleBtn));
        await(() -> names(list).equals(List.of("Lily", "Amy")));
        click(list.getChildAt(0));
        Intent profile = shadowOf(nearby).getNextStartedActivity();
        assertTrue(profile.getStringExtra(ViewInfoActivity.USER_INFO_DATA).contains(LILY));
        assertEquals("附近的人", profile.getStringExtra(ViewInfoActivity.COME_FROM));

        click(nearby.findViewById(R.id.navMoreMenu));
        click(popup().getContentView().findViewById(R.id.exitBtn));
        await(nearby::isFinishing);
        assertFalse(post(lily, "Im/moreFriend", "lat=23.1360&lon=113.3270").contains(ME));
    }

    /** The radar finds the store nearest (kept as the default), places its users around one's avatar, refreshes on its timer; an avatar opens the profile. */
    @Test
    public void radarShowsUsersOfTheDefaultStoreAndRefreshes() {
        String tom = login(TOM).token;
        login(ME);
        at(23.1350, 113.3260);
        Radar4addFriendActivity radar = start(Radar4addFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), Radar4addFriendActivity.class));
        ViewGroup users = radar.findViewById(R.id.userListLayout);
        await(() -> users.getChildCount() == 2);
        assertEquals("Perrys 天河店", ((TextView) radar.findViewById(R.id.storeNameTxt)).getText().toString());
        assertTrue(CacheUtil.INSTANCE.getValue(Radar4addFriendActivity.DEFAULT_STORE_INFO, "").contains("Perrys 天河店"));
        assertEquals(Set.of(LILY, "13800000004"), radarUsers(users));

        post(tom, "Im/radar", "store_id=1&lat=23.1357&lon=113.3265");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        await(() -> users.getChildCount() == 3);
        assertTrue(radarUsers(users).contains(TOM));

        View avatar = users.getChildAt(0);
        click(avatar);
        Intent profile = shadowOf(radar).getNextStartedActivity();
        assertTrue(profile.getStringExtra(ViewInfoActivity.USER_INFO_DATA).contains(((RadarFriendListDataHttpResponse.RadarFriendData) avatar.getTag()).username));
        assertEquals("雷达加好友", profile.getStringExtra(ViewInfoActivity.COME_FROM));
    }

    /** A friend's profile (chat, photo, topics, note) and a stranger's (add friend), from the server's answer with one's position. */
    @Test
    public void profileOfFriendAndOfStranger() {
        String lily = login(LILY).token;
        post(lily, "Talk/addTalk", "type=1&content=新酒&img[0]=/img/t1.png");
        signedInFriendsWith(LILY);
        at(23.1350, 113.3260);

        ViewInfoActivity friend = profile(LILY, "附近的人");
        await(() -> hasPage(friend, ViewFriendFragment.class));
        assertEquals("Lily", text(friend, R.id.nikeNameTxt));
        assertTrue(text(friend, R.id.distanceTxt).matches("距离：\\d+m"));
        assertEquals("附近的人", text(friend, R.id.searchPathTxt));
        click(friend.findViewById(R.id.talkToBtn));
        assertEquals(LILY, next(friend, PerrysChatActivity.class).getStringExtra("userId"));
        click(friend.findViewById(R.id.photoImg));
        assertTrue(next(friend, ViewPhotosActivity.class).getStringExtra("option_data").contains("/img/user_1.png"));
        click(friend.findViewById(R.id.topicBtn));
        assertEquals(server.user(LILY).get("user_id"), next(friend, TopicListActivity.class).getStringExtra("option_data"));
        click(friend.findViewById(R.id.modifyNoteBtn));
        assertTrue(next(friend, ModifyNoteActivity.class).getStringExtra(ModifyNoteActivity.USER_INFO_DATA).contains(LILY));

        ViewInfoActivity stranger = profile(TOM, null);
        await(() -> hasPage(stranger, ViewStrangerFragment.class));
        assertEquals("Tom", text(stranger, R.id.nikeNameTxt));
        assertEquals("好友添加", text(stranger, R.id.searchPathTxt));
        click(stranger.findViewById(R.id.addFriendBtn));
        assertTrue(next(stranger, AddFriendActivity.class).getStringExtra(AddFriendActivity.USER_INFO_DATA).contains(TOM));
        assertTrue(stranger.isFinishing());
    }

    /**
     * Search a user by phone, ask to be friends with a reason; on the same device the other user then sees the
     * request (name from the server) and agrees: both are friends, for the chat and for the server.
     */
    @Test
    public void addFriendByPhoneAndTheOtherAgrees() {
        login(TOM);
        signedInWithChat(ME);
        PerrysAddContactActivity search = start(PerrysAddContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysAddContactActivity.class));
        ((EditText) search.findViewById(R.id.edit_note)).setText(TOM);
        click(search.findViewById(R.id.search));
        ViewInfoActivity stranger = start(ViewInfoActivity.class, awaitNext(search));
        await(() -> hasPage(stranger, ViewStrangerFragment.class));
        click(stranger.findViewById(R.id.addFriendBtn));
        AddFriendActivity add = start(AddFriendActivity.class, next(stranger, AddFriendActivity.class));
        ((EditText) add.findViewById(R.id.reasonEdit)).setText("周五一起喝一杯");
        click(add.findViewById(R.id.sendAddFriendReasonBtn));
        assertEquals("已发送好友请求", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        EMClient.getInstance().logout(true, null);
        UserInfo.getInstance().logout();
        signedInWithChat(TOM);
        PerrysNewFriendsMsgActivity requests = start(PerrysNewFriendsMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysNewFriendsMsgActivity.class));
        ListView list = requests.findViewById(R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        await(() -> "用户0001".equals(((TextView) row.findViewById(R.id.name)).getText().toString()));
        assertEquals("周五一起喝一杯", ((TextView) row.findViewById(R.id.message)).getText().toString());
        click(row.findViewById(R.id.agree));
        await(() -> friendsOnServer(ME).contains(TOM));
        assertTrue(friendsOnServer(TOM).contains(ME));
        assertEquals(List.of(ME), ChatServer.getContacts(TOM));
        assertEquals(List.of(TOM), ChatServer.getContacts(ME));
    }

    /** A friend's note, saved to the server, names the friend on the profile from then on. */
    @Test
    public void noteRenamesFriend() {
        signedInFriendsWith(LILY);
        ActivityController<ViewInfoActivity> controller = profileController(LILY);
        ViewInfoActivity friend = controller.get();
        await(() -> hasPage(friend, ViewFriendFragment.class));
        click(friend.findViewById(R.id.modifyNoteBtn));
        ModifyNoteActivity note = start(ModifyNoteActivity.class, next(friend, ModifyNoteActivity.class));
        EditText edit = note.findViewById(R.id.noteEdit);
        assertEquals("Lily", edit.getText().toString());

        edit.setText("老同学");
        click(note.findViewById(R.id.saveBtn));
        await(note::isFinishing);
        assertEquals("备注已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("老同学", ((Map<?, ?>) server.user(ME).get("notes")).get(LILY));
        controller.pause().resume();
        await(() -> "老同学".equals(text(friend, R.id.nikeNameTxt)));
        assertEquals("昵称:Lily", text(friend, R.id.realNikeNameTxt));
    }

    /** Deleting a friend from a chat (after confirming) ends the friendship for the chat and the server, and returns to the friends tab. */
    @Test
    public void deleteFriendFromChatReturnsToFriendsTab() {
        signedInFriendsWith(LILY);
        ChatServer.sendText(LILY, ME, "在吗");
        PerrysChatActivity chat = start(PerrysChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysChatActivity.class).putExtra("userId", LILY));
        ListView messages = chat.findViewById(R.id.list);
        click(messages.getAdapter().getView(0, null, messages).findViewById(R.id.avatar));
        ViewInfoActivity friend = start(ViewInfoActivity.class, next(chat, ViewInfoActivity.class));
        await(() -> hasPage(friend, ViewFriendFragment.class));

        click(friend.findViewById(R.id.delFriendBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        Intent main = awaitNext(friend);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra(MainActivity.INIT_SHOW_INDEX, -1));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(friend.isFinishing());
        assertFalse(friendsOnServer(ME).contains(LILY));
        assertFalse(friendsOnServer(LILY).contains(ME));
        assertEquals(List.of(), ChatServer.getContacts(LILY));
        assertFalse(DemoHelper.getInstance().getContactList().containsKey(LILY));
    }

    /** The friends tab: a conversation (name from the server, last message, unread) opens the chat; the contacts open profiles. */
    @Test
    public void friendsTabShowsConversationsAndContacts() {
        signedInFriendsWith(LILY);
        ChatServer.sendText(LILY, ME, "今晚几点到？");
        MainActivity main = build(MainActivity.class, null).get();
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(3));
        Fragment friends = ((FragmentPagerAdapter) main.navPager.getAdapter()).getItem(3);

        ListView conversations = child(friends, PerrysConversationFragment.class).findViewById(R.id.list);
        await(() -> conversations.getChildCount() == 1 && "Lily".equals(rowText(conversations, 0, R.id.name)));
        assertEquals("今晚几点到？", rowText(conversations, 0, R.id.message));
        assertEquals("1", rowText(conversations, 0, R.id.unread_msg_number));
        clickRow(conversations, 0);
        assertEquals(LILY, next(main, PerrysChatActivity.class).getStringExtra("userId"));

        click(((TabViewGroup) friends.getView().findViewById(R.id.tabView)).getChildAt(1));
        View contactsPage = child(friends, PerrysConnactListFragment.class);
        ListView contacts = contactsPage.findViewById(R.id.list);
        await(() -> contacts.getChildCount() == 1 && "Lily".equals(rowText(contacts, 0, R.id.name)));
        clickRow(contacts, 0);
        assertTrue(next(main, ViewInfoActivity.class).getStringExtra(ViewInfoActivity.USER_INFO_DATA).contains(LILY));
        click(contactsPage.findViewById(R.id.application_item));
        next(main, PerrysNewFriendsMsgActivity.class);
    }

    /**
     * A chat: one's text reaches the other user, whose answer shows; unread answers count on the main badge until the
     * chat shows them; the other's avatar opens the profile; the system account's chat takes no input.
     */
    @Test
    public void chatSendsAndShowsAnswersAndBadgeFollows() {
        signedInFriendsWith(LILY);
        ActivityController<MainActivity> mainController = build(MainActivity.class, null);
        TextView badge = mainController.get().findViewById(R.id.unReadMsgCountTxt);
        ChatServer.sendText(LILY, ME, "在吗");
        await(() -> "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);

        mainController.pause();
        PerrysChatActivity chat = start(PerrysChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysChatActivity.class).putExtra("userId", LILY));
        ListView messages = chat.findViewById(R.id.list);
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("在，马上到");
        click(chat.findViewById(R.id.btn_send));
        assertEquals("在，马上到", ChatServer.getConversations(LILY).get(ME).getLastMessage().getBody().getMessage());
        ChatServer.sendText(LILY, ME, "好的，等你");
        await(() -> messages.getAdapter().getCount() == 3);
        assertEquals("好的，等你", rowText(messages, 2, R.id.message));
        mainController.resume();
        assertEquals(View.GONE, badge.getVisibility());

        click(messages.getAdapter().getView(1, null, messages).findViewById(R.id.avatar));
        assertNull(shadowOf(chat).getNextStartedActivity());
        click(messages.getAdapter().getView(2, null, messages).findViewById(R.id.avatar));
        assertTrue(next(chat, ViewInfoActivity.class).getBooleanExtra(ViewFriendFragment.FROM_CHAT_CONVERSATION, false));

        PerrysChatActivity system = start(PerrysChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysChatActivity.class).putExtra("userId", "系统消息"));
        assertEquals(View.GONE, system.findViewById(R.id.input_menu).getVisibility());
    }

    /** Customer service from the contacts (and the VIP service screen): the service account of the store nearest the device, in the chat screen. */
    @Test
    public void customerServiceChatFromContacts() {
        signedInWithChat(ME);
        at(22.5175, 113.9305);
        PerrysConnactListActivity contacts = start(PerrysConnactListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysConnactListActivity.class));
        click(contacts.findViewById(R.id.customService));
        Intent chat = awaitNext(contacts);
        assertEquals(PerrysChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf_store3", chat.getStringExtra("userId"));
        PerrysChatActivity service = start(PerrysChatActivity.class, chat);
        await(() -> "Perrys 南山店客服".equals(text(service, R.id.ease_title_text)));

        VipServiceActivity vip = start(VipServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), VipServiceActivity.class));
        click(vip.findViewById(R.id.customServiceBtn));
        assertEquals("kf_store3", awaitNext(vip).getStringExtra("userId"));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** The found tab hides the entries the server switches off, and the topic avatar while there is no topic; the topic entry stays. */
    @Test
    public void foundTabHidesWhatTheServerSwitchesOff() {
        server.app().putAll(Map.of("shake", "0", "nearby", "0", "rader", "0"));
        login(ME);
        MainActivity main = build(MainActivity.class, null).get();
        View found = tabPage(main, 1);
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(1));
        await(() -> found.findViewById(R.id.shakeBtn).getVisibility() == View.GONE);
        assertEquals(View.GONE, found.findViewById(R.id.nearPersonMenu).getVisibility());
        assertEquals(View.GONE, found.findViewById(R.id.radar4AddFriend).getVisibility());
        assertEquals(View.GONE, found.findViewById(R.id.topicPersonPicCard).getVisibility());
        assertEquals(View.VISIBLE, found.findViewById(R.id.topicLayoutBtn).getVisibility());
    }

    /** A gentle movement is no shake; a shake when no one else has shaken shows the try-again tip and no list. */
    @Test
    public void shakeNeedsAStrongMovementAndSaysWhenNobodyElseShook() {
        server.user(LILY).put("shake", 0L);
        server.user(TOM).put("shake", 0L);
        login(ME);
        ShakeActivity shake = shakeScreen();

        move(3f, 2f, 9.8f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(server.user(ME).get("shake"));

        move(3f, 25f, 9.8f);
        await(() -> "缘分可能在下一刻，再P一次?".equals(text(shake, R.id.tipTxt)));
        assertEquals(View.VISIBLE, shake.findViewById(R.id.shakeGifImg).getVisibility());
        assertEquals(View.GONE, shake.findViewById(R.id.findFriendListView).getVisibility());
        assertEquals(0, ((RecyclerView) shake.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Without a position fix (5 s), nearby people are listed from the fallback position. */
    @Test
    public void nearbyWithoutAFixUsesTheFallbackPosition() {
        login(ME);
        NearPersonActivity nearby = start(NearPersonActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearPersonActivity.class));
        RecyclerView list = nearby.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 4);
        assertEquals("Tom", names(list).get(0));
    }

    /** A store chosen on the radar is kept as the default store: its users come with the next refresh, and the next radar opens on it. */
    @Test
    public void radarKeepsTheChosenStore() {
        login(ME);
        at(23.1350, 113.3260);
        Radar4addFriendActivity radar = start(Radar4addFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), Radar4addFriendActivity.class));
        ViewGroup users = radar.findViewById(R.id.userListLayout);
        await(() -> users.getChildCount() == 2);

        click(radar.findViewById(R.id.storeNameTxt));
        ShadowActivity.IntentForResult pick = shadowOf(radar).getNextStartedActivityForResult();
        SelectStoreActivity picker = start(SelectStoreActivity.class, pick.intent);
        await(() -> find(picker.getWindow().getDecorView(), "Perrys 珠江新城店") != null);
        TextView store = find(picker.getWindow().getDecorView(), "Perrys 珠江新城店");
        AdapterView<?> grid = (AdapterView<?>) store.getParent();
        grid.performItemClick(store, grid.getPositionForView(store), 0);
        assertTrue(picker.isFinishing());
        shadowOf(radar).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Perrys 珠江新城店", text(radar, R.id.storeNameTxt));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        await(() -> radarUsers(users).equals(Set.of(TOM)));

        Radar4addFriendActivity again = start(Radar4addFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), Radar4addFriendActivity.class));
        ViewGroup againUsers = again.findViewById(R.id.userListLayout);
        await(() -> radarUsers(againUsers).equals(Set.of(TOM)));
        assertEquals("Perrys 珠江新城店", text(again, R.id.storeNameTxt));
    }

    /** A store account's profile names its store and offers no delete, note or topics; one's own profile refuses to add oneself; an unknown user is said so. */
    @Test
    public void profileOfStoreAccountOfOneselfAndOfUnknownUser() {
        signedInFriendsWith("13800000004");
        ViewInfoActivity store = profile("13800000004", null);
        await(() -> hasPage(store, ViewFriendFragment.class));
        assertEquals("Perrys 天河店", text(store, R.id.distanceTxt));
        assertEquals(View.INVISIBLE, store.findViewById(R.id.delFriendBtn).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.modifyNoteBtn).getVisibility());
        assertEquals(View.GONE, store.findViewById(R.id.topicBtn).getVisibility());

        ViewInfoActivity self = profile(ME, null);
        await(() -> hasPage(self, ViewStrangerFragment.class));
        click(self.findViewById(R.id.addFriendBtn));
        assertEquals("无法添加自己为好友", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(self).getNextStartedActivity());

        ViewInfoActivity unknown = profile("13700000000", null);
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** The search takes an ID too; a number of no user is said so; an empty search asks for input; input stops at 11 characters. */
    @Test
    public void searchByIdAndItsRefusals() {
        signedInWithChat(ME);
        PerrysAddContactActivity search = start(PerrysAddContactActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysAddContactActivity.class));
        EditText input = search.findViewById(R.id.edit_note);
        input.setText(server.user(AMY).get("user_id").toString());
        click(search.findViewById(R.id.search));
        assertTrue(awaitNext(search).getStringExtra(ViewInfoActivity.USER_INFO_DATA).contains(AMY));

        input.setText("13700000000");
        click(search.findViewById(R.id.search));
        await(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());

        input.setText("");
        click(search.findViewById(R.id.search));
        assertEquals("请输入手机号或者id", ShadowToast.getTextOfLatestToast());

        input.setText("1380000000123");
        assertEquals("13800000001", input.getText().toString());
    }

    /** A friend request needs a reason: without one nothing is sent and the screen stays. */
    @Test
    public void friendRequestNeedsAReason() {
        signedInWithChat(ME);
        AddFriendActivity add = start(AddFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class)
                .putExtra(AddFriendActivity.USER_INFO_DATA, "{\"username\":\"" + TOM + "\"}"));
        click(add.findViewById(R.id.sendAddFriendReasonBtn));
        assertEquals("请输入添加理由", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        EMClient.getInstance().logout(true, null);
        UserInfo.getInstance().logout();
        signedInWithChat(TOM);
        PerrysNewFriendsMsgActivity requests = start(PerrysNewFriendsMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysNewFriendsMsgActivity.class));
        assertEquals(0, ((ListView) requests.findViewById(R.id.list)).getAdapter().getCount());
    }

    /** A note weighs Chinese characters double and stops at 16. */
    @Test
    public void noteStopsAtSixteen() {
        login(ME);
        ModifyNoteActivity note = start(ModifyNoteActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModifyNoteActivity.class)
                .putExtra(ModifyNoteActivity.USER_INFO_DATA, "{\"username\":\"" + LILY + "\",\"nickname\":\"Lily\"}"));
        EditText edit = note.findViewById(R.id.noteEdit);
        edit.setText("ab一二三四五六七八");
        assertEquals("ab一二三四五六七", edit.getText().toString());
        edit.setText("abcdefghijklmnopq");
        assertEquals("abcdefghijklmnop", edit.getText().toString());
    }

    /** Cancelling the delete keeps the friend; a delete from a profile not opened in a chat only closes the profile. */
    @Test
    public void deleteCancelledKeepsFriendAndOutsideChatOnlyCloses() {
        signedInFriendsWith(LILY);
        ViewInfoActivity friend = profile(LILY, null);
        await(() -> hasPage(friend, ViewFriendFragment.class));
        click(friend.findViewById(R.id.delFriendBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
        assertTrue(friendsOnServer(ME).contains(LILY));
        assertEquals(List.of(LILY), ChatServer.getContacts(ME));

        click(friend.findViewById(R.id.delFriendBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        await(friend::isFinishing);
        assertFalse(friendsOnServer(ME).contains(LILY));
        assertNull(shadowOf(friend).getNextStartedActivity());
    }

    /** When the last friend ends the friendship from the other side, the contacts page shows no one. */
    @Test
    public void contactsFollowAFriendshipEndedByTheOther() throws Exception {
        signedInFriendsWith(LILY);
        MainActivity main = build(MainActivity.class, null).get();
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(3));
        Fragment friends = ((FragmentPagerAdapter) main.navPager.getAdapter()).getItem(3);
        click(((TabViewGroup) friends.getView().findViewById(R.id.tabView)).getChildAt(1));
        ListView contacts = child(friends, PerrysConnactListFragment.class).findViewById(R.id.list);
        // the names have arrived from the server once the loading dialog is gone
        await(() -> contacts.getAdapter().getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());

        ChatServer.deleteContact(LILY, ME);
        click(((TabViewGroup) friends.getView().findViewById(R.id.tabView)).getChildAt(0));
        click(((TabViewGroup) friends.getView().findViewById(R.id.tabView)).getChildAt(1));
        await(() -> contacts.getAdapter().getCount() == 0);
    }

    /** Deleting a conversation with unread messages takes them off the main badge. */
    @Test
    public void deletedConversationLeavesTheBadge() {
        signedInWithChat(ME);
        ChatServer.sendText(TOM, ME, "在吗");
        MainActivity main = build(MainActivity.class, null).get();
        TextView badge = main.findViewById(R.id.unReadMsgCountTxt);
        assertEquals("1", badge.getText().toString());
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(3));
        ListView conversations = child(((FragmentPagerAdapter) main.navPager.getAdapter()).getItem(3), PerrysConversationFragment.class).findViewById(R.id.list);
        await(() -> conversations.getChildCount() == 1);

        conversations.getOnItemLongClickListener().onItemLongClick(conversations, conversations.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, conversations.getAdapter().getCount());
    }

    /** A chat shows its peer's messages only: another user's message stays unread for later; an empty text is not sent. */
    @Test
    public void chatShowsOnlyItsPeerAndSendsNoEmptyText() {
        signedInFriendsWith(LILY);
        PerrysChatActivity chat = start(PerrysChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysChatActivity.class).putExtra("userId", LILY));
        ListView messages = chat.findViewById(R.id.list);
        ChatServer.sendText(TOM, ME, "我是Tom");
        ChatServer.sendText(LILY, ME, "我是Lily");
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("我是Lily", rowText(messages, 0, R.id.message));
        assertEquals(1, EMClient.getInstance().chatManager().getUnreadMessageCount());

        click(chat.findViewById(R.id.btn_send));
        assertEquals(1, ChatServer.getConversations(LILY).get(ME).getAllMessages().size());
    }

    /** Customer service without a position fix asks with the fallback position (after 5 s); with the server unreachable it says so and opens no chat. */
    @Test
    public void customerServiceWithoutFixAndWithoutServer() {
        signedInWithChat(ME);
        PerrysConnactListActivity contacts = start(PerrysConnactListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerrysConnactListActivity.class));
        click(contacts.findViewById(R.id.customService));
        assertEquals("kf_store2", awaitNext(contacts).getStringExtra("userId"));

        server.stop();
        click(contacts.findViewById(R.id.customService));
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(contacts).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** The view of the main screen's tab page at index. */
    private static View tabPage(MainActivity main, int index) {
        return ((FragmentPagerAdapter) main.navPager.getAdapter()).getItem(index).getView();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent).get();
    }

    /** A screen set up (created, started, resumed); it is closed after the test, so its chat listeners go with it. */
    private <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(0, controller);
        return controller;
    }

    /** Closes this test's screens, and drops the location waits they leave (a closed home tab must not get the next test's fix). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.close();
        EventBusLite.unRegisterEventHandler("location_event");
    }

    /** Idles the main looper, letting its clock run (delays, animations, layout), until the condition holds. */
    private static void await(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The nick names shown by the rows of a people list. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nickNameTxt)).getText().toString());
        return names;
    }

    /** ME signed in (the chat client too) and a friend of friend on both sides, the chat's and the server's, as after an agreed request. */
    private void signedInFriendsWith(String friend) {
        String token = login(friend).token;
        String me = login(ME).easemob;
        post(token, "Im/friendMsg", "username=" + ME);
        try {
            ChatServer.invite(friend, ME, "");
            ChatServer.acceptInvitation(ME, friend);
        } catch (HyphenateException e) {
            throw new AssertionError(e);
        }
        LoginActivity.chatLogin(me, "123456");
    }

    /** This user signed in on the device, the chat client too, as LoginActivity leaves them. */
    private void signedInWithChat(String phone) {
        LoginActivity.chatLogin(login(phone).easemob, "123456");
    }

    @SuppressWarnings("unchecked")
    private Set<String> friendsOnServer(String phone) {
        return (Set<String>) server.user(phone).get("friends");
    }

    /** The profile screen as the app opens it for username (ViewInfoActivity.viewPersonInfo). */
    private ViewInfoActivity profile(String username, String comeFrom) {
        Activity from = build(Activity.class, null).get();
        ViewInfoActivity.viewPersonInfo(from, username, comeFrom);
        return start(ViewInfoActivity.class, shadowOf(from).getNextStartedActivity());
    }

    private static boolean hasPage(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getClass() == cls && f.getView() != null) return true;
        return false;
    }

    /** The next screen started from activity, which must be cls. */
    private static Intent next(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen started from activity once the server has answered. */
    private static Intent awaitNext(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<ViewInfoActivity> profileController(String username) {
        Activity from = build(Activity.class, null).get();
        ViewInfoActivity.viewPersonInfo(from, username, null);
        return build(ViewInfoActivity.class, shadowOf(from).getNextStartedActivity());
    }

    /** The view of parent's child fragment of class cls. */
    private static View child(Fragment parent, Class<? extends Fragment> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (f.getClass() == cls) return f.getView();
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The text of the view id in row position of a list (the list's row shown, else one the adapter makes). */
    private static String rowText(ListView list, int position, int id) {
        View row = position < list.getChildCount() ? list.getChildAt(position) : list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void clickRow(ListView list, int position) {
        assertTrue(list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The usernames of the avatars on the radar. */
    private static Set<String> radarUsers(ViewGroup users) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < users.getChildCount(); i++)
            names.add(((RadarFriendListDataHttpResponse.RadarFriendData) users.getChildAt(i).getTag()).username);
        return names;
    }

    private static PopupWindow popup() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The shake screen, as the found tab opens it, once it listens to the phone's accelerometer. */
    private ShakeActivity shakeScreen() {
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeActivity shake = start(ShakeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShakeActivity.class));
        await(() -> !shadowOf(sensors()).getListeners().isEmpty());
        return shake;
    }

    /** The accelerometer reads this acceleration (m/s², gravity included). */
    private static void move(float x, float y, float z) {
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The device's position, as the location stand-in reads it. */
    private static void at(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

}
