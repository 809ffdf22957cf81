package com.jalvolio.two.teleprompter.ad

import android.widget.FrameLayout
import com.jalvolio.two.teleprompter.base.BaseActivity

/**
 * A screen that carries a banner ad.
 */
abstract class AdActivity : BaseActivity() {

    fun loadBanner(container: FrameLayout) {
        showBanner(container)
    }
}
