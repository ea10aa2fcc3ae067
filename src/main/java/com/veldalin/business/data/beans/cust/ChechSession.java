/*
 * Holds one int flag_num, which is 0 after the no-argument constructor and is otherwise set by the
 * second constructor or setFlag_num.
 */
package com.veldalin.business.data.beans.cust;

public class ChechSession {

    private int flag_num;

    public ChechSession(){

    }

    public ChechSession(int flag_num) {
        this.flag_num = flag_num;
    }

    public int getFlag_num() {
        return flag_num;
    }

    public void setFlag_num(int flag_num) {
        this.flag_num = flag_num;
    }
}
