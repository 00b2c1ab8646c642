/*
 * Checks the app's HTTP layer against the in-process backend: the base address the app is
 * configured with, and the text that getOnErrorMsg returns for each kind of failed request.
 */
package com.callenia.app.model.http;

import com.callenia.app.AppTestCase;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HttpTransportTest extends AppTestCase {

    @Test
    public void theBackendIsTheConfiguredLoopbackHostEvenForAbsolutePaths() {
        String host = ApiConstants.getHost(1);
        // The base must be the loopback host and port with nothing after the slash: Retrofit
        // resolves a path that starts with / against the host's root, so any path part of the base
        // would be dropped for such calls.
        assertTrue(host, host.matches("http://127\\.0\\.0\\.1:\\d+/"));
        // FishApiService names this path from the root ("/goods/selectGoodsSearch")
        HttpResponseBean<List<String>> words = RetrofitManager.getInstance(1).selectGoodsSearch().toBlocking().single();
        assertEquals(1, words.getCode());
        assertFalse(words.getData().getDataList().isEmpty());
    }

    @Test
    public void eachKindOfFailureHasItsOwnMessage() {
        String timeout = HttpResponceCode.getOnErrorMsg(new SocketTimeoutException());
        String offline = HttpResponceCode.getOnErrorMsg(new ConnectException());
        String server = HttpResponceCode.getOnErrorMsg(new HttpException(
                Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        String parse = HttpResponceCode.getOnErrorMsg(new JsonSyntaxException("x"));
        // A host that can't be resolved reads the same as being offline, and the 500 reply's text
        // carries its status code; the set of five messages shows that no two of the other kinds
        // share one.
        assertEquals(offline, HttpResponceCode.getOnErrorMsg(new UnknownHostException()));
        assertTrue(server.contains("500"));
        assertEquals(5, new java.util.HashSet<>(java.util.Arrays.asList(timeout, offline, server, parse,
                HttpResponceCode.getOnErrorMsg(new IllegalStateException()))).size());
    }
}
