/*
 * BaseRespParser typed to BaseListBean of HotSearchInfo, used by ArticleRepository.getHotSearch.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.HotSearchInfo

class HotSearchParser : BaseRespParser<BaseListBean<HotSearchInfo>>()
