/*
 * Pages through a list of image URLs in a ViewPager, one ImagePreviewFragment per URL, starting at
 * curPos and showing a "current/total" counter. initTab reads images and curPos, so both must be
 * assigned before initViews runs. The delete icon only closes the screen.
 */
package com.fenvinia.app.ui.common

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.common.viewmodel.WebViewModel
import com.fenvinia.app.weight.MyCommonPageAdapter

class ImagePreviewActivity : BaseActivity<WebViewModel>() {


    @JvmField
    var images: List<String>? = null

    @JvmField
    var curPos = 0


    override fun initViews() {

        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            finish()
        }

        initTab()
    }

    private fun initTab() {
        val fragmentList = mutableListOf<Fragment>()

        images?.let {
            // With a null or empty list, the pager gets no adapter and the counter stays unset.
            if (it.isEmpty()) return
            for (url in it) {
                fragmentList.add(ImagePreviewFragment.newInstance(url))
            }

            val pagerAdapter = MyCommonPageAdapter(supportFragmentManager, fragmentList)

            // The limit equals the page count, so every page's fragment is kept alive once it has
            // been created. With 5 images the limit is 5.
            findViewById<ViewPager>(R.id.vp).offscreenPageLimit = fragmentList.size
            findViewById<ViewPager>(R.id.vp).adapter = pagerAdapter
            findViewById<ViewPager>(R.id.vp).currentItem = curPos
            findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Positions are 0-based and the counter is 1-based, so position 2 of 4 shows
                // "3/4".
                override fun onPageSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_num).text = "${position + 1}/${fragmentList.size}"

                }

            })
            // Set by hand because the listener is added after the current item is set and does not
            // fire for the starting page.
            findViewById<TextView>(R.id.tv_num).text = "${curPos + 1}/${fragmentList.size}"
        }
    }

    override fun setContentId(): Int {
        return R.layout.activity_image_preview
    }
}
