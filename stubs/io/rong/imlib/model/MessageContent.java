/* Stand-in for RongCloud's MessageContent (the RongCloud IM service can't be had here): what a message carries. */
package io.rong.imlib.model;

public abstract class MessageContent {
}
