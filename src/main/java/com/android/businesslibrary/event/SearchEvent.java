package com.android.businesslibrary.event;

/**
 * Posted when a search word is picked on the search list, for the search page to show it.
 */
public class SearchEvent {
    /**
     * content stays null until setContent is called.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
