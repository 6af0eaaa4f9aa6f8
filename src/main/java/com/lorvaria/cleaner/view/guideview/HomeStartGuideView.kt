/*
 * show() works out where a target view sits relative to this overlay and registers that rectangle
 * as a highlight on the FerModeOutView. It then places the guide_target view exactly over the
 * rectangle and makes the overlay visible. The confirm and cancel buttons forward to the same
 * GuideViewListener that is also set as the mask view's button listener. Taps on guide_target go
 * to HomeGuideClickListener, and dismiss() only hides the overlay.
 */
package com.lorvaria.cleaner.view.guideview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorvaria.cleaner.R
import unnamed.GuideViewListener
import unnamed.HomeGuideClickListener

/**
 * 首页首次启动的功能引导：遮罩挖出目标功能区域，点该区域直达功能，弹窗可“去看看”或“跳过”。
 */
class HomeStartGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 引导的步骤（1 首页扫描卡片） */
    var state = 1
    /** 弹窗“去看看”打开的页面 */
    var mScene: String? = null
    /** 高亮区域点击打开的页面 */
    var jumpTarget: String? = null

    private val viewCache = HashMap<Int, View?>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_start_guide, this, true)
        val modeOutView = findCachedView(R.id.fer_mode_out_view) as FerModeOutView
        val listener = GuideViewListener(this, modeOutView)
        modeOutView.onButtonClickListener = listener
        findCachedView(R.id.guide_btn_confirm)?.setOnClickListener { listener.onConfirmClick() }
        findCachedView(R.id.guide_btn_cancel)?.setOnClickListener { listener.onCancelClick() }
        findCachedView(R.id.guide_target)?.setOnClickListener(HomeGuideClickListener(this))
        // A clickable view consumes the touches none of its children take, so taps on the dimmed
        // area don't reach the screen beneath.
        isClickable = true
    }

    /**
     * Found views are stored by id; a null result is looked up again next time, because getOrPut
     * treats a stored null as absent.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /** 在 target 上显示引导 */
    fun show(target: View, scene: String) {
        mScene = scene
        jumpTarget = scene
        val guideLoc = IntArray(2)
        val targetLoc = IntArray(2)
        getLocationInWindow(guideLoc)
        target.getLocationInWindow(targetLoc)
        // Both positions are window coordinates, so their difference gives the target's place in
        // this view's own coordinates. For example, the overlay at (0, 72) and a 200 by 120 target
        // at (40, 372) give RectF(40, 300, 240, 420). The target must already be laid out, or its
        // width and height are 0.
        val left = (targetLoc[0] - guideLoc[0]).toFloat()
        val top = (targetLoc[1] - guideLoc[1]).toFloat()
        val rect = RectF(left, top, left + target.width, top + target.height)
        (findCachedView(R.id.fer_mode_out_view) as FerModeOutView).addHighlight(rect)
        // guide_target gets the target's size, and margins equal to the rectangle's corner, so it
        // covers the hole exactly and catches taps on it. Each call adds another highlight, and
        // earlier ones stay in the mask's lists.
        findCachedView(R.id.guide_target)?.layoutParams =
            LayoutParams(target.width, target.height).apply {
                leftMargin = rect.left.toInt()
                topMargin = rect.top.toInt()
            }
        visibility = View.VISIBLE
    }

    fun dismiss() {
        visibility = View.GONE
    }
}
