package com.android.businesslibrary.widget.emoji;

/**
 * One face of the emoji panel: the text it stands for in a message (e.g. "[微笑]") and its picture.
 */
public class Emoji {
    private final String content;
    /**
     * Holds a drawable resource id, such as R.drawable.emoji_smile, as EmojiUtil passes.
     */
    private final int imageUri;

    public Emoji(String content, int imageUri) {
        this.content = content;
        this.imageUri = imageUri;
    }

    public String getContent() {
        return content;
    }

    public int getImageUri() {
        return imageUri;
    }
}
