/*
 * Serializable record of one generated PPT, with public fields and no checks.
 */
package com.cynemex.ai13.entity;

import java.io.Serializable;

/**
 * One generated PPT in the history: its URL, the downloaded copy, cover, titles, task id and time.
 */
public class PPTBean implements Serializable {

    public String pptUrl;
    public String downFilePath;
    public String coverUrl;
    /** The text the PPT was made from. */
    public String title;
    /** The outline's title. */
    public String title2;
    /**
     * The PPT service task id, the same value as CreateResponse.Data.sid.
     */
    public String sid;
    public long time;
}
