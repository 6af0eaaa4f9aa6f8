/*
 * Given a total size in bytes, opens a WeChatDeleteDialog asking to confirm deletion and wires it
 * to a WeChatDeleteCallback that carries the same size. The dialog body shows the formatted size
 * in color. After the dialog is shown, the adapter redraws all rows and its select-change
 * listener, if set, receives false.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lorvaria.cleaner.module.home.weixin.adapter.ImageFileAdapter;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

import java.util.Objects;

public final class ImageFileDeleteConsumer implements io.reactivex.functions.Consumer {

    public final ImageFileAdapter adapter;

    public ImageFileDeleteConsumer(final ImageFileAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void accept(final Object value) {
        final ImageFileAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        // The emitted value must be a Long; any other type throws ClassCastException when unboxed.
        final long longValue = (long) (value);
        final WeChatDeleteDialog dialog = new WeChatDeleteDialog(adapter.context);
        dialog.onDeleteListener = new WeChatDeleteCallback(adapter, longValue);
        dialog.customContent = true;
        dialog.titleText.setText(StringDecoder.decode(""));
        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(StringDecoder.decode("") + FileUtils3.formatSizeText(longValue));
        // The color span starts at index 3 and ends at the current length, so it covers the size
        // text. SPAN_EXCLUSIVE_EXCLUSIVE stops it from spreading over the suffix appended next,
        // which keeps the default color.
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), 3, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(StringDecoder.decode(""));
        dialog.contentText.setText(spannableBuilder);
        dialog.confirmButton.setText(StringDecoder.decode(""));
        dialog.cancelButton.setText(StringDecoder.decode(""));
        dialog.show();
        // The redraw and the listener call happen right after show, without waiting for the user's
        // choice.
        adapter.notifyDataSetChanged();
        final ImageFileAdapter.OnSelectChangeListener listener = adapter.listener;
        if (null != listener) {
            listener.onSelectChanged(false);
        }
    }
}
