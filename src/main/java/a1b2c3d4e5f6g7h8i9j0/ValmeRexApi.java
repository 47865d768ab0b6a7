package a1b2c3d4e5f6g7h8i9j0;

import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;

/**
 * The operations that ValmeRexSdkImpl maps to API paths.
 */
public interface ValmeRexApi {
    <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException;
    <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException;

    <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException;

    <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException;

    <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException;
}
