/*
 * Shows the faces from EmojiUtil in a seven-column grid with one extra last cell for delete. It
 * forwards each tap to the attached activity, which becomes the listener in onAttach when it
 * implements OnEmojiClickListener. A face cell reports its Emoji, and the last cell reports
 * onEmojiDelete.
 */
package com.android.businesslibrary.widget.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.businesslibrary.R;

import java.util.List;

/**
 * The emoji panel: a grid of the faces followed by a delete key. The screen holding it (it must
 * implement OnEmojiClickListener) hears each face tapped and each delete.
 */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);
    }

    private OnEmojiClickListener listener;

    /**
     * Creates the panel with no arguments.
     */
    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and taps are then
        // ignored.
        if (context instanceof OnEmojiClickListener) {
            listener = (OnEmojiClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<Emoji> emojis = EmojiUtil.getEmojiList();
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One cell more than the faces, for the delete key at the end.
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // The delete cell has no item, so it gives null.
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled ImageView and creates one otherwise.
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                // The padding is in pixels, not dp.
                view.setPadding(12, 12, 12, 12);
                view.setImageResource(position < emojis.size() ? emojis.get(position).getImageUri() : R.drawable.emoji_delete);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // Example with eight faces: positions 0 to 7 report a face, and position 8 reports
                // a delete.
                if (position < emojis.size()) {
                    listener.onEmojiClick(emojis.get(position));
                } else {
                    listener.onEmojiDelete();
                }
            }
        });
        return grid;
    }
}
