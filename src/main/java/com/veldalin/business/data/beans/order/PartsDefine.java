/*
 * Describes one part entry as a Serializable bean with a count, name, description and pic_id, each
 * read and written directly without checks.
 */
package com.veldalin.business.data.beans.order;

import java.io.Serializable;

public class PartsDefine implements Serializable {
    /**
     * parts_count is a boxed Integer, so it is null until set, and nothing here rejects zero or
     * negative counts.
     */
    private Integer parts_count;
    private String parts_desc;
    private String parts_name;
    private String pic_id;

    public Integer getParts_count() {
        return parts_count;
    }

    public void setParts_count(Integer parts_count) {
        this.parts_count = parts_count;
    }

    public String getParts_name() {
        return parts_name;
    }

    public void setParts_name(String parts_name) {
        this.parts_name = parts_name;
    }

    public String getParts_desc() {
        return parts_desc;
    }

    public void setParts_desc(String parts_desc) {
        this.parts_desc = parts_desc;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }
}
