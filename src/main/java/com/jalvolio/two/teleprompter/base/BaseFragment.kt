package com.jalvolio.two.teleprompter.base

import androidx.fragment.app.Fragment

/**
 * Common type of the main screen's tab pages.
 */
abstract class BaseFragment : Fragment()
