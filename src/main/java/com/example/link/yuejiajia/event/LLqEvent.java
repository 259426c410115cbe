/*
 * Carries no data; it has no fields and no methods.
 */
package com.example.link.yuejiajia.event;

public class LLqEvent {
}
