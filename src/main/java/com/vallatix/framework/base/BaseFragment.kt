package com.vallatix.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallatix.framework.R
import com.vallatix.framework.utils.LoadingUtils

abstract class BaseFragment : Fragment() {
    var TAG: String = this.javaClass.simpleName

    abstract fun getLayoutResId(): Int
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 页面数据初始化, right after initView.
     */
    open fun initData() {

    }

    /**
     * 创建页面View. Inflates getLayoutResId() unless a subclass builds the view itself.
     */
    open fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getContentView(inflater, container)
    }

    /**
     * initView then initData, each time the view is created. The fragment is still CREATED here,
     * so initView may call registerForActivityResult; the view and viewLifecycleOwner exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData()
    }

    /**
     * Resumed and not hidden counts as visible. A host that shows and hides fragments itself
     * (MainActivity) reports those changes by calling onFragmentVisible.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) onFragmentVisible(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onFragmentVisible(false)
    }

    /**
     * 页面可见性变化
     */
    open fun onFragmentVisible(isVisibleToUser: Boolean) {

    }

    /**
     * The loading dialog is created on first use only, on the host activity.
     */
    private val dialogUtils: LoadingUtils by lazy { LoadingUtils(requireActivity()) }

    fun showLoading() {
        showLoading(getString(R.string.default_loading))
    }

    fun showLoading(msg: String?) {
        dialogUtils.showLoading(msg)
    }

    fun dismissLoading() {
        // Errors are logged and swallowed, as in BaseActivity.
        try {
            dialogUtils.dismissLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
