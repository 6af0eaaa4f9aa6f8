/*
 * Edit text for phone numbers that keeps spaces at indexes 3 and 8, giving the 3-4-4 form; for
 * example, "13812345678" shows as "138 1234 5678". On each text change it rebuilds the text,
 * replaces it when the result differs, and moves the cursor past or before a space placed at the
 * edit point. getPhone strips every space to return the bare digits.
 */
package com.lorvaria.cleaner.module.mine.loginpay.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @desc : 输入手机号，中间有空格的编辑框
 * */
public class LoginPhoneView extends AppCompatEditText {

    public LoginPhoneView(Context context) {
        super(context);
    }

    public LoginPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPhone() {
        String numOld = getText().toString();
        return numOld == null || numOld.isEmpty() ? "" : numOld.replace(String.valueOf(((char) 32)), "");
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (text == null || text.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        // For example, typing "1381" appends 1, 3 and 8; the next 1 makes the length 4, so a space
        // is inserted before it, giving "138 1". A space already at index 3 or 8 leaves the length
        // at 4 or 9 with a trailing space, so nothing more is inserted.
        for (int i = 0; i < text.length(); i++) {
            // 除第3、8位外跳过空格
            if (i == 3 || i == 8 || text.charAt(i) != ' ') {
                sb.append(text.charAt(i));
                // 长度为4或9且最后一个字符不是空格时，在其前插入空格
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }

        // setText re-enters onTextChanged with the formatted text. That text rebuilds to itself
        // and falls to the else branch, which stops the recursion.
        if(!sb.toString().equals(text.toString())){
            // 当前光标位置
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (lengthBefore == 0) {
                    // 增加，前进一位
                    index++;
                } else {
                    index--;
                }
            }else{
                if (lengthBefore == 1) {
                    // 删除，后退一位
                    index--;
                }
            }
            setText(sb.toString());
            // Math.min keeps the cursor inside the new text when formatting made it shorter than
            // the computed index.
            setSelection(Math.min(index, sb.length()));
        } else {
            // A formatted text ending in a space, such as "138 " after deleting the digit that
            // followed it, has that space removed, giving "138", with the cursor at the end.
            int isBlank = text.subSequence(text.length() - 1, text.length()).toString().equals(String.valueOf(((char) 32))) ? 32 : -1;
            if (isBlank != -1) {
                CharSequence lastStr = text.subSequence(0, text.length() - 1);
                sb.deleteCharAt(lastStr.length());
                setText(sb.toString());
                setSelection(sb.length());
            }
        }
    }
}
