/*
 * A health account category: an id and a type name.
 */
package com.fenvinia.app.ui.health.model

/**
 * 健康号分类
 */
class HealthLabelModel {
    var id: String? = null
    var typeName: String? = null
}
