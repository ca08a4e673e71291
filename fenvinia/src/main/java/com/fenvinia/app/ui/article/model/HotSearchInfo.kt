/*
 * Holds one hot search word in its only field.
 */
package com.fenvinia.app.ui.article.model

/**
 * 热搜词
 */
class HotSearchInfo {
    var keyword: String? = null
}
