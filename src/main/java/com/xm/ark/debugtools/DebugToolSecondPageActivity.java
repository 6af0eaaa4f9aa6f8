/*
 * Opens a detail page for one debug model and fills a vertical container with one view per item of
 * that model. start packs the model's title and tag into the intent, and onCreate reads them back,
 * resolves the model from the DebugModelManager map, and then builds the rows. Each item's type
 * ordinal chooses which row view is built, and that view gets its title, default content and a
 * reference to the item. The extra keys come from StringDecryptor in both places, so the keys used
 * in start and onCreate must match for the lookup to work.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac$DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac$DebugModelItemSwitch;
import com.xm.ark.debugtools.view.ButtonItemView;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.CopyItemView;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.List;

import unnamed.BackClickListener;
import unnamed.CopyUpdateListener;
import unnamed.DebugModelManager;
import unnamed.StringDecryptor;

public class DebugToolSecondPageActivity extends AppCompatActivity {

    public TextView titleView;
    public ImageView exitButton;
    public LinearLayout itemContainer;

    /**
     * Resolved in onCreate from debugModelMap; stays null when the id is unknown, and then the
     * page shows only its title and exit button.
     */
    public DebugModel model;
    /**
     * Key into the manager's debugModelMap, taken from the launching intent.
     */
    public long modelId;
    public String title;

    /**
     * The intent carries the model's showTitle and its tag; the page rebuilds the model from the
     * tag rather than receiving the object itself.
     */
    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), model.showTitle);
        intent.putExtra(StringDecryptor.decrypt(""), model.getDebugModelTag());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_second_page);

        // Falls back to 0 when no long extra is found under this key, so a launch without the
        // extra looks up id 0 in the map.
        modelId = getIntent().getLongExtra(StringDecryptor.decrypt(""), 0);
        title = getIntent().getStringExtra(StringDecryptor.decrypt(""));

        titleView = findViewById(R.id.tv_page_title);
        exitButton = findViewById(R.id.iv_exit);
        itemContainer = findViewById(R.id.ll_item_container);

        // TextUtils.isEmpty is true for both null and "", so a missing title extra also gets the
        // fallback text.
        if(TextUtils.isEmpty(title)) {
            titleView.setText(StringDecryptor.decrypt(""));
        } else {
            titleView.setText(title);
        }
        exitButton.setOnClickListener(new BackClickListener(this));

        DebugModelManager manager = DebugModelManager.getInstance( this);
        // The containsKey check keeps model null for unknown ids, so the item-building block below
        // is skipped entirely.
        if (manager.debugModelMap.containsKey(modelId)) {
            model = manager.debugModelMap.get(modelId);
        } else {
            model = null;
        }

        if(model != null) {
            List<DebugModelItem> modelItems = model.getDebugModelItems();

            // A null or empty item list leaves the container empty.
            if(modelItems != null && modelItems.size() > 0) {
                for (DebugModelItem item : modelItems) {

                    // item type ordinal: 0 copy, 1 edit, 2 switch, 3 change, 4 button
                    switch (item.getItemType().ordinal()) {
                        // Each case casts the item to the class matching its ordinal; an item
                        // whose ordinal does not match its class would throw ClassCastException,
                        // and ordinals outside 0 to 4 add no view.
                        case 1:
                            EditItemView editItemView = new EditItemView(this);

                            DebugModelItemEditFac$DebugModelItemEdit edit = (DebugModelItemEditFac$DebugModelItemEdit) item;

                            // The view keeps the edit item so its button can act on it; the title,
                            // starting text and button label all come from the item's setting.
                            editItemView.editItem = edit;
                            editItemView.titleView.setText(edit.getIDebugModelItemSetting().showTitle());
                            editItemView.contentView.setText(edit.getIDebugModelItemSetting().defaultValue());
                            editItemView.buttonView.setText(edit.getIDebugModelItemSetting().rightButtonShow());

                            itemContainer.addView(editItemView);
                            break;
                        case 0:
                            CopyItemView view = new CopyItemView(this);
                            DebugModelItemCopyFac$DebugModelItemCopy copy = (DebugModelItemCopyFac$DebugModelItemCopy) item;
                            // The update listener is given both the view and the item, and it is
                            // registered on the item before the view is filled with the setting's
                            // default value.
                            copy.setUpdateListener(new CopyUpdateListener(view, copy));

                            view.titleView.setText(copy.getIDebugModelItemSetting().showTitle());
                            view.contentView.setText(copy.getIDebugModelItemSetting().defaultValue());

                            itemContainer.addView(view);
                            break;
                        case 4:
                            ButtonItemView buttonItemView = new ButtonItemView(this);
                            DebugModelItemButtonFac.DebugModelItemButton button = (DebugModelItemButtonFac.DebugModelItemButton) item;

                            // A button row shows only the setting's title, written onto the button
                            // itself.
                            buttonItemView.modelItem = button;

                            buttonItemView.buttonView.setText(button.getIDebugModelItemSetting().showTitle());
                            itemContainer.addView(buttonItemView);
                            break;
                        case 2:
                            SwitchItemView switchItemView = new SwitchItemView(this);
                            DebugModelItemSwitchFac$DebugModelItemSwitch switch1 = (DebugModelItemSwitchFac$DebugModelItemSwitch) item;

                            switchItemView.switchModelItem = switch1;
                            switchItemView.titleView.setText(switch1.getIDebugModelItemSetting().showTitle());
                            // The setting's default value both sets switchOn and picks the icon:
                            // true shows icon_switch_open, false shows icon_switch_close.
                            boolean isOpen = switchItemView.switchOn = switch1.getIDebugModelItemSetting().defaultValue();
                            Resources resources = switchItemView.getResources();
                            switchItemView.buttonImage.setImageDrawable(resources.getDrawable(
                                    isOpen ? R.drawable.icon_switch_open : R.drawable.icon_switch_close));

                            itemContainer.addView(switchItemView);
                            break;
                        case 3:
                            ChangeItemView changeItemView = new ChangeItemView(this);
                            DebugModelItemChangeFac$DebugModelItemChange change = (DebugModelItemChangeFac$DebugModelItemChange) item;
                            changeItemView.changeItem = change;
                            // The setting must be an ISettingChange, because only that type
                            // supplies defaultChange for the content text.
                            DebugModelItemChangeFac$DebugModelItemChange.ISettingChange iSettingChange =
                                    (DebugModelItemChangeFac$DebugModelItemChange.ISettingChange) change.getIDebugModelItemSetting();
                            changeItemView.titleView.setText(iSettingChange.showTitle());
                            changeItemView.contentView.setText(iSettingChange.defaultChange());

                            itemContainer.addView(changeItemView);
                            break;
                    }
                }
            }
        }
    }
}
