package com.xm.ark.support.functions.setting;

import java.io.Serializable;

/**
 * 设置页的配置
 */
public class SettingBean implements Serializable {
}
