/*
 * Handles taps on the toolbox grid in NewHomeToolFragment, where only positions 0 to 3 are handled
 * and any other position is ignored. Each handled tap first logs a page_click event, then branches
 * on VipDialogViewModel.isMember. For positions 0, 2 and 3, members open the feature screen, while
 * non-members log a page_view event and get the VIP dialog. Position 1 shows the VIP dialog to
 * members and sends non-members to a web page. A missing fragment context makes the member branch
 * do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity

class HomeToolItemClickListener(
    private val fragment: NewHomeToolFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (i == 0) {
            StatisticsReporter.trackEvent(
                "page_click",
                "page_name",
                "\u5de5\u5177\u7bb1",
                "ck_module",
                "\u6df1\u5ea6\u6e05\u7406"
            )
            // Membership is read from the static isMember flag at click time, so the branch
            // follows its current value.
            if (VipDialogViewModel.isMember) {
                // Without an attached context nothing launches, though the click event has already
                // been logged.
                val context = fragment.context ?: return
                context.startActivity(
                    Intent(
                        context,
                        DeepCleanScanActivity::class.java
                    )
                )
            } else {
                StatisticsReporter.trackEvent(
                    "page_view",
                    "page_name",
                    "\u4f1a\u5458\u652f\u4ed8\u9875",
                    "open_entrance",
                    "\u5de5\u5177\u7bb1_\u6df1\u5ea6\u6e05\u7406"
                )
                fragment.showVipDialog()
            }
            // Each branch returns after handling, so the later position checks are skipped.
            return
        }

        if (i == 1) {
            StatisticsReporter.trackEvent(
                "page_click",
                "page_name",
                "\u5de5\u5177\u7bb1",
                "ck_module",
                "\u6df1\u5ea6\u52a0\u901f"
            )
            if (VipDialogViewModel.isMember) {
                fragment.context ?: return
                fragment.showVipDialog()
                return
            }

            StatisticsReporter.trackEvent(
                "page_view",
                "page_name",
                "\u4f1a\u5458\u652f\u4ed8\u9875",
                "open_entrance",
                "\u5de5\u5177\u7bb1_\u6df1\u5ea6\u52a0\u901f"
            )
            // The target is the VIP H5 prefix from ConfigFlags followed by the VIP page URL from
            // the app service, joined as plain strings.
            ActivityNavigator.navigate(
                ConfigFlags.getVipH5Prefix() +
                    AppServiceProvider.getInstance().getAppService().getVipPageUrl(),
                "",
                false,
                true
            )
            return
        }

        if (i == 2) {
            StatisticsReporter.trackEvent(
                "page_click",
                "page_name",
                "\u5de5\u5177\u7bb1",
                "ck_module",
                "\u81ea\u52a8\u6e05\u7406"
            )

            if (VipDialogViewModel.isMember) {
                val context = fragment.context ?: return
                // Position 2 passes 1 to AutoFuncationResultActivity.start and position 3 passes
                // 2; apart from that, the two member paths match.
                AutoFuncationResultActivity.start(context, 1)
                return
            }

            StatisticsReporter.trackEvent(
                "page_view",
                "page_name",
                "\u4f1a\u5458\u652f\u4ed8\u9875",
                "open_entrance",
                "\u5de5\u5177\u7bb1_\u81ea\u52a8\u6e05\u7406"
            )
            fragment.showVipDialog()
            return
        }

        if (i == 3) {
            StatisticsReporter.trackEvent(
                "page_click",
                "page_name",
                "\u5de5\u5177\u7bb1",
                "ck_module",
                "\u81ea\u52a8\u52a0\u901f"
            )
            if (VipDialogViewModel.isMember) {
                // Here let is used, so a null context skips the start and falls through to the end
                // of the method.
                fragment.context?.let {
                    AutoFuncationResultActivity.start(it, 2)
                }
            } else {
                StatisticsReporter.trackEvent(
                    "page_view",
                    "page_name",
                    "\u4f1a\u5458\u652f\u4ed8\u9875",
                    "open_entrance",
                    "\u5de5\u5177\u7bb1_\u81ea\u52a8\u52a0\u901f"
                )

                fragment.showVipDialog()
            }
        }
    }
}
