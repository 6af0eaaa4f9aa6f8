package com.lorvaria.cleaner.toolbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.cleanbox.R;
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.VipDialogActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The new toolbox's member tools: deep clean opens its scan for a member and the membership dialog for others. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeToolTest {

    @Test
    public void deepCleanGoesByMembership() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewHomeToolFragment tools = new NewHomeToolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = tools.requireView().findViewById(R.id.rv_new_home_tool);

        VipDialogViewModel.isMember = false;
        tools.getMemberUpdateTime().setValue(System.currentTimeMillis());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View deepClean = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, deepClean.findViewById(R.id.tv_new_tool_vip).getVisibility());
        deepClean.performClick();
        assertEquals(VipDialogActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        VipDialogViewModel.isMember = true;
        tools.getMemberUpdateTime().setValue(System.currentTimeMillis());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        deepClean = list.findViewHolderForAdapterPosition(0).itemView;
        deepClean.performClick();
        assertEquals(DeepCleanScanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        VipDialogViewModel.isMember = false;
    }
}
