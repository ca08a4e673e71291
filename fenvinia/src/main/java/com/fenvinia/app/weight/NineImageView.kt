/*
 * Manages a picture grid that is either editable or read-only. The adapter's list holds the picked
 * pictures and, in editable mode, one trailing add tile. Tapping the tile opens the gallery
 * picker, and its results flow through addPicture; tapping a picture opens a preview route with
 * all urls, and the delete icon goes through deletePicture. addPicture and deletePicture keep the
 * tile last, remove it once maxNum pictures are shown and restore it when one is deleted. setList
 * rebuilds the list from scratch, and getPictureList returns the pictures without the tile.
 */
package com.fenvinia.app.weight

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.DensityUtil
import com.bs.base.utils.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.fenvinia.app.R
import com.fenvinia.app.ui.mine.model.PictureInfo

/**
 * Shows images in a 3-column grid. Unless readOnly, a trailing isAdd tile opens the picker and
 * stays last while fewer than maxNum pictures are shown.
 */
class NineImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Assigned once in initView during construction; its data is the single source of both the
     * shown pictures and the add tile.
     */
    lateinit var mAdapter: NinePicAdapter

    var readOnly: Boolean = false
    var imageWidth: Float = 120f
    var maxNum: Int = 9
    var picRatio: Float = 1f

    /**
     * Attributes must be read before initView, which copies them into the adapter. Changing these
     * properties later does not reach the adapter.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineImageView)
        readOnly = typedArray.getBoolean(R.styleable.NineImageView_readOnly, false)
        // Overwrites the 120f field default; when the attribute is absent the width falls back to
        // 100dp converted to pixels by DensityUtil.
        imageWidth = typedArray.getDimension(
            R.styleable.NineImageView_imageWidth,
            DensityUtil.dp2px(context, 100f).toFloat()
        )
        picRatio = typedArray.getFloat(R.styleable.NineImageView_picRatio, 1f)
        maxNum = typedArray.getInteger(R.styleable.NineImageView_maxNum, 9)
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_nine_image, this, true)

        mAdapter = NinePicAdapter()
        findViewById<RecyclerView>(R.id.rv_pic).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_pic).layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        mAdapter.readOnly = readOnly
        mAdapter.mPictureWidth = imageWidth
        mAdapter.picRatio = picRatio

        // The add tile exists only in editable mode, so picture counts below allow one extra item
        // for it.
        if (!readOnly)
            mAdapter.addData(PictureInfo().apply {
                isAdd = true
            })
        // Dispatches by child view id, using ids from the severalmedia module's R class, so the
        // item layout's content and delete views must carry those ids for clicks to be handled.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                com.fendarel.severalmedia.R.id.iv_content -> {
                    if (mAdapter.getItem(position).isAdd) {
                        // The picker limit maxNum + 1 - itemCount counts the tile, which is
                        // present whenever this branch runs: maxNum 9 with 4 pictures plus the
                        // tile gives 9 + 1 - 5 = 5 more selectable images.
                        chooseImage()
                    } else {
                        seeImage(position)
                    }
                }
                com.fendarel.severalmedia.R.id.iv_delete -> {
                    deletePicture(position)
                }
            }
        }
    }

    /**
     * 选择图片
     */
    private fun chooseImage() {
        // Requires the view to be hosted by an Activity context, or this cast throws.
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(maxNum + 1 - mAdapter.itemCount)
            .compress(true)
            .compressQuality(60)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty result adds nothing and leaves the grid unchanged.
                    if (result.size > 0) {
                        val list = arrayListOf<PictureInfo>()
                        for (it in result) {
                            val info = PictureInfo()
                            // compressPath is used because compress(true) is set above.
                            info.url = it.compressPath
                            list.add(info)
                        }
                        addPicture(list)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 查看大图
     */
    private fun seeImage(position: Int) {
        // Collects urls of real pictures only, skipping the add tile and any entry whose url is
        // null.
        val images = arrayListOf<String>()
        for (it in mAdapter.data) {
            if (!it.isAdd) {
                images.add(it.url ?: continue)
            }
        }
        // Passes the url list and the tapped adapter position to the preview route; keeping the
        // tile last lets picture positions line up with indexes in the list.
        ARouter.getInstance().build("/ui/common/imagePreview")
            .withObject("images", images)
            .withInt("curPos", position)
            .navigation();
    }

    /**
     * 添加图片
     */
    private fun addPicture(list: MutableList<PictureInfo>) {
        if (readOnly) {
            mAdapter.addData(list)
        } else {
            // Inserts before the add tile so it stays last.
            mAdapter.addData(mAdapter.itemCount - 1, list)
        }
        /**
         * 超出maxNum张后移除添加图标
         */
        if (!readOnly && mAdapter.data.size == maxNum + 1) {
            // Example with maxNum 9: 8 pictures plus the tile, adding 1 makes 10 items, so the
            // tile now at index 9 is removed and exactly 9 pictures remain.
            mAdapter.removeAt(maxNum)
        }
    }

    /**
     * 删除图片
     */
    private fun deletePicture(position: Int) {
        /**
         * 删除后不足maxNum张时增加加号图标
         */
        if (mAdapter.data.size == maxNum && !mAdapter.getItem(maxNum - 1).isAdd) {
            // A full grid (maxNum items, the last one a picture) gets the tile appended before
            // removal; appending at the end leaves position pointing at the same item. With maxNum
            // 9, 9 pictures become 10 items, then 9 with the tile last.
            mAdapter.addData(PictureInfo().apply {
                isAdd = true
            })
        }
        mAdapter.removeAt(position)
    }

    fun setList(list: MutableList<PictureInfo>? = null) {
        // Resets to just the tile, or to an empty list when readOnly, before adding; a null or
        // empty argument leaves only that reset state.
        mAdapter.setList(if (readOnly) arrayListOf() else arrayListOf(PictureInfo().apply {
            isAdd = true
        }))
        if (!list.isNullOrEmpty()) {
            addPicture(list)
        }
    }

    /**
     * 获取图片集合
     */
    fun getPictureList(): MutableList<PictureInfo> {
        val list = arrayListOf<PictureInfo>()
        list.addAll(mAdapter.data)
        // Returns a copy without the trailing add tile.
        if (list.size > 0 && list[list.size - 1].isAdd)
            list.removeAt(list.size - 1)
        return list
    }
}
