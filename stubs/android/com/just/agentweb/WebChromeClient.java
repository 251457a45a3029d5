// Stand-in for AgentWeb's WebChromeClient (not served by a registry).
package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient: a plain android WebChromeClient.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
