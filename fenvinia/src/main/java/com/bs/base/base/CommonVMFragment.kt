/*
 * Fragment counterpart of CommonVMActivity: it reads the view model class from the generic
 * argument and routes the model's show, hide and finish events to the host activity.
 */
package com.bs.base.base

import androidx.lifecycle.Observer
import com.bs.base.aac.CommonViewModel
import com.bs.base.aac.ModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Description : 泛型 abs class ，方便封装 VM ，类似 DataBinding
 */
abstract class CommonVMFragment<VM : CommonViewModel> : CommonFragment() {

    lateinit var viewModel: VM

    override fun initVM() {
        // This throws if the direct superclass is not parameterized, so subclasses must extend
        // CommonVMFragment<SomeVM> directly.
        val pt = javaClass.genericSuperclass as ParameterizedType
        val argument = pt.actualTypeArguments[0]
        viewModel =  ModelProvider.getViewModel(this,argument as Class<VM>)
        initObserver()
    }

    private fun initObserver() {

        viewModel.showLoadEvent.observe(this, Observer { it->
            showProgress(it.isCancel, it.message)
        })

        viewModel.hideLoadEvent.observe(this, Observer {
            hideProgress()
        })

        viewModel.finishEvent.observe(this, Observer {
            activity?.finish()
        })
    }

}
