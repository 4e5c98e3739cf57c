// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): Android's own WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
