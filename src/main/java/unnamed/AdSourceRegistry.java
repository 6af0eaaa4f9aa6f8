/*
 * Builds a process-wide table of ad sources keyed by platform type, using app ids and keys read
 * from SceneAdParams. The constructor registers platforms one by one through registerSource. That
 * method skips a platform when any credential is empty, stores a NonCachingAdSource placeholder
 * when the loader factory yields nothing, and records real sources in loadedPlatforms in upper
 * case. The constructor then checks AdSdkManager.sceneParams and attribution state to decide
 * whether to run initSources, which initializes the sources listed in platforms once. loadConfigs
 * must run after AdSourceConfigManager holds its configs, and it adds only platforms the
 * constructor did not load.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * AdSource注册类
 *
 */
public class AdSourceRegistry {

    /**
     * Singleton created by getInstance; requireInstance throws while it is still null.
     */
    public static AdSourceRegistry instance = null;

    /**
     * 广告源，key 为 sourceType
     */
    public Map<String, AdSource> sources;

    /**
     * initSources 中主动初始化的广告源
     */
    public final String[] platforms = new String[] {
            StringDecoder.decode(""),
            };

    /**
     * Config keys found here are built by reflection in loadConfigs instead of through
     * registerSource, so no loader-factory lookup or debug version check applies to them.
     */
    public static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();

    public SceneAdParams params;

    /**
     * Upper-cased names of platforms that got a real source; loadConfigs skips any config key
     * already in this set, so the constructor's registrations win over server config.
     */
    public Set<String> loadedPlatforms;

    public AdSourceRegistry(SceneAdParams params) {
        this.params = params;
        loadedPlatforms = new HashSet<>();
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        // If any credential getter here returns null or an empty string, registerSource returns
        // before touching sources, so that platform gets no entry and getSource returns null for
        // it.
        registerSource(StringDecoder.decode(""), this.params.getGdtAppId());
        registerSource(StringDecoder.decode(""), this.params.getCsjAppId());
        registerSource(StringDecoder.decode(""), this.params.getCsjMediationAppId());
        registerSource(StringDecoder.decode(""), this.params.getMobvistaAppId(), this.params.getMobvistaAppKey());
        registerSource(StringDecoder.decode(""), this.params.getTongWanAppKey());
        registerSource(StringDecoder.decode(""), this.params.getAdTalkAppKey());
        registerSource(StringDecoder.decode(""), this.params.getKuaiShouAppId());
        registerSource(StringDecoder.decode(""), this.params.getSigmobAppId(), this.params.getSigmobAppKey());
        registerSource(StringDecoder.decode(""), this.params.getPlbAppKey());
        registerSource(StringDecoder.decode(""), this.params.getVloveplayerAppId(), this.params.getVloveplayerApiKey());
        registerSource(StringDecoder.decode(""), this.params.getHongYiAppId());
        registerSource(StringDecoder.decode(""), this.params.getMercuryMediaId(), this.params.getMercuryMediaKey());
        registerSource(StringDecoder.decode(""), this.params.getOneWayAppId());
        registerSource(StringDecoder.decode(""), this.params.getTuiaAppKey());
        registerSource(StringDecoder.decode(""), this.params.getBaiduAppId());
        registerSource(StringDecoder.decode(""), this.params.getWangMaiAppKey(), this.params.getWangMaiApptoken());
        registerSource(StringDecoder.decode(""), this.params.getKleinAppId());
        registerSource(StringDecoder.decode(""), this.params.getMustangAppId());
        registerSource(StringDecoder.decode(""), this.params.getInmobiAppId());
        registerSource(StringDecoder.decode(""), this.params.getBingomobiAppId());
        registerSource(StringDecoder.decode(""), this.params.getIqiyiAppId());
        registerSource(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSource(StringDecoder.decode(""), this.params.getUmAppKey(), this.params.getUmAppSecret());
        // This source needs no credentials and is built by reflection; it is stored under its own
        // getSourceType(), while the upper-cased decoded name goes into loadedPlatforms. A failed
        // newInstance only prints the trace and registers nothing.
        String sourceType = StringDecoder.decode("");
        AdSource source = null;
        try {
            source = DefaultAdSource.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            sources.put(source.getSourceType(), source);
            loadedPlatforms.add(sourceType.toUpperCase());
        }

        registerSource(StringDecoder.decode(""), this.params.getMobTechAppKey(), this.params.getMobTechAppSecret());
        registerSource(StringDecoder.decode(""), this.params.getOppoAppId());
        registerSource(StringDecoder.decode(""), this.params.getVivoAppId());
        registerSource(StringDecoder.decode(""), StringDecoder.decode(""));
        registerSource(StringDecoder.decode(""), StringDecoder.decode(""));

        registerSource(StringDecoder.decode(""), this.params.getTuiaAppId());

        // Init is allowed only when sceneParams exists and either inner attribution is on with no
        // new-user flag from AttributionManager, or it is off and the user is not forced natural;
        // otherwise sources stay registered but uninitialized.
        boolean isCanInitSource = true;
        if (AdSdkManager.sceneParams != null) {
            if (AdSdkManager.sceneParams.isEnableInnerAttribution()) {
                //开启内部归因，服务端用户，不初始化联盟sdk
                if (AttributionManager.getInstance().getNewUserFlag()) {
                    //服务端用户不初始化广告源
                    isCanInitSource = false;
                }
            } else if (AdSdkManager.sceneParams.isForceNatureUser()) {
                //没有开内部归因，有接入归因sdk，自然用户，不初始化联盟sdk
                isCanInitSource = false;
            }
        } else {
            //没有参数，不初始化广告sdk
            isCanInitSource = false;
        }

        if (isCanInitSource) {
            //主动在广告初始化initSources
            initSources();
        }
    }

    /**
     * Double-checked creation: params is used only by the first call, and later calls return the
     * existing instance and ignore their argument.
     */
    public static AdSourceRegistry getInstance(SceneAdParams params) {

        if (instance == null) {
            synchronized (AdSourceRegistry.class) {
                if (instance == null) {
                    instance = new AdSourceRegistry(params);
                }
            }
        }

        return instance;
    }

    public static AdSourceRegistry requireInstance() {

        if (instance != null) {
            return instance;
        }

        throw new RuntimeException(StringDecoder.decode(""));

    }

    public AdSource getSource(String sourceType) {

        return sources.get(sourceType);
    }

    /**
     * True when at least one argument is null or empty; a null or zero-length array counts as
     * nothing missing, so a platform with no credentials still proceeds. Example: ("a", "") gives
     * true, ("a", "b") gives false.
     */
    public final boolean hasEmptyParam(String... args) {

        if (args == null || args.length == 0) {
            return false;
        }

        for (String arg : args) {
            if (TextUtils.isEmpty(arg)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true only when the loader factory supplied a real source; every call that passes the
     * credential check still leaves an entry in sources.
     */
    public final boolean registerSource(String platform, String... params) {

        if (hasEmptyParam(params)) {

            return false;
        }

        AdSource source = AdComponentLoaderFactory.tryCreateAdSource(platform);

        if (source != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The placeholder keeps getSource non-null for this platform, but the instanceof check
            // below keeps it out of loadedPlatforms and makes the call return false.
            source = new NonCachingAdSource(platform);
        }

        sources.put(platform, source);

        boolean status = !(source instanceof NonCachingAdSource);
        if (status) {
            // Debug builds throw when the bundled component is older than the target, e.g. local
            // version 3 against target code 5. With no known target, targetCode stays 0, so only a
            // negative local version could trigger it.
            if (AdSdkManager.isDebug()) {
                AdComponentVersions.AdComponentInfo localInfo = AdComponentVersions.getComponentInfo(platform);
                String targetDesc = null;
                int targetCode = 0;
                AdVersion targetVersion = AdComponentVersions.targetVersions.get(platform);
                if (targetVersion != null) {
                    targetCode = targetVersion.getTargetCode();
                    targetDesc = targetVersion.getTargetName();
                }

                if (localInfo != null && localInfo.version < targetCode) {
                    throw new RuntimeException(StringDecoder.decode("") + platform + StringDecoder.decode("") + targetDesc);
                }
            }

            loadedPlatforms.add(platform.toUpperCase());
        }

        return status;
    }

    /**
     * Set only after the loop finishes, so a later call returns at once; nothing here resets it.
     */
    public boolean initialized = false;
    public void initSources() {
        if (initialized) return;
        // Platforms without an entry, sources already ready and sources that support an async
        // callback are all skipped here.
        for (String sourceType: platforms) {
            AdSource source = getSource(sourceType);
            if (source != null) {
                if (source.isReady()) {
                    continue;
                }

                // isReady is checked again under the lock so two threads arriving together do not
                // both call init.
                synchronized (sourceType) {
                    if (!source.isReady() && !source.isSupportAsynCallback()) {
                        source.init(AdSdkManager.getApplication2(), AdSdkManager.sceneParams);
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * load config first, then call this method to register source.
     */
    public void loadConfigs() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().configs;
        if (configs == null) {
            configs = new HashMap<>();
        }

        for (String key: configs.keySet()) {

            AdSourceIDConfig config = configs.get(key);
            if (loadedPlatforms.contains(key) || config == null) {
                StringHelper2.logThree("", "", "");
                continue;
            }

            // Credentials are collected as appId, appKey, appSecret with empty ones dropped; for
            // example appId "x", no appKey and appSecret "y" give ["x", "y"].
            ArrayList<String> temp = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                temp.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                temp.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                temp.add(config.appSecret);
            }

            String[] params = temp.toArray(new String[0]);
            if (AdSdkManager.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                config.toString();
                StringDecoder.decode("");
                StringDecoder.decode("");
                Arrays.toString(params);
            }

            // Keys with a registered class are instantiated by reflection using config.platform; a
            // missing class throws IllegalArgumentException, and a failed instantiation prints its
            // trace and registers nothing. Other keys go through registerSource with the collected
            // credentials.
            if (sourceClasses.containsKey(key)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                String sourceType = config.platform;
                Class<? extends AdSource> sourceClass = sourceClasses.get(sourceType);
                if (sourceClass == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }

                if (hasEmptyParam(params)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    continue;
                }

                AdSource source = null;
                try {
                    source = sourceClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    StringDecoder.decode("");
                }

                if (source != null) {
                    sources.put(source.getSourceType(), source);
                    loadedPlatforms.add(sourceType.toUpperCase());
                    StringDecoder.decode("");
                    source.getClass().getSimpleName();
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                registerSource(config.platform, params);
            }
        }
    }

}
