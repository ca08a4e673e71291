/*
 * Plain data holder for a disease channel with its parent id and children map.
 */
package com.fenvinia.app.ui.doctor.model

class DiseaseResp {
    var id: String? = null
    var parentId: String? = null
    var channelType: String? = null
    var channelName: String? = null
    var children: Map<String, String>? = null
}
