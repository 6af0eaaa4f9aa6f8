/*
 * A debug switch for one LogConfigE entry. Its state is read from LogManagement. A change rewrites
 * a set of enabled entry names saved through SPUtils, then reinitialises LogManagement from
 * LogConfigStore.getEnabledConfigs(). Reads and writes go through different objects, so the shown
 * state follows a change only after that reinit runs.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac$DebugModelItemSwitch;

import java.util.HashSet;
import java.util.Set;

import unnamed.LogConfigStore;
import unnamed.StringDecoder;

public class LogConfigSwitch implements DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch {
    private final LogConfigE logConfig;

    public LogConfigSwitch(LogConfigStore logConfigStore, LogConfigE logConfig) {
        this.logConfig = logConfig;
    }

    @Override
    public boolean defaultValue() {
        return !LogManagement.getInstance().isDisEnable(logConfig.getValue());
    }

    @Override
    public void onChangeValue(Context context, boolean b) {
        String tagStr = StringDecoder.decode("");
        SPUtils spUtils = SPUtils.getInstance(tagStr);
        String key = StringDecoder.decode("");
        // A set that was never saved reads as null and is treated as empty.
        Set<String> s = spUtils.getStringSet(key, null);
        if (s == null) {
            s = new HashSet<>();
        }
        // The set is edited as a copy, because SharedPreferences forbids changing the set that
        // getStringSet returns.
        Set<String> result = new HashSet<>(s);
        if (b) {
            // The enum name is stored, so switching entry X on adds "X". Adding it twice still
            // leaves one copy, since this is a set.
            result.add(logConfig.name());
        } else {
            result.remove(logConfig.name());
        }
        // The true argument makes SPUtils commit synchronously, so the set is saved before
        // initEnableLog runs.
        SPUtils.getInstance(StringDecoder.decode("")).put(
                StringDecoder.decode(""), result, true
        );
        LogManagement.getInstance().initEnableLog(LogConfigStore.getEnabledConfigs());
    }

    @Override
    public String showTitle() {
        // The enum name goes on the first line and its description on the second.
        return logConfig.name() + "\n" + logConfig.getDesc();
    }

    @Override
    public boolean canClick() {
        return true;
    }
}
