/*
 * Serves pages to a ViewPager by index from the caller's fragment list; only the visible page is
 * resumed, and off-screen pages may be destroyed with their state saved.
 */
package com.melmenia.lib_base.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class FragmentSPAdapter(fm: FragmentManager, private var mFragments: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Throws IndexOutOfBoundsException for any position outside the list.
        return mFragments[position];
    }

    override fun getCount(): Int {
        return mFragments.size
    }

}
