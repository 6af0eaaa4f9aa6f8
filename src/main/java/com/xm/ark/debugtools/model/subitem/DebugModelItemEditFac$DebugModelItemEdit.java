/*
 * Edit item type that reports EDIT. Its setting supplies the edit dialog title, the default input,
 * the label over the row button and the row title, and decides through onChangeValue whether a new
 * value is accepted. JumpTestISettingEdit fixes the four display strings at construction and
 * leaves onChangeValue to subclasses. ISettingEditAdapter returns decoded strings for the button
 * label and dialog title, leaving defaultValue, onChangeValue and showTitle to subclasses.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.StringDecoder;

public class DebugModelItemEditFac$DebugModelItemEdit
        extends DebugModelItem<DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit> {
    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.EDIT;
    }

    /**
     * Only the result of onChangeValue decides whether the edit row's content text is replaced;
     * the confirm handler closes the dialog whatever it returns.
     */
    public interface ISettingEdit extends IDebugModelItemSetting {
        /**
         * 点击改变成功下是否改变右方文字
         *
         * @param context 上下文
         * @param value   改变值
         * @return true改变， false不改变
         */
        boolean onChangeValue(Context context, String value);

        /**
         * EditItemDialog的title展示
         *
         * @return 标题
         */
        String editDialogTitleShow();

        /**
         * 输入框展示默认文字
         *
         * @return 默认值
         */
        String defaultValue();

        /**
         * 点击按钮上方展示
         * @return 展示内容
         */
        String rightButtonShow();
    }

    /**
     * 作为测试用的editItem
     */
    public static abstract class JumpTestISettingEdit implements ISettingEdit {
        //default content
        private final String defaultValue;
        //show in the rightButton
        private final String rightButtonShow;
        //show in the editDialog title
        private final String editDialogTitleShow;
        //show in the EditItem title
        private final String showTitle;

        /**
         * Arguments are stored in the order defaultValue, rightButtonShow, editDialogTitleShow,
         * showTitle; swapping them swaps the texts shown without any error.
         */
        public JumpTestISettingEdit(String defaultValue, String rightButtonShow,
                                    String editDialogTitleShow, String showTitle) {
            this.defaultValue = defaultValue;
            this.rightButtonShow = rightButtonShow;
            this.editDialogTitleShow = editDialogTitleShow;
            this.showTitle = showTitle;
        }

        @Override
        public String defaultValue() {
            return this.defaultValue;
        }

        @Override
        public String editDialogTitleShow() {
            return this.editDialogTitleShow;
        }

        @Override
        public String rightButtonShow() {
            return this.rightButtonShow;
        }

        @Override
        public String showTitle() {
            return this.showTitle;
        }
    }

    public static abstract class ISettingEditAdapter implements ISettingEdit {
        @Override
        public String rightButtonShow() {
            return StringDecoder.decode("");
        }

        @Override
        public String editDialogTitleShow() {
            return StringDecoder.decode("");
        }
    }
}
