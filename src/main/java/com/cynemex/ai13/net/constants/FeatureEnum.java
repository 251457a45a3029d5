/*
 * Has one constant, AI_TOOL; Enum.name() gives the exact text that is sent.
 */
package com.cynemex.ai13.net.constants;

/**
 * Paid features, sent to the backend by name.
 */
public enum FeatureEnum {
    AI_TOOL
}
