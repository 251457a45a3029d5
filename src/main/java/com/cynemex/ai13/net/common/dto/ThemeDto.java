/*
 * Has no constructor. DataListAdapter shows style, color and industry, while templateIndexId is
 * never displayed.
 */
package com.cynemex.ai13.net.common.dto;

/**
 * One PPT template from the PPT service's catalogue.
 */
public class ThemeDto {

    public String templateIndexId;
    public String style;
    public String color;
    public String industry;
}
