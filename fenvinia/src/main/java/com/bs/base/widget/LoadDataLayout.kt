package com.bs.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bs.base.R

/**
 * 加载状态布局：加载中 / 空数据 / 出错 / 无网络 / 内容。
 * Views declared inside it in XML are the content: they are hidden while a state view shows. Built
 * in code it has no content and serves as an adapter's empty view. Styled by the LoadDataLayout
 * attributes.
 */
class LoadDataLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /*重新加载的回调*/
    fun interface OnReloadListener {
        fun onReload()
    }

    companion object {
        const val CONTENT = 0
        const val LOADING = 1
        const val EMPTY = 2
        const val ERROR = 3
        const val NO_NETWORK = 4

        //reloadClickArea 的取值
        private const val CLICK_BUTTON = 0
        private const val CLICK_FULL = 1
    }

    val loadingView: View
    val emptyView: View
    val errorView: View

    //空布局里的按钮（默认“重新加载”）
    val tvRetry: TextView

    private val tvLoading: TextView
    private val ivEmpty: ImageView
    private val tvEmpty: TextView
    private val ivError: ImageView
    private val tvError: TextView
    private val tvErrorReload: TextView

    private val emptyImageVisible: Boolean
    private var emptyImgId: Int
    private val errorImageVisible: Boolean
    private val errorImgId: Int
    private val errorText: String
    private val noNetWorkImageVisible: Boolean
    private val noNetWorkImgId: Int
    private val noNetWorkText: String

    private var onReloadListener: OnReloadListener? = null
    private var built = false
    private val hiddenContent = mutableListOf<View>()

    var state = CONTENT
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoadDataLayout, defStyleAttr, 0)
        val background = a.getColor(R.styleable.LoadDataLayout_allPageBackgroundColor, ContextCompat.getColor(context, R.color.gray_f4))
        val tipColor = a.getColor(R.styleable.LoadDataLayout_allTipTextColor, Color.parseColor("#999999"))
        val tipSize = a.getDimension(R.styleable.LoadDataLayout_allTipTextSize, sp(14f))
        emptyImageVisible = a.getBoolean(R.styleable.LoadDataLayout_emptyImageVisible, true)
        emptyImgId = a.getResourceId(R.styleable.LoadDataLayout_emptyImgId, 0)
        val emptyText = a.getString(R.styleable.LoadDataLayout_emptyText) ?: "暂无数据"
        errorImageVisible = a.getBoolean(R.styleable.LoadDataLayout_errorImageVisible, true)
        errorImgId = a.getResourceId(R.styleable.LoadDataLayout_errorImgId, 0)
        errorText = a.getString(R.styleable.LoadDataLayout_errorText) ?: "加载失败"
        val loadingText = a.getString(R.styleable.LoadDataLayout_loadingText) ?: "加载中..."
        val loadingColor = a.getColor(R.styleable.LoadDataLayout_loadingTextColor, tipColor)
        val loadingSize = a.getDimension(R.styleable.LoadDataLayout_loadingTextSize, tipSize)
        val loadingLayout = a.getResourceId(R.styleable.LoadDataLayout_loadingViewLayoutId, R.layout.widget_loading_view)
        noNetWorkImageVisible = a.getBoolean(R.styleable.LoadDataLayout_noNetWorkImageVisible, true)
        noNetWorkImgId = a.getResourceId(R.styleable.LoadDataLayout_noNetWorkImgId, 0)
        noNetWorkText = a.getString(R.styleable.LoadDataLayout_noNetWorkText) ?: "网络连接失败，请检查网络"
        val reloadBackground = a.getResourceId(R.styleable.LoadDataLayout_reloadBtnBackgroundResource, 0)
        val reloadText = a.getString(R.styleable.LoadDataLayout_reloadBtnText) ?: "重新加载"
        val reloadColor = a.getColor(R.styleable.LoadDataLayout_reloadBtnTextColor, Color.parseColor("#666666"))
        val reloadSize = a.getDimension(R.styleable.LoadDataLayout_reloadBtnTextSize, sp(14f))
        val reloadVisible = a.getBoolean(R.styleable.LoadDataLayout_reloadBtnVisible, true)
        val clickArea = a.getInt(R.styleable.LoadDataLayout_reloadClickArea, CLICK_BUTTON)
        a.recycle()

        val inflater = LayoutInflater.from(context)
        loadingView = inflater.inflate(loadingLayout, this, false)
        emptyView = inflater.inflate(R.layout.widget_empty_view, this, false)
        errorView = inflater.inflate(R.layout.widget_load_layout, this, false)

        // A custom loading layout need not have the text view.
        tvLoading = loadingView.findViewById(R.id.tv_load) ?: TextView(context)
        ivEmpty = emptyView.findViewById(R.id.iv_empty)
        tvEmpty = emptyView.findViewById(R.id.tv_empty)
        tvRetry = emptyView.findViewById(R.id.empty_reload_btn)
        ivError = errorView.findViewById(R.id.error_img)
        tvError = errorView.findViewById(R.id.error_text)
        tvErrorReload = errorView.findViewById(R.id.error_reload_btn)

        listOf(loadingView, emptyView, errorView).forEach { it.setBackgroundColor(background) }
        tvLoading.text = loadingText
        tvLoading.setTextColor(loadingColor)
        tvLoading.setTextSize(TypedValue.COMPLEX_UNIT_PX, loadingSize)
        listOf(tvEmpty, tvError).forEach {
            it.setTextColor(tipColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipSize)
        }
        setEmptyText(emptyText)
        setEmptyImage(emptyImgId)
        listOf(tvRetry, tvErrorReload).forEach {
            it.text = reloadText
            it.setTextColor(reloadColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, reloadSize)
            if (reloadBackground != 0) it.setBackgroundResource(reloadBackground)
            it.visibility = if (reloadVisible) View.VISIBLE else View.GONE
        }
        val reload = OnClickListener { onReloadListener?.onReload() }
        if (clickArea == CLICK_FULL) {
            emptyView.setOnClickListener(reload)
            errorView.setOnClickListener(reload)
        }
        tvRetry.setOnClickListener(reload)
        tvErrorReload.setOnClickListener(reload)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        build()
    }

    /**
     * Adds the state views on top of any content; later calls do nothing.
     */
    fun build(): LoadDataLayout {
        if (!built) {
            built = true
            addView(loadingView)
            addView(emptyView)
            addView(errorView)
            applyState(state)
        }
        return this
    }

    fun showContent() = applyState(CONTENT)

    fun showLoading() = applyState(LOADING)

    //空数据；text 不为 null 时替换提示文字
    @JvmOverloads
    fun showEmpty(text: String? = null) {
        if (text != null) setEmptyText(text)
        applyState(EMPTY)
    }

    //出错；text 为空时显示默认文字
    @JvmOverloads
    fun showError(text: String? = null) {
        tvError.text = if (text.isNullOrEmpty()) errorText else text
        showImage(ivError, errorImageVisible, errorImgId)
        applyState(ERROR)
    }

    fun showNoNetwork() {
        tvError.text = noNetWorkText
        showImage(ivError, noNetWorkImageVisible, noNetWorkImgId)
        applyState(NO_NETWORK)
    }

    //空数据提示文字，空文字隐藏
    fun setEmptyText(text: String?) {
        tvEmpty.text = text
        tvEmpty.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    //空数据图片，0 为不显示
    fun setEmptyImage(resId: Int) {
        emptyImgId = resId
        showImage(ivEmpty, emptyImageVisible, resId)
    }

    fun setOnReloadListener(listener: OnReloadListener?) {
        onReloadListener = listener
    }

    private fun showImage(view: ImageView, visible: Boolean, resId: Int) {
        if (visible && resId != 0) {
            view.setImageResource(resId)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun applyState(newState: Int) {
        build()
        state = newState
        loadingView.visibility = if (newState == LOADING) View.VISIBLE else View.GONE
        emptyView.visibility = if (newState == EMPTY) View.VISIBLE else View.GONE
        errorView.visibility = if (newState == ERROR || newState == NO_NETWORK) View.VISIBLE else View.GONE
        if (newState == CONTENT) {
            hiddenContent.forEach { it.visibility = View.VISIBLE }
            hiddenContent.clear()
        } else {
            // Only content that is showing is hidden, and only that is shown again later.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child === loadingView || child === emptyView || child === errorView) continue
                if (child.visibility == View.VISIBLE) {
                    child.visibility = View.GONE
                    hiddenContent.add(child)
                }
            }
        }
    }

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
