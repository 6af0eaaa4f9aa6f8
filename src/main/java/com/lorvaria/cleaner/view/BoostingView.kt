/*
 * Plays a boosting animation on app icons. The constructor hides two icon views, and
 * animateAppIcon runs an alpha, two scale and a translation animator together on one ImageView,
 * repeated repeatCount extra times. Each repeat swaps in the next app's icon from appList at
 * appDatasIndex. Callers share this index, and the class never resets it. When the alpha animator
 * starts, it reveals the software row and its description.
 */
package com.lorvaria.cleaner.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import com.lorvaria.cleaner.module.home.boost.model.QuickenModel
import unnamed.CommonUtils
import unnamed.StringDecoder

class BoostingView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {
    /**
     * This must stay above init, because init calls getCachedView and Kotlin runs initializers in
     * declaration order.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    init {
        // Inflates with this view as parent, then sets both icons to alpha 0 so they stay
        // invisible until animated.
        LayoutInflater.from(context).inflate(R.layout.view_boosting_layout, this, true)
        (getCachedView(R.id.iv_boost_app_icon) as ImageView).alpha = 0f
        (getCachedView(R.id.iv_boost_app_icon2) as ImageView).alpha = 0f
    }

    /**
     * 开始加速的动画
     * @param imageView 通过imageview 获取取设置当前的icon
     * @param duration 单次动画时长
     * @param startDelay 初始延迟
     * @param repeatCount 动画数量, 所以界面需要更换的icon数量
     */
    fun animateAppIcon(imageView: ImageView?, duration: Long, startDelay: Long, repeatCount: Int) {
        // A count of zero or less starts nothing.
        if (repeatCount <= 0) {
            return
        }
        //设置app icon图标
        val alpha = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 1f, 0f)
        // The animator plays repeatCount + 1 times. For example, 3 gives four passes, three repeat
        // callbacks and at most three icon swaps.
        alpha.repeatCount = repeatCount
        alpha.repeatMode = ObjectAnimator.RESTART
        alpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                if (appList == null || appList?.isEmpty() == true) {
                    return
                }
                // The index only advances while it is inside the list. For example, two apps with
                // repeatCount 3 swap to app 0, then app 1, and the third repeat changes nothing.
                // The first pass shows the view's existing drawable.
                if (appList!!.size > appDatasIndex) {
                    imageView?.apply {
                        setImageDrawable(CommonUtils.getAppIcon(context, appList!![appDatasIndex].packageName))
                        appDatasIndex += 1
                    }
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                // This fires after startDelay, and only a GONE row is changed.
                if ((getCachedView(R.id.ll_boost_software) as LinearLayout).visibility == View.GONE) {
                    (getCachedView(R.id.ll_boost_software) as LinearLayout).visibility = View.VISIBLE
                    (getCachedView(R.id.tv_boost_desc) as TextView).visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }
        })

        // The scale and translation animators repeat as often as the alpha animator. The set gives
        // every child the same duration, so all four stay in step.
        val scaleX = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 1f, 1.1f, 0.8f)
        scaleX.repeatCount = repeatCount

        val scaleY = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 1f, 1.1f, 0.8f)
        scaleY.repeatCount = repeatCount

        val translationY = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 0f, -100f)
        translationY.repeatCount = repeatCount

        //动画集合
        val animatorSet = AnimatorSet()
        //组合动画
        animatorSet.play(alpha).with(scaleX).with(scaleY).with(translationY)
        //动画播放的总时长
        animatorSet.duration = duration
        //设定动画的延迟时间
        animatorSet.startDelay = startDelay
        //启动动画
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}
        })

    }

    fun getCachedView(id: Int): View? = cachedViews.getOrPut(id) { findViewById(id) ?: return null }

    fun findCachedViewById(id: Int): View? = getCachedView(id)

    var appList: ArrayList<BoostAppInfo>? = null
    var appDatasIndex = DEFAULT_VALUE
    var quickenModel: QuickenModel? = null
    companion object{
        private const val DEFAULT_VALUE = 0
    }
}
