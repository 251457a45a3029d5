/*
 * Reply model for the PPT service, read with fastjson. The getters expose the public fields as
 * bean properties, and Data carries the task id, a cover image address and the outline.
 */
package com.cynemex.ai13.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The PPT service's answer to an outline or create request: code 0 is success, desc tells why not.
 */
public class CreateResponse {

    public int code;
    public String desc;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /** The task id that later calls (create, progress) name. */
        public String sid;
        public String coverImgSrc;
        /**
         * fastjson maps the JSON key outline to this field even though its Java name differs.
         */
        @JSONField(name = "outline")
        public OutlineVo outlineFormat;

        public String getSid() {
            return sid;
        }

        public String getCoverImgSrc() {
            return coverImgSrc;
        }

        public OutlineVo getOutlineFormat() {
            return outlineFormat;
        }
    }
}
