/*
 * Implements the public SDK interface by choosing one provider through ServiceLoader in the
 * constructor and forwarding each call to it with unchanged arguments, results and exceptions. The
 * provider is fixed for the wrapper's lifetime, so providers that become available afterwards are
 * not seen by an existing wrapper.
 */
package com.valmerex.sdk.external;

import com.valmerex.sdk.contracts.common.ApiResponse;
import com.valmerex.sdk.contracts.spi.ValmeRexApiProvider;

import java.io.IOException;
import java.util.Iterator;
import java.util.ServiceLoader;

public class ValmeRexSdkWrapper implements ValmeRexSdk{
    private final ValmeRexApiProvider provider;

    public ValmeRexSdkWrapper()
    {
        this.provider = loadProvider();
    }

    public <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException {
        return provider.purchase(json, clazz);
    }

    @Override
    public <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException {
        return provider.s2s(json, orderId, clazz);
    }

    public <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException {
        return provider.payout(json, clazz);
    }

    public <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException {
        return provider.createCustomer(json, clazz);
    }

    public <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException {
        return provider.createSession(json, brandId, clazz);
    }


    /**
     * Takes the first provider the iterator yields and ignores any others, so with several
     * registered the choice follows ServiceLoader's discovery order. With none found, construction
     * fails with a NullPointerException that carries a descriptive message.
     */
    private ValmeRexApiProvider loadProvider() {
        ServiceLoader<ValmeRexApiProvider> loader = ServiceLoader.load(ValmeRexApiProvider.class);
        Iterator<ValmeRexApiProvider> it = loader.iterator();
        if (it.hasNext()) {
            return it.next();
        }
        throw new NullPointerException("No ValmeRexApiProvider implementation found on classpath");
    }
}
