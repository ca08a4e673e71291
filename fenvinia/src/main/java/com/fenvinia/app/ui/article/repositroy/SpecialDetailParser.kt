/*
 * BaseRespParser typed to a single SpecialInfo, used by getSpecialDetail.
 */
package com.fenvinia.app.ui.article.repositroy

import com.bs.base.http.BaseRespParser
import com.fenvinia.app.ui.article.model.SpecialInfo

class SpecialDetailParser : BaseRespParser<SpecialInfo>()
