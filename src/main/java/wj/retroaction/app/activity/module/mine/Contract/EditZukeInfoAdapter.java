/*
 * Shows a person's details as label-and-value rows that switch between read-only text and editable
 * fields, and writes what the user types back into the backing items. The cmd flag picks the mode
 * for every row, and setCmd redraws the list in the new mode; rows labelled "性别", "证件类型" and "籍贯"
 * stay read-only even in edit mode. In edit mode the name, phone and card-number fields get
 * TextWatchers that store each change into the item at a fixed position. A touch on the name field
 * records its position in index, so that field takes back focus each time the rows are rebuilt.
 */
package wj.retroaction.app.activity.module.mine.Contract;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.module.mine.MyinfoItem;
import wj.retroaction.app.activity.utils.StringUtils;

/**
 * 详细信息编辑适配器
 */
public class EditZukeInfoAdapter extends BaseAdapter {
    private Context context;
    private List<MyinfoItem> datas;
    private boolean cmd = true;            //cmd=true则显示文本，cmd=false则显示编辑框
    private ImageLoader imageLoader;       //图片加载
    private int state = -1;
    /**
     * Holds the item of the row most recently bound; getView overwrites it on every call.
     */
    private MyinfoItem item;
    String livingCustomerCardNum = "";
    String livingCustomerName = "";
    String livingCustomerPhone = "";
    /**
     * Position of the row that should hold focus; -1 means none.
     */
    int index = -1;

    public EditZukeInfoAdapter(Context context, List<MyinfoItem> datas) {
        this.context = context;
        this.datas = datas;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MyinfoItem getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than reused, so each EditText carries only
        // the listeners added in this call and watchers never pile up on one field.
        convertView = View.inflate(context, R.layout.item_contract_detail_right_edit, null);
        View v_divider = convertView.findViewById(R.id.v_divider);
        convertView.findViewById(R.id.ll_content);
        TextView iv_left = (TextView) convertView.findViewById(R.id.iv_left);//title文字
        EditText tv_subhead_edit = (EditText) convertView.findViewById(R.id.tv_subhead_edit);//内容编辑框
        TextView tv_subhead_text = (TextView) convertView.findViewById(R.id.tv_subhead_text);
        ImageView im_left = (ImageView) convertView.findViewById(R.id.im_left);

        View vi_lines = convertView.findViewById(R.id.vi_lines);//底部分割线
        View vi_linel = convertView.findViewById(R.id.vi_linel);//item间分割线

        //设置每项数据
        item = getItem(position);
        //根据cmd信号显示或隐藏editext或者textview
        if (cmd) {//显示textview
            tv_subhead_text.setText(item.getSubhead());
            tv_subhead_edit.setVisibility(View.GONE);
            tv_subhead_text.setVisibility(View.VISIBLE);
        } else {
            if (item.getLeftText().equals("性别") ||
                    item.getLeftText().equals("证件类型") ||
                    item.getLeftText().equals("籍贯")) {

                tv_subhead_text.setText(item.getSubhead());
                tv_subhead_edit.setVisibility(View.GONE);
                tv_subhead_text.setVisibility(View.VISIBLE);
            } else {//显示editext
                // The text "请输入" is a placeholder, so it is not copied into the field as editable
                // text.
                if (item.getSubhead().equals("请输入")) {
                    tv_subhead_edit.setHint(item.getSubhead());
                } else {
                    tv_subhead_edit.setText(item.getSubhead());
                }
                if (StringUtils.isEmpty(item.getSubhead())) {
                    tv_subhead_edit.setHint("请输入");
                }
                tv_subhead_edit.setHint(item.getSubhead());
                tv_subhead_edit.setVisibility(View.VISIBLE);
                tv_subhead_text.setVisibility(View.GONE);

                //TextWatcher 监听 editText输入事件
                if (item.getLeftText().equals("入住人姓名")) {
                    tv_subhead_edit.addTextChangedListener(textWatcherName);
                    tv_subhead_edit.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Returning false leaves the touch to the EditText itself, so it still
                            // gains focus and places the cursor; only the finger-up event records
                            // the row.
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                index = position;
                            }
                            return false;
                        }
                    });
                }
                if (item.getLeftText().equals("联系方式")) {
                    tv_subhead_edit.setInputType(InputType.TYPE_CLASS_PHONE);
                    tv_subhead_edit.addTextChangedListener(textWatcherPhone);
                }
                if (item.getLeftText().equals("证件号")) {
                    tv_subhead_edit.addTextChangedListener(textWatcherCardNum);
                }
            }

        }
        iv_left.setText(item.getLeftText());

        // Exactly one of the two lines is shown: the bottom line for rows flagged to show it, the
        // between-item line otherwise.
        if (item.isShowbootemDivider()) {//底部分割线是否显示
            vi_lines.setVisibility(View.VISIBLE);
            vi_linel.setVisibility(View.GONE);
        } else {
            vi_lines.setVisibility(View.GONE);
            vi_linel.setVisibility(View.VISIBLE);
        }

        v_divider.setVisibility(item.isShowTopDivider() ? View.VISIBLE : View.GONE);


        // Because each bind creates a new EditText, this puts focus back on the row the user last
        // touched and moves the cursor to the end, so text "abcd" leaves it at position 4; every
        // other row drops focus.
        if (index == position) {

            Log.e("test", "************focus********");

            tv_subhead_edit.requestFocus();
            tv_subhead_edit.setSelection(tv_subhead_edit.getText().length());
        } else {
            tv_subhead_edit.clearFocus();
        }
        return convertView;
    }

    /**
     * 设置是否为编辑模式
     *
     * @param cmd true显示文本，false显示编辑框
     */
    public void setCmd(boolean cmd) {
        // notifyDataSetChanged makes the list call getView again for the visible rows, which
        // rebuilds them in the new mode.
        this.cmd = cmd;
        notifyDataSetChanged();
    }

    public void setState(int state) {
        this.state = state;
    }

    private TextWatcher textWatcherName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Position 0 must be the name row; the text goes straight into its subhead so it can
            // be read back after editing.
            getItem(0).setSubhead(s.toString());
            Log.e("test", "******string1=" + s.toString());
        }
    };

    private TextWatcher textWatcherPhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Position 2 must be the phone row.
            getItem(2).setSubhead(s.toString());
            Log.e("test", "******string2=" + s.toString());
        }
    };

    private TextWatcher textWatcherCardNum = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Position 4 must be the card-number row.
            getItem(4).setSubhead(s.toString());
            Log.e("test", "******string3=" + s.toString());
        }
    };
}
