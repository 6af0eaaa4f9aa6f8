package unnamed;

import com.lorvaria.cleaner.view.cpu.CPUResultAnimView;

public class CpuResultRunnable implements Runnable {
    public final CPUResultAnimView view;

    @Override // java.lang.Runnable
    public void run() {
        CPUResultAnimView cPUResultAnimView = this.view;
        // The second caller finishes the animation; the first only marks it as ready.
        if (cPUResultAnimView.readyToFinish) {
            cPUResultAnimView.finishAnimation();
        } else {
            cPUResultAnimView.readyToFinish = true;
        }
    }

    public CpuResultRunnable(CPUResultAnimView cPUResultAnimView) {
        this.view = cPUResultAnimView;
    }
}
