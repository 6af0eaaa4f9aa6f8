/*
 * Deprecated sample widget controller in which one lazily created instance serves as both
 * IWidgetViewGenerator and IWidgetUpdater. bindViews fills layout_cus_widget_2 from widgetData and
 * builds default data with Builder the first time that is null. updateWidget swaps in new data and
 * asks NewAppWidget to refresh. WidgetData copies the Builder's fields, so later Builder changes
 * do not affect a built instance.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

import unnamed.StringDecoder;

/**
 * 动态小部件View初始化、更新控制类
 */
@Deprecated
public class DemoWidgetViewController extends BaseWidgetView {


    public WidgetData widgetData;
    /**
     * Shared by getGenerator and getWidgetUpdater, so both return the same object and the same
     * widgetData.
     */
    public static DemoWidgetViewController instance;
    /**
     * Holds the application context from the factory methods, so no Activity is retained.
     */
    public Context context;

    public DemoWidgetViewController(Context context) {
        this.context = context;
    }

    /**
     * The first call creates the instance; contexts passed on later calls are ignored.
     */
    public static IWidgetViewGenerator getGenerator(Context context) {
        if (instance == null) {
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        return instance;
    }

    public static IWidgetUpdater getWidgetUpdater(Context context){
        if (instance == null) {
            instance = new DemoWidgetViewController(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_cus_widget_2;
    }

    @Override
    public void bindViews(RemoteViews views) {
        // Defaults are built once and kept, and later binds reuse them until updateWidget replaces
        // them.
        if (widgetData == null) {
            Builder builder = new Builder();
            builder.icon1Res(R.mipmap.energy_bottle)
                    .icon2Res(R.mipmap.icon_jindou)
                    .part1Title(StringDecoder.decode(""))
                    .part2Title(StringDecoder.decode(""))
                    .temp1(StringDecoder.decode(""))
                    .temp2(StringDecoder.decode(""))
                    .weather1(StringDecoder.decode(""))
                    .weather2(StringDecoder.decode(""))
                    .air(StringDecoder.decode(""));
            widgetData = builder.build();
        }
        views.setTextViewText(R.id.tv_title_1, widgetData.part1Title);
        views.setTextViewText(R.id.tv_title_2, widgetData.part2Title);
        views.setImageViewResource(R.id.iv_part_1, widgetData.icon1Res);
        views.setImageViewResource(R.id.iv_part_2, widgetData.icon2Res);
        views.setTextViewText(R.id.tv_temp_1, widgetData.temp1);
        views.setTextViewText(R.id.tv_weather_1, widgetData.weather1);
        views.setTextViewText(R.id.tv_temp_2, widgetData.temp2);
        views.setTextViewText(R.id.tv_weather_2, widgetData.weather2);
        views.setTextViewText(R.id.tv_air, widgetData.air);
        // A tap anywhere on the root opens the default launch target.
        PendingIntent pendingIntent = generateDefaultClickPendingIntent(context);
        views.setOnClickPendingIntent(R.id.fl_root, pendingIntent);
    }


    @Override
    public void onEnable(Context context, int layoutSize) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onDisable(Context context, int layoutSize) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void updateWidget(Object widgetData) {
        // Any other type throws ClassCastException here. Null is accepted, and the next bindViews
        // then rebuilds the defaults.
        this.widgetData = (WidgetData) widgetData;
        notifyWidgetDataChange(context);
    }

    /**
     * 数据
     */
    public static class WidgetData {
        /**
         * Holds the same nine values as Builder, read directly by bindViews.
         */
        public String part1Title;
        public String part2Title;
        public String temp1;
        public String temp2;
        public String weather1;
        public String weather2;
        public String air;
        public int icon1Res;
        public int icon2Res;

        /**
         * Fields never set on the Builder stay null for text and 0 for icons.
         */
        public WidgetData(Builder builder) {
            this.part1Title = builder.part1Title;
            this.part2Title = builder.part2Title;
            this.temp1 = builder.temp1;
            this.temp2 = builder.temp2;
            this.weather1 = builder.weather1;
            this.weather2 = builder.weather2;
            this.air = builder.air;
            this.icon1Res = builder.icon1Res;
            this.icon2Res = builder.icon2Res;
        }
    }

    /**
     * Each setter returns this for chaining; build can be called repeatedly, giving a new
     * WidgetData from the current values each time.
     */
    public static final class Builder {
        public String part1Title;
        public String part2Title;
        public String temp1;
        public String temp2;
        public String weather1;
        public String weather2;
        public String air;
        public int icon1Res;
        public int icon2Res;

        public Builder() {
        }

        public Builder part1Title(String part1Title) {
            this.part1Title = part1Title;
            return this;
        }

        public Builder part2Title(String part2Title) {
            this.part2Title = part2Title;
            return this;
        }

        public Builder temp1(String temp1) {
            this.temp1 = temp1;
            return this;
        }

        public Builder temp2(String temp2) {
            this.temp2 = temp2;
            return this;
        }

        public Builder weather1(String weather1) {
            this.weather1 = weather1;
            return this;
        }

        public Builder weather2(String weather2) {
            this.weather2 = weather2;
            return this;
        }

        public Builder air(String air) {
            this.air = air;
            return this;
        }

        public Builder icon1Res(int icon1Res) {
            this.icon1Res = icon1Res;
            return this;
        }

        public Builder icon2Res(int icon2Res) {
            this.icon2Res = icon2Res;
            return this;
        }

        public WidgetData build() {
            return new WidgetData(this);
        }
    }

}
