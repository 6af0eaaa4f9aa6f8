/*
 * Runs the finishing sequence of a short-video clean when the first animation ends. It starts or
 * queues the logo animation, then fades and slides the flag text and result layout into view. When
 * the result layout's animation starts, it fills in the cleaned size, title and a random
 * percentage. When it ends, it either finishes the clean at once or shows an ad whose callback
 * posts a delayed message to the activity's handler. All state it reads or sets lives on the
 * activity.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity
import com.lorvaria.cleaner.view.CleanCompleteLogoView
import java.util.Random

/**
 * Describe : 短视频清理完成动画监听器：控制清理完成动画及提示文字动画
 */
class CleanCompleteAnimListener(val mActivity: ShortVideoCleanActivity,
                                val mLogoView: CleanCompleteLogoView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // The flag is set before any work, so a second end callback returns here and the sequence
        // never runs twice.
        if (mActivity.isAnimationFinished) return
        mActivity.isAnimationFinished = true
        // When the logo view is not ready, pendingStart is left set on the view instead of
        // starting the animation now.
        if (mLogoView.isReady) {
            mLogoView.startAnimation()
        } else {
            mLogoView.pendingStart = true
        }
        // Both views start transparent so the animations below fade them from 0 to 1.
        mActivity.mResultLayout?.alpha = 0f
        mActivity.mFlagTextView?.alpha = 0f
        // The flag text rises by dp_30 and the result layout by dp_42, both over 300 ms after a
        // 200 ms delay.
        mActivity.mFlagTextView?.animate()
                ?.translationY(-mActivity.resources.getDimensionPixelSize(R.dimen.dp_30).toFloat())
                ?.alpha(1f)
                ?.setDuration(300)
                ?.setStartDelay(200)
                ?.start()
        mActivity.mResultLayout?.animate()
                ?.translationY(-mActivity.resources.getDimensionPixelSize(R.dimen.dp_42).toFloat())
                ?.alpha(1f)
                ?.setDuration(300)
                ?.setStartDelay(200)
                ?.setListener(object : Animator.AnimatorListener {
                    // The views are made visible and their texts filled only once the result
                    // layout's animation begins.
                    override fun onAnimationStart(animation: Animator) {
                        mActivity.mResultLayout?.visibility = View.VISIBLE
                        mActivity.mFlagTextView?.visibility = View.VISIBLE
                        val garbageSize = FileUtils3.formatSizeText(mActivity.garbageSize)
                        mActivity.mSizeText?.text = garbageSize
                        mActivity.mTitleText?.text = mActivity.getString(R.string.short_video_clean_complete)
                        // nextInt(41) yields 0 to 40, so percent falls in 50 to 90; for example 17
                        // gives 67, shown as "67%".
                        val percent = Random().nextInt(41) + 50
                        mActivity.flagPercent = percent.toString()
                        mActivity.mFlagTextView?.text = mActivity.getString(R.string.short_video_clean_complete_flag,
                                percent.toString() + "%", garbageSize)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (AppPrefs.isReviewMode(mActivity)) { // 审核模式，不显示广告
                            mActivity.onCleanFinished()
                        } else {
                            // The ad path does not call onCleanFinished here; it reaches the
                            // activity only through the handler message below.
                            AdLoaderManager
                                    .showAd(mActivity, LinearLayout(mActivity), object : Task {
                                        override fun run() {
                                            mActivity.handler?.sendEmptyMessageDelayed(14, 1000)
                                        }
                                    }, "task_clean_short_video")
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                ?.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
