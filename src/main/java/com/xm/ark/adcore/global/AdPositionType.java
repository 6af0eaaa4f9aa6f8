package com.xm.ark.adcore.global;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标注表示广告位类型的 int 值
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdPositionType {
}
