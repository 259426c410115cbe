/*
 * Holds a mobile string, a password string and a flats id in public fields.
 */
package com.example.link.yuejiajia.event;

public class RegisterEvent {
    public String mobile;
    public String password;
    public int flats_id;
}
