/*
 * Binds a list of MoneyModel amounts into recycled list rows, caching each row's views in a
 * ViewHolder stored in the row's tag. getView picks a row style from the amount string and the
 * model's check flag. A checked row gets the highlighted background and, except for "0.3", the
 * credited amount after discount. Unchecked "0.3" and "2" rows show a tag label instead. The list
 * and discount are held as given, so a change to either shows only after the list is redrawn.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrelio.qiqu.R;
import com.velrelio.qiqu.model.MoneyModel;

import app.util.AppUtils;

import java.util.List;

public class MoneyAdapter extends BaseAdapter {
    public List<MoneyModel> models;
    public Context context;
    /**
     * Fraction taken off each amount; for example 0.1 means 90 percent is credited.
     */
    public double discount;

    public MoneyAdapter(Context context, List<MoneyModel> models, double discount) {
        this.context = context;
        this.models = models;
        this.discount = discount;
    }


    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, so each branch below sets the tag's visibility and the profit text
        // again.
        if (convertView == null) {
            // Inflated against the parent so its layout params apply, but not attached, as an
            // adapter row must not be.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money, parent, false);
            holder = new ViewHolder();
            holder.moneyText = convertView.findViewById(R.id.money_text);
            holder.layout = convertView.findViewById(R.id.layout);
            holder.profitText = convertView.findViewById(R.id.profit_text);
            holder.tagText = convertView.findViewById(R.id.tag_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoneyModel model = models.get(position);
        holder.moneyText.setText(" " + model.getMoney() + "元 ");
        // The credited amount is the amount times one minus the discount, e.g. "10" with discount
        // 0.1 gives 9.0; parseDouble throws NumberFormatException if getMoney is not numeric.
        double creditedAmount = Double.parseDouble(model.getMoney()) * (1 - discount);
        // Amounts are matched as exact strings, so "0.30" or "2.0" fall through to the general
        // branch.
        if (model.getMoney().equals("0.3")) {
            // The "0.3" row never shows a credited amount, checked or not.
            holder.profitText.setText("");
            if (model.isCheck()) {
                holder.layout.setBackgroundDrawable(AppUtils.getDrawable(R.drawable.lin_h_blackground));
                holder.tagText.setVisibility(View.GONE);
            } else {
                holder.layout.setBackgroundDrawable(AppUtils.getDrawable(R.drawable.lin_blackground));
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("首次");
            }

        } else if (model.getMoney().equals("2")) {
            if (model.isCheck()) {
                holder.layout.setBackgroundDrawable(AppUtils.getDrawable(R.drawable.lin_h_blackground));
                holder.tagText.setVisibility(View.GONE);
                holder.profitText.setText(" 实际到账"+AppUtils.formatMoney(creditedAmount) +"元 ");
            } else {
                holder.layout.setBackgroundDrawable(AppUtils.getDrawable(R.drawable.lin_blackground));
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("解锁30级猫咪");
                holder.profitText.setText("");
            }
        } else {
            // Other amounts never carry a tag and show the credited amount only when checked.
            holder.tagText.setVisibility(View.GONE);
            if (model.isCheck()) {
                holder.layout.setBackgroundDrawable(AppUtils.getDrawable(R.drawable.lin_h_blackground));
                holder.profitText.setText(" 实际到账"+AppUtils.formatMoney(creditedAmount) +"元 ");
            } else {
                holder.layout.setBackgroundDrawable(AppUtils.getDrawable(R.drawable.lin_blackground));
                holder.profitText.setText("");
            }
        }


        return convertView;
    }


    /**
     * Holds the four row views looked up once per inflated row, so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public TextView moneyText;
        public TextView profitText;
        public TextView tagText;
        public RelativeLayout layout;
    }
}
