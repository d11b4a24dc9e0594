package com.vallatix.framework.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.vallatix.framework.ext.saveAsUnChecked
import java.lang.reflect.ParameterizedType

/**
 * Activity with a binding (VB) and a ViewModel (VM), both taken from the type arguments of the
 * class that directly extends this one.
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : ViewModel> : BaseDataBindActivity<VB>() {

    lateinit var mViewModel: VM

    /**
     * The binding is set as the content first, then the ViewModel is made, so both exist when
     * initView runs.
     */
    override fun setContentLayout() {
        super.setContentLayout()
        initViewModel()
    }

    private fun initViewModel() {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val clazz: Class<VM> = (type.actualTypeArguments[1] as Class<*>).saveAsUnChecked()
        // Activity scoped: the same instance comes back after a configuration change.
        mViewModel = ViewModelProvider(this).get(clazz)
    }
}
