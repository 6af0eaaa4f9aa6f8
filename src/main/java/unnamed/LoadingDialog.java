/*
 * Shows a loading dialog that cannot be cancelled and whose view plays an animation from
 * resources. onCreate builds the view and sizes the window, and onStart and onStop show and hide
 * the view. show starts the animation again each time the dialog appears.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.lorvaria.base.R;

public class LoadingDialog extends AlertDialog {

    public View animationView;

    public LoadingDialog(Context context) {
        super(context, R.style.business_loading_dialog);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_loading_dialog_layout);
        animationView = findViewById(R.id.animationView);
        // Starts the animation once during creation; show loads and starts a new one after that.
        animationView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
        animationView.getAnimation().start();

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // The height leaves 70dp of the screen free, and y offsets the window by the same amount;
        // if 70dp converts to 210px on a 2400px-tall screen, the window is 2190px tall.
        int h_screen = dm.heightPixels - DensityUtils.dpToPx(70.0F);

        wl.width = w_screen;
        wl.height = h_screen;
        wl.y = DensityUtils.dpToPx(70.0F);

        window.setAttributes(wl);

        // Neither the back key nor a touch outside can dismiss it, so callers must call dismiss.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        // The null checks cover calls made before onCreate has found the view.
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (animationView != null) {
            animationView.setVisibility(View.INVISIBLE);
        }
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, which creates the view on first display, so the animation
        // restarts on every show.
        if (animationView != null) {
            animationView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
            animationView.getAnimation().start();
        }
    }
}
