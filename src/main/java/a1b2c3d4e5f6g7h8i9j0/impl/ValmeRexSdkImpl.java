/*
 * Maps each API operation to a fixed relative path and hands the JSON body, optional headers and
 * response class to the shared Utility's postRequest, which does the actual sending and returns
 * the ApiResponse. Only s2s and createSession build headers; the other operations pass null. s2s
 * also fills its order id into the path template before sending.
 */
package a1b2c3d4e5f6g7h8i9j0.impl;

import a1b2c3d4e5f6g7h8i9j0.ValmeRexApi;
import a1b2c3d4e5f6g7h8i9j0.Utility;

import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ValmeRexSdkImpl implements ValmeRexApi{

    private final Utility utility;
    public ValmeRexSdkImpl(Utility utility){
        this.utility = utility;
    }

    @Override
    public <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException {
        String path = "/api/v1/purchases";
        return this.utility.postRequest(path, json, null, clazz);
    }

    @Override
    public <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException {
        // The template and the token passed to replace both end in three closing braces, so the
        // whole token is swapped and the trailing slash is kept; orderId "A1" yields
        // "/api/v1/p/A1/".
        String path = "/api/v1/p/{{order_id}}}/";
        // Rejected up front with a descriptive message, before the path is built or any request is
        // made.
        if(orderId == null) {
            throw new NullPointerException("Order id cannot be null");
        }
        path = path.replace("{{order_id}}}", orderId);
        Map<String, String> headers = new HashMap<>();
        headers.put("s2s", "true");

        return this.utility.postRequest(path, json, headers, clazz);
    }

    @Override
    public <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException {
        String path = "/api/v1/payout";
        return this.utility.postRequest(path, json, null, clazz);
    }

    @Override
    public <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException {
        String path = "/api/v1/customer";
        return this.utility.postRequest(path, json, null, clazz);
    }

    @Override
    public <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException {
        String path = "/api/v1/createSession";
        HashMap<String, String> headers = new HashMap<>();
        // brandId is not checked here, and HashMap accepts a null value, so a null brand id
        // reaches postRequest as the header value.
        headers.put("BrandID", brandId);
        return this.utility.postRequest(path, json, headers, clazz);
    }
}
