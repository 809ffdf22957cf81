/*
 * An AbsFragment that only supplies its layout, R.layout.fragment0; initViews and onDestroyView
 * add nothing beyond the base class.
 */
package com.jalvolio.two.teleprompter.fragment

import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.base.AbsFragment

class BaseFragment : AbsFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment0
    }

}
