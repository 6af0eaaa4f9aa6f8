package com.xm.ark.adcore.web;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.WebTaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifDrawable;

/**
 * SDK J12: the web page's browse-task view, inflated from the layout that CommonWebViewActivity's view
 * stub names, builds and shows in a page with its star GIF (first frame). CommonWebViewActivity itself
 * stops before it: its fallback title-bar colour is a hidden string (CommonWebViewActivity.java:599).
 */
@RunWith(RobolectricTestRunner.class)
public class WebTaskViewTest {

    @Test
    public void taskViewShowsInAPage() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        WebTaskView task = (WebTaskView) LayoutInflater.from(page)
                .inflate(R.layout.scenesdk_web_activity_webview_task_view, content, false);
        content.addView(task);
        task.setVisibility(View.VISIBLE);
        assertTrue(task.isShown());
        assertTrue(task.starGifView.getDrawable() instanceof GifDrawable);
    }
}
