package com.vallatix.framework.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.vallatix.framework.ext.saveAsUnChecked
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a binding (VB) and a ViewModel (VM), both taken from the type arguments of the
 * class that directly extends this one. mBinding is null outside the view's lifetime.
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : ViewModel> : BaseDataBindFragment<VB>() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val clazz: Class<VM> = (type.actualTypeArguments[1] as Class<*>).saveAsUnChecked()
        // Fragment scoped, so two pages of the same class (e.g. discover categories) keep
        // separate data.
        mViewModel = ViewModelProvider(this).get(clazz)
    }
}
