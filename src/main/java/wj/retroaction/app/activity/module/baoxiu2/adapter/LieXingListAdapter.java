/*
 * Lists repair types in a RecyclerView and ticks the row whose name equals currentName. Taps and
 * long presses go by adapter position to the one registered listener. setCurrentName and setDatas
 * only replace the fields, so the rows change only when the caller next notifies the adapter of
 * the change.
 */
package wj.retroaction.app.activity.module.baoxiu2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.mine.tag.DictionaryBean;

/** The repair types to choose from; the current one is ticked. */
public class LieXingListAdapter extends RecyclerView.Adapter<LieXingListAdapter.Holder> {

    /** Taps and long presses on a row, by its position. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final Context context;
    private List<DictionaryBean> datas;
    /**
     * Compared with equals against each row's name; a null value ticks no row.
     */
    private String currentName;
    private OnItemClickListener listener;

    public LieXingListAdapter(Context context, List<DictionaryBean> datas, String currentName) {
        this.context = context;
        this.datas = datas;
        this.currentName = currentName;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setDatas(List<DictionaryBean> datas) {
        this.datas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_baoxiu_leixing, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        String name = datas.get(position).getName();
        holder.name.setText(name);
        // INVISIBLE rather than GONE keeps the tick's space in the row when it is hidden.
        holder.check.setVisibility(name != null && name.equals(currentName) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays right after rows move without a rebind. It can be
                    // RecyclerView.NO_POSITION (-1) while the adapter is updating.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no tap follows it, even when no
                // listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Finds the two views once per created row, so later bindings do not search the layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            check = (ImageView) itemView.findViewById(R.id.check);
        }
    }
}
