/*
 * Implements the provider contract by delegating each operation to one ValmeRexSdkImpl built
 * around the Utility singleton, wrapping every call in optional debug logging. Each operation logs
 * the body length, calls the SDK, then logs success or logs the IOException message and rethrows
 * the same exception, so callers see unchanged results and failures. Only IOException is caught,
 * so runtime exceptions pass through without a failure log. Whether anything is logged depends on
 * DEBUG_ENABLED, which is fixed when the class loads.
 */
package a1b2c3d4e5f6g7h8i9j0.provider;

import a1b2c3d4e5f6g7h8i9j0.Utility;
import a1b2c3d4e5f6g7h8i9j0.impl.ValmeRexSdkImpl;

import com.valmerex.sdk.contracts.common.ApiResponse;
import com.valmerex.sdk.contracts.spi.ValmeRexApiProvider;

import java.io.IOException;

import p0o9i8u7y6t5r4e3w2q1.Logger;
import p0o9i8u7y6t5r4e3w2q1.LoggerFactory;

public class DefaultValmeRexApiProvider implements ValmeRexApiProvider {

    private static final Logger log = LoggerFactory.getLogger(DefaultValmeRexApiProvider.class);
    /**
     * Read once at class load. It is true when the VALMEREX_DEBUG environment variable or system
     * property equals "true" in any case, and later changes to either have no effect.
     */
    private static final boolean DEBUG_ENABLED = 
        "true".equalsIgnoreCase(System.getenv("VALMEREX_DEBUG")) ||
        "true".equalsIgnoreCase(System.getProperty("VALMEREX_DEBUG"));

    /**
     * Built once per provider instance; every operation goes through it and so through the single
     * Utility instance.
     */
    private final ValmeRexSdkImpl sdk;

    /**
     * The Utility must be obtained before the SDK is built, because the SDK receives it at
     * construction and keeps it for all later requests.
     */
    public DefaultValmeRexApiProvider() {
        debugLog("Initializing DefaultValmeRexApiProvider");
        final Utility util = Utility.getInstance();
        debugLog("Retrieved Utility singleton instance");
        this.sdk = new ValmeRexSdkImpl(util);
        debugLog("Created ValmeRexSdkImpl instance - DefaultValmeRexApiProvider ready");
    }

    @Override
    public <T> ApiResponse<T> purchase(String json, Class<T> clazz) throws IOException {
        // Only the length of the body is logged, never its content; a null body is reported as 0
        // instead of being dereferenced.
        debugLog("Processing purchase request - JSON length: {} chars", 
            (json != null ? json.length() : 0));
        
        try {
            ApiResponse<T> response = this.sdk.purchase(json, clazz);
            debugLog("Purchase request completed successfully");
            return response;
        } catch (IOException e) {
            debugLog("Purchase request failed: {}", e.getMessage());
            throw e;
        }
    }

    @Override
    public <T> ApiResponse<T> s2s(String json, String orderId, Class<T> clazz) throws IOException {
        // Unlike the other operations, the order id itself is logged, and a null one is logged
        // before the SDK rejects it.
        debugLog("S2S request for order id {} - JSON length: {} chars", 
            orderId, (json != null ? json.length() : 0));
        
        try {
            ApiResponse<T> response = this.sdk.s2s(json, orderId, clazz);
            debugLog("S2S request completed successfully");
            return response;
        } catch (IOException e) {
            debugLog("S2S request failed: {}", e.getMessage());
            throw e;
        }
    }

    @Override
    public <T> ApiResponse<T> payout(String json, Class<T> clazz) throws IOException {
        debugLog("Processing payout request - JSON length: {} chars", 
            (json != null ? json.length() : 0));
        
        try {
            ApiResponse<T> response = this.sdk.payout(json, clazz);
            debugLog("Payout request completed successfully");
            return response;
        } catch (IOException e) {
            debugLog("Payout request failed: {}", e.getMessage());
            throw e;
        }
    }

    @Override
    public <T> ApiResponse<T> createCustomer(String json, Class<T> clazz) throws IOException {
        debugLog("Create customer request - JSON length: {} chars", 
            (json != null ? json.length() : 0));
        
        try {
            ApiResponse<T> response = this.sdk.createCustomer(json, clazz);
            debugLog("Create customer request completed successfully");
            return response;
        } catch (IOException e) {
            debugLog("Create customer request failed: {}", e.getMessage());
            throw e;
        }
    }

    @Override
    public <T> ApiResponse<T> createSession(String json, String brandId, Class<T> clazz) throws IOException {
        // The brand id is not logged, only the body length.
        debugLog("Create session request - JSON length: {} chars", 
            (json != null ? json.length() : 0));
        
        try {
            ApiResponse<T> response = this.sdk.createSession(json, brandId, clazz);
            debugLog("Create session request completed successfully");
            return response;
        } catch (IOException e) {
            debugLog("Create session request failed: {}", e.getMessage());
            throw e;
        }
    }

    @Override
    public String getProviderName() {
        // A fixed literal equal to the simple class name; the wrapper does not read it when
        // choosing a provider.
        return "DefaultValmeRexApiProvider";
    }
    
    /**
     * Debug logging helper - only logs if debug is enabled
     */
    private static void debugLog(String message, Object... args) {
        // The flag is tested before logging, but callers still evaluate their arguments and build
        // the varargs array even when debug is off.
        if (DEBUG_ENABLED) {
            // Emitted at info level with a "[DEBUG]" prefix, so the output shows wherever info
            // logging is on; args go to the logger unchanged.
            log.info("[DEBUG] " + message, args);
        }
    }
}
