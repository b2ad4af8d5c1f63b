/*
 * Hosts two child pages, conversations and contacts, in a ViewPager whose position stays in step
 * with a tab bar in both directions. Views are looked up by id in initViews, which must run before
 * initListeners attaches the listeners. Selecting the contacts page refreshes its list, and
 * refresh updates whichever page is showing. refreshNotifyEvent counts stored invitations that are
 * not yet agreed and shows the count as a badge.
 */
package com.belveren.perrys.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.chat.fragment.PerrysConnactListFragment;
import com.belveren.perrys.chat.fragment.PerrysConversationFragment;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;

import java.util.Collection;

public class FriendFragment2 extends BaseFragment {
    /**
     * Null until onCreateView runs; refresh and refreshNotifyEvent check for this before touching
     * them.
     */
    TabViewGroup tabView;
    TextView remarkBookUnReadTipCount;
    ViewPager fragmentPager;
    /**
     * Both pages are created once per fragment instance, and are replaced by the pages the child
     * manager restores, if any. Index 0 is the conversation page and
     * index 1 is the contact page; the casts below rely on this order.
     */
    Fragment[] fragments = new Fragment[]{
            new PerrysConversationFragment(),
            new PerrysConnactListFragment()
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friend_2, null);
        initViews(rootView);
        // Must follow initViews, which assigns the pager and tab bar these listeners attach to.
        initListeners();
        return rootView;
    }

    private void initListeners() {
        fragmentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step with swipes; arriving on page 1 reloads the contact
                // list each time.
                tabView.setSelectedStatus(position);
                if(position == 1){
                    ((PerrysConnactListFragment)fragments[position]).refreshContactList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabView.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup tabView, int position) {
                // Jumps without animation; when the page changes, ViewPager then calls
                // onPageSelected, so tab taps also refresh contacts.
                fragmentPager.setCurrentItem(position,false);
            }
        });
    }

    private void initViews(View rootView) {
        tabView = rootView.findViewById(R.id.tabView);
        remarkBookUnReadTipCount = rootView.findViewById(R.id.remarkBookUnReadTipCount);
        fragmentPager = rootView.findViewById(R.id.fragmentPager);
        // Uses the child fragment manager because the pages live inside this fragment.
        fragmentPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The stored instance is the one actually attached, so refresh and onPageSelected
                // cast and call the page that is on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    /**
     * Refreshes only the page showing: index 0 reloads conversations, any other index reloads
     * contacts.
     */
    public void refresh() {
        if(fragmentPager == null){
            return;
        }
        if(fragmentPager.getCurrentItem() == 0){
            ((PerrysConversationFragment)fragments[0]).refresh();
        } else {
            ((PerrysConnactListFragment)fragments[1]).refreshContactList();
        }
    }

    /**
     * Created on the first refreshNotifyEvent call with the activity at that moment, then reused.
     */
    InviteMessgeDao inviteMessgeDao;
    public void refreshNotifyEvent() {
        if(remarkBookUnReadTipCount == null){
            return;
        }

        if(inviteMessgeDao == null){
            inviteMessgeDao = new InviteMessgeDao(getActivity());
        }

        // count invitations that have not been agreed yet
        Collection<InviteMessage> msgs = inviteMessgeDao.getMessagesList();
        int count = 0;
        for(InviteMessage msg:msgs){
            // For example, three stored invitations with one BEAGREED give a badge of "2".
            if(msg.getStatus() != InviteMessage.InviteMessageStatus.BEAGREED){
                count++ ;
            }
        }

        if(count>0){
            remarkBookUnReadTipCount.setVisibility(View.VISIBLE);
            remarkBookUnReadTipCount.setText(""+count);
        } else {
            // INVISIBLE keeps the badge's space in the layout, so neighbouring views do not shift.
            remarkBookUnReadTipCount.setVisibility(View.INVISIBLE);
        }
    }
}
