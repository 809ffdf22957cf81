/*
 * Pages of a view pager, one per fragment in the list, in list order.
 */
package com.jalvolio.two.teleprompter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalvolio.two.teleprompter.base.BaseFragment

class FragmentAdapter(fm: FragmentManager, private val fragments: List<BaseFragment>) : FragmentPagerAdapter(fm) {

    /**
     * position indexes the list directly, and getCount bounds it.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
