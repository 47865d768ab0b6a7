/*
 * Public interface of the SDK operations, implemented by ValmeRexSdkWrapper and held by
 * ValmerexSdkApi; it matches the provider contract except for getProviderName.
 */
package com.valmerex.sdk.external;

import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;

public interface ValmeRexSdk {

    public <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException;
    /**
     * With the default provider, a null orderId fails with a NullPointerException.
     */
    public <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException;

    public <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException;

    public <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException;

    public <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException;
}
