/*
 * Holds the display fields for one activity, with start and end times as Long timestamps that
 * default to 0.
 */
package com.fenvinia.app.ui.health.model

class ActivityModel {

    var title: String? = null

    var clickCount:String?=null

    var activityStartAt: Long = 0L

    var activityEndAt: Long = 0L

    var activityUrl:String?=null

    var thumb:String?=null

    var viewCount:String?=null

    var quota:String?=null

    var statusName:String?=null

    var status: Int? = 0

    var posterUrl:String?=null
}
