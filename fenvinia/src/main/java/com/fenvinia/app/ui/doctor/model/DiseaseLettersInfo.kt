/*
 * Holds one letter heading and the disease channels grouped under it.
 */
package com.fenvinia.app.ui.doctor.model

class DiseaseLettersInfo {
    var letterName: String? = null
    var child: List<DiseaseChannelInfo> = arrayListOf()
}
