/*
 * Fetches CommonViewModel subclasses through ViewModelProvider, so repeated calls with the same
 * activity or fragment and class return the same instance.
 */
package com.bs.base.aac

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

object ModelProvider {
    fun <T : CommonViewModel> getViewModel(context: Context, viewModel: Class<T>): T {
        // Other contexts, such as the application context, are rejected with a RuntimeException.
        if (context !is FragmentActivity) {
            throw RuntimeException("context必须继承于FragmentActivity")
        }
        return ViewModelProvider(context).get(viewModel)
    }

    fun <T : CommonViewModel> getViewModel(
        fragment: Fragment,
        viewModel: Class<T>
    ): T {
        return ViewModelProvider(fragment).get(viewModel)
    }
}
