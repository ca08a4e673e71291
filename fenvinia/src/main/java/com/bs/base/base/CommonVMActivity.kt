/*
 * Activity base that builds its view model from the class's generic argument and wires the model's
 * show, hide and finish events to CommonActivity's progress dialog and to finish.
 */
package com.bs.base.base

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.Observer
import com.bs.base.aac.CommonViewModel
import com.bs.base.aac.ModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Description : 泛型 abs class ，方便封装 VM ，类似 DataBinding
 */
abstract class CommonVMActivity<VM : CommonViewModel> : CommonActivity() {

    lateinit var viewModel: VM

    override fun initVM() {
        val pt = javaClass.genericSuperclass
        // Only a direct subclass such as Foo : CommonVMActivity<FooVM> has a parameterized
        // superclass; otherwise no view model is made and viewModel stays unset.
        if (pt is ParameterizedType) {
            val argument = pt.actualTypeArguments[0]
            viewModel = ModelProvider.getViewModel(this,argument as Class<VM>)
            initObserver()
        }
    }

    private fun initObserver() {

        viewModel.showLoadEvent.observe(this, Observer { it->
            showProgress(it.isCancel,it.message)
        })

        viewModel.hideLoadEvent.observe(this, Observer {
            hideProgress()
        })

        viewModel.finishEvent.observe(this, Observer {
            finish()
        })
    }


    fun setGrey() {
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 turns the whole window grey through a hardware layer.
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE,paint)
    }

}
