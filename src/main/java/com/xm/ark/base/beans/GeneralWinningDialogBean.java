package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * 通用中奖弹窗配置
 */
public class GeneralWinningDialogBean implements Serializable {
}
