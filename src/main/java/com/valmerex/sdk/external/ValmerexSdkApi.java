/*
 * Exposes the SDK operations as static methods that all forward to one ValmeRexSdk, which
 * ValmeRexSdkFactory creates when this class is initialised.
 */
package com.valmerex.sdk.external;

import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;

public final class ValmerexSdkApi {
    /**
     * Throws even when invoked reflectively, so the class can only be used through its static
     * members.
     */
    private ValmerexSdkApi(){
        throw new IllegalStateException("Valmerex SDK API");
    }

    /**
     * Created during class initialisation; if the factory throws, initialisation fails and every
     * later static call on this class fails too.
     */
    private static final ValmeRexSdk api = ValmeRexSdkFactory.create();
    public static <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException {
        return api.purchase(json, clazz);
    }

    public static <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException {
        return api.s2s(json, orderId, clazz);

    }

    public static <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException {
        return api.payout(json, clazz);
    }

    public static <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException {
        return api.createCustomer(json, clazz);
    }

    public static <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException {
        return api.createSession(json, brandId, clazz);
    }
}
