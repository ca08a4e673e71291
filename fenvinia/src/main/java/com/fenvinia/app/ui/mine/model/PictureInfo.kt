/*
 * Marks a grid cell with isAdd when it is the add-picture cell, not a picture.
 */
package com.fenvinia.app.ui.mine.model

/**
 * 图片：九宫格的一格，也是上传图片的返回
 */
class PictureInfo {
    var url: String? = null

    /** 是否为“添加图片”格 */
    var isAdd: Boolean = false
}
