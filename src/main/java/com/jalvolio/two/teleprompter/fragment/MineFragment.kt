/*
 * Builds the Mine tab's seven rows from the saved user and opens the matching screen on a tap. The
 * rows are rebuilt when a refresh-user MessageEvent arrives on the main thread. The unread
 * customer-service count comes back through a ChatHelper callback and replaces the row list again.
 * Row positions in entries and in onEntryClick must stay in the same order.
 */
package com.jalvolio.two.teleprompter.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.account.UserManager
import com.jalvolio.two.teleprompter.activity.AboutUsActivity
import com.jalvolio.two.teleprompter.activity.PrivacyActivity
import com.jalvolio.two.teleprompter.adapter.MineAdapter
import com.jalvolio.two.teleprompter.base.AbsFragment
import com.jalvolio.two.teleprompter.chat.ChatHelper
import com.jalvolio.two.teleprompter.entity.MessageEvent
import com.jalvolio.two.teleprompter.loginAndVip.ui.ChangePasswordActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.LoginMiddleActivity
import com.jalvolio.two.teleprompter.loginAndVip.ui.VipActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

/**
 * The Mine tab: the account, VIP centre, password, customer service, policy pages and about us.
 */
class MineFragment : AbsFragment() {

    private var mAdapter: MineAdapter? = null

    fun getAdapter(): MineAdapter? = mAdapter

    fun setAdapter(adapter: MineAdapter) {
        mAdapter = adapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initViews() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("我的")
        val property = AdapterPropertyReference(this)
        property.set(MineAdapter(entries()))
        val adapter = property.get() as MineAdapter
        adapter.setOnItemClickListener { _, _, position -> onEntryClick(position) }
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_mine)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // Rows first show no unread count; the callback then replaces the whole list with the
        // counted version.
        askUnread()
        // initViews runs for each new view, but registration lasts until onDestroy, and EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /** Shows the signed-in user's unread customer-service messages on the 联系客服 row. */
    private fun askUnread() = ChatHelper.getInstance().getUnreadCount { count -> getAdapter()?.setList(entries(count)) }

    private fun entries(unread: Int = 0): List<Pair<String, String>> {
        val user = UserManager.getInstance().curUser
        // A missing or empty nickName falls back to username, and when signed out the row shows no
        // name.
        val name = if (user == null) "" else if (user.nickName.isNullOrEmpty()) user.username else user.nickName
        // This order fixes positions 0 to 6 used by onEntryClick: account, VIP, password, service,
        // privacy, terms, about.
        return listOf(
            (if (user == null) "登录/注册" else "账号") to name,
            "会员中心" to if (UserManager.getInstance().isVip) "已开通" else "未开通",
            "修改密码" to "",
            "联系客服" to if (unread > 0) "${unread}条未读" else "",
            "隐私政策" to "",
            "用户协议" to "",
            "关于我们" to ""
        )
    }

    private fun onEntryClick(position: Int) {
        val signedIn = UserManager.getInstance().isLogin
        when (position) {
            // When signed in, tapping the account row does nothing.
            0 -> if (!signedIn) LoginMiddleActivity.start(requireContext(), false)
            // true asks the sign-in flow to continue to the VIP page; the other rows pass false.
            1 -> if (signedIn) startActivity<VipActivity>() else LoginMiddleActivity.start(requireContext(), true)
            2 -> if (signedIn) startActivity<ChangePasswordActivity>() else LoginMiddleActivity.start(requireContext(), false)
            3 -> if (signedIn) ChatHelper.getInstance().initChat() else LoginMiddleActivity.start(requireContext(), false)
            // Rows 4 and 5 open the same screen, with 0 and 1 respectively.
            4 -> PrivacyActivity.start(requireContext(), 0)
            5 -> PrivacyActivity.start(requireContext(), 1)
            6 -> startActivity<AboutUsActivity>()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.isRefreshUser) {
            // Rebuilds with no unread count and then asks again, so the count disappears until the
            // callback answers.
            getAdapter()?.setList(entries())
            askUnread()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered with the fragment rather than its view, matching the once-only registration
        // guard in initViews.
        EventBus.getDefault().unregister(this)
    }
}
