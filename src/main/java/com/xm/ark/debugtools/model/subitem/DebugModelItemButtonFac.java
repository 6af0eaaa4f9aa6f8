/*
 * Defines the button item type and its setting contract: DebugModelItemButton reports BUTTON, and
 * its settings supply a title and respond to a click that receives a Context. MISettingButton
 * stores the title once and returns it. MISettingButton2 adds a DebugModel and an empty click that
 * subclasses override.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugSettingHolder;

/**
 * 按钮事件入口
 */
public class DebugModelItemButtonFac extends DebugSettingHolder<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {

    public static class MISettingButton2 extends MISettingButton {
        private DebugModel debugModel;
        public MISettingButton2(String title, DebugModel debugModel) {
            super(title);
            this.debugModel = debugModel;
        }

        /**
         * Does nothing here; subclasses such as the one that opens a second page replace it.
         */
        @Override
        public void onClick(Context context) {

        }
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        @Override
        public DebugModelItemType getItemType() {
            return DebugModelItemType.BUTTON;
        }

        public interface ISettingButton extends IDebugModelItemSetting {
            /**
             * 点击事件
             * @param context 上下文
             */
            void onClick(Context context);
        }
    }

    /**
     * Base for button settings that only need a fixed title; subclasses supply onClick.
     */
    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton {

        private final String showTitle;
        public MISettingButton(String title) {
            this.showTitle = title;
        }

        @Override
        public String showTitle() {
            return showTitle;
        }
    }
}
