/*
 * Plain model of the progress reply, with the same code, desc and data shape as CreateResponse.
 */
package com.cynemex.ai13.entity;

/**
 * The PPT service's progress of one PPT: pptStatus "building" or "done", the pages made so far and
 * in all (decimals, so 3 of 8 pages gives 37.5 percent), and the file's URL once done.
 */
public class ProgressResponse {

    public int code;
    public String desc;
    public Data data;

    public static class Data {
        public String pptStatus;
        public String pptUrl;
        public double donePages;
        public double totalPages;
    }
}
