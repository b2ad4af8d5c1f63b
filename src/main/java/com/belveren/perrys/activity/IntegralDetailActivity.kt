/*
 * Shows two point-log lists in a swipeable pager under a tab bar and keeps the two in step.
 * onCreate sets the layout and title, then builds the pager and wires the listeners. initViews
 * must run before initListeners for the pager to have content when the tabs start driving it. A
 * swipe that settles on a page marks the matching tab. A tab tap moves the pager to the same
 * index. The tab order must therefore match the fragment array.
 */
package com.belveren.perrys.activity

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.commonlib.view.TabViewGroup
import com.belveren.perrys.BaseNormalTitleActivity
import com.belveren.perrys.R
import com.belveren.perrys.fragment.integral.IntgralGetDetailFragment
import com.belveren.perrys.fragment.integral.IntgralUseDetailFragment

class IntegralDetailActivity:BaseNormalTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 20 on, this listener takes over the decor view's inset handling. It returns the
        // insets marked as consumed, so the system window insets are not applied further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener { v, insets ->
                insets.consumeSystemWindowInsets();
            }
        }
        setContentView(R.layout.activity_integral_detail)
        setCustomTitle("积分明细")
        initViews()
        initListeners()
    }

    fun initListeners() {
        val integralPager = findViewById<ViewPager>(R.id.integralPager)
        integralPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<TabViewGroup>(R.id.tab).setSelectedStatus(position)
            }


        })

        findViewById<TabViewGroup>(R.id.tab).setSwitchListener(object : TabViewGroup.SwitchListener {
            override fun switchSelected(group: TabViewGroup?, i: Int) {
                findViewById<ViewPager>(R.id.integralPager).setCurrentItem(i)

            }
        })
    }

    fun initViews() {

        // Index 0 requests log type 1 and index 1 requests type 0, per each fragment's
        // loadDataType. Both instances are made once and reused by the adapter.
        val fragments = arrayOf(
            IntgralGetDetailFragment()
            , IntgralUseDetailFragment()
        )
        findViewById<ViewPager>(R.id.integralPager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments.get(position)
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate a list and refire its auto-refresh.
        findViewById<ViewPager>(R.id.integralPager).setOffscreenPageLimit(2)
    }
}
