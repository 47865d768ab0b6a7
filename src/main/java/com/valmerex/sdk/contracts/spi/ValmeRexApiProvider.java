/*
 * Service-provider contract that ValmeRexSdkWrapper finds through ServiceLoader, covering the five
 * SDK operations plus getProviderName.
 */
package com.valmerex.sdk.contracts.spi;

import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;

public interface ValmeRexApiProvider {
    <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException;
    <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException;

    <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException;

    <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException;

    <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException;

    /**
     * Lets an implementation identify itself; the wrapper does not use it to choose a provider.
     */
    String getProviderName();
}
