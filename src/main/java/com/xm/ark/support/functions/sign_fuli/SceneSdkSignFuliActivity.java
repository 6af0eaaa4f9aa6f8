/*
 * Hosts the sign-in welfare screen. It sets up the status bar, title bar and back button, then
 * adds a SceneSdkSignFragment to the container. Before that it reads a SceneAdPath from the intent
 * extras and creates an empty one when the entry is missing or of another type. It then stamps the
 * path's activity source, so the fragment always gets a non-null path.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;

import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import unnamed.BackClickListener3;
import unnamed.StringDecoder;

/**
 * 签到福利
 */
public class SceneSdkSignFuliActivity extends BaseActivity {

    public static final String title = StringDecoder.decode("");

    public SceneAdPath adPath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this,true,-1, Color.parseColor(StringDecoder.decode("")));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Parcelable source = extras.getParcelable(StringDecoder.decode(""));
            // The instanceof test rejects both a missing entry and a parcelable of some other
            // type, leaving adPath null for the fallback below.
            if (source instanceof SceneAdPath) {
                adPath = (SceneAdPath) source;
            }
        }
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        // This replaces any activity source that arrived with the path in the extras.
        adPath.setActivitySource(StringDecoder.decode(""));

        //状态栏渐变适配
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));

        //设置标题
        CommonActionBar common_title_bar = findViewById(R.id.sign_fuli_actionbar);
        common_title_bar.setTitle(title);
        common_title_bar.setBackButtonOnClickListener(new BackClickListener3(this));

        //添加fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SceneSdkSignFragment signFragment = SceneSdkSignFragment.newInstance();
        signFragment.setIsHideStatusBar(false);
        // The empty string is used only when there is no intent; a missing extra still reaches the
        // fragment as null from getStringExtra.
        signFragment.setStartFrom(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : "");
        signFragment.setAdPath(adPath);
        transaction.add(R.id.sign_fuli_container, signFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // fragment is then not restored if the activity is recreated from that saved state.
        transaction.commitAllowingStateLoss();
    }
}
