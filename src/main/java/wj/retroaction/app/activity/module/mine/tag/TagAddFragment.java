/*
 * Shows one group's tags as a three-column grid built in code. The fragment keeps no selection of
 * its own: selected() reads TagActivity's list of chosen codes on each call, and both the tap
 * handler and getView compare tag codes against it. A tap asks the listener to remove or add the
 * tag and then redraws. dataChange lets the activity ask for a redraw after it changes the
 * selection itself. Outside TagActivity the selection reads as empty, so every tag is drawn
 * unchosen and every tap calls addClickItem.
 */
package wj.retroaction.app.activity.module.mine.tag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.mine.TagActivity;

/**
 * One page of TagActivity: the tags of one group as a grid. A tap on a tag not yet chosen asks the
 * listener to add it, on a chosen one to remove it; chosen tags (TagActivity's selection) are
 * drawn highlighted.
 */
@SuppressLint("ValidFragment")
public class TagAddFragment extends Fragment {

    /** What TagActivity does with a tapped tag. */
    public interface ItemClickListen {
        void addClickItem(DictionaryBean item);

        void removeClickItem(DictionaryBean item);
    }

    /**
     * Given at construction; grid positions index straight into this list.
     */
    private final List<DictionaryBean> tags;
    /**
     * May stay null; a tap then only redraws.
     */
    private ItemClickListen listener;
    /**
     * Null until onCreateView runs, which is why dataChange checks it first.
     */
    private TagGridAdapter adapter;

    public TagAddFragment(List<DictionaryBean> tags) {
        this.tags = tags;
    }

    public void setItemClickListener(ItemClickListen listener) {
        this.listener = listener;
    }

    /** The selection changed elsewhere (a tag removed from the chosen row): redraw. */
    public void dataChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        adapter = new TagGridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean item = tags.get(position);
                if (listener != null) {
                    // Membership is tested by code, not by object, so another DictionaryBean with
                    // the same code counts as chosen.
                    if (selected().contains(item.getCode())) {
                        listener.removeClickItem(item);
                    } else {
                        listener.addClickItem(item);
                    }
                }
                // Redraws after the listener has changed the activity's list, so the tapped tag
                // picks up its new colours.
                adapter.notifyDataSetChanged();
            }
        });
        return grid;
    }

    /**
     * Read fresh on every call, so the grid never holds a stale copy of the selection.
     */
    private List<String> selected() {
        return getActivity() instanceof TagActivity
                ? ((TagActivity) getActivity()).getSelectlistCode() : new ArrayList<String>();
    }

    private class TagGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tag_select_item, parent, false);
            }
            TextView tagBtn = (TextView) convertView.findViewById(R.id.tag_btn);
            DictionaryBean item = tags.get(position);
            tagBtn.setText(item.getName());
            // Chosen tags get white text on #E8504A and the rest get #4F4F4F on white; both
            // colours are set every time because a recycled view keeps the last ones.
            boolean chosen = selected().contains(item.getCode());
            tagBtn.setTextColor(chosen ? Color.WHITE : Color.parseColor("#4F4F4F"));
            tagBtn.setBackgroundColor(chosen ? Color.parseColor("#E8504A") : Color.WHITE);
            return convertView;
        }
    }
}
