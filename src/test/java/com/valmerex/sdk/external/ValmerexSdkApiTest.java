/*
 * Runs the facade against PaymentServiceStub on a free loopback port. That service echoes the JSON
 * body with an added id, the path it was posted to and any s2s or BrandID header. This lets each
 * test check the route and headers an operation used, plus the failure paths.
 */
package com.valmerex.sdk.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.PaymentServiceStub;

class ValmerexSdkApiTest {
    private static final String BODY = "{\"amount\":1500}";

    @BeforeAll
    static void startService() throws IOException {
        // start(0) takes a free port. Setting the property once is enough, since Utility reads it
        // on each request.
        System.setProperty("VALMEREX_BASE_URL", "http://127.0.0.1:" + PaymentServiceStub.start(0));
    }

    /**
     * Shared checks for a successful call: status 200, the expected echoed path, the body's amount
     * kept after the round trip and an id added by the service.
     */
    private static JsonObject answer(ApiResponse<JsonObject> response, String path) {
        assertEquals(200, response.getStatusCode());
        JsonObject data = response.getData();
        assertEquals(path, data.get("path").getAsString());
        assertEquals(1500, data.get("amount").getAsInt());
        assertNotNull(data.get("id"));
        return data;
    }

    @Test
    void purchasePostsToPurchases() throws IOException {
        JsonObject data = answer(ValmerexSdkApi.purchase(BODY, JsonObject.class), "/api/v1/purchases");
        // purchase sends no s2s header, so the service adds no s2s field and get returns null.
        assertEquals(null, data.get("s2s"));
    }

    @Test
    void s2sPostsToTheOrderWithS2sHeader() throws IOException {
        JsonObject data = answer(ValmerexSdkApi.s2s(BODY, "order-42", JsonObject.class), "/api/v1/p/order-42/");
        // Headers are echoed as strings, so the s2s flag comes back as "true".
        assertEquals("true", data.get("s2s").getAsString());
    }

    @Test
    void payoutPostsToPayout() throws IOException {
        answer(ValmerexSdkApi.payout(BODY, JsonObject.class), "/api/v1/payout");
    }

    @Test
    void createCustomerPostsToCustomer() throws IOException {
        answer(ValmerexSdkApi.createCustomer(BODY, JsonObject.class), "/api/v1/customer");
    }

    @Test
    void createSessionSendsBrandId() throws IOException {
        JsonObject data = answer(ValmerexSdkApi.createSession(BODY, "brand-7", JsonObject.class), "/api/v1/createSession");
        // The brand id travels as the BrandID header, not in the body.
        assertEquals("brand-7", data.get("BrandID").getAsString());
    }

    @Test
    void s2sWithoutOrderIdFails() {
        NullPointerException e = assertThrows(NullPointerException.class,
            () -> ValmerexSdkApi.s2s(BODY, null, JsonObject.class));
        assertEquals("Order id cannot be null", e.getMessage());
    }

    @Test
    void refusedRequestReachesCallerAsIOExceptionAndIsLogged() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err goes to an auto-flushing buffer so the debug line is captured. The finally
        // block restores it even if the assertion fails.
        System.setErr(new PrintStream(log, true));
        try {
            // "not json" parses to no JSON object, so the service answers 400, which Utility turns
            // into an IOException whose message carries the status.
            IOException e = assertThrows(IOException.class, () -> ValmerexSdkApi.payout("not json", JsonObject.class));
            assertTrue(e.getMessage().contains("400"), e.getMessage());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("[DEBUG] Payout request failed: POST /api/v1/payout failed"), log.toString());
    }

    @Test
    void wrapperWithoutProviderFails() {
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // A loader with no URLs and a null parent sees only bootstrap classes, so no provider
        // implementation is visible through it.
        thread.setContextClassLoader(new URLClassLoader(new URL[0], null));
        try {
            NullPointerException e = assertThrows(NullPointerException.class, ValmeRexSdkWrapper::new);
            assertEquals("No ValmeRexApiProvider implementation found on classpath", e.getMessage());
        } finally {
            // Restoring the loader lets later tests find the provider again.
            thread.setContextClassLoader(loader);
        }
    }
}
