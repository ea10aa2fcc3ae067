/*
 * Extends FactoryDefine with a Float score1 and Long sale and comment counts. All three are
 * wrappers that stay null until set, and their accessors store and return values unchanged,
 * without trimming or checks.
 */
package com.veldalin.business.data.beans.factory;

public class FactoryDefineDto extends FactoryDefine{
    private Float score1;

    private Long sale_cnt;

    private Long comment_cnt;

    public Long getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(Long comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public Long getSale_cnt() {
        return sale_cnt;
    }

    public void setSale_cnt(Long sale_cnt) {
        this.sale_cnt = sale_cnt;
    }

    public Float getScore1() {
        return score1;
    }

    public void setScore1(Float score1) {
        this.score1 = score1;
    }
}
