/*
 * Carries one integer code, set by the constructor and left publicly writable.
 */
package com.example.link.yuejiajia.event;

public class Refresh {
    public Refresh(int eventCode){
        this.eventCode = eventCode;
    }

    public int eventCode;
}
