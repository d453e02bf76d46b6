/*
 * A plain holder with one mutable field: the poster sets the id, and receivers read it back.
 */
package com.android.businesslibrary.event;

/**
 * Carries the id of an activity that left the favourites, under the tag "ActionCollectEvent".
 */
public class ActionCollectEvent {
    private String actionID;

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }
}
