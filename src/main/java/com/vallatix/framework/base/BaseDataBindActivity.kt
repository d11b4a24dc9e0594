/*
 * Builds the activity's content from its ViewBinding type argument: setContentLayout finds the
 * binding class, calls its static inflate(LayoutInflater) by reflection and sets the binding root
 * as content, so the layout id goes unused.
 */
package com.vallatix.framework.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.vallatix.framework.ext.saveAsUnChecked
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindActivity<DB : ViewBinding> : BaseActivity() {

    lateinit var mBinding: DB

    override fun setContentLayout() {
        // The cast succeeds only when the concrete class extends BaseDataBindActivity directly
        // with a concrete binding type.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        mBinding = method.invoke(this, layoutInflater)!!.saveAsUnChecked()
        //使用了mBinding中得控件.root即可
        setContentView(mBinding.root)
    }

    override fun getLayoutResId() = 0

}
