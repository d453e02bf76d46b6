package com.android.businesslibrary.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;

import com.android.businesslibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns message text into styled text: face words such as "[微笑]" become their pictures, and the
 * web addresses and phone numbers found in a text become links.
 */
public class EmojiUtil {

    /**
     * NAMES and IMAGES are parallel: entry i of one goes with entry i of the other, so both need
     * the same length and order.
     */
    private static final String[] NAMES = {"[微笑]", "[大笑]", "[害羞]", "[难过]", "[生气]", "[惊讶]", "[点赞]", "[爱心]"};
    private static final int[] IMAGES = {R.drawable.emoji_smile, R.drawable.emoji_laugh, R.drawable.emoji_shy, R.drawable.emoji_sad,
            R.drawable.emoji_angry, R.drawable.emoji_surprise, R.drawable.emoji_good, R.drawable.emoji_heart};

    private EmojiUtil() {
    }

    /** The faces of the panel, in order. */
    public static List<Emoji> getEmojiList() {
        List<Emoji> emojis = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            emojis.add(new Emoji(NAMES[i], IMAGES[i]));
        }
        // A new read-only list on each call, so callers can't reorder the panel.
        return Collections.unmodifiableList(emojis);
    }

    /** The text with each face word drawn as its picture, at the text's size. */
    public static SpannableStringBuilder handlerTextToEmojiSpannable(String text, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Each picture is a square of 18sp, e.g. 54 px at density 3 with font scale 1.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        // The search runs on an unchanging copy, so setting spans can't disturb it.
        String value = builder.toString();
        for (int i = 0; i < NAMES.length; i++) {
            int from = value.indexOf(NAMES[i]);
            while (from >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, IMAGES[i]);
                // A missing drawable leaves that occurrence as plain text.
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    builder.setSpan(new ImageSpan(drawable), from, from + NAMES[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes past the match, so every occurrence is found but overlapping
                // ones are skipped.
                from = value.indexOf(NAMES[i], from + NAMES[i].length());
            }
        }
        return builder;
    }

    /** As above, with the leading name (e.g. the author) in the given colour. */
    public static SpannableStringBuilder handlerTextToEmojiSpannable(String text, Context context, String name, int colorRes) {
        SpannableStringBuilder builder = handlerTextToEmojiSpannable(text, context);
        // Colours only when the text really starts with name; a null or empty name colours
        // nothing.
        if (name != null && !name.isEmpty() && builder.toString().startsWith(name)) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** Makes each of the web addresses and phone numbers in the text a link (a tap opens or dials it). */
    public static SpannableStringBuilder handlerTextToSpannable(List<String> urls, List<String> numbers, SpannableStringBuilder text, Context context) {
        // Positions come from the text as given; spans don't change its characters.
        String value = text.toString();
        if (urls != null) {
            for (String url : urls) {
                link(text, value, url, url.startsWith("http") ? url : "http://" + url);
            }
        }
        if (numbers != null) {
            for (String number : numbers) {
                link(text, value, number, "tel:" + number);
            }
        }
        return text;
    }

    private static void link(SpannableStringBuilder text, String value, String word, String target) {
        if (word == null || word.isEmpty()) {
            return;
        }
        int from = value.indexOf(word);
        while (from >= 0) {
            // Every occurrence becomes a link, even inside a longer string, e.g. number "123" also
            // links within "41234".
            text.setSpan(new URLSpan(target), from, from + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = value.indexOf(word, from + word.length());
        }
    }
}
