/*
 * Pairs a disease name with the id of its channel.
 */
package com.fenvinia.app.ui.doctor.model

/**
 * 疾病：名称和对应的栏目 id
 */
class DiseaseChannelInfo {
    var name: String? = null
    var channelId: String? = null
}
