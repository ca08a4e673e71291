/*
 * Opens the share menu for a model by creating a ShareUtil and calling init.
 */
package com.fenvinia.app.ui.article.weight

import android.app.Activity
import com.fenvinia.app.ui.article.model.ShareModel

fun showShareDialog(shareModel: ShareModel, context: Activity) {
    ShareUtil().init(shareModel, context)
}
