/*
 * A mutable property reference bound to one MineFragment that reads and writes its mAdapter
 * property through getAdapter and setAdapter. The set method casts its value to MineAdapter, so
 * any other type throws ClassCastException.
 */
package com.jalvolio.two.teleprompter.fragment

import com.jalvolio.two.teleprompter.adapter.MineAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class AdapterPropertyReference(receiver: MineFragment) : MutablePropertyReference0Impl(receiver, MineFragment::class.java, "mAdapter", "getMAdapter()Lcom/jalvolio/two/teleprompter/adapter/MineAdapter;", 0) {
    override fun get(): Any? {
        return (this.receiver as MineFragment).getAdapter()
    }

    override fun set(value: Any?) {
        (this.receiver as MineFragment).setAdapter(value as MineAdapter)

    }
}
