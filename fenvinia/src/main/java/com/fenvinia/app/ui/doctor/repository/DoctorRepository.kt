/*
 * Suspend functions that call the doctor Q&A endpoints: each builds a request with the postRequest
 * or getRequest helper, attaches parameters, parses the response with a BaseRespParser subclass
 * and suspends in await until the result arrives. The repository holds no state, so calls can
 * happen in any order.
 */
package com.fenvinia.app.ui.doctor.repository

import com.bs.base.http.BaseListBean
import com.bs.base.http.BaseRespParser
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.postRequest
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.doctor.model.DiseaseResp
import com.fenvinia.app.ui.doctor.model.DoctorQuestionInfo
import rxhttp.toParser

object DoctorRepository {

    /**
     * 提交问题
     */
    suspend fun doctorQuestionCreate(des: String?, url: String, topics: List<String>?) {
        // The parser is typed Any and its result is dropped, so the caller only learns whether the
        // request finished or failed.
        postRequest("anjapp/app/doctorAsk/send", true)
            .add("des", des)
            .add("url", url)
            .add("topics", topics)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 我的提问
     */
    suspend fun myQuestionList(page: Int): BaseListBean<DoctorQuestionInfo> {
        // The page size is fixed at 10, so callers move through results only by changing page.
        return postRequest("anjapp/app/doctorAsk/myList", true)
            .add("pageNum", page)
            .add("pageSize", 10)
            .toParser(object : BaseRespParser<BaseListBean<DoctorQuestionInfo>>() {})
            .await()
    }

    /**
     * 全网精彩回答
     */
    suspend fun allQuestionList(page: Int): BaseListBean<DoctorQuestionInfo> {
        // Unlike myQuestionList, the paging values go into URL path placeholders, so page 3
        // requests anjapp/app/doctorAsk/list/3/10.
        return getRequest("anjapp/app/doctorAsk/list/{pageNum}/{pageSize}", false)
            .addPath("pageNum", page)
            .addPath("pageSize", 10)
            .toParser(object : BaseRespParser<BaseListBean<DoctorQuestionInfo>>() {})
            .await()
    }

    suspend fun getQuestionDetail(id: String?): DoctorQuestionInfo {
        // The id fills the {id} path segment.
        return getRequest("anjapp/app/doctorAsk/detail/{id}", false)
            .addPath("id", id)
            .toParser(object : BaseRespParser<DoctorQuestionInfo>() {})
            .await()
    }

    /**
     * 获取科室列表
     */
    suspend fun getDepartmentList(): List<ChannelInfo> {
        return getRequest("anjapp/app/doctorAsk/ks/list", false)
            .toParser(object : BaseRespParser<List<ChannelInfo>>() {})
            .await()
    }

    /**
     * 获取问题提交的科室的疾病列表
     */
    suspend fun getDepartmentDiseaseList(id: String?): BaseListBean<DiseaseResp> {
        // The department id from getDepartmentList is sent under the parameter name channelId.
        return postRequest("anjapp/app/doctorAsk/pageByIll", false)
            .add("channelId", id)
            .toParser(object : BaseRespParser<BaseListBean<DiseaseResp>>() {})
            .await()
    }

    /**
     * 获取问题提交的 a-z 的疾病列表
     */
    suspend fun getLetterDiseaseList(): Map<String, String> {
        return getRequest("anjapp/app/doctorAsk/list", false)
            .toParser(object : BaseRespParser<Map<String, String>>() {})
            .await()
    }
}
