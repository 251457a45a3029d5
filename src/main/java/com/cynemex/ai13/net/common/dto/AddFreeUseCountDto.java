/*
 * Body sent to both addUseCount and getUseCount, naming the feature whose free uses are counted.
 */
package com.cynemex.ai13.net.common.dto;

/**
 * One free use of a feature, reported to the backend.
 */
public class AddFreeUseCountDto {

    public String feature;

    public AddFreeUseCountDto(String feature) {
        this.feature = feature;
    }
}
