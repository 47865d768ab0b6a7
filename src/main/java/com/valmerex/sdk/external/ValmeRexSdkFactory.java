package com.valmerex.sdk.external;

/**
 * Creates the ValmeRexSdk behind the ValmerexSdkApi facade.
 */
public final class ValmeRexSdkFactory {
    private ValmeRexSdkFactory() {
    }

    public static ValmeRexSdk create() {
        return new ValmeRexSdkWrapper();
    }
}
