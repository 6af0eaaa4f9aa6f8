/*
 * Purchase success callback that switches the app into member state. It sets the view model's
 * dialog and member values, the static member flag and the shared VIP setting, then opens the
 * payment success screen when a context is present and shows a short toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.cleaner.activity.PaySuccessActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackListener;

public final class VipPurchaseCallback2 implements CallBackListener<FunctionInnerBuy.OrderResult> {
    public final VipDialogViewModel viewModel;
    public final Context context;

    @Override
    public final void onSuccess(FunctionInnerBuy.OrderResult orderInfo) {
        this.viewModel.dialogVisible.setValue(true);
        VipDialogViewModel.isMember = true;
        this.viewModel.memberStatus.setValue(true);
        CommonUtils.setVip(true);
        // A null context skips only the success screen. Member state is already set by this point,
        // and the toast still shows.
        if (this.context != null) {
            Intent intent = new Intent(this.context, PaySuccessActivity.class);
            this.context.startActivity(intent);
        }

        String message = StringDecryptor.decrypt("");
        ToastUtils.showShort(message);
    }

    public VipPurchaseCallback2(VipDialogViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
