/*
 * Wraps one optional EPaperShareInfo as data, which is null until assigned.
 */
package com.fenvinia.app.ui.article.model

class EPaperInfo{
    var data: EPaperShareInfo? = null

}
