// Stand-in for the ad SDK's context: holds the application and the strategy configs
// that the app's side hands over through init().
package org.brilaria.saturn.stark.core.base;

import android.app.Application;
import android.content.Context;

import java.util.List;

public class SDKContext {
    private static final SDKContext sInstance = new SDKContext();

    private Application application;
    private List<StrategyConfig> strategyConfigs;

    public static SDKContext getInstance() {
        return sInstance;
    }

    public void init(Application application, List<StrategyConfig> strategyConfigs) {
        this.application = application;
        this.strategyConfigs = strategyConfigs;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public List<StrategyConfig> getStrategyConfigs() {
        return strategyConfigs;
    }
}
