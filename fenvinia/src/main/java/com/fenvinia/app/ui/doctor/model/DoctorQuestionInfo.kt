/*
 * Holds one question and its doctor reply. Picture entries are derived from the comma-separated
 * url field.
 */
package com.fenvinia.app.ui.doctor.model

import com.fenvinia.app.ui.mine.model.PictureInfo

class DoctorQuestionInfo {
    var id: String? = null
    var des: String? = null
    var url: String? = null
    var auditState: String? = null
    var sendTime: String? = null
    var replyState: String? = null
    var replyContent: String? = null
    var replyTime: String? = null
    var image: String? = null
    var doctorName: String? = null
    var hospital: String? = null
    var topics: MutableList<String>? = null

    /**
     * Rebuilt on every read. For url "a.jpg,b.jpg" it yields two PictureInfo with those urls. A
     * null or empty url yields null.
     */
    val pictureList: MutableList<PictureInfo>?
        get() {
            if (url.isNullOrEmpty()) return null
            return url?.split(",")?.map {
                PictureInfo().apply { url = it }
            }?.toMutableList()

        }
}
