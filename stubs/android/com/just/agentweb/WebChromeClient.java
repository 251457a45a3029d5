package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient: a plain android WebChromeClient.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
