/*
 * Builds its binding by hand from the inflated layout. In initData it takes the shared
 * VideoAdWorker from NativeBoostUtil. With no worker it hides the loading at once; otherwise it
 * attaches CloseVipAdListener and has the presenter show the ad. AdContainer is an inner class so
 * it can reach the binding, while Presenter and RetryView are static and hold no activity.
 */
package com.lorvaria.cleaner.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.ad.VideoAdWorker;
import com.lorvaria.cleaner.databinding.ActivityCloseVipPromptLayoutBinding;
import com.lorvaria.cleaner.utils.NativeBoostUtil;
import com.xmiles.tool.base.activity.AbstractActivity;

import kotlin.jvm.functions.Function1;
import unnamed.CloseVipAdListener;

/**
 * The prompt shown when the VIP page is closed; a tap closes it. While it is open the VIP page's
 * video ad (NativeBoostUtil.adWorker) is shown through CloseVipAdListener, which boosts the memory.
 */
public class CloseVipPromptActivity extends AbstractActivity<ActivityCloseVipPromptLayoutBinding> implements View.OnClickListener {

    /** Read by CloseVipAdListener and CloseVipPromptCallback. */
    public static int promptState;
    public static int sourceType;

    public final Presenter presenter = new Presenter();
    public final AdContainer adContainer = new AdContainer();

    /** Shows the loaded video ad on the page. */
    public static class Presenter {
        /**
         * Reads NativeBoostUtil.adWorker again at call time instead of taking it as a parameter,
         * and does nothing when that field is null.
         */
        public void showAd(Activity activity) {
            VideoAdWorker worker = NativeBoostUtil.adWorker;
            if (worker != null) {
                worker.preloadForActivity(activity);
            }
        }
    }

    /** The loading shown while the ad is on its way; onFinish hides it. */
    public class AdContainer {
        public void onFinish() {
            // Touches the activity's binding, so it must run after getBinding has built it and on
            // the UI thread, as all view changes must.
            binding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /** The button shown when the ad fails; a tap hands true to its retry listener. */
    public static class RetryView extends AppCompatTextView {
        public RetryView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setOnRetryClickListener(Function1 listener) {
            // Each click invokes the listener with Boolean.TRUE; whatever the listener returns is
            // ignored.
            setOnClickListener(v -> listener.invoke(Boolean.TRUE));
        }
    }

    @NonNull
    @Override
    public ActivityCloseVipPromptLayoutBinding getBinding(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back unattached. The cast depends on the
        // layout's root being a ConstraintLayout.
        View view = inflater.inflate(R.layout.activity_close_vip_prompt_layout, null, false);
        // The views are looked up by id and passed in the order the binding's constructor takes
        // them.
        return new ActivityCloseVipPromptLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.tv_ok),
                view.findViewById(R.id.fl_loading), view.findViewById(R.id.close_view));
    }

    @Override
    public void initView() {
        binding.textView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        VideoAdWorker worker = NativeBoostUtil.adWorker;
        if (worker == null) {
            adContainer.onFinish();
            return;
        }
        // The listener is attached before the ad is requested, so its callbacks are in place for
        // whatever the show produces.
        worker.setAdListener(new CloseVipAdListener(this));
        presenter.showAd(this);
    }

    @Override
    public void onClick(View v) {
        // Any click on the view registered in initView closes the prompt; v is not checked.
        finish();
    }
}
