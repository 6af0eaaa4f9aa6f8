/*
 * Plain public fields with no logic; each stays null until set.
 */
package com.xm.ark.privacyAgreement.bean;

/**
 * assets 中按运营商分类的隐私说明
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
