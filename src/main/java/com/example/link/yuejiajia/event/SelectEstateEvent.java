/*
 * Pairs a flats name with an integer id in two public fields.
 */
package com.example.link.yuejiajia.event;

public class SelectEstateEvent {
    public String flats_name;
    public int id;
}
