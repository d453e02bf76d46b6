/*
 * Maps grid positions onto the emoji list with one extra slot past its end. Positions below the
 * list size show that emoji's image and return its content from getItem; the extra slot returns
 * null and draws the system delete icon.
 */
package wj.retroaction.app.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.businesslibrary.widget.emoji.Emoji;

import java.util.List;

/** A page of the emoji grid: each cell an emoji (its name is getItem), the last cell deletes. */
public class EmotionGvAdapter extends BaseAdapter {

    private final Context context;
    private final List<Emoji> emojis;

    public EmotionGvAdapter(Context context, List<Emoji> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        // The extra cell is the delete cell: 20 emoji give 21 cells, with the delete cell at
        // position 20.
        return emojis.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return position < emojis.size() ? emojis.get(position).getContent() : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is an ImageView.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        if (position < emojis.size()) {
            cell.setImageResource(emojis.get(position).getImageUri());
        } else {
            cell.setImageResource(android.R.drawable.ic_input_delete);
        }
        return cell;
    }
}
