/*
 * Common base for the app's view models, with an empty onCreate.
 */
package com.fenvinia.app.base

import com.bs.base.aac.CommonViewModel

abstract class BaseViewModel : CommonViewModel() {
    override fun onCreate() {

    }
}
