/*
 * Subclasses supply a layout and set up their views in initViews.
 */
package com.jalvolio.two.teleprompter.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates getLayoutId() and calls initViews() once the view exists.
 */
abstract class AbsFragment : BaseFragment() {

    abstract fun initViews()

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view belongs to the fragment, so requireView() works inside initViews. It
        // runs again whenever the view is recreated.
        initViews()
    }
}
