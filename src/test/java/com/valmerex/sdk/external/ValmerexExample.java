/*
 * Calls every facade operation in turn, reads each answer as a JsonObject and prints the operation
 * name, status and body. The first failure ends main and skips the calls after it.
 */
package com.valmerex.sdk.external;

import com.google.gson.JsonObject;
import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;

/**
 * Calls each operation once against the service named by VALMEREX_BASE_URL and prints the answers.
 */
public final class ValmerexExample {
    public static void main(String[] args) throws IOException {
        // purchase, s2s and payout all send this body; only s2s and createSession add an id, an
        // order id and a brand id.
        String body = "{\"amount\":1500,\"currency\":\"EUR\"}";
        print("purchase", ValmerexSdkApi.purchase(body, JsonObject.class));
        print("s2s", ValmerexSdkApi.s2s(body, "order-42", JsonObject.class));
        print("payout", ValmerexSdkApi.payout(body, JsonObject.class));
        print("createCustomer", ValmerexSdkApi.createCustomer("{\"email\":\"ann@example.com\"}", JsonObject.class));
        print("createSession", ValmerexSdkApi.createSession("{\"customer\":\"c-1\"}", "brand-7", JsonObject.class));
    }

    private static void print(String operation, ApiResponse<JsonObject> response) {
        System.out.println(operation + ": " + response.getStatusCode() + " " + response.getData());
    }
}
