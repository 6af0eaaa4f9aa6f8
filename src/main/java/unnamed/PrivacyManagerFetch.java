package unnamed;

// The fetchAttribution call of PrivacyManager.updatePrivacyState (PrivacyManager.java, inside
// if (needSync), after the comment 获取归因数据), kept out for now: on leaving privacy mode it asks
// for the attribution, which logs in through ModuleService.getService(IUserService.class).loginByAdHead,
// and that service (com.xm.ark.common.UserService) is not in the build yet, so the start would stop on a
// null service. This file stays out of the build; the lines go back into PrivacyManager once
// UserService compiles.
class PrivacyManagerFetch {
    void updatePrivacyState(boolean needRQData) {
            // 获取归因数据
            if (needRQData && !AttributionManager.getInstance().prefs.getBoolean(StringDecryptor.decrypt(""), false)) {
                AttributionManager.getInstance().fetchAttribution(new AttributionListener() {
                    @Override
                    public void onResult(ConfigInfo configInfo) {

                    }
                }, true);
            }
    }
}
