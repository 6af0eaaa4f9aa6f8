/*
 * Holds the ad SDK's startup settings: ids and keys for many ad sources, app identity, privacy and
 * attribution switches, and callback objects and classes. Instances are made through Builder,
 * whose public fields are filled in directly. When build() runs, each field paired with a ...Set
 * flag takes either the caller's value or a static $default$ method's result, and toBuilder()
 * copies everything back with all flags raised. Many ad-source getters pass the stored value
 * through get(), which prefers a non-empty value from AdSourceConfigManager's shared table and
 * otherwise returns the built value. After construction, a few setters and setAppKeysByAdSource
 * change state, and the mAppKeys map object is shared with any Builder made by toBuilder() and any
 * instance built from it.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionCallback;
import unnamed.AdSourceConfigManager;
import unnamed.ShumengInitListener;
import unnamed.LaunchChecker;
import unnamed.StepHandle;
import unnamed.RewardParamCreator;
import unnamed.Callback;
import unnamed.StringHelper2;
import unnamed.AuditModeHandler;
import unnamed.AttributionController;
import unnamed.AdSdkManager;
import unnamed.StringDecoder;

/**
 * @description 广告配置参数
 */
public class SceneAdParams {

    /**
     * Selector values for get(), each naming one field of an AdSourceIDConfig entry: 0 reads
     * appId, 1 reads appKey and 2 reads appSecret. A key of -1 makes get() skip the remote table,
     * and any other number matches no case and ends in the fallback as well.
     */
    public static final int APP_ID = 0x00;
    /**
     * Passed by getters that want the appKey field of the remote entry, for example
     * getMobvistaAppKey, getSigmobAppKey and getkuaiShouAppKey.
     */
    public static final int APP_KEY = 0x01;
    /**
     * Only getTuiaAppSecret passes this selector, so it is the one getter here that reads the
     * appSecret field of a remote entry.
     */
    public static final int APP_SECRET = 0x02;

    /**
     * 自动审核模式的标记位
     */
    public static final int FlAG_AUDIT_MODE_AUTO = 1;

    /**
     * 网络模式
     */
    private int netMode;
    /**
     * 是否调试模式
     */
    private boolean isDebug;

    /**
     * 小米广告平台 appId
     */
    private String xiaomiAppId;
    /**
     * 广点通广告平台 appId
     */
    private String  gdtAppId;
    /**
     * 头条广告平台 appId
     */
    private String  csjAppId;
    /**
     * 头条（穿山甲）聚合广告平台 appId
     */
    private String  csjMediationAppId;
    /**
     * 小说平台 appId
     */
    private String ymNovelAppId;
    /**
     * 百度广告平台 appId
     */
    private String baiduAppId;
    /**
     * UMi 广告平台 appId
     */
    private String uMiAppId;
    /**
     * UMi 广告平台 appSecret
     */
    private String uMiAppSecret;
    /**
     * 点乐广告平台
     */
    private String dianjoyAppId;
    /**
     * Mercury 广告平台 mediaId、mediaKey
     */
    private String  mercuryMediaId;
    /**
     * getMercuryMediaKey resolves this through get() with APP_KEY, so a non-empty appKey in the
     * remote entry replaces it. mercuryMediaId goes through APP_ID instead, so the id and the key
     * come from different fields.
     */
    private String  mercuryMediaKey;
    /**
     * OneWay广告平台 appId
     */
    private String  oneWayAppId;

    /**
     * 后台申请的产品ID
     */
    private String prdid;

    /**
     * 《隐私政策URL》
     */
    private String policyPageUrl;

    /**
     * 《用户协议 URL》
     */
    private String agreementPageUrl;
    /**
     * 渠道号
     */
    private String channel;

    /**
     * 活动渠道号
     */
    private String activityChannel;

    /**
     * 用户id 身份识别
     */
    private String  userIdentify;

    /**
     * 平台app名称
     */
    private String  appName;

    /**
     * 平台app包名
     */
    private String  appPackageName;

    /**
     * 平台app版本名称
     */
    private String  appVersion;

    /**
     * 平台app版本号
     */
    private int     appVersionCode;

    /**
     * 平台app本地版本号
     */
    private int     appPversionCode;

    /**
     * 微信开放平台应用标识
     */
    private String wxAppId ;

    /**
     * 微信开放平台应用密钥
     */
    private String  wxSecret;

    /**
     * BQ游戏的参数
     */
    private String  bQGameAppid;
    /**
     * BQ游戏的参数
     */
    private String  bQGameAppHost;

    /**
     * 真实奖励的单位
     */
    private String rewardUnit;

    /**
     * 登录接口回调处理器
     */
    private AdSdkManager.Callback gotoLoginHandler;

    /**
     * 请求头处理
     */
    private Callback requestHeaderHandler;

    /**
     * mobvista 广告平台id
     */
    private String mobvistaAppId;

    /**
     * mobvista广告平台 Key
     */
    private String mobvistaAppKey;

    /**
     * Bingomobi 广告平台
     */
    private String bingomobiAppId;

    /**
     * 推啊广告平台 appId
     */
    private String tuiaAppId;

    /**
     * 推啊广告平台 appKey
     */
    private String tuiaAppKey;

    /**
     * 推啊广告平台 appSecret
     */
    private String tuiaAppSecret;

    /**
     * 同玩广告平台
     */
    private String tongWanAppKey;

    /**
     * 快手广告平台的appId
     */
    private String kuaiShouAppId;

    /**
     * 快手广告平台的appKey
     */
    private String kuaiShouAppKey;

    /**
     * 快手的web key
     */
    private String kuaiShouAppWebKey;

    /**
    * HongYi 广告平台 appId
    * */
    private String hongYiAppId;

    /**
     * Sigmob 广告平台
     */
    private String sigmobAppId ;

    /**
     * Sigmob 广告平台 key
     */
    private String sigmobAppKey ;

    /**
     * AdTalk广告平台的appKey
     */
    private String adTalkAppKey;

    /**
     * Vloveplayer广告平台的appId
     */
    private String vloveplayerAppId;

    /**
     * Vloveplayer广告平台的ApiKey
     */
    private String vloveplayerApiKey;

    /**
     * Klein 广告平台
     */
    private String kleinAppId;

    /**
     * Plb appKey
     */
    private String plbAppKey;

    /**
     * 友盟统计 app key
     */
    private String umAppKey;

    /**
     * 友盟统计 app secret
     */
    private String umAppSecret;

    /**
     * Inmobi 广告平台
     */
    private String inmobiAppId ;

    /**
     * 爱奇艺
     */
    private String iqiyiAppId ;

    /**
     * MobTech广告平台 appKey
     */
    private String mobtechAppKey;

    /**
     * MobTech广告平台 secret
     */
    private String mobtechAppSecret;

    /**
     * 是否需要初始化oaid sdk
     */
    private boolean needInitOaid;

    /**
     * 是否是华为特殊oaid渠道
     */
    private boolean specialHuaweiOaid;

    /**
     * 应用宝渠道号
     */
    private String yingyongbaoChannel;

    /**
     * 小米商店渠道号
     */
    private String xiaomiChannel;

    /**
     * 禁止获取oaid的渠道
     */
    private List<String> forbiddenOaidChannels;

    /**
     * 隐私合规延迟回调的渠道
     */
    private List<String> privacyDelayCallbackChannels;

    /**
     * 是否需要申请设备标识imei
     */
    private boolean needRequestIMEI;

    /**
     * 是否开启内部埋点
     */
    private boolean enableInnerTrack;

    /**
     * Mustang广告平台
     */
    private String mustangAppKey;

    /**
     * Mustang广告平台 secret
     */
    private String mustangSecurityKey;

    /**
     * OPPO渠道的appId
     */
    private String oppoAppId;

    /**
     * vivo渠道的appId
     */
    private String vivoAppId;

    /**
     * 当前渠道开屏的标语
     */
    private String      SplashSlogan;

    /**
     * 是否启用内部归因系统
     */
    private boolean enableInnerAttribution;

    /**
     * 是否启用定位归因系统
     */
    private boolean enableLocationAttribution;

    /**
     * 强制标记为自然用户
     */
    private boolean forceNatureUser;


    /**
     * 万麦广告平台
     */
    private String      wangMaiAppKey;

    /**
     * 万麦广告平台apptoken
     */
    private String      wangMaiApptoken;

    /**
     * 头条是否使用自定义的imei
     */
    @Deprecated
    private boolean useTTCustomImei;

    /**
     * 通知内容
     */
    private String notificationContent;

    /**
     * 是否显示推送通知
     */
    private boolean canShowNotification;

    /**
     * 数盟广告平台key
     */
    private String shuMengAppKey;
    /**
     * 数美id
     */
    private String shumeiAppId;
    /**
     * 穿山甲游戏Id
     */
    private String csjGameAppId;
    /**
     * 穿山甲游戏-视频广告代码位id
     */
    private String csjGameMinimumAdId;

    /**
     * Stored and returned by getNotificationContentView exactly as given. build() supplies no
     * default for it, so it is null unless the builder field is assigned.
     */
    private RemoteViews notificationContentView;

    /**
     * Builder has no ...Set flag for this field, so build() passes the raw builder value, which is
     * false unless assigned; isUseLocalAndroid reads it back.
     */
    private boolean useLocalAndroid;

    /**
     * 是否写日志文件
     */
    private boolean canWriteLogFile;
    /**
     * 广告缓存的最长分钟数
     */
    private int maxAdCacheMinute;

    /**
     * 是否支持分组包
     */
    private boolean    supportGroupPackages;
    /**
     * 是否开启prdid
     */
    private boolean    enableProductId;
    /**
     * 监听使用时长的Activity全类名
     */
    private String listenUsageTimeActivityFullName;
    /**
     * 是否开启aid风控识别
     */
    private boolean    enableAidRiskManagement;
    /**
     * 标记位
     */
    private int flags;
    /**
     * 第三方统计的实现类
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    /**
     * 注销前的提示
     */
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    /**
     * 当前步骤处理器
     */
    private StepHandle<String> currentStepHandle;

    /**
     * 审核模式
     */
    private AuditModeHandler<Boolean> auditModeHandler;

    /**
     * 数盟初始化监听
     */
    private ShumengInitListener shumengInitListener;

    /**
     * 隐私协议监听器
     */
    private ActionCallback privacyPolicyListener;

    /**
     * 主界面Activity的类
     */
    private Class<? extends Activity> mainActivityClass;

    /**
     * 启动页的链路控制器的类
     */
    private Class<? extends LaunchChecker<Runnable>> launchPageChecker;

    /**
     * 自定义归因渠道管理器
     */
    private AttributionController customAttributionController;

    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 隐私协议类别
     */
    private String privacyCategory;

    /**
     * sdk本地日志-配置信息
     */
    private LogConfigE[] logConfig;

    /**
     * 广告点击-是否开启统计安装
     */
    private boolean enableAdClickStatisticsInstall;

    /**
     * 隐私协议模式
     */
    private int    privacyMode;

    /**
     * 隐私协议的活动渠道
     */
    private List<String> privacyActivityChannel;

    /**
     * 隐私协议对话框的样式类别
     * 默认为0
     */
    private int  privacyDialogStyle;

    /**
     * 额外的奖励参数设置器
     */
    private RewardParamCreator extraRewardParamCreator;

    /**
     * 标记三方SDK中是否存在登录模块，默认存在
     */
    private boolean existsLoginModule;

    /**
     * 是否开启MTrack
     */
    private boolean enableMTrack;

    /**
     * 按广告源维护的秘钥列表
     */
    private Map<String, List<String>> mAppKeys;

    /**
     * build() calls this when mAppKeysSet is false. It returns a fresh HashMap on every call, and
     * that matters because setAppKeysByAdSource writes into the map: two instances built without
     * keys therefore never see each other's entries.
     */
    public static Map<String, List<String>> $default$mAppKeys() {
        return new HashMap<>();
    }

    /**
     * build() substitutes this for xiaomiChannel when xiaomiChannelSet is false. The value comes
     * from StringDecoder on each call rather than from a stored constant.
     */
    public static String $default$xiaomiChannel() {
        return StringDecoder.decode("");
    }

    /**
     * Same pattern for yingyongbaoChannel. A builder that assigns the field but leaves
     * yingyongbaoChannelSet false gets this value instead of its own.
     */
    public static String $default$yingyongbaoChannel() {
        return StringDecoder.decode("");
    }

    /**
     * Stores each argument into its field by plain assignment, with no null checks and no
     * defensive copies, so the lists, map, array and callback objects stay the caller's instances.
     * The argument order must match the call in Builder.build() exactly. Many neighbouring
     * parameters are Strings, so a swapped pair still compiles and quietly mixes up ids.
     */
    public SceneAdParams(int netMode, boolean isDebug, String xiaomiAppId, String gdtAppId, String csjAppId,
            String csjMediationAppId, String ymNovelAppId, String baiduAppId, String uMiAppId, String uMiAppSecret,
            String dianjoyAppId, String mercuryMediaId, String mercuryMediaKey, String oneWayAppId, String prdid,
            String policyPageUrl, String agreementPageUrl, String channel, String activityChannel, String userIdentify,
            String appName, String appPackageName, String appVersion, int appVersionCode, int appPversionCode,
            String wxAppId, String wxSecret, String bQGameAppid, String bQGameAppHost, String rewardUnit,
            AdSdkManager.Callback gotoLoginHandler, Callback requestHeaderHandler, String mobvistaAppId,
            String mobvistaAppKey, String bingomobiAppId, String tuiaAppId, String tuiaAppKey, String tuiaAppSecret,
            String tongWanAppKey, String kuaiShouAppId, String kuaiShouAppKey, String kuaiShouAppWebKey,
            String hongYiAppId, String sigmobAppId, String sigmobAppKey, String adTalkAppKey,
            String vloveplayerAppId, String vloveplayerApiKey, String kleinAppId, String plbAppKey, String umAppKey,
            String umAppSecret, String inmobiAppId, String iqiyiAppId, String mobtechAppKey,
            String mobtechAppSecret, boolean needInitOaid, boolean specialHuaweiOaid, String yingyongbaoChannel,
            String xiaomiChannel, List<String> forbiddenOaidChannels, List<String> privacyDelayCallbackChannels,
            boolean needRequestIMEI, boolean enableInnerTrack, String mustangAppKey, String mustangSecurityKey,
            String oppoAppId, String vivoAppId, String SplashSlogan, boolean enableInnerAttribution,
            boolean enableLocationAttribution, boolean forceNatureUser, String wangMaiAppKey,
            String wangMaiApptoken, boolean useTTCustomImei, String notificationContent,
            boolean canShowNotification, String shuMengAppKey, String shumeiAppId, String csjGameAppId,
            String csjGameMinimumAdId, RemoteViews notificationContentView, boolean useLocalAndroid,
            boolean canWriteLogFile, int maxAdCacheMinute, boolean supportGroupPackages, boolean enableProductId,
            String listenUsageTimeActivityFullName, boolean enableAidRiskManagement, int flags,
            Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass,
            Class<? extends IBeforeLogoutHint> beforeLogoutHint, StepHandle<String> currentStepHandle,
            AuditModeHandler<Boolean> auditModeHandler, ShumengInitListener shumengInitListener,
            ActionCallback privacyPolicyListener, Class<? extends Activity> mainActivityClass,
            Class<? extends LaunchChecker<Runnable>> launchPageChecker,
            AttributionController customAttributionController, String companyName, String privacyCategory,
            LogConfigE[] logConfig, boolean enableAdClickStatisticsInstall, int privacyMode,
            List<String> privacyActivityChannel, int privacyDialogStyle, RewardParamCreator extraRewardParamCreator,
            boolean existsLoginModule, boolean enableMTrack, Map<String, List<String>> mAppKeys) {
        // netMode arrives already resolved by build(), so it is 1 here when the builder never
        // raised netModeSet.
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.ymNovelAppId = ymNovelAppId;
        this.baiduAppId = baiduAppId;
        this.uMiAppId = uMiAppId;
        this.uMiAppSecret = uMiAppSecret;
        this.dianjoyAppId = dianjoyAppId;
        this.mercuryMediaId = mercuryMediaId;
        this.mercuryMediaKey = mercuryMediaKey;
        this.oneWayAppId = oneWayAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.userIdentify = userIdentify;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.bQGameAppid = bQGameAppid;
        this.bQGameAppHost = bQGameAppHost;
        this.rewardUnit = rewardUnit;
        this.gotoLoginHandler = gotoLoginHandler;
        this.requestHeaderHandler = requestHeaderHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.tuiaAppId = tuiaAppId;
        this.tuiaAppKey = tuiaAppKey;
        this.tuiaAppSecret = tuiaAppSecret;
        this.tongWanAppKey = tongWanAppKey;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.hongYiAppId = hongYiAppId;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.adTalkAppKey = adTalkAppKey;
        this.vloveplayerAppId = vloveplayerAppId;
        this.vloveplayerApiKey = vloveplayerApiKey;
        this.kleinAppId = kleinAppId;
        this.plbAppKey = plbAppKey;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.inmobiAppId = inmobiAppId;
        this.iqiyiAppId = iqiyiAppId;
        this.mobtechAppKey = mobtechAppKey;
        this.mobtechAppSecret = mobtechAppSecret;
        this.needInitOaid = needInitOaid;
        this.specialHuaweiOaid = specialHuaweiOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        // The list references are stored, not copied, so later changes to the caller's lists show
        // through getForbiddenOaidChannels and getPrivacyDelayCallbackChannels.
        this.forbiddenOaidChannels = forbiddenOaidChannels;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        this.SplashSlogan = SplashSlogan;
        this.enableInnerAttribution = enableInnerAttribution;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.wangMaiAppKey = wangMaiAppKey;
        this.wangMaiApptoken = wangMaiApptoken;
        this.useTTCustomImei = useTTCustomImei;
        this.notificationContent = notificationContent;
        this.canShowNotification = canShowNotification;
        this.shuMengAppKey = shuMengAppKey;
        this.shumeiAppId = shumeiAppId;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.notificationContentView = notificationContentView;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        // Arrives as -1 from build() when maxAdCacheMinuteSet was false; any other number is kept
        // as assigned.
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.flags = flags;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.currentStepHandle = currentStepHandle;
        this.auditModeHandler = auditModeHandler;
        this.shumengInitListener = shumengInitListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.launchPageChecker = launchPageChecker;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        // The array is kept as given, and getLogConfig returns this same reference. It is null
        // when logConfigSet was false.
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        this.enableMTrack = enableMTrack;
        // getKeysByAdSource and setAppKeysByAdSource both call methods on this map, so it has to
        // be a non-null, writable map. build() provides one by default only when mAppKeysSet is
        // false.
        this.mAppKeys = mAppKeys;
    }

    /**
     * Starting point for making an instance. Fill the returned Builder's public fields, raise the
     * matching ...Set flag for each field that has one, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 优先使用后台下发的广告源配置，没有时返回传入的初始值
     */
    private String get(String initValue, String source, int key) {
        // A key of -1 returns the caller's value without touching the remote table; no getter in
        // this class passes -1.
        if (key == -1) return initValue;
        // The table is read from the AdSourceConfigManager singleton on every call and is not
        // cached here. A later change to that table therefore changes what these getters return
        // without rebuilding this object.
        Map<String, AdSourceIDConfig> adSourceMap = AdSourceConfigManager.getInstance().adSourceIdConfigs;
        // A missing table is treated as empty, which sends the lookup to the fallback instead of
        // failing on null.
        if (adSourceMap == null) {
            adSourceMap = new HashMap<>();
        }
        // The lookup uses the upper-cased source name (String.toUpperCase with the default
        // locale), so the table's keys must be stored in upper case to match. source itself must
        // not be null.
        source = source.toUpperCase();
        // containsKey together with the null check below makes an entry that is present but mapped
        // to null fall through to initValue.
        if (adSourceMap.containsKey(source)) {
            final AdSourceIDConfig adSourceIDConfig = adSourceMap.get(source);
            if (adSourceIDConfig != null) {
                String id = null;
                // Picks one field of the entry. A key outside 0 to 2 matches no case, leaves id
                // null and so ends in the fallback.
                switch (key) {
                    case APP_ID:
                        id = adSourceIDConfig.appId;
                        break;
                    case APP_KEY:
                        id = adSourceIDConfig.appKey;
                        break;
                    case APP_SECRET:
                        id = adSourceIDConfig.appSecret;
                        break;
                }
                // A remote value wins only when it is non-empty; TextUtils.isEmpty treats null and
                // the empty string alike. For example, with the entry's appId null and initValue
                // "A1" the method returns "A1", and with appId "B2" it returns "B2" whatever
                // initValue holds.
                if (!TextUtils.isEmpty(id)) {
                    // StringHelper2.logThree is called just before each of the two returns, with
                    // the same three arguments both times.
                    StringHelper2.logThree("", "", "");
                    return id;
                }
            }
        }

        // Reached when the source has no entry, the entry is null, or the selected field is empty.
        // The caller's value is returned unchanged, even when it is itself null or empty.
        StringHelper2.logThree("", "", "");
        return initValue;
    }

    /**
     * Returns the current field, which setActivityChannel can replace after construction; no
     * remote lookup applies.
     */
    public String getActivityChannel() {
        return this.activityChannel;
    }

    /**
     * Resolved through get() against a source name from StringDecoder; the stored adTalkAppKey is
     * returned when the remote table has nothing usable.
     */
    public String getAdTalkAppKey() {
        return get(adTalkAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    /**
     * The builder has no default for this field, so it is 0 unless the builder assigns it, just
     * like appVersionCode.
     */
    public int getAppPversionCode() {
        return appPversionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * Returned as given and null when never assigned; this class never calls the handler itself.
     */
    public AuditModeHandler<Boolean> getAuditModeHandler() {
        return auditModeHandler;
    }

    public String getBQGameAppHost() {
        return bQGameAppHost;
    }

    public String getBQGameAppid() {
        return bQGameAppid;
    }

    /**
     * A non-empty appId in the remote entry takes precedence; otherwise baiduAppId as built is
     * returned.
     */
    public String getBaiduAppId() {
        return get(baiduAppId, StringDecoder.decode(""), APP_ID);
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    /**
     * Goes through the same remote-first rule with APP_ID, falling back to bingomobiAppId.
     */
    public String getBingomobiAppId() {
        return get(bingomobiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Reflects any later setChannel call, so readers before and after that call can see different
     * values.
     */
    public String getChannel() {
        return channel;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Remote appId first, then csjAppId. The value is resolved again on each call, so it can
     * change once the remote table is filled.
     */
    public String getCsjAppId() {
        return get(csjAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Unlike getCsjAppId this bypasses get(), so the remote table never replaces it.
     */
    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    /**
     * Looked up on its own, apart from getCsjAppId, so a remote entry can replace one of the two
     * ids without the other.
     */
    public String getCsjMediationAppId() {
        return get(csjMediationAppId, StringDecoder.decode(""), APP_ID);
    }

    public StepHandle<String> getCurrentStepHandle() {
        return currentStepHandle;
    }

    public AttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    /**
     * Returned as built; this id is not passed through get(), so the remote table never replaces
     * it.
     */
    public String getDianjoyAppId() {
        return dianjoyAppId;
    }

    /**
     * Returned as given, or null if unset; nothing in this class invokes it.
     */
    public RewardParamCreator getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    /**
     * Returns the whole int with no masking. build() has no default for flags, so it is 0 unless
     * the builder assigns it.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Returns the stored reference itself, which may be null, and changes to it reach every
     * reader.
     */
    public List<String> getForbiddenOaidChannels() {
        return forbiddenOaidChannels;
    }

    /**
     * Remote appId first, falling back to gdtAppId.
     */
    public String getGdtAppId() {
        return get(gdtAppId, StringDecoder.decode(""), APP_ID);
    }

    public AdSdkManager.Callback getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    /**
     * Remote appId first, falling back to hongYiAppId.
     */
    public String getHongYiAppId() {
        return  get(hongYiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Remote appId first, falling back to inmobiAppId.
     */
    public String getInmobiAppId() {
        return get(inmobiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Remote appId first, falling back to iqiyiAppId.
     */
    public String getIqiyiAppId() {
        return get(iqiyiAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * A direct map lookup with no upper-casing, unlike get(). With the default HashMap an unknown
     * source gives null, while a source stored through setAppKeysByAdSource with no keys gives an
     * empty list.
     */
    public List<String> getKeysByAdSource(String key){
        return mAppKeys.get(key);
    }

    /**
     * Remote appId first, falling back to kleinAppId.
     */
    public String getKleinAppId() {
        return get(kleinAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returns 1 when the builder never raised netModeSet, even if the builder's netMode field was
     * assigned.
     */
    public int getNetMode() {
        return netMode;
    }

    /**
     * Uses APP_ID, while getkuaiShouAppKey uses APP_KEY, so the two come from different fields of
     * a remote entry.
     */
    public String getKuaiShouAppId() {
        return get(kuaiShouAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returns the Class object, not an instance, and null when unset.
     */
    public Class<? extends LaunchChecker<Runnable>> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    /**
     * Returns the array itself, so writes to its elements reach every holder of this instance.
     */
    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    /**
     * Returns the live map, not a copy, so writes made through it show up in getKeysByAdSource,
     * and setAppKeysByAdSource's writes show up here.
     */
    public Map<String, List<String>> getMAppKeys() {
        return mAppKeys;
    }

    /**
     * Returned as given; null unless the builder assigned it.
     */
    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    /**
     * Remote appId first, falling back to mercuryMediaId.
     */
    public String getMercuryMediaId() {
        return get(mercuryMediaId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * -1 when maxAdCacheMinuteSet was false; any other value is returned as assigned.
     */
    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public String getMercuryMediaKey() {
        return get(mercuryMediaKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Reads the appKey field of the remote entry and falls back to mobtechAppKey.
     */
    public String getMobTechAppKey() {
        return get(mobtechAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getMobTechAppSecret() {
        return get(mobtechAppSecret, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Remote appId first, falling back to mobvistaAppId.
     */
    public String getMobvistaAppId() {
        return get(mobvistaAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Uses the APP_KEY selector, so the key comes from the entry's appKey field rather than its
     * appId.
     */
    public String getMobvistaAppKey() {
        return get(mobvistaAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Reads nothing from this object, prdid included, and returns AdSdkManager.getProductId() at
     * call time.
     */
    public String getMustangAppId() {
        return AdSdkManager.getProductId();
    }

    /**
     * Returned as built with no remote override, unlike most key getters above.
     */
    public String getMustangAppKey() {
        return mustangAppKey;
    }

    /**
     * Returned as built; never passed through get().
     */
    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    /**
     * Returns the RemoteViews reference stored at build time, or null.
     */
    public RemoteViews getNotificationContentView() {
        return notificationContentView;
    }

    /**
     * Remote appId first, falling back to oneWayAppId.
     */
    public String getOneWayAppId() {
        return get(oneWayAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Remote appId first, falling back to oppoAppId.
     */
    public String getOppoAppId() {
        return get(oppoAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Resolved through get() against a StringDecoder source name, with plbAppKey as the fallback.
     */
    public String getPlbAppKey() {
        return get(plbAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    /**
     * Returns the product id as built; getMustangAppId does not read it.
     */
    public String getPrdid() {
        return prdid;
    }

    /**
     * Stored reference, null unless assigned; no copy is made.
     */
    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    /**
     * 0 when privacyModeSet was false.
     */
    public int getPrivacyMode() {
        return privacyMode;
    }

    /**
     * Reflects setPrivacyPolicyListener, so it can differ from the value given at build time.
     */
    public ActionCallback getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public Callback getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    /**
     * A null or empty stored key selects a fixed StringDecoder value, and any non-empty key is
     * returned as is. No remote table is consulted.
     */
    public String getShuMengAppKey() {
        return TextUtils.isEmpty(shuMengAppKey)
                ? StringDecoder.decode("")
                : shuMengAppKey;
    }

    public String getShumeiAppId() {
        return shumeiAppId;
    }

    public ShumengInitListener getShumengInitListener() {
        return shumengInitListener;
    }

    /**
     * Remote appId first, falling back to sigmobAppId.
     */
    public String getSigmobAppId() {
        return get(sigmobAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Uses APP_KEY, so it reads the entry's appKey field and falls back to sigmobAppKey.
     */
    public String getSigmobAppKey() {
        return get(sigmobAppKey, StringDecoder.decode(""), APP_KEY);
    }

    public String getSplashSlogan() {
        return SplashSlogan;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    /**
     * Resolved through get() against a StringDecoder source name, with tongWanAppKey as the
     * fallback.
     */
    public String getTongWanAppKey() {
        return get(tongWanAppKey, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Remote appId first, falling back to tuiaAppId; the three Tuia getters read three different
     * fields of one lookup.
     */
    public String getTuiaAppId() {
        return get(tuiaAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Reads the appKey field of the remote entry, falling back to tuiaAppKey.
     */
    public String getTuiaAppKey() {
        return get(tuiaAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Reads the appSecret field, the only getter here that does so.
     */
    public String getTuiaAppSecret() {
        return get(tuiaAppSecret, StringDecoder.decode(""), APP_SECRET);
    }

    /**
     * Returned as built; this id and getUMiAppSecret both bypass get().
     */
    public String getUMiAppId() {
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        return uMiAppSecret;
    }

    /**
     * Resolved through get() against a StringDecoder source name, with umAppKey as the fallback.
     */
    public String getUmAppKey() {
        return get(umAppKey, StringDecoder.decode(""), APP_ID);
    }

    public String getUmAppSecret() {
        return get(umAppSecret, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Reflects any setUserIdentify call made after construction.
     */
    public String getUserIdentify() {
        return userIdentify;
    }

    /**
     * Remote appId first, falling back to vivoAppId.
     */
    public String getVivoAppId() {
        return get(vivoAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Reads the appKey field, falling back to vloveplayerApiKey.
     */
    public String getVloveplayerApiKey() {
        return get(vloveplayerApiKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Reads the appId field, falling back to vloveplayerAppId.
     */
    public String getVloveplayerAppId() {
        return get(vloveplayerAppId, StringDecoder.decode(""), APP_ID);
    }

    /**
     * Returned as built, with no remote override.
     */
    public String getWangMaiAppKey() {
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        return wangMaiApptoken;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    /**
     * Returned as built; it is not passed through get().
     */
    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    /**
     * Holds $default$xiaomiChannel()'s result rather than null when the builder never raised
     * xiaomiChannelSet.
     */
    public String getXiaomiChannel() {
        return xiaomiChannel;
    }

    /**
     * Holds $default$yingyongbaoChannel()'s result when yingyongbaoChannelSet was false.
     */
    public String getYingyongbaoChannel() {
        return yingyongbaoChannel;
    }

    public String getYmNovelAppId() {
        return ymNovelAppId;
    }

    /**
     * Reads the appKey field of the remote entry, falling back to kuaiShouAppKey.
     */
    public String getkuaiShouAppKey() {
        return get(kuaiShouAppKey, StringDecoder.decode(""), APP_KEY);
    }

    /**
     * Returned as built, unlike getkuaiShouAppKey, which goes through get().
     */
    public String getkuaiShouAppWebKey() {
        return kuaiShouAppWebKey;
    }

    /**
     * true by default when canShowNotificationSet was false.
     */
    public boolean isCanShowNotification() {
        return canShowNotification;
    }

    /**
     * false unless the builder raised canWriteLogFileSet with a true value.
     */
    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    /**
     * No default method exists for this field, so it is false unless the builder assigns it.
     */
    public boolean isDebug() {
        return isDebug;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    /**
     * true by default, one of the few switches here that start enabled.
     */
    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    /**
     * Can change after construction through setEnableMTrack; the build-time default is false.
     */
    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    /**
     * true by default when existsLoginModuleSet was false.
     */
    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    /**
     * true by default when needInitOaidSet was false.
     */
    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    /**
     * No ...Set flag, so it is false unless the builder assigns it.
     */
    public boolean isSpecialHuaweiOaid() {
        return specialHuaweiOaid;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    /**
     * Still copied by toBuilder and defaulted to false by build().
     */
    @Deprecated
    public boolean isUseTTCustomImei() {
        return useTTCustomImei;
    }

    /**
     * Replaces the field on this instance only; a Builder made earlier by toBuilder keeps the old
     * string.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    /**
     * Stores the keys under adSource exactly as given, with no upper-casing, and replaces any
     * earlier list. Called with no varargs or a null array, it stores an empty list, so
     * getKeysByAdSource then returns an empty list rather than null. For example, (s, k1, k2)
     * followed by (s, k3) leaves [k3].
     */
    public void setAppKeysByAdSource(String adSource, String ...mAppKeys){
        // A new ArrayList is filled rather than keeping Arrays.asList's view, so the stored list
        // can grow and does not follow later writes to the caller's array.
        List<String> keys = new ArrayList<>();
        if(mAppKeys != null && mAppKeys.length > 0){
            keys.addAll(Arrays.asList(mAppKeys));
        }
        // Writes into the shared map, so a Builder from toBuilder() and any instance built from it
        // see the new entry too.
        this.mAppKeys.put(adSource, keys);
    }

    /**
     * Replaces the channel on this instance; getChannel returns the new value from then on.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The only switch besides the string and listener setters that can change after build.
     */
    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
    }

    /**
     * Lets the listener be attached after construction, replacing whatever build() supplied.
     */
    public void setPrivacyPolicyListener(ActionCallback privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /**
     * Replaces the user identity on this instance only.
     */
    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    /**
     * Copies every field into a new Builder and raises every ...Set flag, so build() on the result
     * repeats this instance's values instead of defaults. For example, an instance with
     * canShowNotification false gives a builder with canShowNotificationSet true, and build()
     * keeps false rather than the default true. Object fields are copied by reference.
     */
    public Builder toBuilder() {
        Builder result = new Builder();
        result.netMode = netMode;
        // Raising the flag keeps the copied value even when it equals the field's Java default.
        result.netModeSet = true;
        result.isDebug = isDebug;
        result.xiaomiAppId = xiaomiAppId;
        result.gdtAppId = gdtAppId;
        result.csjAppId = csjAppId;
        result.csjMediationAppId = csjMediationAppId;
        result.ymNovelAppId = ymNovelAppId;
        result.baiduAppId = baiduAppId;
        result.uMiAppId = uMiAppId;
        result.uMiAppSecret = uMiAppSecret;
        result.dianjoyAppId = dianjoyAppId;
        result.mercuryMediaId = mercuryMediaId;
        result.mercuryMediaKey = mercuryMediaKey;
        result.oneWayAppId = oneWayAppId;
        result.prdid = prdid;
        result.policyPageUrl = policyPageUrl;
        result.agreementPageUrl = agreementPageUrl;
        result.channel = channel;
        result.activityChannel = activityChannel;
        result.userIdentify = userIdentify;
        result.appName = appName;
        result.appPackageName = appPackageName;
        result.appVersion = appVersion;
        result.appVersionCode = appVersionCode;
        result.appPversionCode = appPversionCode;
        result.wxAppId = wxAppId;
        result.wxSecret = wxSecret;
        result.bQGameAppid = bQGameAppid;
        result.bQGameAppHost = bQGameAppHost;
        result.rewardUnit = rewardUnit;
        result.gotoLoginHandler = gotoLoginHandler;
        result.requestHeaderHandler = requestHeaderHandler;
        result.mobvistaAppId = mobvistaAppId;
        result.mobvistaAppKey = mobvistaAppKey;
        result.bingomobiAppId = bingomobiAppId;
        result.tuiaAppId = tuiaAppId;
        result.tuiaAppKey = tuiaAppKey;
        result.tuiaAppSecret = tuiaAppSecret;
        result.tongWanAppKey = tongWanAppKey;
        result.kuaiShouAppId = kuaiShouAppId;
        result.kuaiShouAppKey = kuaiShouAppKey;
        result.kuaiShouAppWebKey = kuaiShouAppWebKey;
        result.hongYiAppId = hongYiAppId;
        result.sigmobAppId = sigmobAppId;
        result.sigmobAppKey = sigmobAppKey;
        result.adTalkAppKey = adTalkAppKey;
        result.vloveplayerAppId = vloveplayerAppId;
        result.vloveplayerApiKey = vloveplayerApiKey;
        result.kleinAppId = kleinAppId;
        result.plbAppKey = plbAppKey;
        result.umAppKey = umAppKey;
        result.umAppSecret = umAppSecret;
        result.inmobiAppId = inmobiAppId;
        result.iqiyiAppId = iqiyiAppId;
        result.mobtechAppKey = mobtechAppKey;
        result.mobtechAppSecret = mobtechAppSecret;
        result.needInitOaid = needInitOaid;
        result.needInitOaidSet = true;
        result.specialHuaweiOaid = specialHuaweiOaid;
        result.yingyongbaoChannel = yingyongbaoChannel;
        result.yingyongbaoChannelSet = true;
        result.xiaomiChannel = xiaomiChannel;
        // Without this flag a rebuilt instance would get $default$xiaomiChannel() instead of the
        // value copied above.
        result.xiaomiChannelSet = true;
        result.forbiddenOaidChannels = forbiddenOaidChannels;
        result.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        result.needRequestIMEI = needRequestIMEI;
        result.enableInnerTrack = enableInnerTrack;
        result.mustangAppKey = mustangAppKey;
        result.mustangSecurityKey = mustangSecurityKey;
        result.oppoAppId = oppoAppId;
        result.vivoAppId = vivoAppId;
        result.SplashSlogan = SplashSlogan;
        result.enableInnerAttribution = enableInnerAttribution;
        result.enableInnerAttributionSet = true;
        result.enableLocationAttribution = enableLocationAttribution;
        result.forceNatureUser = forceNatureUser;
        result.forceNatureUserSet = true;
        result.wangMaiAppKey = wangMaiAppKey;
        result.wangMaiApptoken = wangMaiApptoken;
        result.useTTCustomImei = useTTCustomImei;
        result.useTTCustomImeiSet = true;
        result.notificationContent = notificationContent;
        result.canShowNotification = canShowNotification;
        result.canShowNotificationSet = true;
        result.shuMengAppKey = shuMengAppKey;
        result.shumeiAppId = shumeiAppId;
        result.csjGameAppId = csjGameAppId;
        result.csjGameMinimumAdId = csjGameMinimumAdId;
        result.notificationContentView = notificationContentView;
        result.useLocalAndroid = useLocalAndroid;
        result.canWriteLogFile = canWriteLogFile;
        result.canWriteLogFileSet = true;
        result.maxAdCacheMinute = maxAdCacheMinute;
        // Keeps an assigned cache limit through a rebuild; without the flag build() would give -1.
        result.maxAdCacheMinuteSet = true;
        result.supportGroupPackages = supportGroupPackages;
        result.supportGroupPackagesSet = true;
        result.enableProductId = enableProductId;
        result.enableProductIdSet = true;
        result.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        result.enableAidRiskManagement = enableAidRiskManagement;
        result.enableAidRiskManagementSet = true;
        result.flags = flags;
        result.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        result.beforeLogoutHint = beforeLogoutHint;
        result.currentStepHandle = currentStepHandle;
        result.auditModeHandler = auditModeHandler;
        result.shumengInitListener = shumengInitListener;
        result.privacyPolicyListener = privacyPolicyListener;
        result.mainActivityClass = mainActivityClass;
        result.launchPageChecker = launchPageChecker;
        result.customAttributionController = customAttributionController;
        result.companyName = companyName;
        result.privacyCategory = privacyCategory;
        result.logConfig = logConfig;
        result.logConfigSet = true;
        result.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        result.privacyMode = privacyMode;
        result.privacyModeSet = true;
        result.privacyActivityChannel = privacyActivityChannel;
        result.privacyDialogStyle = privacyDialogStyle;
        result.privacyDialogStyleSet = true;
        result.extraRewardParamCreator = extraRewardParamCreator;
        result.existsLoginModule = existsLoginModule;
        result.existsLoginModuleSet = true;
        result.enableMTrack = enableMTrack;
        result.enableMTrackSet = true;
        // The map is shared, not copied: setAppKeysByAdSource on this instance, or on one built
        // from the builder, updates both.
        result.mAppKeys = mAppKeys;
        result.mAppKeysSet = true;
        return result;
    }

    /**
     * build() uses this when canShowNotificationSet is false, so notifications default to shown.
     */
    public static boolean $default$canShowNotification() {
        return true;
    }

    public static boolean $default$canWriteLogFile() {
        return false;
    }

    public static boolean $default$enableAidRiskManagement() {
        return false;
    }

    /**
     * Makes inner attribution enabled unless the builder raises enableInnerAttributionSet with
     * false.
     */
    public static boolean $default$enableInnerAttribution() {
        return true;
    }

    public static boolean $default$enableMTrack() {
        return false;
    }

    public static boolean $default$enableProductId() {
        return false;
    }

    /**
     * Makes existsLoginModule true unless the builder explicitly sets it.
     */
    public static boolean $default$existsLoginModule() {
        return true;
    }

    public static boolean $default$forceNatureUser() {
        return false;
    }

    /**
     * Leaves logConfig null when logConfigSet is false.
     */
    public static LogConfigE[] $default$logConfig() {
        return null;
    }

    /**
     * Gives -1 for maxAdCacheMinute when its flag is false; no other value in this class is
     * negative by default.
     */
    public static int $default$maxAdCacheMinute() {
        return -1;
    }

    /**
     * Makes needInitOaid true unless explicitly turned off through the builder.
     */
    public static boolean $default$needInitOaid() {
        return true;
    }

    /**
     * Gives 1 when netModeSet is false, which is why assigning netMode alone has no effect.
     */
    public static int $default$netMode() {
        return 1;
    }

    /**
     * Returns 0, the same as an untouched int field, but a value assigned to privacyDialogStyle is
     * still dropped unless privacyDialogStyleSet is raised.
     */
    public static int $default$privacyDialogStyle() {
        return 0;
    }

    /**
     * Same for privacyMode: an assigned value counts only with privacyModeSet raised, otherwise
     * this 0 is used.
     */
    public static int $default$privacyMode() {
        return 0;
    }

    public static boolean $default$supportGroupPackages() {
        return false;
    }

    public static boolean $default$useTTCustomImei() {
        return false;
    }

    /**
     * A plain mutable holder with public fields and no setter methods, so callers assign fields
     * directly. A field paired with a ...Set boolean is used only when that boolean is true,
     * otherwise build() calls the matching $default$ method; unpaired fields pass through as
     * assigned, leaving null, false or 0 when untouched. For example, assigning netMode = 3 alone
     * builds with 1, while also setting netModeSet = true builds with 3.
     */
    public static class Builder {
        public int     netMode;
        public boolean netModeSet;
        public boolean isDebug;
        public String xiaomiAppId;
        public String gdtAppId;
        public String csjAppId;
        public String csjMediationAppId;
        public String ymNovelAppId;
        public String baiduAppId;
        public String uMiAppId;
        public String uMiAppSecret;
        public String dianjoyAppId;
        public String mercuryMediaId;
        public String mercuryMediaKey;
        public String oneWayAppId;
        public String prdid;
        public String policyPageUrl;
        public String agreementPageUrl;
        public String channel;
        public String activityChannel;
        public String userIdentify;
        public String appName;
        public String appPackageName;
        public String appVersion;
        public int appVersionCode;
        public int appPversionCode;
        public String wxAppId;
        public String wxSecret;
        public String bQGameAppid;
        public String bQGameAppHost;
        public String rewardUnit;
        public AdSdkManager.Callback gotoLoginHandler;
        public Callback requestHeaderHandler;
        public String mobvistaAppId;
        public String mobvistaAppKey;
        public String bingomobiAppId;
        public String tuiaAppId;
        public String tuiaAppKey;
        public String tuiaAppSecret;
        public String tongWanAppKey;
        public String kuaiShouAppId;
        public String kuaiShouAppKey;
        public String kuaiShouAppWebKey;
        public String hongYiAppId;
        public String sigmobAppId;
        public String sigmobAppKey;
        public String adTalkAppKey;
        public String vloveplayerAppId;
        public String vloveplayerApiKey;
        public String kleinAppId;
        public String plbAppKey;
        public String umAppKey;
        public String umAppSecret;
        public String inmobiAppId;
        public String iqiyiAppId;
        public String mobtechAppKey;
        public String mobtechAppSecret;
        public boolean needInitOaid;
        public boolean needInitOaidSet;
        public boolean specialHuaweiOaid;
        public String yingyongbaoChannel;
        public boolean yingyongbaoChannelSet;
        public String xiaomiChannel;
        public boolean xiaomiChannelSet;
        /**
         * Passed to the instance by reference, so later edits to this list reach the built object.
         */
        public List<String> forbiddenOaidChannels;
        public List<String> privacyDelayCallbackChannels;
        public boolean needRequestIMEI;
        public boolean enableInnerTrack;
        public String mustangAppKey;
        public String mustangSecurityKey;
        public String oppoAppId;
        public String vivoAppId;
        public String SplashSlogan;
        public boolean enableInnerAttribution;
        public boolean enableInnerAttributionSet;
        public boolean enableLocationAttribution;
        public boolean forceNatureUser;
        public boolean forceNatureUserSet;
        public String wangMaiAppKey;
        public String wangMaiApptoken;
        public boolean useTTCustomImei;
        public boolean useTTCustomImeiSet;
        public String notificationContent;
        public boolean canShowNotification;
        public boolean canShowNotificationSet;
        public String shuMengAppKey;
        public String shumeiAppId;
        public String csjGameAppId;
        public String csjGameMinimumAdId;
        public RemoteViews notificationContentView;
        public boolean useLocalAndroid;
        public boolean canWriteLogFile;
        public boolean canWriteLogFileSet;
        public int maxAdCacheMinute;
        public boolean maxAdCacheMinuteSet;
        public boolean supportGroupPackages;
        public boolean supportGroupPackagesSet;
        public boolean enableProductId;
        public boolean enableProductIdSet;
        public String listenUsageTimeActivityFullName;
        public boolean enableAidRiskManagement;
        public boolean enableAidRiskManagementSet;
        public int flags;
        public Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
        public Class<? extends IBeforeLogoutHint> beforeLogoutHint;
        public StepHandle<String> currentStepHandle;
        public AuditModeHandler<Boolean> auditModeHandler;
        public ShumengInitListener shumengInitListener;
        public ActionCallback privacyPolicyListener;
        public Class<? extends Activity> mainActivityClass;
        public Class<? extends LaunchChecker<Runnable>> launchPageChecker;
        public AttributionController customAttributionController;
        public String companyName;
        public String privacyCategory;
        /**
         * Counts only when logConfigSet is also raised; otherwise build() passes null.
         */
        public LogConfigE[] logConfig;
        public boolean logConfigSet;
        public boolean enableAdClickStatisticsInstall;
        public int privacyMode;
        public boolean privacyModeSet;
        public List<String> privacyActivityChannel;
        public int privacyDialogStyle;
        public boolean privacyDialogStyleSet;
        public RewardParamCreator extraRewardParamCreator;
        public boolean existsLoginModule;
        public boolean existsLoginModuleSet;
        public boolean enableMTrack;
        public boolean enableMTrackSet;
        /**
         * When mAppKeysSet is raised this must be a non-null, writable map, since the built
         * instance calls get and put on it.
         */
        public Map<String, List<String>> mAppKeys;
        public boolean mAppKeysSet;

        /**
         * Passes each builder field to the constructor in declared order and substitutes a
         * $default$ value for every flagged field whose flag is false. Calling build() twice gives
         * two instances that share any list, array, map or callback the builder holds, except a
         * default map, which is new on each call.
         */
        public SceneAdParams build() {
            return new SceneAdParams(netModeSet ? netMode : $default$netMode(),
                    isDebug,
                    xiaomiAppId,
                    gdtAppId,
                    csjAppId,
                    csjMediationAppId,
                    ymNovelAppId,
                    baiduAppId,
                    uMiAppId,
                    uMiAppSecret,
                    dianjoyAppId,
                    mercuryMediaId,
                    mercuryMediaKey,
                    oneWayAppId,
                    prdid,
                    policyPageUrl,
                    agreementPageUrl,
                    channel,
                    activityChannel,
                    userIdentify,
                    appName,
                    appPackageName,
                    appVersion,
                    appVersionCode,
                    appPversionCode,
                    wxAppId,
                    wxSecret,
                    bQGameAppid,
                    bQGameAppHost,
                    rewardUnit,
                    gotoLoginHandler,
                    requestHeaderHandler,
                    mobvistaAppId,
                    mobvistaAppKey,
                    bingomobiAppId,
                    tuiaAppId,
                    tuiaAppKey,
                    tuiaAppSecret,
                    tongWanAppKey,
                    kuaiShouAppId,
                    kuaiShouAppKey,
                    kuaiShouAppWebKey,
                    hongYiAppId,
                    sigmobAppId,
                    sigmobAppKey,
                    adTalkAppKey,
                    vloveplayerAppId,
                    vloveplayerApiKey,
                    kleinAppId,
                    plbAppKey,
                    umAppKey,
                    umAppSecret,
                    inmobiAppId,
                    iqiyiAppId,
                    mobtechAppKey,
                    mobtechAppSecret,
                    needInitOaidSet ? needInitOaid : $default$needInitOaid(),
                    specialHuaweiOaid,
                    yingyongbaoChannelSet ? yingyongbaoChannel : $default$yingyongbaoChannel(),
                    xiaomiChannelSet ? xiaomiChannel : $default$xiaomiChannel(),
                    forbiddenOaidChannels,
                    privacyDelayCallbackChannels,
                    needRequestIMEI,
                    enableInnerTrack,
                    mustangAppKey,
                    mustangSecurityKey,
                    oppoAppId,
                    vivoAppId,
                    SplashSlogan,
                    enableInnerAttributionSet ? enableInnerAttribution : $default$enableInnerAttribution(),
                    enableLocationAttribution,
                    forceNatureUserSet ? forceNatureUser : $default$forceNatureUser(),
                    wangMaiAppKey,
                    wangMaiApptoken,
                    useTTCustomImeiSet ? useTTCustomImei : $default$useTTCustomImei(),
                    notificationContent,
                    canShowNotificationSet ? canShowNotification : $default$canShowNotification(),
                    shuMengAppKey,
                    shumeiAppId,
                    csjGameAppId,
                    csjGameMinimumAdId,
                    notificationContentView,
                    useLocalAndroid,
                    canWriteLogFileSet ? canWriteLogFile : $default$canWriteLogFile(),
                    maxAdCacheMinuteSet ? maxAdCacheMinute : $default$maxAdCacheMinute(),
                    supportGroupPackagesSet ? supportGroupPackages : $default$supportGroupPackages(),
                    enableProductIdSet ? enableProductId : $default$enableProductId(),
                    listenUsageTimeActivityFullName,
                    enableAidRiskManagementSet ? enableAidRiskManagement : $default$enableAidRiskManagement(),
                    flags,
                    thirdPartyStatisticsClass,
                    beforeLogoutHint,
                    currentStepHandle,
                    auditModeHandler,
                    shumengInitListener,
                    privacyPolicyListener,
                    mainActivityClass,
                    launchPageChecker,
                    customAttributionController,
                    companyName,
                    privacyCategory,
                    logConfigSet ? logConfig : $default$logConfig(),
                    enableAdClickStatisticsInstall,
                    privacyModeSet ? privacyMode : $default$privacyMode(),
                    privacyActivityChannel,
                    privacyDialogStyleSet ? privacyDialogStyle : $default$privacyDialogStyle(),
                    extraRewardParamCreator,
                    existsLoginModuleSet ? existsLoginModule : $default$existsLoginModule(),
                    enableMTrackSet ? enableMTrack : $default$enableMTrack(),
                    mAppKeysSet ? mAppKeys : $default$mAppKeys());
        }

        /**
         * Renders the builder's raw fields, not what build() would produce: an untouched netMode
         * prints as 0 although build() would use 1. None of the ...Set flags are printed.
         */
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(StringDecoder.decode(""));
            // Primitive and String fields go to StringHelper2 helpers together with the
            // StringBuilder; object fields are appended directly with StringBuilder.append, which
            // writes "null" for null.
            StringHelper2.appendIntAndLogged(result, netMode, "");
            StringHelper2.appendBoolAndLogged(result, isDebug, "");
            StringHelper2.appendWithLog(result, xiaomiAppId, "");
            StringHelper2.appendWithLog(result, gdtAppId, "");
            StringHelper2.appendWithLog(result, csjAppId, "");
            StringHelper2.appendWithLog(result, csjMediationAppId, "");
            StringHelper2.appendWithLog(result, ymNovelAppId, "");
            StringHelper2.appendWithLog(result, baiduAppId, "");
            StringHelper2.appendWithLog(result, uMiAppId, "");
            StringHelper2.appendWithLog(result, uMiAppSecret, "");
            StringHelper2.appendWithLog(result, dianjoyAppId, "");
            StringHelper2.appendWithLog(result, mercuryMediaId, "");
            StringHelper2.appendWithLog(result, mercuryMediaKey, "");
            StringHelper2.appendWithLog(result, oneWayAppId, "");
            StringHelper2.appendWithLog(result, prdid, "");
            StringHelper2.appendWithLog(result, policyPageUrl, "");
            StringHelper2.appendWithLog(result, agreementPageUrl, "");
            StringHelper2.appendWithLog(result, channel, "");
            StringHelper2.appendWithLog(result, activityChannel, "");
            StringHelper2.appendWithLog(result, userIdentify, "");
            StringHelper2.appendWithLog(result, appName, "");
            StringHelper2.appendWithLog(result, appPackageName, "");
            StringHelper2.appendWithLog(result, appVersion, "");
            StringHelper2.appendIntAndLogged(result, appVersionCode, "");
            StringHelper2.appendIntAndLogged(result, appPversionCode, "");
            StringHelper2.appendWithLog(result, wxAppId, "");
            StringHelper2.appendWithLog(result, wxSecret, "");
            StringHelper2.appendWithLog(result, bQGameAppid, "");
            StringHelper2.appendWithLog(result, bQGameAppHost, "");
            StringHelper2.appendWithLog(result, rewardUnit, "");
            // Callback objects print through their own toString, each followed by a StringDecoder
            // separator.
            result.append(gotoLoginHandler);
            result.append(StringDecoder.decode(""));
            result.append(requestHeaderHandler);
            result.append(StringDecoder.decode(""));
            StringHelper2.appendWithLog(result, mobvistaAppId, "");
            StringHelper2.appendWithLog(result, mobvistaAppKey, "");
            StringHelper2.appendWithLog(result, bingomobiAppId, "");
            StringHelper2.appendWithLog(result, tuiaAppId, "");
            StringHelper2.appendWithLog(result, tuiaAppKey, "");
            StringHelper2.appendWithLog(result, tuiaAppSecret, "");
            StringHelper2.appendWithLog(result, tongWanAppKey, "");
            StringHelper2.appendWithLog(result, kuaiShouAppId, "");
            StringHelper2.appendWithLog(result, kuaiShouAppKey, "");
            StringHelper2.appendWithLog(result, kuaiShouAppWebKey, "");
            StringHelper2.appendWithLog(result, hongYiAppId, "");
            StringHelper2.appendWithLog(result, sigmobAppId, "");
            StringHelper2.appendWithLog(result, sigmobAppKey, "");
            StringHelper2.appendWithLog(result, adTalkAppKey, "");
            StringHelper2.appendWithLog(result, vloveplayerAppId, "");
            StringHelper2.appendWithLog(result, vloveplayerApiKey, "");
            StringHelper2.appendWithLog(result, kleinAppId, "");
            StringHelper2.appendWithLog(result, plbAppKey, "");
            StringHelper2.appendWithLog(result, umAppKey, "");
            StringHelper2.appendWithLog(result, umAppSecret, "");
            StringHelper2.appendWithLog(result, inmobiAppId, "");
            StringHelper2.appendWithLog(result, iqiyiAppId, "");
            StringHelper2.appendWithLog(result, mobtechAppKey, "");
            StringHelper2.appendWithLog(result, mobtechAppSecret, "");
            StringHelper2.appendBoolAndLogged(result, needInitOaid, "");
            StringHelper2.appendBoolAndLogged(result, specialHuaweiOaid, "");
            StringHelper2.appendWithLog(result, yingyongbaoChannel, "");
            StringHelper2.appendWithLog(result, xiaomiChannel, "");
            // Lists print through their own toString; a null list prints as "null".
            result.append(forbiddenOaidChannels);
            result.append(StringDecoder.decode(""));
            result.append(privacyDelayCallbackChannels);
            result.append(StringDecoder.decode(""));
            StringHelper2.appendBoolAndLogged(result, needRequestIMEI, "");
            StringHelper2.appendBoolAndLogged(result, enableInnerTrack, "");
            StringHelper2.appendWithLog(result, mustangAppKey, "");
            StringHelper2.appendWithLog(result, mustangSecurityKey, "");
            StringHelper2.appendWithLog(result, oppoAppId, "");
            StringHelper2.appendWithLog(result, vivoAppId, "");
            StringHelper2.appendWithLog(result, SplashSlogan, "");
            StringHelper2.appendBoolAndLogged(result, enableInnerAttribution, "");
            StringHelper2.appendBoolAndLogged(result, enableLocationAttribution, "");
            StringHelper2.appendBoolAndLogged(result, forceNatureUser, "");
            StringHelper2.appendWithLog(result, wangMaiAppKey, "");
            StringHelper2.appendWithLog(result, wangMaiApptoken, "");
            StringHelper2.appendBoolAndLogged(result, useTTCustomImei, "");
            StringHelper2.appendWithLog(result, notificationContent, "");
            StringHelper2.appendBoolAndLogged(result, canShowNotification, "");
            StringHelper2.appendWithLog(result, shuMengAppKey, "");
            StringHelper2.appendWithLog(result, shumeiAppId, "");
            StringHelper2.appendWithLog(result, csjGameAppId, "");
            StringHelper2.appendWithLog(result, csjGameMinimumAdId, "");
            result.append(notificationContentView);
            result.append(StringDecoder.decode(""));
            StringHelper2.appendBoolAndLogged(result, useLocalAndroid, "");
            StringHelper2.appendBoolAndLogged(result, canWriteLogFile, "");
            StringHelper2.appendIntAndLogged(result, maxAdCacheMinute, "");
            StringHelper2.appendBoolAndLogged(result, supportGroupPackages, "");
            StringHelper2.appendBoolAndLogged(result, enableProductId, "");
            StringHelper2.appendWithLog(result, listenUsageTimeActivityFullName, "");
            StringHelper2.appendBoolAndLogged(result, enableAidRiskManagement, "");
            StringHelper2.appendIntAndLogged(result, flags, "");
            result.append(thirdPartyStatisticsClass);
            result.append(StringDecoder.decode(""));
            result.append(beforeLogoutHint);
            result.append(StringDecoder.decode(""));
            result.append(currentStepHandle);
            result.append(StringDecoder.decode(""));
            result.append(auditModeHandler);
            result.append(StringDecoder.decode(""));
            result.append(shumengInitListener);
            result.append(StringDecoder.decode(""));
            result.append(privacyPolicyListener);
            result.append(StringDecoder.decode(""));
            result.append(mainActivityClass);
            result.append(StringDecoder.decode(""));
            result.append(launchPageChecker);
            result.append(StringDecoder.decode(""));
            result.append(customAttributionController);
            result.append(StringDecoder.decode(""));
            StringHelper2.appendWithLog(result, companyName, "");
            StringHelper2.appendWithLog(result, privacyCategory, "");
            // Arrays.deepToString gives element-by-element text for logConfig and returns "null"
            // for a null array, whereas appending the array directly would print only its type and
            // hash.
            StringHelper2.appendWithLog(result, Arrays.deepToString(logConfig), "");
            StringHelper2.appendBoolAndLogged(result, enableAdClickStatisticsInstall, "");
            StringHelper2.appendIntAndLogged(result, privacyMode, "");
            result.append(privacyActivityChannel);
            result.append(StringDecoder.decode(""));
            StringHelper2.appendIntAndLogged(result, privacyDialogStyle, "");
            result.append(extraRewardParamCreator);
            result.append(StringDecoder.decode(""));
            StringHelper2.appendBoolAndLogged(result, existsLoginModule, "");
            StringHelper2.appendBoolAndLogged(result, enableMTrack, "");
            // The map prints through its own toString, showing each source with its key list.
            result.append(mAppKeys);
            result.append(StringDecoder.decode(""));
            return result.toString();
        }

    }
}
