// Stand-in for the Tongdun anti-fraud SDK's TDOption (cn.tongdun.android.shell, not served): the
// options given to FMAgent.init, with the callback told the black box.
package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

public class TDOption {
    final FMCallback callback;

    TDOption(FMCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private FMCallback callback;

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(callback);
        }
    }
}
