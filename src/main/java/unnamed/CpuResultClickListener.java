/*
 * Click handler for the CPU result animation view that closes the result page.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.view.cpu.CPUResultAnimView;

public final class CpuResultClickListener implements View.OnClickListener {

    public final CPUResultAnimView resultView;

    public CpuResultClickListener(CPUResultAnimView resultView) {
        this.resultView = resultView;
    }

    @Override
    public final void onClick(View view) {
        // The page controller is dismissed first and then released.
        ResultPageController.getInstance(resultView.getContext()).dismiss();
        ResultPageController.getInstance(resultView.getContext()).release();
    }
}
