/*
 * Holds a comment id plus a sender's id and name in public fields.
 */
package com.example.link.yuejiajia.event;

public class CommentEvent {
    public int commentId;
    public int from_id;
    public String from_name;
}
