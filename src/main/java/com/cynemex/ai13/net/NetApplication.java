package com.cynemex.ai13.net;

import android.app.Application;

/**
 * Base application of the network layer. The layer itself is set up by {@link CacheUtils#init}.
 */
public class NetApplication extends Application {
}
