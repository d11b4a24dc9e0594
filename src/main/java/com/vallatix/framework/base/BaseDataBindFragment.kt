/*
 * Fragment counterpart of the reflective binding setup. getContentView takes the binding class
 * from the direct superclass's type argument, invokes its static inflate(LayoutInflater) and
 * returns the root. onDestroyView nulls mBinding so the binding is not held past its view.
 */
package com.vallatix.framework.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.vallatix.framework.ext.saveAsUnChecked
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindFragment<DB : ViewBinding> : BaseFragment() {
    var mBinding: DB? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // Uses the fragment's own layoutInflater rather than the inflater parameter; the
        // one-argument inflate does not attach the root to container.
        mBinding = method.invoke(this, layoutInflater)!!.saveAsUnChecked()
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Zero because the view comes from the binding.
     */
    override fun getLayoutResId() = 0
}
