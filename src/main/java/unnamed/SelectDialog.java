/*
 * Builds the dialog from a title and a list of ExpandItem rows. The title view shows the title,
 * and a vertical RecyclerView lists the rows through ChangeItemAdapter. The cancel and confirm
 * buttons get listeners that hold this dialog. The same list object is kept in items and handed to
 * the adapter.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.adapter.ChangeItemAdapter;
import com.xm.ark.debugtools.dialog.SelectDialog$1;
import com.xm.ark.debugtools.dialog.SelectDialog$2;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 切换条目的选择弹窗
 */
public class SelectDialog extends Dialog {
    public interface Callback {
    }

    public Callback callback;
    public List<ExpandItem> items;
    public ChangeItemAdapter picker;

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        this.items = items;
        // The layout must be set before the findViewById calls, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_select);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.rv_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        picker = new ChangeItemAdapter(items);
        recyclerView.setAdapter(picker);
        findViewById(R.id.tv_cancel).setOnClickListener(new SelectDialog$1(this));
        findViewById(R.id.tv_confirm).setOnClickListener(new SelectDialog$2(this));
    }
}
